/*
 * One student in a chat list, mapped by Gson from snake_case keys onto read-only String fields;
 * each getter returns null when its key is absent. Ids, class and branch included, arrive as
 * strings here, unlike the Integer classId of ChatClassListModel, so comparing them needs a
 * conversion.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatStudentListModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * Kept apart from first and last name exactly as the server sends it; nothing here joins or
     * checks them.
     */
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("class_id")
    @Expose
    private String classId;
    @SerializedName("branch_id")
    @Expose
    private String branchId;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getClassId() {
        return classId;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }
}
