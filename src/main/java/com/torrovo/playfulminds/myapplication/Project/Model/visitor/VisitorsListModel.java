/*
 * One row of a visitor list as Gson builds it: fourteen string fields from snake_case keys, read
 * through getters only. Besides the fields shared with VisitorDetailsDescModel, it carries
 * visitor_id, visitor_unique_id, qr_image_path and address. No setters exist, so only
 * deserialization fills it, and missing keys stay null.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.visitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorsListModel {

    /**
     * visitorId and visitor_unique_id come from two different keys and are kept apart. Nothing
     * here links them.
     */
    @SerializedName("visitor_id")
    @Expose
    private String visitorId;
    @SerializedName("visitor_name")
    @Expose
    private String visitorName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("visiting_purpose_name")
    @Expose
    private String visitingPurposeName;
    /**
     * Kept as a string, so any numeric use must parse it and handle null.
     */
    @SerializedName("no_of_visitors")
    @Expose
    private String noOfVisitors;
    @SerializedName("date_of_visit")
    @Expose
    private String dateOfVisit;
    @SerializedName("person_to_meet_name")
    @Expose
    private String personToMeetName;
    @SerializedName("branch_name")
    @Expose
    private String branchName;
    @SerializedName("status_name")
    @Expose
    private String statusName;
    /**
     * color_code keeps the key's spelling in both the field and the getter.
     */
    @SerializedName("color_code")
    @Expose
    private String color_code;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;
    @SerializedName("visitor_unique_id")
    @Expose
    private String visitor_unique_id;
    /**
     * Raw path string as sent. Like the other image path, it is not joined to any base URL here.
     */
    @SerializedName("qr_image_path")
    @Expose
    private String qr_image_path;
    @SerializedName("address")
    @Expose
    private String address;

    public String getVisitorId() {
        return visitorId;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVisitingPurposeName() {
        return visitingPurposeName;
    }

    public String getNoOfVisitors() {
        return noOfVisitors;
    }

    public String getDateOfVisit() {
        return dateOfVisit;
    }

    public String getPersonToMeetName() {
        return personToMeetName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getColor_code() {
        return color_code;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getVisitor_unique_id() {
        return visitor_unique_id;
    }

    public String getQr_image_path() {
        return qr_image_path;
    }

    public String getAddress() {
        return address;
    }
}
