/*
 * Gson shape of one attached file: its server path and the extension string sent with it.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildProgressFile {

    @SerializedName("file_path")
    @Expose
    private String filePath;
    @SerializedName("ext")
    @Expose
    private String ext;

    public String getFilePath() {
        return filePath;
    }

    public String getExt() {
        return ext;
    }
}
