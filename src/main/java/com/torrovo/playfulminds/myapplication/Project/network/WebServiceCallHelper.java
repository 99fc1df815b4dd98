/*
 * Turns request objects, loose strings and prebuilt multipart parts into calls on the REST
 * endpoints declared by APIInterface, with one static method per endpoint. Each network method
 * gets a client from APIClient for the given Activity and creates the APIInterface proxy from it.
 * It then calls a single endpoint with fields read off the request and moves the work to a new
 * thread, with results delivered on the Android main thread. The resulting stream goes to the
 * callback's own execute, together with the callback itself, so callers only deal with
 * ObserverCallBack. The class holds no fields, so calls share no state and this code imposes no
 * order between them; the helper at the end builds the plain-text parts that the multipart methods
 * take.
 */
package com.torrovo.playfulminds.myapplication.Project.network;

import android.app.Activity;

import com.torrovo.playfulminds.myapplication.Project.Model.Request.ChangePasswordRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ChatModerationRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ChatUpdateModerationRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ClassListRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.DailyReportSaveRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.DailyReport_Request;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.EmployeeListRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ForgotPasswordRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.HomeWorkDetailRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.HomeWorkRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.LoginRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.LoginUserProfile;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ModerationRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.SendStudentAttendance;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.StudentAttendanceRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.StudentListRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.SwitchSiteListRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.TimeLineRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//Webservice call helper class contains all service call to rest apis
public class WebServiceCallHelper {
    /**
     * Sends the email and password read through the request's getters. This is the only method
     * built on APIClient.getClient; every other network method uses the timeline, student-list or
     * multipart client. A null request throws NullPointerException before any call is made, as in
     * every method here that reads request fields.
     */
    public static void callWebServiceLogin(ObserverCallBack mObserverCallBack, LoginRequest mLoginRequest, Activity activity)
    {
        // subscribeOn runs the network work on a freshly created thread for this call, and
        // observeOn hands results back on the main thread so the callback may update views. Every
        // network method in this class ends with the same pair, then passes the callback twice:
        // once as the receiver of execute and once as its argument.
        mObserverCallBack.execute(APIClient.getClient(activity).create(APIInterface.class).authenticateLogin(mLoginRequest.getLoginEmail(),mLoginRequest.getLoginPassword()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Asks for one page of the general timeline, sending app_version and then page, both read as
     * plain fields off the request.
     */
    public static void callWebServiceTimeline(ObserverCallBack mObserverCallBack, TimeLineRequest mTimeLineRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getTimeLine(mTimeLineRequest.app_version,mTimeLineRequest.page).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * Same request type as the general timeline but scoped to one student. The arguments go in the
     * order studentID, app_version, page, so a caller must fill studentID as well as the paging
     * fields.
     */
    public static void callWebServiceTimelineStudent(ObserverCallBack mObserverCallBack, TimeLineRequest mTimeLineRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getTimeLineStudent(mTimeLineRequest.studentID,mTimeLineRequest.app_version,mTimeLineRequest.page).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * Fetches one homework item using only the request's homework_id field.
     */
    public static void callWebServiceHomeWorkDetail(ObserverCallBack mObserverCallBack, HomeWorkDetailRequest mTimeLineRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).homeworkdetail(mTimeLineRequest.homework_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Approval and rejection both identify the item by the ModerationRequest pair id and type;
     * approval sends just those two values.
     */
    public static void callWebServiceModerationApproved(ObserverCallBack mObserverCallBack, ModerationRequest mTimeLineRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).moderationApprove(mTimeLineRequest.id,mTimeLineRequest.type).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Rejection sends the same id and type and adds the request's reason as a third argument.
     */
    public static void callWebServiceModerationReject(ObserverCallBack mObserverCallBack, ModerationRequest mTimeLineRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).moderationReject(mTimeLineRequest.id,mTimeLineRequest.type,mTimeLineRequest.reason).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Reads studentID from a LoginUserProfile. Calls in this class reuse that carrier type for
     * different single fields, such as app_version, page, drc_id and elect_id.
     */
    public static void callWebServiceLearningDetail(ObserverCallBack mObserverCallBack, LoginUserProfile mTimeLineRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).learningdetail(mTimeLineRequest.studentID).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * With a DailyReport_Request, this overload calls dailyReportdetail with studentID. The
     * LoginUserProfile overload below shares the name but reaches a different endpoint.
     */
    public static void callWebServiceDailyReportDetail(ObserverCallBack mObserverCallBack, DailyReport_Request mTimeLineRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).dailyReportdetail(mTimeLineRequest.studentID).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * This overload calls getMenuList with app_version. Java picks the overload from the declared
     * type of the second argument, so passing a LoginUserProfile reaches the menu list, while a
     * DailyReport_Request reaches the daily report detail above.
     */
    public static void callWebServiceDailyReportDetail(ObserverCallBack mObserverCallBack, LoginUserProfile mTimeLineRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getMenuList(mTimeLineRequest.app_version).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    public static void callWebServiceProfile(ObserverCallBack mObserverCallBack, LoginUserProfile mTimeLineRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).profile().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Student profile view: passes only the request's studentID field.
     */
    public static void callWebServiceViewProfile(ObserverCallBack mObserverCallBack, LoginUserProfile mTimeLineRequest, Activity mActivity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(mActivity).create(APIInterface.class).Viewprofile(mTimeLineRequest.studentID).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * Teacher profile view: also passes the studentID field, and differs from the method above
     * only in the endpoint it calls.
     */
    public static void callWebServiceViewProfileTeacher(ObserverCallBack mObserverCallBack, LoginUserProfile mTimeLineRequest, Activity mActivity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(mActivity).create(APIInterface.class).ViewprofileTeacher(mTimeLineRequest.studentID).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * Takes no request object; signout is called with no arguments.
     */
    public static void callWebSignout(ObserverCallBack mObserverCallBack, Activity mActivity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(mActivity).create(APIInterface.class).signout().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * Virtual-card lookups pass only the ModerationRequest id. This one calls
     * teachetAdminTeacherVirtualCard, and the next calls StudentVirtualCard with the same field.
     */
    public static void callWebServiceVirtualCardAdminTeacher(ObserverCallBack mObserverCallBack, ModerationRequest mTimeLineRequest, Activity mActivity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(mActivity).create(APIInterface.class).teachetAdminTeacherVirtualCard(mTimeLineRequest.id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    public static void callWebServiceVirtualCardStudent(ObserverCallBack mObserverCallBack, ModerationRequest mTimeLineRequest, Activity mActivity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(mActivity).create(APIInterface.class).StudentVirtualCard(mTimeLineRequest.id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * These list calls are paged by a page field on the request. The announcement list reads it
     * from EmployeeListRequest, while the learning and homework lists below read it from
     * HomeWorkRequest.
     */
    public static void callWebServiceAnnouncementList(ObserverCallBack mObserverCallBack, EmployeeListRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getAnnouncementList(mEmployeeListRequest.page).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    public static void callWebServiceLearningList(ObserverCallBack mObserverCallBack, HomeWorkRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getLearningList(mEmployeeListRequest.page).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * The daily report list sends studentID before page, so both fields must be set on the
     * DailyReport_Request.
     */
    public static void callWebServiceDailyReportList(ObserverCallBack mObserverCallBack, DailyReport_Request mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getDailyReportList(mEmployeeListRequest.studentID,mEmployeeListRequest.page).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    public static void callWebServiceHomeworkList(ObserverCallBack mObserverCallBack, HomeWorkRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getHomeworkList(mEmployeeListRequest.page).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Neither the switch-site list nor the site list below takes any argument, so no request
     * object is needed.
     */
    public static void callWebServiceSwitchSiteList(ObserverCallBack mObserverCallBack, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getSwitchSiteist().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    public static void callWebSiteList(ObserverCallBack mObserverCallBack, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getSiteList().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * The class list is filtered by site_id, while the child-transition variant below filters by
     * student_id taken from the same ClassListRequest type.
     */
    public static void callWebServiceClassList(ObserverCallBack mObserverCallBack, ClassListRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getClassList(mEmployeeListRequest.site_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    public static void callWebServiceClassListChildTransition(ObserverCallBack mObserverCallBack, ClassListRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getClassListStudentTransaction(mEmployeeListRequest.student_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * The consent form list is paged through the page field of SwitchSiteListRequest.
     */
    public static void callWebServiceConcentFormList(ObserverCallBack mObserverCallBack, SwitchSiteListRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getConcentFormList(mEmployeeListRequest.page).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Student search passes four filters in the fixed order branch_id, name, class_id,
     * student_number. The call is positional, so the order here must match searchstudentList
     * exactly.
     */
    public static void callWebServicesearchstudentlist(ObserverCallBack mObserverCallBack, StudentListRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).searchstudentList(mEmployeeListRequest.branch_id,mEmployeeListRequest.name,mEmployeeListRequest.class_id,mEmployeeListRequest.student_number).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * Employee search sends name first and employee_id second.
     */
    public static void callWebServicesearchEmployeeList(ObserverCallBack mObserverCallBack, EmployeeListRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).searchemployeeList(mEmployeeListRequest.name,mEmployeeListRequest.employee_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * The moderation list is paged by the page field of a LoginUserProfile.
     */
    public static void callWebServiceModerationList(ObserverCallBack mObserverCallBack, LoginUserProfile mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getModerationList(mEmployeeListRequest.page).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * The response list is keyed by consent_form_id. The detail call below instead sends the id
     * carried in a ModerationRequest.
     */
    public static void callWebServiceConcentViewResponseList(ObserverCallBack mObserverCallBack, SwitchSiteListRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getConcentViewResponseList(mEmployeeListRequest.consent_form_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    public static void callWebServiceConcentViewResponseDetail(ObserverCallBack mObserverCallBack, ModerationRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getConcentViewResponseDetail(mEmployeeListRequest.id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * classLists is sent as whatever text its toString produces, so the server receives that
     * type's printed format. A null classLists throws NullPointerException here, before the
     * request is built.
     */
    public static void callWebServiceStudentListAnnouncements(ObserverCallBack mObserverCallBack, StudentListRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getStudentListAnnouncement(mEmployeeListRequest.branch_id,mEmployeeListRequest.classLists.toString()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    public static void callWebServiceStudentListLearning(ObserverCallBack mObserverCallBack, StudentListRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getStudentListLearning(mEmployeeListRequest.branch_id,mEmployeeListRequest.class_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * Same two fields as the learning student list, plus a fixed third argument, the literal
     * "daily_report", which this method always sends.
     */
    public static void callWebServiceStudentListDailyReport(ObserverCallBack mObserverCallBack, StudentListRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getStudentListAnnouncementDailyReport(mEmployeeListRequest.branch_id,mEmployeeListRequest.class_id,"daily_report").subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * This sends the same Branch_id and classId as the student-transaction call below, but it is
     * built on APIClient.getClientStudentList, the only method here that uses that client.
     */
    public static void callWebServiceStudentListAttendence(ObserverCallBack mObserverCallBack, StudentAttendanceRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientStudentList(activity).create(APIInterface.class).getStudentListAnnouncementAttendence(mEmployeeListRequest.Branch_id,mEmployeeListRequest.classId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    public static void callWebServiceStudentListStudentTransaction(ObserverCallBack mObserverCallBack, StudentAttendanceRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getStudentListStudentTracsaction(mEmployeeListRequest.Branch_id,mEmployeeListRequest.classId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Monthly attendance for one student: studentID, Branch_id, classID, month and year are sent
     * in that order.
     */
    public static void callWebServiceStudentAttendence(ObserverCallBack mObserverCallBack, SendStudentAttendance mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getStudentAttandence(mEmployeeListRequest.studentID,mEmployeeListRequest.Branch_id,mEmployeeListRequest.classID,mEmployeeListRequest.month,mEmployeeListRequest.year).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Saving attendance sends seven fields by position: studentID, Branch_id, classID, schoolId,
     * attendanceType, comment and edit. Reordering them would bind values to the wrong
     * saveAttendance parameters.
     */
    public static void callWebServiceSaveAttendence(ObserverCallBack mObserverCallBack, SendStudentAttendance mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).saveAttendance(mEmployeeListRequest.studentID,mEmployeeListRequest.Branch_id,mEmployeeListRequest.classID,mEmployeeListRequest.schoolId,mEmployeeListRequest.attendanceType,mEmployeeListRequest.comment,mEmployeeListRequest.edit).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Chat moderation detail is looked up by chatId. The update below sends the same chatId
     * together with a comment.
     */
    public static void callWebServiceModerationChatDetail(ObserverCallBack mObserverCallBack, ChatModerationRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getModerationChatDetail(mEmployeeListRequest.chatId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    public static void callWebServiceModerationUpdate(ObserverCallBack mObserverCallBack, ChatUpdateModerationRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).moderationUpdate(mEmployeeListRequest.chatId,mEmployeeListRequest.comment).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Flattens the request's mSubDailyReport list into a single JSON string, then sends it along
     * with studentID and isSelected.
     */
    public static void callWebServicesaveDailyReport(ObserverCallBack mObserverCallBack, DailyReportSaveRequest mEmployeeListRequest, Activity activity)
    {
        // JSONObject.put declares JSONException, so building the array and making the call share
        // one try block. If a put throws, control jumps to the catch before execute runs: no
        // request goes out and the callback receives nothing.
        try {
            JSONArray jsonArray  = new JSONArray();
            // size() is read on every pass, and the list must not be null. An empty list still
            // sends a call, with the two-character text [] as the third argument.
            for(int index =0;  index<mEmployeeListRequest.mSubDailyReport.size();index++)
            {
                // Each entry becomes its own object in list order. For example, entries with
                // cat_id 3 and 5 yield an array whose first object has drc_id 3 and whose second
                // has drc_id 5.
                JSONObject jsonObject  = new JSONObject();
                // cat_id goes out under the key drc_id and comment under selected_comment.
                // org.json's put removes a key whose value is null, so a null value leaves that
                // key out of its object.
                jsonObject.put("drc_id", mEmployeeListRequest.mSubDailyReport.get(index).cat_id);
                jsonObject.put("selected_comment",mEmployeeListRequest.mSubDailyReport.get(index).comment);
                jsonArray.put(jsonObject);
            }
            // jsonArray.toString() serialises the whole array as compact JSON text, which is sent
            // as the third argument after studentID and isSelected.
            mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).saveDailyreport(mEmployeeListRequest.studentID,mEmployeeListRequest.isSelected ,jsonArray.toString()).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
        } catch (JSONException e) {

        }
    }
    /**
     * The student's daily report list is keyed by the studentID field of a LoginUserProfile.
     */
    public static void callWebServiceStudentDailyReportList(ObserverCallBack mObserverCallBack, LoginUserProfile mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getStudentDailyReport(mEmployeeListRequest.studentID).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Multipart announcement post. The four text parts, the file part and the editing flag are
     * matched to AddAnnouncement by position only. All text parts share the RequestBody type, so
     * swapped arguments still compile but reach the wrong parameters. Text parts can be built with
     * getRequestBodyForString.
     */
    public static void callWebServiceaddAnnouncement(ObserverCallBack mObserverCallBack, RequestBody mRequestBody, RequestBody mRequestBody1, RequestBody mRequestBody2, RequestBody mRequestBody3, MultipartBody.Part mFile, RequestBody mIsEditingPost, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getMultiPartClientEvent(activity).create(APIInterface.class).AddAnnouncement(mRequestBody,mRequestBody1,mRequestBody2,mRequestBody3,mFile,mIsEditingPost).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * The event post takes the same first six arguments as the announcement post, then two more
     * text parts after the editing flag. The same positional rule applies.
     */
    public static void callWebServiceaddEvent(ObserverCallBack mObserverCallBack, RequestBody mRequestBody, RequestBody mRequestBody1, RequestBody mRequestBody2, RequestBody mRequestBody3, MultipartBody.Part mFile, RequestBody mIsEditingPost, RequestBody mLoginRequest, RequestBody mLoginRequest1, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getMultiPartClientEvent(activity).create(APIInterface.class).AddEvent(mRequestBody,mRequestBody1,mRequestBody2,mRequestBody3,mFile,mIsEditingPost,mLoginRequest,mLoginRequest1).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * The event list passes the start and end date strings unchanged, and is built on the
     * multipart client although it sends no parts.
     */
    public static void callWebServiceEventList(ObserverCallBack mObserverCallBack, String start_date, String end_date, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getMultiPartClientEvent(activity).create(APIInterface.class).getEventList(start_date,end_date).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Daily report categories are requested with the drc_id field of a LoginUserProfile.
     */
    public static void callWebServiceDailyreportCategory(ObserverCallBack mObserverCallBack, LoginUserProfile mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getDailyReportCategory(mEmployeeListRequest.drc_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Old password, new password and confirmation are passed exactly as given, in that order, with
     * no checks in this method.
     */
    public static void callWebServiceChnagePassword(ObserverCallBack mObserverCallBack, ChangePasswordRequest mChangePassword, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).changePassword(mChangePassword.old_password, mChangePassword.newpassword, mChangePassword.newpassword_confirmation).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Forgot-password sends only the request's email field.
     */
    public static void callWebServiceforgotPassword(ObserverCallBack mObserverCallBack, ForgotPasswordRequest mForgotPassword, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).forgotPassword(mForgotPassword.email).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * The caller's own profile detail is fetched with no argument, while the student variant
     * further down sends studentID.
     */
    public static void getProfileDetail(ObserverCallBack mObserverCallBack, LoginUserProfile mEmployeeListRequest, Activity mActivity)
    {

        mObserverCallBack.execute(APIClient.getClientTimeLine(mActivity).create(APIInterface.class).getProfileDetail().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * Profile update sends one file part followed by twenty text parts, whose order must match
     * updateprofile exactly. Every text part is a RequestBody, so the compiler cannot catch two
     * swapped fields.
     */
    public static void callWebServiceupdateProfile(ObserverCallBack mObserverCallBack, MultipartBody.Part mUploadDocumentFileData, RequestBody state_id, RequestBody  emp_id,
                                                   RequestBody  is_deleted, RequestBody  user_id, RequestBody  address2, RequestBody  city_id, RequestBody  country_id, RequestBody  agency_id,
                                                   RequestBody  agency_branch_id, RequestBody  employee_status_id, RequestBody  fingerprint_id, RequestBody  first_name, RequestBody  email,
                                                   RequestBody  start_date, RequestBody  password, RequestBody  dob, RequestBody  mobile_number, RequestBody  last_name, RequestBody  postcode_image, RequestBody  address1, Activity activity)
    {

        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).updateprofile(mUploadDocumentFileData,state_id,emp_id,is_deleted,user_id,address2,city_id,country_id,agency_id,
                agency_branch_id,employee_status_id,fingerprint_id,first_name,email,start_date,password,dob,mobile_number,last_name,postcode_image,address1).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    public static void getProfileDetailStudent(ObserverCallBack mObserverCallBack, LoginUserProfile mEmployeeListRequest, Activity activity)
    {

        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getProfileDetailStudent(mEmployeeListRequest.studentID).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * Student profile update sends the file part, then first_name, last_name, middle_name, gender,
     * dob and student_id, all through the timeline client.
     */
    public static void callWebServiceupdateProfileStudent(ObserverCallBack mObserverCallBack, MultipartBody.Part mUploadDocumentFileData, RequestBody  first_name, RequestBody  last_name,
                                                   RequestBody  middle_name, RequestBody  gender, RequestBody  dob, RequestBody  student_id,  Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).updateprofileStudent(mUploadDocumentFileData,first_name,last_name,middle_name,gender,dob,student_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    public static void callWebServiceupdateConcentApproveReject(ObserverCallBack mObserverCallBack, MultipartBody.Part mUploadDocumentFileData, RequestBody  student_id,
                                                   RequestBody  consent_form_id, RequestBody status,  RequestBody reject_reason, Activity activity)
    {
        // The file part leads, followed by student_id, consent_form_id, status and reject_reason.
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).concentAcceptRejectByParent(mUploadDocumentFileData,student_id,consent_form_id,status,reject_reason).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * The consent form post has the same argument shape as the announcement post and also goes
     * through the multipart client.
     */
    public static void callWebServiceaddConcentform(ObserverCallBack mObserverCallBack, RequestBody mRequestBody, RequestBody mRequestBody1, RequestBody mRequestBody2, RequestBody mRequestBody3, MultipartBody.Part mFile, RequestBody mIsEditingPost, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getMultiPartClientEvent(activity).create(APIInterface.class).AddConcentform(mRequestBody,mRequestBody1,mRequestBody2,mRequestBody3,mFile,mIsEditingPost).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }


    /**
     * Takes no argument and calls getChildListForParentAttendance on the timeline client.
     */
    public static void callWebServiceStudentListAttendenceParent(ObserverCallBack mObserverCallBack, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getChildListForParentAttendance().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * Single-day attendance sends studentID, Branch_id and attendance_date, where the monthly call
     * above sends classID, month and year.
     */
    public static void callWebServiceStudentAttendenceOfSelectedDate(ObserverCallBack mObserverCallBack,SendStudentAttendance mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).viewStudentAttandenceOfSelectedDate(mEmployeeListRequest.studentID,mEmployeeListRequest.Branch_id,mEmployeeListRequest.attendance_date ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    

    /**
     * Learning and homework categories are fetched without arguments. Their subcategory calls
     * below send elect_id and hc_id respectively.
     */
    public static void callWebServiceSelectLearningCategory(ObserverCallBack mObserverCallBack,  Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).learningCategory().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    public static void callWebServiceSelectLearningSubCategory(ObserverCallBack mObserverCallBack,  LoginUserProfile mLoginRequest,  Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).learningSubCategory(mLoginRequest.elect_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    public static void callWebServiceSelectHomeworkCategory(ObserverCallBack mObserverCallBack,  Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).homeworkCategory().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    public static void callWebServiceSelectHomeworkSubCategory(ObserverCallBack mObserverCallBack,  HomeWorkRequest mLoginRequest,  Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).homeworkSubCategory(mLoginRequest.hc_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * The city list is filtered by state_id and the state list by county_id, both read from a
     * SwitchSiteListRequest.
     */
    public static void callWebServiceCityList(ObserverCallBack mObserverCallBack,  SwitchSiteListRequest mLoginRequest,  Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getCityList(mLoginRequest.state_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    public static void callWebServiceStateList(ObserverCallBack mObserverCallBack,  SwitchSiteListRequest mLoginRequest,  Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getStateList(mLoginRequest.county_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    public static void callWebServiceClassTranisitionList(ObserverCallBack mObserverCallBack,   Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).transitionList().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * Class transition sends site_id, class_id, school_id and the toString text of student_list. A
     * null student_list throws NullPointerException before the request is built.
     */
    public static void callWebServiceAddClassTransition(ObserverCallBack mObserverCallBack,   ClassListRequest mLoginRequest,  Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).addClassTransition(mLoginRequest.site_id,mLoginRequest.class_id ,mLoginRequest.school_id,mLoginRequest.student_list.toString()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * The homework post takes five text parts and then an array of file parts, so a single request
     * can carry several files.
     */
    public static void callWebServiceaddHomework(ObserverCallBack mObserverCallBack, RequestBody mRequestBody, RequestBody mRequestBody1, RequestBody mRequestBody2, RequestBody mRequestBody3, RequestBody mRequestBody4, MultipartBody.Part[] mFile, RequestBody is_editing_post, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getMultiPartClientEvent(activity).create(APIInterface.class).AddHomework(mRequestBody,mRequestBody1,mRequestBody2,mRequestBody3,mRequestBody4,mFile,is_editing_post).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * Adding and editing learning share the first five arguments. The edit call below inserts
     * learning_id after the editing flag and takes one extra trailing text part.
     */
    public static void callWebServiceaddLearning(ObserverCallBack mObserverCallBack, RequestBody mRequestBody, RequestBody mRequestBody1, RequestBody mRequestBody2, MultipartBody.Part[] mFile, RequestBody mIsEditingPost, RequestBody mLoginRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getMultiPartClientEvent(activity).create(APIInterface.class).AddLearning(mRequestBody,mRequestBody1,mRequestBody2,mFile,mIsEditingPost,mLoginRequest).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    public static void callWebServiceEditLearning(ObserverCallBack mObserverCallBack, RequestBody mRequestBody, RequestBody mRequestBody1, RequestBody mRequestBody2, MultipartBody.Part[] mFile, RequestBody mIsEditingPost, RequestBody learning_id, RequestBody mLoginRequest, RequestBody mLoginRequest1, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getMultiPartClientEvent(activity).create(APIInterface.class).editLearning(mRequestBody,mRequestBody1,mRequestBody2,mFile,mIsEditingPost,learning_id,mLoginRequest,mLoginRequest1).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * File removal sends only the learning_files_id field of a ClassListRequest.
     */
    public static void callWebServiceLearningFileRemove(ObserverCallBack mObserverCallBack, ClassListRequest mLoginRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).learningFileremove(mLoginRequest.learning_files_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * From here on, most methods take plain String or int values instead of request objects and
     * pass them straight to the endpoint.
     */
    public static void callWebServiceAnnouncementDetail(ObserverCallBack mObserverCallBack, String id, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getAnnouncementDetail(id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * The reply sends the announcement id first and the comment text second.
     */
    public static void callWebServiceAnnouncementReply(ObserverCallBack mObserverCallBack, String id, String comment, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).announcementReply(id,comment).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    public static void callWebServiceAnnouncementReplyDetail(ObserverCallBack mObserverCallBack, String id, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).announcementReplyDetail(id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Replies are paged: id and then page, both as strings.
     */
    public static void callWebServiceAnnouncementReplyList(ObserverCallBack mObserverCallBack, String id, String page, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).announcementReplyList(id,page).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * The visitor list is filtered by status and paged by page, sent in that order.
     */
    public static void callWebServiceVisitorList(ObserverCallBack mObserverCallBack, String status, String page, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getVisitorList(status,page).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    public static void callWebServiceVisitorDetail(ObserverCallBack mObserverCallBack, String id, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getVisitorDetaill(id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    /**
     * Approval sends visitor_id and then the chosen status string.
     */
    public static void callWebServiceVisitorApproval(ObserverCallBack mObserverCallBack, String visitor_id, String status, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getVisitorApproval(visitor_id,status).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }


    public static void callWebServicegetVisitingPurpose(ObserverCallBack mObserverCallBack, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getVisitingPurpose().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * The pre-approved visitor post takes the same argument list as the event post, but it is
     * built on the timeline client rather than the multipart one.
     */
    public static void callWebServiceaddPreApprovedVisitor(ObserverCallBack mObserverCallBack, RequestBody mRequestBody, RequestBody mRequestBody1, RequestBody mRequestBody2, RequestBody mRequestBody3, MultipartBody.Part mFile, RequestBody mIsEditingPost, RequestBody mLoginRequest, RequestBody mLoginRequest1, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).addpreApprovedVisitor(mRequestBody,mRequestBody1,mRequestBody2,mRequestBody3,mFile,mIsEditingPost,mLoginRequest,mLoginRequest1).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * The staff announcement list is paged by the page field of EmployeeListRequest, like the
     * general announcement list.
     */
    public static void callWebServiceAnnouncementListStaff(ObserverCallBack mObserverCallBack, EmployeeListRequest mEmployeeListRequest, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getAnnouncementListStaff(mEmployeeListRequest.page).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Records a staff view by sending only the announcement_id string.
     */
    public static void callWebServiceaddcaptureStaffAnnouncementView(ObserverCallBack mObserverCallBack, String announcement_id, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).captureStaffAnnouncemetView(announcement_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Here page is an int, unlike the string and request-field pages elsewhere, and the activity
     * parameter comes before it.
     */
    public static void callWebServiceChildProgressList(ObserverCallBack mObserverCallBack, Activity activity,int page)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getChildProgressList(page).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    public static void callWebServiceChildList(ObserverCallBack mObserverCallBack, Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getChildist().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * The child progress post sends six text parts and then an array of file parts, all through
     * the timeline client.
     */
    public static void callWebServiceAddChildProgress(ObserverCallBack mObserverCallBack, RequestBody mRequestBody, RequestBody mRequestBody1, RequestBody mRequestBody2, RequestBody mRequestBody3, RequestBody mRequestBody4, RequestBody mRequestBody5, MultipartBody.Part file[], Activity activity)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).addChildProgress(mRequestBody,mRequestBody1,mRequestBody2,mRequestBody3,mRequestBody4,mRequestBody5,file).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * The detail call and the replies call below are both keyed by the same child progress id
     * string.
     */
    public static void callWebServiceChildProgressDetail(ObserverCallBack mObserverCallBack, Activity activity,String id)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getChildProgressDetail(id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }
    public static void callWebServiceRepliesList(ObserverCallBack mObserverCallBack, Activity activity,String id)
    {
        mObserverCallBack.execute(APIClient.getClientTimeLine(activity).create(APIInterface.class).getChildProgressReplies(id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /**
     * Activity is the first parameter and the callback the second, the reverse of every other
     * method. Their types differ, so a swapped call fails to compile rather than misbehaving.
     * The values go by position to the parts child_progress_id, student_id and message.
     */
    public static void childProgressAddReply(Activity activity, ObserverCallBack mObserverCallBack, RequestBody child_progress_id, RequestBody student_id, RequestBody message, MultipartBody.Part file) {
        // Built on the multipart client, unlike addChildProgress above, which posts its parts
        // through the timeline client.
        mObserverCallBack.execute(APIClient.getMultiPartClientEvent(activity).create(APIInterface.class).addChildProgressReply(child_progress_id,student_id,message,file).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),mObserverCallBack);
    }

    /** A plain-text multipart part of the forms that post files; null is sent as "". */
    public static RequestBody getRequestBodyForString(String value) {
        // Each call creates a new part. Because the text/plain type names no charset, OkHttp
        // encodes the string as UTF-8.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }
}
