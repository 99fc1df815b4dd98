/*
 * Holds the literal JSON keys and request parameter names used by server responses and requests,
 * so parsing and building code share one spelling per field. Each value is the exact wire string,
 * so changing one stops matching the server unless the server changes too. Constants are grouped
 * by feature under section comments, but the groups share nothing. Some differently named
 * constants map to the same key, and some similar names map to different keys.
 */
package com.torrovo.playfulminds.myapplication.Project.Constant;

public class ResponseAttributeConstants {
    public static final String STATUS = "status";
    public static final String RESULT = "result";
    public static final String DATA = "data";
    public static final String USER = "user";
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    /**
     * CREATED_DATE and the lower-case created_date below hold the same key string, so either
     * matches the same field.
     */
    public static final String CREATED_DATE = "created_date";
    public static final String CATEGORY = "category";
    public static final String PHOTO = "photo";
    public static final String SEND_TO_ID = "sendto_id";
    public static final String TYPE = "type";
    public static final String CHAT_ID = "chat_id";
    public static final String SENDER_ID = "sender_id";
    public static final String RECIVER_ID = "receiver_id";
    public static final String PROFILE_PATH_URL = "profile_image_path";
    public static final String ANNOUNCEMENT_ID = "announcement_id";
    public static final String PHOTO_PATH = "photo_path";
    //--------- Homework attribute ---------------------//
    public static final String HOMEWORK_ID = "homework_id";
    /**
     * Several homework constants reuse generic server names: HOMEWORK_BRANCH_ID is plain branch_id
     * and HOMEWORK_COMMENT is plain comment, so they match those keys in any response.
     */
    public static final String HOMEWORK_BRANCH_ID = "branch_id";
    public static final String HOMEWORK_DUE_DATE = "due_date";
    /**
     * Spelled create_date, unlike created_at in CREATED_AT and created_date in CREATED_DATE; each
     * matches only its own exact key.
     */
    public static final String HOMEWORK_CREATED_AT = "create_date";
    public static final String HOMEWORK_APPROVED_STATUS = "approved_status";
    public static final String HOMEWORK_FILES = "homework_files";
    public static final String HOMEWORK_PDF_FILES = "homework_pdf_files";
    public static final String FILE_PATH = "file_path";
    public static final String HOMEWORK_STUDENTS  = "homework_students";
    public static final String HOMEWORK_COMMENT= "comment";
    public static final String HOMEWORK_MODEREATION= "moderation";
    public static final String HOMEWORK_REJECT_REASON= "reject_reason";
    //---------- end Homework attribute -----------------//
    //...........Notification Attribute...............//
    public static final String CREATED_AT= "created_at";
    /**
     * From here on, the lower-case constants use the wire spelling itself as their Java name.
     */
    public static final String EVENT_ID= "event_id";
    public static final String CLASS_ID= "class_id";
    public static final String CLASS_NAME_1= "class_name";
    public static final String NOTIFICATION= "notifications";
    public static final String NOTIFICATION_ID= "notification_id";
    public static final String MESSAGE= "message";
    public static final String TIME= "time";
    public static final String SITE_NAME= "site_name";
    public static final String MODULE= "module";
    public static final String MODULE_ID= "module_id";
    public static final String EVENT_START_DATE_TIME= "start_date_time";
    public static final String EVENT_END_DATE_TIME= "end_date_time";
    public static final String EVENT_VENUE= "venue";
    public static final String datetime = "datetime";
    public static final String transition_date = "transition_date";
    public static final String class_transition_id = "class_transition_id";
    public static final String pending = "pending";
    public static final String rejected = "rejected";
    public static final String from_class_id = "from_class_id";
    public static final String created_date = "created_date";
    //...... End Notification Attribute
    //.........Leave Attribute....................//
    public static final String ATTENDANCE_DATE= "attendance_date";
    /**
     * The value is approve_status, not the approved_status of HOMEWORK_APPROVED_STATUS; swapping
     * the two reads a different field.
     */
    public static final String APPROVED_STATUS= "approve_status";
    public static final String SCHOOL_ID= "school_id";
    public static final String BRANCH_NAME= "branch_name";
    public static final String RECIVER_NAME= "receivername";
    public static final String DOC_TYPE= "doc_type";

    public static final String FULL_NAME= "full_name";
    public static final String FILE_TYPE= "file_type";
    /**
     * The brackets are part of the name, in the style used for multi-value form fields, so each
     * file part is sent under this exact key.
     */
    public static final String FILE_NAME= "file_name[]";
    //...........End Leave attribute




    //--------- For class Transition -----------------------//
    public static final String to_class_id = "to_class_id";
    /**
     * Class transition keys; they pair with from_class_id and class_transition_id in the
     * notification group.
     */
    public static final String teacher_id = "teacher_id";
    public static final String to_class_name = "to_class_name";
    public static final String from_class_name = "from_class_name";
    public static final String teacher_name = "teacher_name";
    public static final String academic_year = "academic_year";

}
