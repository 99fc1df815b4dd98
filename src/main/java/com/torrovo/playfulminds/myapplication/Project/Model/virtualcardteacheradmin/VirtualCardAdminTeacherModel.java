/*
 * Top-level reply for the virtual ID card. It holds a result flag and a message plus signature,
 * branch, student and teacher sections, and Gson builds each nested object from its own JSON key.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.virtualcardteacheradmin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VirtualCardAdminTeacherModel {

    /**
     * This is a boxed Boolean, so it is null when result is missing, and unboxing it directly in
     * an if would throw.
     */
    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("principle_signature")
    @Expose
    private String principle_signature;
    @SerializedName("branchInfo")
    @Expose
    private BranchInfo branchInfo;
    /**
     * Either card section stays null when its key is absent from the reply.
     */
    @SerializedName("studentInfo")
    @Expose
    private StudentInfo studentInfo;
    @SerializedName("teacherInfo")
    @Expose
    private TeacherInfo teacherInfo;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getPrinciple_signature() {
        return principle_signature;
    }

    public BranchInfo getBranchInfo() {
        return branchInfo;
    }

    public StudentInfo getStudentInfo() {
        return studentInfo;
    }

    public TeacherInfo getTeacherInfo() {
        return teacherInfo;
    }
}
