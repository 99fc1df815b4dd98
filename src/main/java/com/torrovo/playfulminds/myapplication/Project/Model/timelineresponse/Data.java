/*
 * Gson maps one timeline payload into this read-only object. It holds several ids, a title and
 * description, a photo path with its file type, a venue with start and end times, class and site
 * names, a creation date, one student and two student lists. A field is filled only from a key
 * that is present, so for a given entry many getters return null.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.timelineresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworkStudent;

import java.util.List;

/**
 * The "data" object of a TimelineList entry; which keys are set depends on its type
 * (homework, learning, dailyReport, announcement, Staff Announcement, event). Its students use
 * homework.HomeworkStudent, as LearningList does.
 */
public class Data {

    /**
     * Five separate id keys are read: id, announcement_id, homework_id, learning_id and stu_dr_id.
     * None is derived from another, so code that needs the id for an entry's type must pick the
     * matching getter and check it for null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("announcement_id")
    @Expose
    private Integer announcementId;
    @SerializedName("homework_id")
    @Expose
    private Integer homeworkId;
    @SerializedName("learning_id")
    @Expose
    private Integer learningId;
    @SerializedName("stu_dr_id")
    @Expose
    private Integer stuDrId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("photo_path")
    @Expose
    private String photoPath;
    @SerializedName("file_type")
    @Expose
    private String fileType;
    @SerializedName("venue")
    @Expose
    private String venue;
    /**
     * The start, end and creation times stay as the server's text, and nothing here parses or
     * compares them, so any ordering or formatting by time must parse them first.
     */
    @SerializedName("start_date_time")
    @Expose
    private String startDateTime;
    @SerializedName("end_date_time")
    @Expose
    private String endDateTime;
    @SerializedName("class_name")
    @Expose
    private String className;
    @SerializedName("site_name")
    @Expose
    private String siteName;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    /**
     * student holds one HomeworkStudent, while homework_students and learning_students hold lists
     * of the same type. A key missing from the JSON leaves null, and an empty array gives an empty
     * list.
     */
    @SerializedName("student")
    @Expose
    private HomeworkStudent student;
    @SerializedName("homework_students")
    @Expose
    private List<HomeworkStudent> homeworkStudents;
    @SerializedName("learning_students")
    @Expose
    private List<HomeworkStudent> learningStudents;

    public Integer getId() {
        return id;
    }

    public Integer getAnnouncementId() {
        return announcementId;
    }

    public Integer getHomeworkId() {
        return homeworkId;
    }

    public Integer getLearningId() {
        return learningId;
    }

    public Integer getStuDrId() {
        return stuDrId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getFileType() {
        return fileType;
    }

    public String getVenue() {
        return venue;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getClassName() {
        return className;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public HomeworkStudent getStudent() {
        return student;
    }

    public List<HomeworkStudent> getHomeworkStudents() {
        return homeworkStudents;
    }

    public List<HomeworkStudent> getLearningStudents() {
        return learningStudents;
    }
}
