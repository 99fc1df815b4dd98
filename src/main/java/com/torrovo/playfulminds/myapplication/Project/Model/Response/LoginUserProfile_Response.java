/*
 * Holds a profile result: user roles, classes, user name, image path, role and student number,
 * three lists of name-value pairs, parents and students.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class LoginUserProfile_Response extends JSONObject implements Serializable
{
    public String result;
    public List<UserRolesResponse> mUserRoll;
    public String classes;
    public String user_name;
    public String profile_image_path;
    public String role;
    public String studentNumber;
    /**
     * These three lists share the MedicalHealthList name-value type, and each is kept in its own
     * field.
     */
    public List<MedicalHealthList> mMedicalHealthLists;
    public List<MedicalHealthList> mPersonalInfo;
    public List<MedicalHealthList> parents;
    public List<ParentsList> parentsLists;
    public List<StudentList> studentList;
}
