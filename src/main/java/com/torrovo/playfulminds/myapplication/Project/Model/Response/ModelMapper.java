/*
 * Converts server JSON into the app's plain model objects: a failure body, a notification feed,
 * and the module-specific payloads that feed entries carry. Each object mapper returns null only
 * when its JSONObject argument is null. Otherwise it returns a new model filled key by key, and
 * any absent key leaves its field at the value the model starts with. Every key is read in its own
 * try/catch, so one bad value costs only that field. Control runs from the feed mapper to the
 * per-entry mapper, which reads the entry's module string and hands its data object to the
 * matching payload mapper.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.torrovo.playfulminds.myapplication.Project.Model.classtransition.ClassTransition;
import com.torrovo.playfulminds.myapplication.Project.childprogress.ChildProgressReply;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, and every method is static and builds its result only from its argument, so
 * calls share nothing and need no set-up order.
 */
public class ModelMapper {
    /**
     * Copies message into msg, plus title and status, all as text. A null Res gives a null result,
     * so callers must check before reading fields. For {"message":"Denied"} the result has msg
     * "Denied", while title and status keep their initial values.
     */
    public static FailureResponse transformJSONObjectToFaliureDetail(JSONObject Res) {
        FailureResponse mfailureResponse = null;
        if (Res != null) {
            mfailureResponse = new FailureResponse();

            // Separate try blocks per key mean a JSONException on message still lets title and
            // status be read; the exception is only printed, never rethrown, so the caller cannot
            // tell a partly filled object from a full one.
            try {
                if (Res.has("message"))
                    mfailureResponse.msg = Res.getString("message");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("title"))
                    mfailureResponse.title = Res.getString("title");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // status is read with getString, so it stays text here even when the body carries it
            // as a number; any comparison against it must be a string comparison.
            try {
                if (Res.has("status"))
                    mfailureResponse.status = Res.getString("status");

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return mfailureResponse;
    }

    /**
     * Maps the top-level notification response: result and message as text, then the notifications
     * array into a list of NotificationList entries. Returns null for a null Res, and otherwise a
     * non-null object whose list field stays unset when the key is missing or fails to parse.
     */
    public static NotificationResponse transformJSONArrayToNotificationList(JSONObject Res) {
        NotificationResponse mnotification = null;
        if (Res != null){
            mnotification = new NotificationResponse();

            // result and message are independent of the list, so they are still filled when the
            // notifications array is malformed.
            try {
                if (Res.has("result"))
                    mnotification.result = Res.getString("result");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("message"))
                    mnotification.message = Res.getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // The value is fetched as text and parsed again with new JSONArray, so whatever
                // getString returns must be valid array text. A parse failure throws
                // JSONException, which the catch below prints, leaving mnotificationLists at its
                // initial value rather than an empty list.
                if (Res.has("notifications"))
                    mnotification.mnotificationLists = transformJSONArrayToGet_NotificationList(new JSONArray(Res.getString("notifications")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mnotification;

    }
    /**
     * Maps every element of Res to a NotificationList and returns a new list, never null. Res must
     * be non-null because Res.length() is read first; the only caller always passes a freshly
     * built JSONArray.
     */
    private static List<NotificationList> transformJSONArrayToGet_NotificationList(JSONArray Res) {
        List<NotificationList> notificationArrayList = new ArrayList<>();
        NotificationList etcRes;
        // One try wraps the whole loop, so a JSONException at index i ends the loop and the list
        // keeps only the entries before it. With three elements where index 1 is not an object,
        // the result holds just the first entry.
        try {
            for (int i = 0; i < Res.length(); i++) {
                etcRes = transformJSONArrayToNotificationListObject(Res.getJSONObject(i));
                // Null results are skipped, so the list can be shorter than Res.length() but never
                // holds a null entry.
                if (etcRes != null)
                    notificationArrayList.add(etcRes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return notificationArrayList;
    }

    /**
     * Maps one notification entry: nine text fields first, then the data payload, whose type is
     * chosen from module. Returns null only for a null Res.
     */
    private static NotificationList transformJSONArrayToNotificationListObject(JSONObject Res){
        NotificationList notificationList = null;
        if (Res != null) {
            notificationList = new NotificationList();

         try {
                if (Res.has("notification_id"))
                    notificationList.notification_id = Res.getString("notification_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // module must be read before the data block further down, because the payload
                // mapper is picked from this field; parsing data earlier would leave every payload
                // unset.
                if (Res.has("module"))
                    notificationList.module = Res.getString("module");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("title"))
                    notificationList.title = Res.getString("title");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("display_text"))
                    notificationList.display_text = Res.getString("display_text");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // created_date is kept as the raw string from the server; no date parsing happens
                // here, so any format reaches the caller unchanged.
                if (Res.has("created_date"))
                    notificationList.created_date = Res.getString("created_date");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("module_id"))
                    notificationList.module_id = Res.getString("module_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("type"))
                    notificationList.type = Res.getString("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("time"))
                    notificationList.time = Res.getString("time");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // moderation is stored as text like the other fields; nothing in this mapper
                // branches on its value.
                if (Res.has("moderation"))
                    notificationList.moderation = Res.getString("moderation");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The "data" payload is parsed according to the notification's module
            try {
                // If data is present but module is absent or matches none of the names below, the
                // payload is ignored and every payload field stays at its initial value. Each
                // branch re-parses data from its text form into a new JSONObject.
                if (Res.has("data")){
                    // Matching uses equalsIgnoreCase, so "Homework" or "HOMEWORK" also selects
                    // this branch, but names containing spaces such as "class transition" must
                    // match including the space.
                    if (notificationList.module != null && notificationList.module.equalsIgnoreCase("homework")) {
                        notificationList.homework = transformToHomeWorkDetailObject(new JSONObject(Res.getString("data")));
                    }else if (notificationList.module != null && notificationList.module.equalsIgnoreCase("chat")) {
                        // A chat payload fills chatList only; the homework, announcement and other
                        // payload fields of this entry stay unset, so readers must check module
                        // before choosing a field.
                        notificationList.chatList = transformJSONArrayToChatListtObject(new JSONObject(Res.getString("data")));
                    }else if (notificationList.module != null && notificationList.module.equalsIgnoreCase("announcement")) {
                        notificationList.announcementList = transformJSONArrayToAnnouncementListObject(new JSONObject(Res.getString("data")));
                    }else if (notificationList.module != null && notificationList.module.equalsIgnoreCase("event")) {
                        notificationList.eventList = transformJSONArrayToEventListtObject(new JSONObject(Res.getString("data")));
                    }else if (notificationList.module != null && notificationList.module.equalsIgnoreCase("generalNotification")) {
                        // The module name is camel case, but the comparison ignores case, so
                        // "generalnotification" matches as well.
                        notificationList.generalNotification = transformJSONArrayToGeneralNotificationObject(new JSONObject(Res.getString("data")));
                    }else if (notificationList.module != null && notificationList.module.equalsIgnoreCase("consentForm")) {
                        // consentForm and consentFormResponse both write mresponselist but use
                        // different mappers: the form mapper reads the form's own fields, while
                        // the response mapper adds signature, parent and a nested student.
                        notificationList.mresponselist = transformJSONArrayToConcentViewNotificationListObject(new JSONObject(Res.getString("data")));
                    }else if (notificationList.module != null && notificationList.module.equalsIgnoreCase("consentFormResponse")) {
                        notificationList.mresponselist = transformJSONArrayToConcentViewResponseListObject(new JSONObject(Res.getString("data")));
                    }else if (notificationList.module != null && notificationList.module.equalsIgnoreCase("attendance")) {
                        // Attendance goes through the public mapper, so the result matches what a
                        // direct call would produce for the same data object.
                        notificationList.attendanceDetail = transformJSONArrayToAttendanceDetailObject(new JSONObject(Res.getString("data")));
                    }else if (notificationList.module != null && notificationList.module.equalsIgnoreCase("class transition")) {
                        // The transition mapper converts several fields with Integer.valueOf and
                        // catches only JSONException, so non-numeric text throws
                        // NumberFormatException up to the catch-all below, and transitionListList
                        // is then not assigned at all.
                        notificationList.transitionListList = transformJSONArrayToTransitionListObject(new JSONObject(Res.getString("data")));
                    }else if (notificationList.module != null && notificationList.module.equalsIgnoreCase("child progress")) {
                        // child progress and child progress reply share one mapper and both fill
                        // childProgressReply, so the two modules differ only in the module string
                        // kept on the entry.
                        notificationList.childProgressReply = transformJSONArrayToChildProgress(new JSONObject(Res.getString("data")));
                    }else if (notificationList.module != null && notificationList.module.equalsIgnoreCase("child progress reply")) {
                        notificationList.childProgressReply = transformJSONArrayToChildProgress(new JSONObject(Res.getString("data")));
                    }

                }
            } catch (Exception e) {

            }
        }
        // Any exception from the payload branch is swallowed without printing. The entry is still
        // returned with its text fields set and only the payload missing, so a bad payload never
        // removes the entry from the list.
        return notificationList;
    }

    /**
     * Public, so attendance payloads can also be mapped outside the notification path. Copies
     * student_id, branch_id and attendance_date as text and returns null for a null Res.
     */
    public static AttendanceDetail transformJSONArrayToAttendanceDetailObject(JSONObject Res){
        AttendanceDetail mattendanceDetail = null;
        if (Res != null) {
            mattendanceDetail = new AttendanceDetail();

            try {
                if (Res.has("student_id"))
                    mattendanceDetail.student_id = Res.getString("student_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (Res.has("branch_id"))
                    mattendanceDetail.branch_id = Res.getString("branch_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (Res.has("attendance_date"))
                    mattendanceDetail.attendance_date = Res.getString("attendance_date");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return mattendanceDetail;
    }

    /**
     * Builds a HomeWork from eight text fields, four nested arrays mapped by the list helpers
     * below, and one nested user object. Each nested value is read as text and parsed again, so a
     * malformed one is skipped on its own while the rest still fill.
     */
    private static HomeWork transformToHomeWorkDetailObject(JSONObject Res) {
        HomeWork homeWorkDetail = null;
        if (Res != null) {
            homeWorkDetail = new HomeWork();

            try {
                if (Res.has("homework_id"))
                    homeWorkDetail.homework_id = Res.getString("homework_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("comment"))
                    homeWorkDetail.comment = Res.getString("comment");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // due_date stays a plain string; comparing it against other dates is left to the
                // caller.
                if (Res.has("due_date"))
                    homeWorkDetail.due_date = Res.getString("due_date");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("reject_reason"))
                    homeWorkDetail.reject_reason = Res.getString("reject_reason");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("site_name"))
                    homeWorkDetail.site_name = Res.getString("site_name");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("class_name"))
                    homeWorkDetail.class_name = Res.getString("class_name");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("create_date"))
                    homeWorkDetail.create_date = Res.getString("create_date");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // approved_status is text, so checks against it must use string comparison, not
                // numeric comparison.
                if (Res.has("approved_status"))
                    homeWorkDetail.approved_status = Res.getString("approved_status");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // category lands in homework_category. A missing or unparsable array leaves that field
            // at its initial value, not an empty list, so readers must allow for both.
            try {
                if (Res.has("category"))
                    homeWorkDetail.homework_category = transformJSONArrayToGet_HomeWorkCategory(new JSONArray(Res.getString("category")));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // The files, students and PDF arrays each have their own try, so any one can fail
                // to parse without affecting the other two.
                if (Res.has("homework_files"))
                    homeWorkDetail.homework_files = transformJSONArrayToGet_HomeWorkFiles(new JSONArray(Res.getString("homework_files")));


            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("homework_students"))
                    homeWorkDetail.homework_students = transformJSONArrayToGet_HomeWorkStudents(new JSONArray(Res.getString("homework_students")));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // The key is homework_pdf_files but the target field is homework_pdf, so renaming
                // either side needs this line updated.
                if (Res.has("homework_pdf_files"))
                    homeWorkDetail.homework_pdf = transformJSONArrayToGet_HomeWorkPdf(new JSONArray(Res.getString("homework_pdf_files")));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // user is an object, not an array; it is parsed into a HomeWorkUser holding only a
                // name and an image path.
                if (Res.has("user"))
                    homeWorkDetail.homeworkuser = transformToHomeWorkUserDetailObject(new JSONObject(Res.getString("user")));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return homeWorkDetail;
    }

    /**
     * Uses the same loop shape as the notification list helper. With elements [{id:1},{id:2}] the
     * result holds two categories in array order, and an empty array gives an empty list.
     */
    private static List<HomeWorkDetailCategory> transformJSONArrayToGet_HomeWorkCategory(JSONArray Res) {
        List<HomeWorkDetailCategory> mhomeworkcaegorylist = new ArrayList<>();
        HomeWorkDetailCategory etcRes;
        try {
            for (int i = 0; i < Res.length(); i++) {
                etcRes = transformJSONArrayToHomeWorkCategoryListObject(Res.getJSONObject(i));
                if (etcRes != null)
                    mhomeworkcaegorylist.add(etcRes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mhomeworkcaegorylist;
    }

    /**
     * Reads id and title as text; a category lacking title keeps only its id, and no key is
     * required for a non-null result.
     */
    private static HomeWorkDetailCategory transformJSONArrayToHomeWorkCategoryListObject(JSONObject Res) {
        HomeWorkDetailCategory mhomeworkdetailcategorylist = null;
        if (Res != null) {
            mhomeworkdetailcategorylist = new HomeWorkDetailCategory();

            try {
                if (Res.has("id"))
                    mhomeworkdetailcategorylist.id = Res.getString("id");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (Res.has("title"))
                    mhomeworkdetailcategorylist.title = Res.getString("title");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mhomeworkdetailcategorylist;
    }


    /**
     * Returns an empty list, not null, for an empty array, and the order follows the array index.
     * A non-object element at index i stops the scan there.
     */
    private static List<HomeWorkFiles> transformJSONArrayToGet_HomeWorkFiles(JSONArray Res) {
        List<HomeWorkFiles> homework_fileslist = new ArrayList<>();
        HomeWorkFiles etcRes;
        try {
            for (int i = 0; i < Res.length(); i++) {
                etcRes = transformJSONArrayToHomeWorkFileListObject(Res.getJSONObject(i));
                if (etcRes != null)
                    homework_fileslist.add(etcRes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return homework_fileslist;
    }

    /**
     * Each file entry keeps its homework_id and file_path; any other keys in the element are
     * ignored.
     */
    private static HomeWorkFiles transformJSONArrayToHomeWorkFileListObject(JSONObject Res) {
        HomeWorkFiles mhomeworkfilelist = null;
        if (Res != null) {
            mhomeworkfilelist = new HomeWorkFiles();

            try {
                if (Res.has("homework_id"))
                    mhomeworkfilelist.homework_id = Res.getString("homework_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("file_path"))
                    mhomeworkfilelist.file_path = Res.getString("file_path");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mhomeworkfilelist;
    }

    /**
     * A JSONException from getJSONObject, such as an element that is a plain string, stops
     * collecting at that index, and the students already mapped are kept.
     */
    private static List<HomeWorkStudents> transformJSONArrayToGet_HomeWorkStudents(JSONArray Res) {
        List<HomeWorkStudents> homework_studentslist = new ArrayList<>();
        HomeWorkStudents etcRes;
        try {
            for (int i = 0; i < Res.length(); i++) {
                etcRes = transformJSONArrayToHomeWorkStudentListObject(Res.getJSONObject(i));
                if (etcRes != null)
                    homework_studentslist.add(etcRes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return homework_studentslist;
    }

    /**
     * Copies full_name, profile_image_path and id. A student with none of these keys still yields
     * a non-null object with all three unset.
     */
    private static HomeWorkStudents transformJSONArrayToHomeWorkStudentListObject(JSONObject Res) {
        HomeWorkStudents mhomeworkstudentlist = null;
        if (Res != null) {
            mhomeworkstudentlist = new HomeWorkStudents();

            try {
                if (Res.has("full_name"))
                    mhomeworkstudentlist.full_name = Res.getString("full_name");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("profile_image_path"))
                    mhomeworkstudentlist.profile_image_path = Res.getString("profile_image_path");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("id"))
                    mhomeworkstudentlist.id = Res.getString("id");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mhomeworkstudentlist;
    }

    /**
     * Collects PDF entries in array order. Since this helper is called only after a successful new
     * JSONArray, Res is never null here.
     */
    private static List<HomeWorkPDF> transformJSONArrayToGet_HomeWorkPdf(JSONArray Res) {
        List<HomeWorkPDF> homework_pdflist = new ArrayList<>();
        HomeWorkPDF etcRes;
        try {
            for (int i = 0; i < Res.length(); i++) {
                etcRes = transformJSONArrayToHomeWorkPDFListObject(Res.getJSONObject(i));
                if (etcRes != null)
                    homework_pdflist.add(etcRes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return homework_pdflist;
    }

    /**
     * Reads three text fields of one PDF entry; a missing key leaves only that field unset.
     */
    private static HomeWorkPDF transformJSONArrayToHomeWorkPDFListObject(JSONObject Res) {
        HomeWorkPDF homeworkpdf = null;
        if (Res != null) {
            homeworkpdf = new HomeWorkPDF();

            try {
                // The key file_name[] is matched literally, brackets included, so an element with
                // a plain file_name key leaves file_name unset.
                if (Res.has("file_name[]"))
                    homeworkpdf.file_name = Res.getString("file_name[]");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("doc_type"))
                    homeworkpdf.doc_type = Res.getString("doc_type");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("file_path"))
                    homeworkpdf.file_path = Res.getString("file_path");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return homeworkpdf;
    }


    /**
     * Maps the homework's user object to name and image path only; other keys in it are ignored.
     */
    private static HomeWorkUser transformToHomeWorkUserDetailObject(JSONObject Res) {
        HomeWorkUser homeworkuser = null;
        if (Res != null) {
            homeworkuser = new HomeWorkUser();

            try {
                if (Res.has("full_name"))
                    homeworkuser.full_name = Res.getString("full_name");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("profile_image_path"))
                    homeworkuser.profile_image_path = Res.getString("profile_image_path");

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return homeworkuser;
    }

    /**
     * Copies eight identifier and name fields of a chat payload as text. Ids stay strings here, so
     * no numeric conversion can fail in this mapper.
     */
    private static ChatList transformJSONArrayToChatListtObject(JSONObject Res){
        ChatList chatList = null;
        if (Res != null) {
            chatList = new ChatList();

            try {
                if (Res.has("chat_id"))
                    chatList.chat_id = Res.getString("chat_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("sender_id"))
                    chatList.sender_id = Res.getString("sender_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("receiver_id"))
                    chatList.receiver_id = Res.getString("receiver_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("student_id"))
                    chatList.student_id = Res.getString("student_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("branch_id"))
                    chatList.branch_id = Res.getString("branch_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("class_id"))
                    chatList.class_id = Res.getString("class_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // sendto_id is read independently of receiver_id; both are kept, and nothing here
                // checks that they agree.
                if (Res.has("sendto_id"))
                    chatList.sendto_id = Res.getString("sendto_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("receivername"))
                    chatList.receivername = Res.getString("receivername");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return chatList;
    }


    /**
     * Copies eighteen text fields of an announcement payload. The counts total_student,
     * total_viewed and total_replied are kept as text, not numbers, so any arithmetic needs a
     * parse by the caller.
     */
    private static AnnouncementList transformJSONArrayToAnnouncementListObject(JSONObject Res){
        AnnouncementList announcementList = null;
        if (Res != null) {
            announcementList = new AnnouncementList();

            try {
                if (Res.has("announcement_id"))
                    announcementList.announcement_id = Res.getString("announcement_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("title"))
                    announcementList.title = Res.getString("title");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("description"))
                    announcementList.description = Res.getString("description");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("photo"))
                    announcementList.photo = Res.getString("photo");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("file_type"))
                    announcementList.file_type = Res.getString("file_type");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("class_id"))
                    announcementList.class_id = Res.getString("class_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("branch_id"))
                    announcementList.branch_id = Res.getString("branch_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("school_id"))
                    announcementList.school_id = Res.getString("school_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // The key here is approve_status, while the homework and consent mappers read
                // approved_status; each mapper reads only its own spelling.
                if (Res.has("approve_status"))
                    announcementList.approve_status = Res.getString("approve_status");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("status"))
                    announcementList.status = Res.getString("status");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // created_at and create_date, further down, are read as two separate keys into two
                // separate fields; neither falls back to the other.
                if (Res.has("created_at"))
                    announcementList.created_at = Res.getString("created_at");

            } catch (JSONException e) {
                e.printStackTrace();

            }

            try {
                if (Res.has("photo_path"))
                    announcementList.photo_path = Res.getString("photo_path");

            } catch (JSONException e) {
                e.printStackTrace();

            }

            try {
                if (Res.has("create_date"))
                    announcementList.create_date = Res.getString("create_date");

            } catch (JSONException e) {
                e.printStackTrace();

            }

            try {
                if (Res.has("class_name"))
                    announcementList.class_name = Res.getString("class_name");

            } catch (JSONException e) {
                e.printStackTrace();

            }

            try {
                if (Res.has("site_name"))
                    announcementList.site_name = Res.getString("site_name");

            } catch (JSONException e) {
                e.printStackTrace();

            }

            try {
                // A non-numeric total_student still maps, since it is only copied as a string.
                if (Res.has("total_student"))
                    announcementList.total_student = Res.getString("total_student");

            } catch (JSONException e) {
                e.printStackTrace();

            }

            try {
                if (Res.has("total_viewed"))
                    announcementList.total_viewed = Res.getString("total_viewed");

            } catch (JSONException e) {
                e.printStackTrace();

            }


            try {
                if (Res.has("total_replied"))
                    announcementList.total_replied = Res.getString("total_replied");

            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        return announcementList;
    }


    /**
     * Maps an event payload: eleven text fields, with two stored under names that differ from
     * their keys.
     */
    private static EventList transformJSONArrayToEventListtObject(JSONObject Res){
        EventList eventList = null;
        if (Res != null) {
            eventList = new EventList();

            try {
                if (Res.has("event_id"))
                    eventList.event_id = Res.getString("event_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("title"))
                    eventList.title = Res.getString("title");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("description"))
                    eventList.description = Res.getString("description");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("photo"))
                    eventList.photo = Res.getString("photo");

            } catch (JSONException e) {
                e.printStackTrace();
            }


            try {
                if (Res.has("photo_path"))
                    eventList.photo_path = Res.getString("photo_path");

            } catch (JSONException e) {
                e.printStackTrace();

            }

            try {
                if (Res.has("class_name"))
                    eventList.class_name = Res.getString("class_name");

            } catch (JSONException e) {
                e.printStackTrace();

            }

            try {
                if (Res.has("site_name"))
                    eventList.site_name = Res.getString("site_name");

            } catch (JSONException e) {
                e.printStackTrace();

            }

            try {
                if (Res.has("venue"))
                    eventList.venue = Res.getString("venue");

            } catch (JSONException e) {
                e.printStackTrace();

            }

            try {
                // start_date_time is stored in from_date, and end_date_time below is stored in
                // date_to, so a rename on either side needs both the key and the field updated
                // here.
                if (Res.has("start_date_time"))
                    eventList.from_date = Res.getString("start_date_time");

            } catch (JSONException e) {
                e.printStackTrace();

            }

            try {
                if (Res.has("end_date_time"))
                    eventList.date_to = Res.getString("end_date_time");

            } catch (JSONException e) {
                e.printStackTrace();

            }

            try {
                if (Res.has("file_type"))
                    eventList.file_type = Res.getString("file_type");

            } catch (JSONException e) {
                e.printStackTrace();

            }

        }
        return eventList;
    }


    /**
     * Maps a general notification. photo_path goes to photo, site_name to sitename and create_date
     * to craetedate, so these three key and field names differ.
     */
    private static GeneralNotification transformJSONArrayToGeneralNotificationObject(JSONObject Res){
        GeneralNotification generalNotification = null;
        if (Res != null) {
            generalNotification = new GeneralNotification();

            try {
                if (Res.has("id"))
                    generalNotification.id = Res.getString("id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("title"))
                    generalNotification.title = Res.getString("title");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("description"))
                    generalNotification.description = Res.getString("description");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("photo_path"))
                    generalNotification.photo = Res.getString("photo_path");

            } catch (JSONException e) {
                e.printStackTrace();

            }

            try {
                if (Res.has("site_name"))
                    generalNotification.sitename = Res.getString("site_name");

            } catch (JSONException e) {
                e.printStackTrace();

            }

            try {
                if (Res.has("create_date"))
                    generalNotification.craetedate = Res.getString("create_date");

            } catch (JSONException e) {
                e.printStackTrace();

            }

        }
        return generalNotification;
    }

    /**
     * Maps a consent form payload into ten text fields of ConcentViewResponseList. The
     * response-only fields, such as signature and studentList, stay unset on objects built here.
     */
    private static ConcentViewResponseList transformJSONArrayToConcentViewNotificationListObject(JSONObject Res){
        ConcentViewResponseList concentViewResponseList = null;
        if (Res != null) {
            concentViewResponseList = new ConcentViewResponseList();

            try {
                if (Res.has("id"))
                    concentViewResponseList.id = Res.getString("id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("created_at"))
                    concentViewResponseList.created_at = Res.getString("created_at");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("class_name"))
                    concentViewResponseList.class_name = Res.getString("class_name");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("title"))
                    concentViewResponseList.title = Res.getString("title");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("description"))
                    concentViewResponseList.description = Res.getString("description");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // approved_status and reject_reason are read as independent keys, so a form can
                // carry a reject_reason whatever its status says.
                if (Res.has("approved_status"))
                    concentViewResponseList.approved_status = Res.getString("approved_status");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("reject_reason"))
                    concentViewResponseList.reject_reason = Res.getString("reject_reason");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("photo_path"))
                    concentViewResponseList.photo_path = Res.getString("photo_path");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("site_name"))
                    concentViewResponseList.site_name = Res.getString("site_name");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res .has("school_id"))
                    concentViewResponseList.school_id = Res.getString("school_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return concentViewResponseList;
    }

    /**
     * Fills the same ConcentViewResponseList type as the form mapper, but from a response payload.
     * It adds consent_form_id, student_id, parent_id, signature, signature_path, status and a
     * nested student, while form-only fields such as photo_path and school_id stay unset.
     */
    private static ConcentViewResponseList transformJSONArrayToConcentViewResponseListObject(JSONObject Res){
        ConcentViewResponseList concentViewResponseList1 = null;
        if (Res != null) {
            concentViewResponseList1 = new ConcentViewResponseList();

            try {
                if (Res.has("id"))
                    concentViewResponseList1.id = Res.getString("id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("consent_form_id"))
                    concentViewResponseList1.consent_form_id = Res.getString("consent_form_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("student_id"))
                    concentViewResponseList1.student_id = Res.getString("student_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("parent_id"))
                    concentViewResponseList1.parent_id = Res.getString("parent_id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // signature and signature_path are two keys copied into two fields; nothing here
                // derives one from the other.
                if (Res.has("signature"))
                    concentViewResponseList1.signature = Res.getString("signature");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("reject_reason"))
                    concentViewResponseList1.reject_reason = Res.getString("reject_reason");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("status"))
                    concentViewResponseList1.status = Res.getString("status");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("created_at"))
                    concentViewResponseList1.created_at = Res.getString("created_at");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("class_name"))
                    concentViewResponseList1.class_name = Res.getString("class_name");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("title"))
                    concentViewResponseList1.title = Res.getString("title");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("description"))
                    concentViewResponseList1.description = Res.getString("description");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("signature_path"))
                    concentViewResponseList1.signature_path = Res.getString("signature_path");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("approved_status"))
                    concentViewResponseList1.approved_status = Res.getString("approved_status");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // student is an object parsed into a StudentList; if it fails to parse, the
                // response fields already read are kept and only studentList stays unset.
                if (Res.has("student"))
                    concentViewResponseList1.studentList = transformConcentViewResponseStudentDetailObject(new JSONObject(Res.getString("student")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return concentViewResponseList1;
    }

    /**
     * Maps the nested student of a consent response: id, profile image path, full name and site
     * name, all as text.
     */
    private static StudentList transformConcentViewResponseStudentDetailObject(JSONObject Res){
        StudentList studentList = null;
        if (Res != null) {
            studentList = new StudentList();

            try {
                if (Res.has("id"))
                    studentList.id = Res.getString("id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("profile_image_path"))
                    studentList.profile_image_path = Res.getString("profile_image_path");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("full_name"))
                    studentList.full_name = Res.getString("full_name");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("site_name"))
                    studentList.site_name = Res.getString("site_name");

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return studentList;
    }

    /**
     * Maps a class transition payload through setters. Ids, academic_year and teacher_id are
     * converted with Integer.valueOf, and the rest are kept as text.
     */
    private static ClassTransition transformJSONArrayToTransitionListObject(JSONObject Res) {
        ClassTransition classTransition = null;
        if (Res != null) {
            classTransition = new ClassTransition();

            try {
                // Only JSONException is caught here. Integer.valueOf on text such as "" or "12a"
                // throws NumberFormatException, which leaves this method at once, so later keys
                // are never read, while "42" becomes 42.
                if (Res.has("class_transition_id"))
                    classTransition.setClassTransitionId(Integer.valueOf(Res.getString("class_transition_id")));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("student_id"))
                    classTransition.setStudentId(Integer.valueOf(Res.getString("student_id")));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("student_name"))
                    classTransition.setStudentName(Res.getString("student_name"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // school_id and branch_id below take the same numeric path, so one non-numeric id
                // ends the mapping before the names after it are read.
                if (Res.has("school_id"))
                    classTransition.setSchoolId(Integer.valueOf(Res.getString("school_id")));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("branch_id"))
                    classTransition.setBranchId(Integer.valueOf(Res.getString("branch_id")));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("branch_name"))
                    classTransition.setBranchName(Res.getString("branch_name"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("from_class_id"))
                    classTransition.setFromClassId(Integer.valueOf(Res.getString("from_class_id")));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("from_class_name"))
                    classTransition.setFromClassName(Res.getString("from_class_name"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("to_class_id"))
                    classTransition.setToClassId(Integer.valueOf(Res.getString("to_class_id")));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("to_class_name"))
                    classTransition.setToClassName(Res.getString("to_class_name"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // academic_year is parsed as a whole number too, so a value containing a dash or
                // slash takes the NumberFormatException path described above.
                if (Res.has("academic_year"))
                    classTransition.setAcademicYear(Integer.valueOf(Res.getString("academic_year")));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("teacher_id"))
                    classTransition.setTeacherId(Integer.valueOf(Res.getString("teacher_id")));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("teacher_name"))
                    classTransition.setTeacherName(Res.getString("teacher_name"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("comment"))
                    classTransition.setComment(Res.getString("comment"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // From here on every field is text, so these keys cannot raise a number-format
            // failure.
            try {
                if (Res.has("transition_date"))
                    classTransition.setTransitionDate(Res.getString("transition_date"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("created_at"))
                    classTransition.setCreatedAt(Res.getString("created_at"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("profile_image_path"))
                    classTransition.setProfileImagePath(Res.getString("profile_image_path"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // datetime, created_at and created_date are three separate keys kept in three separate
            // setters; none is computed from another.
            try {
                if (Res.has("datetime"))
                    classTransition.setDatetime(Res.getString("datetime"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (Res.has("created_date"))
                    classTransition.setCreatedDate(Res.getString("created_date"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return classTransition;
    }

    /**
     * Public mapper for child progress payloads, used by both child progress modules. Copies
     * student_id and child_progress_id as text and returns null for a null Res.
     */
    public static ChildProgressReply transformJSONArrayToChildProgress(JSONObject Res){
        ChildProgressReply childProgressReply = null;
        if (Res != null) {
            childProgressReply = new ChildProgressReply();

            try {
                if (Res.has("student_id"))
                    childProgressReply.student_id = Res.getString("student_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // child_progress_id is kept as text, unlike the transition ids, so a non-numeric
                // value maps without error.
                if (Res.has("child_progress_id"))
                    childProgressReply.child_progress_id = Res.getString("child_progress_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return childProgressReply;
    }
}
