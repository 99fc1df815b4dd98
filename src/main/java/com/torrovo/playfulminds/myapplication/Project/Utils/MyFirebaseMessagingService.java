/*
 * Receives Firebase data messages and turns each one into a system notification. A tap on the
 * notification opens an activity chosen by the message's header, and each message also raises a
 * per-role badge counter. onMessageReceived pulls message, header, detail and an optional
 * moderation flag from the data map and hands them to sendNotification. That method parses the
 * detail JSON into header-specific locals and increments the active role's counter. It then builds
 * the Intent for the header, posts the notification on "channel-01" and broadcasts the new count
 * through updateMyActivity. The static moderationKey and checkValue are overwritten by messages
 * and keep their last values between calls.
 */
package com.torrovo.playfulminds.myapplication.Project.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torrovo.playfulminds.myapplication.Project.Activity.EventDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.HomeworkDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ConcentList;
import com.torrovo.playfulminds.myapplication.Project.Model.classtransition.ClassTransition;
import com.torrovo.playfulminds.myapplication.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static String image;
    public static Boolean flagNotify = false;
    /**
     * Code for the destination of the latest notification (4 homework, 5 event, 6 announcement, 7
     * learning, 8 daily report, 1 or 2 chat, 9 to 17 for the later headers). The fallback branch
     * and unmatched chat moderation values leave it at whatever the previous message set.
     */
    public static int checkValue;
    SessionManagerPlayfulMinds sessionManagerNotify;
    NotificationCompat.Builder mBuilder;
    Notification notification;
    NotificationCounter notification_sessionCounter;
    /**
     * Filled only by the consentForm branch and passed whole as the "array_data" extra; it is
     * rebuilt on every consentForm message.
     */
    ArrayList<ConcentList> mconcentList;
    ConcentList model;
    /**
     * Filled only by the "class transition" branch with a single entry and sent as the
     * "array_data" extra.
     */
    ArrayList<ClassTransition> mTRANSITIONlIST;
    ClassTransition transitionListList;

    @Override

    public void onMessageReceived(RemoteMessage remoteMessage) {
        String detail = "";
        String message;
        String header="";
        // Wrapping the data map in a JSONObject makes a missing key throw JSONException. If
        // message, header or detail is absent, the catch ends the call and no notification is
        // posted.
        JSONObject data = new JSONObject(remoteMessage.getData());
        try {
            // The flag is optional, and it is reset to "" when absent because the static field
            // would otherwise carry the previous message's value into this one.
            if (data.has("moderation")){
                moderationKey = data.getString("moderation");
            }else{
                moderationKey = "";
            }
            message = data.getString("message");
            header = data.getString("header");
            detail = (data.getString("detail"));
            sendNotification(message, header, detail,moderationKey);
        } catch (JSONException e) {

        }
    }
    /**
     * Static so it survives between messages; onMessageReceived writes it before each
     * sendNotification call, which receives it as moderationK.
     */
    public static String moderationKey ="";
    /**
     * Runs in three phases: parse detail by header, update the role's badge counter, then build
     * and post the notification and broadcast the count. The header string drives both the parsing
     * chain and the later intent chain, so a new header needs a branch in each.
     */
    private void sendNotification(String message, String header, String detail,String moderationK) {
        notification_sessionCounter = new NotificationCounter(this);
        // Every field starts as "", so any extra a header does not fill, or that parsing fails to
        // reach, is passed to the activity as an empty string.
        String title = "";
        String description = "";
        String image = "";
        String sitename = "";
        String classname = "";
        String start_date = "";
        String end_date = "";
        String venue = "";
        String moduleid = "";
        String createdate = "";
        String fileType = "";
        String student_id = "";
        String attendanceDate = "";
        String branchId = "";
        String announcementId ="";



        // Headers are compared case-insensitively, so "Homework" and "homework" take the same
        // branch. A header matching no branch skips parsing and later gets the plain
        // TimeLineActivity intent.
        if (header.equalsIgnoreCase("Homework")) {
            if (detail != null) {
                JSONObject json1 = null;
                try {
                    json1 = new JSONObject(detail);
                    // Homework needs only module_id, which later becomes the "home_work_id" extra.
                    moduleid = json1.getString("module_id");
                } catch (JSONException e) {

                }
            }
        } else if (header.equalsIgnoreCase("event")) {
            if (detail != null) {
                try {
                    // Keys are read in order and a missing key throws, so earlier fields keep
                    // their values while later ones stay "". If "site_name" is absent, for
                    // example, venue, description, title and image are set, but sitename through
                    // fileType remain empty.
                    JSONObject json1 = new JSONObject(detail);
                    venue = json1.getString("venue");
                    description = json1.getString("description");
                    title = json1.getString("title");
                    image = json1.getString("photo_path");
                    sitename =  json1.getString("site_name");
                    classname =  json1.getString("class_name");
                    start_date =  json1.getString("start_date_time");
                    end_date =  json1.getString("end_date_time");
                    fileType = json1.getString("file_type");

                } catch (JSONException e) {

                }
            }
        }
        else if (header.equalsIgnoreCase("learning")) {
            // Learning, daily report, chat, announcement_student and visitors messages all carry
            // only module_id, which each intent passes under its own extra name.
            if (detail != null) {
                JSONObject json1 = null;
                try {
                    json1 = new JSONObject(detail);
                    moduleid = json1.getString("module_id");
                } catch (JSONException e) {

                }
            }
        }else if (header.equalsIgnoreCase("daily report")) {
            if (detail != null) {
                JSONObject json1 = null;
                try {
                    json1 = new JSONObject(detail);
                    moduleid = json1.getString("module_id");
                } catch (JSONException e) {

                }
            }
        }else if (header.equalsIgnoreCase("announcement")) {
            if (detail != null) {
                try {
                    JSONObject json1 = new JSONObject(detail);
                    description = json1.getString("description");
                    title = json1.getString("title");
                    image = json1.getString("photo_path");
                    sitename =  json1.getString("site_name");
                    classname =  json1.getString("class_name");
                    createdate =  json1.getString("create_date");
                    // getInt turns a numeric id such as 42 into "42". It is read last, so a bad id
                    // leaves every other announcement field already filled; the error is only
                    // printed.
                    announcementId = String.valueOf(json1.getInt("announcement_id"));


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if (header.equalsIgnoreCase("chat")){
            if (detail != null) {
                JSONObject json1 = null;
                try {
                    json1 = new JSONObject(detail);
                    moduleid = json1.getString("module_id");
                } catch (JSONException e) {

                }

            }
        }else if (header.equalsIgnoreCase("generalNotification")){
            // General notifications fill the display fields plus module_id, but the intent passes
            // only title, description, image, sitename and createdate.
            if (detail != null) {
                try {
                    JSONObject json1 = new JSONObject(detail);
                    description = json1.getString("description");
                    title = json1.getString("title");
                    image = json1.getString("photo_path");
                    sitename = json1.getString("site_name");
                    createdate = json1.getString("create_date");
                    moduleid = json1.getString("module_id");
                } catch (JSONException e) {

                }
            }
        }else if (header.equalsIgnoreCase("consentForm")) {
            if (detail != null) {


                try {
                    // The list is created before any key is read, so if a key is missing the
                    // intent still receives a list, just an empty one. The model is added only
                    // after every read succeeds.
                    mconcentList = new ArrayList<>();
                    model = new ConcentList();
                    JSONObject json1 = new JSONObject(detail);

                    description = json1.getString("description");
                    String approvedstatus = json1.getString("approved_status");
                    String rejectreason = json1.getString("reject_reason");
                    createdate =  json1.getString("create_date");
                    sitename =  json1.getString("site_name");
                    classname =  json1.getString("class_name");
                    String status = json1.getString("status");
                    title = json1.getString("title");
                    image = json1.getString("photo_path");
                    // Consent forms send their identifier as "id", not "module_id"; it is stored
                    // in moduleid and copied into the model.
                    moduleid = json1.getString("id");


                    model.title = title;
                    model.description = description;
                    model.approved_status = approvedstatus;
                    model.status = status;
                    model.photo_path = image;
                    model.class_name = classname;
                    model.site_name = sitename;
                    model.create_date = createdate;
                    model.reject_reason = rejectreason;
                    model.id = moduleid;
                    mconcentList.add(model);

                } catch (JSONException e) {
                }
            }
        }

        else if (header.equalsIgnoreCase("consentFormResponseDetail")){
            if (detail != null) {
                JSONObject json1 = null;
                try {
                    json1 = new JSONObject(detail);
                    // The response detail also identifies the form by "id", later sent as the "id"
                    // extra.
                    moduleid = json1.getString("id");
                } catch (JSONException e) {

                }

            }

        }else if (header.equalsIgnoreCase("attendance")){
            if (detail != null) {
                try {
                    JSONObject json1 = new JSONObject(detail);
                     // Attendance is the only branch that sets branchId and attendanceDate. Every
                     // other header sends these extras as "".
                     student_id = json1.getString("student_id");
                     branchId = json1.getString("branch_id");
                     attendanceDate = json1.getString("attendance_date");

                } catch (JSONException e) {

                }
            }
        }else if (header.equalsIgnoreCase("class transition")) {
            if (detail != null) {
                try {
                    // Like the consent branch, the list exists before parsing, so a missing key
                    // leaves an empty list for the intent.
                    transitionListList = new ClassTransition();
                    mTRANSITIONlIST = new ArrayList<>();
                    JSONObject json1 = new JSONObject(detail);
                    String studentName = json1.getString("student_name");
                    String branchName = json1.getString("branch_name");
                    String fromClassName = json1.getString("from_class_name");
                    String toClassName = json1.getString("to_class_name");
                    String teacherName = json1.getString("teacher_name");
                    String comment = json1.getString("comment");
                    String transitionDate = json1.getString("transition_date");
                    String createdAt = json1.getString("created_at");
                    String profileImagePath = json1.getString("profile_image_path");
                    String datetime = json1.getString("datetime");
                    String createdDate = json1.getString("created_date");
                    transitionListList.setStudentName(studentName);
                    transitionListList.setBranchName(branchName);
                    transitionListList.setFromClassName(fromClassName);
                    transitionListList.setToClassName(toClassName);
                    transitionListList.setTeacherName(teacherName);
                    transitionListList.setComment(comment);
                    transitionListList.setTransitionDate(transitionDate);
                    transitionListList.setCreatedAt(createdAt);
                    transitionListList.setProfileImagePath(profileImagePath);
                    transitionListList.setDatetime(datetime);
                    transitionListList.setCreatedDate(createdDate);
                    // The single transition record is added only after all eleven keys have been
                    // read.
                    mTRANSITIONlIST.add(transitionListList);
                } catch (JSONException e) {

                }

            }
        }else if (header.equalsIgnoreCase("announcement_student")){
            // Student announcements reuse module_id as the "id" extra rather than reading
            // "announcement_id".
            if (detail != null) {
                JSONObject json1 = null;
                try {
                    json1 = new JSONObject(detail);
                    moduleid = json1.getString("module_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }else if (header.equalsIgnoreCase("visitors")||header.equalsIgnoreCase("visitors-in")||header.equalsIgnoreCase("visitors-out")){
            // The three visitor headers share one parse and one intent branch, so they differ only
            // in the text shown.
            if (detail != null) {
                JSONObject json1 = null;
                try {
                    json1 = new JSONObject(detail);
                    moduleid = json1.getString("module_id");
                } catch (JSONException e) {

                }

            }

        }else if (header.equalsIgnoreCase("child progress")){
            // Child progress and its reply parse identically; only the checkValue they later set
            // differs (16 and 17).
            if (detail != null) {
                try {
                    JSONObject json1 = new JSONObject(detail);
                    student_id = json1.getString("student_id");
                    moduleid = json1.getString("module_id");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
        else if (header.equalsIgnoreCase("child progress reply")){
            if (detail != null) {
                try {
                    JSONObject json1 = new JSONObject(detail);
                    student_id = json1.getString("student_id");
                    moduleid = json1.getString("module_id");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
        // The active role id selects which badge counter is changed here and which one is
        // broadcast at the end of the method.
        sessionManagerNotify = SessionManagerPlayfulMinds.getInstance(this);
        mBuilder = new NotificationCompat.Builder(this);



        int colorCompat;
        colorCompat = getResources().getColor(R.color.black);
        mBuilder.setColor(colorCompat);


        mBuilder.build();

        // Increment the badge counter of the active role
        if (sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("1") ||  sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("2") ||
                sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("3") ||  sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("4")) {
            // The stored count must be a decimal integer string. "4" parses to 4, becomes 5, and
            // is stored back as "5". Roles 1 to 4 share this counter, 5 to 8 use the site-admin
            // counter, 13 the parent counter and 14 the teacher counter. Any other role id changes
            // no counter and sends no broadcast.
            String value= String.valueOf(Integer.parseInt(notification_sessionCounter.getBadger())+1);
            NotificationCounter.setBager(value);

        }else if (sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("5") ||  sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("6") ||
                sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("7") ||  sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("8")) {
            String value= String.valueOf(Integer.parseInt(notification_sessionCounter.getBagerSiteAdmin()) + 1);
            NotificationCounter.setBagerSiteAdmin(value);

        }else if (sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("13")){
            String value= String.valueOf(Integer.parseInt(notification_sessionCounter.getBadgerParent())+1);
            NotificationCounter.setBagerParent(value);

        }else if(sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("14")){
            String value= String.valueOf(Integer.parseInt(notification_sessionCounter.getBagerTeacher())+1);
            NotificationCounter.setBagerTeacher(value);
        }


        // The device's default notification sound, attached to the builder below.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Bitmap b = null;

            try {
                // The app icon is assigned before the URL step, so b is already set when message
                // is not a URL and the resulting IOException is caught. The notification therefore
                // always gets the app icon as its large icon.
                b = ((BitmapDrawable) getResources().getDrawable(R.mipmap.app_icon)).getBitmap();
                URL url = new URL(message);
                BitmapFactory.decodeStream((InputStream) url.getContent());
            } catch (IOException e) {

            }



        NotificationManager mNotificationManager;

        // Mirrors the parsing chain header for header. Each branch picks the activity, copies its
        // parsed fields into extras and sets checkValue.
        Intent resultIntent = null;
        if (header.equalsIgnoreCase("Event")) {
            // Events are the only header that opens EventDetailActivity, and they pass every
            // parsed field so the screen can render without another lookup.
            resultIntent = new Intent(this, EventDetailActivity.class);
            resultIntent.putExtra("title", title);
            resultIntent.putExtra("description", description);
            resultIntent.putExtra("site", sitename);
            resultIntent.putExtra("class", classname);
            resultIntent.putExtra("start_date", start_date);
            resultIntent.putExtra("end_date", end_date);
            resultIntent.putExtra("venue", venue);
            resultIntent.putExtra("image", image);
            resultIntent.putExtra("file_type", fileType);
            checkValue = 5;
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (header.equalsIgnoreCase("Homework")) {
            // Homework opens HomeworkDetailActivity with the parsed module_id under
            // "home_work_id".
            resultIntent = new Intent(this, HomeworkDetailActivity.class);
            resultIntent.putExtra("home_work_id", moduleid);
            checkValue = 4;
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }else if (header.equalsIgnoreCase("announcement")) {
            resultIntent = new Intent(this, TimeLineActivity.class);
            resultIntent.putExtra("title", title);
            // The marker extra and the announcement id let TimeLineActivity tell this launch apart
            // from the other TimeLineActivity launches.
            resultIntent.putExtra("from_announcement_notification", "from_announcement_notification");
            resultIntent.putExtra("id", announcementId);
            checkValue = 6;
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }else if (header.equalsIgnoreCase("learning")) {
            resultIntent = new Intent(this, TimeLineActivity.class);
            resultIntent.putExtra("module_id", moduleid);
            checkValue = 7;
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }else if (header.equalsIgnoreCase("daily report")) {
            resultIntent = new Intent(this, TimeLineActivity.class);
            resultIntent.putExtra("module_id", moduleid);
            checkValue = 8;
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        else if (header.equalsIgnoreCase("chat")) {
            // Chat passes empty sender, receiver, student and class ids. branch_id is also "" here
            // because only the attendance branch fills branchId.
            resultIntent = new Intent(this, TimeLineActivity.class);
            resultIntent.putExtra("chat", "chat");
            resultIntent.putExtra("title", title);
            resultIntent.putExtra("senderId", "");
            resultIntent.putExtra("receiverId", "");
            resultIntent.putExtra("studentId", "");
            resultIntent.putExtra("class_id", "");
            resultIntent.putExtra("branch_id", branchId);
            resultIntent.putExtra("module_id", moduleid);
            // Moderation "1" gives checkValue 2, while "0", "2" and "3" give 1. Any other value,
            // including the "" used when the flag is absent, leaves the previous checkValue.
            if(moderationK.equalsIgnoreCase("1")){
                checkValue=2;
            }else if(moderationK.equalsIgnoreCase("2")||moderationK.equalsIgnoreCase("0")||moderationK.equalsIgnoreCase("3")){
                checkValue=1;
            }
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }else if (header.equalsIgnoreCase("generalNotification")){
            resultIntent = new Intent(this, TimeLineActivity.class);
            resultIntent.putExtra("title",title);
            resultIntent.putExtra("description",description);
            resultIntent.putExtra("image",image);
            resultIntent.putExtra("sitename",sitename);
            resultIntent.putExtra("createdate",createdate);
            checkValue = 9;
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }else if (header.equalsIgnoreCase("consentForm")){
            resultIntent = new Intent(this, TimeLineActivity.class);
            // Carries the list built during parsing: one ConcentList on success, none if a key was
            // missing.
            resultIntent.putExtra("array_data",mconcentList);
            checkValue = 10;
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }else if (header.equalsIgnoreCase("consentFormResponseDetail")){
            resultIntent = new Intent(this, TimeLineActivity.class);
            resultIntent.putExtra("id",moduleid);
            checkValue = 11;
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }else if (header.equalsIgnoreCase("attendance")){
            resultIntent = new Intent(this, TimeLineActivity.class);
            resultIntent.putExtra("attendance_date",attendanceDate);
            resultIntent.putExtra("branch_id",branchId);
            resultIntent.putExtra("student_id",student_id);
            checkValue = 12;
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }else if (header.equalsIgnoreCase("class transition")){
            resultIntent = new Intent(this, TimeLineActivity.class);
            // Carries the single-entry (or empty) transition list built during parsing.
            resultIntent.putExtra("array_data",mTRANSITIONlIST);
            checkValue = 13;
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }else if (header.equalsIgnoreCase("announcement_student")){
            resultIntent = new Intent(this, TimeLineActivity.class);
            resultIntent.putExtra("id",moduleid);
            checkValue = 14;
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }else if (header.equalsIgnoreCase("visitors")||header.equalsIgnoreCase("visitors-in")||header.equalsIgnoreCase("visitors-out")){
            resultIntent = new Intent(this, TimeLineActivity.class);
            resultIntent.putExtra("id",moduleid);
            checkValue = 15;
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }else if (header.equalsIgnoreCase("child progress")){
            resultIntent = new Intent(this, TimeLineActivity.class);
            resultIntent.putExtra("id",moduleid);
            resultIntent.putExtra("student_id",student_id);
            checkValue = 16;
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }
        else if (header.equalsIgnoreCase("child progress reply")){
            resultIntent = new Intent(this, TimeLineActivity.class);
            resultIntent.putExtra("id",moduleid);
            resultIntent.putExtra("student_id",student_id);
            checkValue = 17;
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }
        else {
            // Unrecognised headers still open TimeLineActivity, but with no extras and without
            // touching checkValue.
            resultIntent = new Intent(this, TimeLineActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }



        mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. The builder below posts to
        // "channel-01", so the channel is created with high importance before any notify on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(
                    "channel-01", "Channel Name", importance);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // The millisecond clock is narrowed to int, keeping only its low 32 bits, and used as the
        // PendingIntent request code. Because the code differs per message, FLAG_UPDATE_CURRENT
        // does not overwrite the extras of an earlier notification's intent.
        int count = (int) System.currentTimeMillis();
        PendingIntent pending = PendingIntent.getActivity(this, count, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // This builder replaces the one created earlier and is the one actually posted; it binds
        // the notification to "channel-01" and dismisses it on tap.
        mBuilder = new NotificationCompat.Builder(this, "channel-01")
                .setSmallIcon(R.mipmap.app_icon_new)
                .setLargeIcon(b)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pending);


        // The task-stack PendingIntent, using the same request code, replaces the content intent
        // set in the builder chain, so a tap launches resultIntent through this stack.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(count, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntent);

        // Broadcast the badge count of the active role
        if (sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("1") ||  sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("2") ||
                sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("3") ||  sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("4")) {
            // Reads the counter after the increment above, so the broadcast count already includes
            // this message.
            updateMyActivity(getApplicationContext(), Integer.parseInt(notification_sessionCounter.getBadger()), header);

        }else if (sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("5") ||  sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("6") ||
                sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("7") ||  sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("8")) {
            updateMyActivity(getApplicationContext(), Integer.parseInt(notification_sessionCounter.getBagerSiteAdmin()), header);

        }else if(sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("13")){
            updateMyActivity(getApplicationContext(), Integer.parseInt(notification_sessionCounter.getBadgerParent()), header);

        }else if(sessionManagerNotify.getACTIVE_ROLE_ID().equalsIgnoreCase("14")){
            updateMyActivity(getApplicationContext(), Integer.parseInt(notification_sessionCounter.getBagerTeacher()), header);
        }

        // A fresh millisecond-based id gives each message its own notification slot, so a new
        // message does not replace the previous one unless two arrive in the same millisecond.
        mNotificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
    }

    /**
     * Sends an implicit broadcast with action "updateScreen" so any registered receiver can
     * refresh its badge. The "message" extra holds the notification header, not the notification
     * text, and "badge" holds the role's current count as an int.
     */
    static void updateMyActivity(Context context, int bagertagCount, String message) {
        Intent intent = new Intent("updateScreen");


        intent.putExtra("message", message);
        intent.putExtra("badge", bagertagCount);
        context.sendBroadcast(intent);
    }

}
