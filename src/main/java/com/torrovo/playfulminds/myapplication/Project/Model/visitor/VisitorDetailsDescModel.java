/*
 * Gson target for one visitor's detail reply: fifteen string fields mapped from snake_case keys
 * and exposed read-only through getters. It repeats most VisitorsListModel fields and adds vehicle
 * number, status id, in and out times and remarks. It lacks the visitor id, unique id, QR path and
 * address. Absent keys stay null.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.visitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorDetailsDescModel {

    @SerializedName("visitor_name")
    @Expose
    private String visitorName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("vehicle_no")
    @Expose
    private String vehicleNo;
    @SerializedName("visiting_purpose_name")
    @Expose
    private String visitingPurposeName;
    /**
     * A count held as a string. Parsing it to a number is left to the caller, and that parse fails
     * on null or non-numeric text.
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
     * Stored as the raw string sent, with no color parsing here. The getter keeps the underscore
     * name.
     */
    @SerializedName("color_code")
    @Expose
    private String color_code;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;
    @SerializedName("status_id")
    @Expose
    private String statusId;
    /**
     * inTime and outTime are kept as raw strings, and either may be null when its key is missing.
     */
    @SerializedName("in_time")
    @Expose
    private String inTime;
    @SerializedName("out_time")
    @Expose
    private String outTime;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public String getVisitorName() {
        return visitorName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVehicleNo() {
        return vehicleNo;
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

    public String getStatusId() {
        return statusId;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getRemarks() {
        return remarks;
    }
}
