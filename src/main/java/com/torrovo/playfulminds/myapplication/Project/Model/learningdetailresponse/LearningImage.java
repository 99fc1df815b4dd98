/*
 * One file entry of a learning detail, with an id, a path and a type string. Gson fills all three,
 * and the setters let callers replace the path and type afterwards while the id stays as parsed.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LearningImage {

    @SerializedName("learning_files_id")
    @Expose
    private Integer learningFilesId;
    @SerializedName("file_path")
    @Expose
    private String filePath;
    @SerializedName("type")
    @Expose
    private String type;

    public Integer getLearningFilesId() {
        return learningFilesId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
