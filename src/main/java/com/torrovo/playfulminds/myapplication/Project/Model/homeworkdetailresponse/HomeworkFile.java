/*
 * One file of a homework detail, holding its path and file name as plain strings; Homework uses it
 * for both its homework_files and homework_pdf_files lists.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.homeworkdetailresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeworkFile {

    @SerializedName("file_path")
    @Expose
    private String filePath;
    @SerializedName("file_name")
    @Expose
    private String fileName;

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }
}
