/*
 * Declares the app's backend endpoints as a Retrofit service interface. Each method maps one HTTP
 * method and relative path to a model type, and its parameter annotations decide where each value
 * travels: @Query goes into the URL query string, @Field into a form-encoded body, and @Part into
 * a multipart body. Every call returns an RxJava 1 Observable, so nothing is sent until something
 * subscribes. No method declares headers, so the token and the active school, branch and role must
 * come from the HTTP client, such as the header interceptors in this package.
 */
package com.torrovo.playfulminds.myapplication.Project.network;

import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.announcement.AnnouncementDetailResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.announcement.AnnouncementListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.announcement.AnnouncementReplyDetailResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.announcement.AnnouncementReplyListResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.announcement.StaffAnnouncemetListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.attendence.AttendenceModel;
import com.torrovo.playfulminds.myapplication.Project.Model.city.CityListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.classes.ClassListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.classtransition.ClassTransitionModel;
import com.torrovo.playfulminds.myapplication.Project.Model.concentform.ConcentFormListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.concentform.ConcentViewResponseDetailModel;
import com.torrovo.playfulminds.myapplication.Project.Model.concentform.ConcentViewResponselistModel;
import com.torrovo.playfulminds.myapplication.Project.Model.dailyreport.DailyReportAddStudentModel;
import com.torrovo.playfulminds.myapplication.Project.Model.dailyreport.DailyReportCategoryModel;
import com.torrovo.playfulminds.myapplication.Project.Model.dailyreport.DailyReportListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.dailyreportDetailresponse.DailyReportDetailModel;
import com.torrovo.playfulminds.myapplication.Project.Model.event.EventListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworkCategoryModel;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworktListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.homeworkdetailresponse.HomeWorkDetailModel;
import com.torrovo.playfulminds.myapplication.Project.Model.learning.ElectCategoryModel;
import com.torrovo.playfulminds.myapplication.Project.Model.learning.LearningListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.LearningDetailModel;
import com.torrovo.playfulminds.myapplication.Project.Model.loginresponse.LoginResponseModelNew;
import com.torrovo.playfulminds.myapplication.Project.Model.menulist.MenuListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.moderation.ModerationChatDetailModel;
import com.torrovo.playfulminds.myapplication.Project.Model.moderation.ModerationListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.ProfileModel;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.UpdateProfileModel;
import com.torrovo.playfulminds.myapplication.Project.Model.searchemployee.SearchEmployeeListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.searchstudent.SearchStudentListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.state.StateListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.students.StudentListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.switchsite.SwitchSiteModel;
import com.torrovo.playfulminds.myapplication.Project.Model.timelineresponse.TimeLineResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.virtualcardteacheradmin.VirtualCardAdminTeacherModel;
import com.torrovo.playfulminds.myapplication.Project.Model.visitor.PurposeofVisitResponsemodel;
import com.torrovo.playfulminds.myapplication.Project.Model.visitor.VisitorDetailsModel;
import com.torrovo.playfulminds.myapplication.Project.Model.visitor.VisitorModel;
import com.torrovo.playfulminds.myapplication.Project.childprogress.ChildListResponse;
import com.torrovo.playfulminds.myapplication.Project.childprogress.ChildProgressDetailModel;
import com.torrovo.playfulminds.myapplication.Project.childprogress.ChildProgressListModel;
import com.torrovo.playfulminds.myapplication.Project.childprogress.RepliesListModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface APIInterface {


    @FormUrlEncoded
    @POST("login")

    Observable<LoginResponseModelNew> authenticateLogin(@Field("email") String email,
                                                        @Field("password") String password);

    @POST("forgot-password")
    Observable<CommonResponseModel> forgotPassword(@Query("email") String email);

    /**
     * Sends no parameters at all, so the request headers are the only thing that can identify
     * which session is being ended.
     */
    @POST("logout")
    Observable<CommonResponseModel> signout();

    /**
     * getSiteList and getSwitchSiteist both parse into SwitchSiteModel but call different paths.
     */
    @GET("active-school-branch")
    Observable<SwitchSiteModel> getSiteList();


    @GET("site-list")
    Observable<SwitchSiteModel> getSwitchSiteist();

    /**
     * The app version goes here as a query parameter. It is separate from the app_version header
     * that HeaderInterceptor adds only in its studentList mode.
     */
    @GET("menu/app/list?")
    Observable<MenuListModel> getMenuList(@Query("app_version") String app_version);

    /**
     * A POST with no parameters. The empty body is supplied by Retrofit.
     */
    @POST("visiting-purpose")
    Observable<PurposeofVisitResponsemodel> getVisitingPurpose();

    /**
     * Takes a country_id and returns states. It pairs with getCityList below, which takes a
     * state_id.
     */
    @GET("get-states?")
    Observable<StateListModel> getStateList(@Query("country_id") String country_id);

    @GET("get-cities?")
    Observable<CityListModel> getCityList(@Query("state_id") String state_id);

    /**
     * All three values go in the form body. Nothing in this interface compares the new password
     * with its confirmation.
     */
    @FormUrlEncoded
    @POST("change-password")
    Observable<CommonResponseModel> changePassword(@Field("old_password") String old_password, @Field("newpassword") String newpassword,
                                                   @Field("newpassword_confirmation") String newpassword_confirmation);



    @Multipart
    @POST("child-progress-save")
    Observable<CommonResponseModel> addChildProgress(@Part("branch_id") RequestBody branch_id,
                                                     @Part("class_id") RequestBody class_id, @Part("student_id") RequestBody student_id,
                                                     @Part("date") RequestBody date, @Part("title") RequestBody title, @Part("description") RequestBody description, @Part MultipartBody.Part[] file);

    /**
     * The int page is turned into its decimal text, so page 2 is sent as page=2. The other list
     * calls take the page as a String.
     */
    @POST("child-progress-list")
    Observable<ChildProgressListModel> getChildProgressList(@Query("page") int page);


    @POST("child-progress-detail")
    Observable<ChildProgressDetailModel> getChildProgressDetail(@Query("child_progress_id") String child_progress_id);



    /**
     * A single optional file: passing null sends a reply with just its three text parts.
     */
    @Multipart
    @POST("child-progress-save-reply")
    Observable<CommonResponseModel> addChildProgressReply(@Part("child_progress_id") RequestBody child_progress_id,
                                                          @Part("student_id") RequestBody student_id,
                                                          @Part("message") RequestBody message, @Part MultipartBody.Part file);


    @POST("child-progress-reply-list")
    Observable<RepliesListModel> getChildProgressReplies(@Query("child_progress_id") String child_progress_id);

    /**
     * getChildist and getChildListForParentAttendance return different model types,
     * ChildListResponse and ProfileModel, from different paths.
     */
    @POST("child-list")
    Observable<ChildListResponse> getChildist();

    @GET("student/child-list")
    Observable<ProfileModel> getChildListForParentAttendance();

    @POST("visitor-list")
    Observable<VisitorModel> getVisitorList(@Query("visitor_type") String visitor_type, @Query("page") String page);


    @POST("visitor-detail")
    Observable<VisitorDetailsModel> getVisitorDetaill(@Query("visitor_id") String visitor_id);


    /**
     * Despite its name, this is a POST that changes a visitor's status. Both the visitor id and
     * the new status go in the query string.
     */
    @POST("change-visitor-status")
    Observable<CommonResponseModel> getVisitorApproval(@Query("visitor_id") String visitor_id,@Query("visitor_status") String visitor_status);


    @GET("branch/class-list?")
    Observable<ClassListModel> getClassList(@Query("branch_id") String branch_id);


    /**
     * Several methods below return StudentListModel for a branch and class pair from different
     * paths. The path chosen decides which students come back.
     */
    @GET("announcement/student-list?")
    Observable<StudentListModel> getStudentListAnnouncement(@Query("branch_id") String branch_id, @Query("class_id") String class_id);

    @GET("student/list/attendance?")
    Observable<StudentListModel> getStudentListAnnouncementAttendence(@Query("branch_id") String branch_id, @Query("class_id") String class_id);

    @GET("student/daily-report/list/?")
    Observable<DailyReportListModel> getDailyReportList(@Query("student_id") String student_id, @Query("page") String page);


    @GET("profile")
    Observable<ProfileModel> profile();

    /**
     * Uses the same path as getStudentListLearning. The Java name audience is sent as the query
     * key "for". Passing null for audience drops that key, which gives exactly the request
     * getStudentListLearning makes.
     */
    @GET("student/list?")
    Observable<StudentListModel> getStudentListAnnouncementDailyReport(@Query("branch_id") String branch_id, @Query("class_id") String class_id, @Query("for") String audience);

    @GET("student/list?")
    Observable<StudentListModel> getStudentListLearning(@Query("branch_id") String branch_id, @Query("class_id") String class_id);

    @GET("daily-report-category?")
    Observable<DailyReportCategoryModel> getDailyReportCategory(@Query("drc_id") String drc_id);

    @GET("homework/list?")
    Observable<HomeworktListModel> getHomeworkList(@Query("page") String page);

    @GET("learning/list?")
    Observable<LearningListModel> getLearningList(@Query("page") String page);

    @GET("announcement/list?")
    Observable<AnnouncementListModel> getAnnouncementList(@Query("page") String page);

    @GET("staff-notifications?")
    Observable<StaffAnnouncemetListModel> getAnnouncementListStaff(@Query("page") String page);


    /**
     * Returns only the common status model, not an announcement body. The call itself is what
     * matters, keyed by the notification id.
     */
    @GET("staff-notifications-detail?")
    Observable<CommonResponseModel> captureStaffAnnouncemetView(@Query("id") String id);


    @GET("announcement/detail?")
    Observable<AnnouncementDetailResponseModel> getAnnouncementDetail(@Query("announcement_id") String announcement_id);

    /**
     * Month and year are passed as strings in the query, and the interface does no range checking
     * on them.
     */
    @GET("event/list")
    Observable<EventListModel> getEventList(@Query("month") String month, @Query("year") String year);


    /**
     * The category list has no filter. A chosen category's hc_id then feeds homeworkSubCategory,
     * and both parse into HomeworkCategoryModel.
     */
    @GET("homework/category-list")
    Observable<HomeworkCategoryModel> homeworkCategory();


    @GET("homework/subcategory?")
    Observable<HomeworkCategoryModel> homeworkSubCategory(@Query("hc_id") String hc_id);

    /**
     * Follows the same two-step pattern as homework categories: elect_id from this list selects
     * the sub-categories, and both use ElectCategoryModel.
     */
    @GET("elect/category")
    Observable<ElectCategoryModel> learningCategory();


    @GET("elect/sub-category?")
    Observable<ElectCategoryModel> learningSubCategory(@Query("elect_id") String elect_id);

    /**
     * hcs and students are each a single RequestBody. A selection of several students must
     * therefore be packed into one text value before the call, and the server must accept that
     * encoding.
     */
    @Multipart
    @POST("homework/save")
    Observable<CommonResponseModel> AddHomework(@Part("branch_id") RequestBody branch_id, @Part("class_id") RequestBody class_id,
                                                @Part("comment") RequestBody comment, @Part("due_date") RequestBody due_date,
                                                @Part("hcs") RequestBody hcs, @Part MultipartBody.Part[] file, @Part("students") RequestBody students);

    /**
     * Takes only one optional file, unlike homework and learning, which take arrays. The start and
     * end date-time strings go as plain text parts.
     */
    @Multipart
    @POST("event/store")
    Observable<CommonResponseModel> AddEvent(@Part("branch_id") RequestBody branch_id, @Part("title") RequestBody title,
                                             @Part("description") RequestBody description, @Part("class_id") RequestBody class_id,
                                             @Part MultipartBody.Part file, @Part("venue") RequestBody venue,
                                             @Part("start_date_time") RequestBody start_date_time, @Part("end_date_time") RequestBody end_date_time);

    /**
     * AddAnnouncement and AddConcentform have identical parameter lists and differ only in path. A
     * caller switching between them needs to change nothing but the method.
     */
    @Multipart
    @POST("announcement/store")
    Observable<CommonResponseModel> AddAnnouncement(@Part("branch_id") RequestBody branch_id, @Part("title") RequestBody title, @Part("description") RequestBody description, @Part("class_id") RequestBody class_id, @Part MultipartBody.Part file, @Part("students") RequestBody students);

    @Multipart
    @POST("consent-form/store")
    Observable<CommonResponseModel> AddConcentform(@Part("branch_id") RequestBody branch_id, @Part("title") RequestBody title, @Part("description") RequestBody description, @Part("class_id") RequestBody class_id, @Part MultipartBody.Part file, @Part("students") RequestBody students);

    /**
     * A POST with everything in the query string. The chosen categories travel as the single
     * string selected_drc, and issubmitted is sent as text.
     */
    @POST("student-daily-report/save")
    Observable<CommonResponseModel> saveDailyreport(@Query("student_id") String student_id, @Query("issubmitted") String issubmitted,
                                                    @Query("selected_drc") String selected_drc);

    @GET("student-daily-report?")
    Observable<DailyReportAddStudentModel> getStudentDailyReport(@Query("student_id") String student_id);

    /**
     * The learning flow works in three steps: create a learning record with this method, edit it
     * with editLearning, which takes the same parts plus learning_id and school_id, and drop a
     * single stored file with learningFileremove.
     */
    @Multipart
    @POST("learning/save")
    Observable<CommonResponseModel> AddLearning(@Part("branch_id") RequestBody branch_id, @Part("class_id") RequestBody class_id,
                                                @Part("comment") RequestBody comment, @Part MultipartBody.Part[] file, @Part("students") RequestBody students,
                                                @Part("elects") RequestBody elects);


    @GET("consent-form/list?")
    Observable<ConcentFormListModel> getConcentFormList(@Query("page") String page);

    /**
     * Lists the responses to one consent form. An id from this list then feeds
     * getConcentViewResponseDetail.
     */
    @GET("consent-form/vew-response?")
    Observable<ConcentViewResponselistModel> getConcentViewResponseList(@Query("consent_form_id") String consent_form_id);

    @GET("consent-form/vew-response/detail?")
    Observable<ConcentViewResponseDetailModel> getConcentViewResponseDetail(@Query("id") String id);


    /**
     * The file is the first parameter, unlike the other multipart calls. Passing null for
     * reject_reason or file simply omits that part, so an acceptance can be sent with only
     * student_id, consent_form_id and status.
     */
    @Multipart
    @POST("consent-form/accept-reject")
    Observable<CommonResponseModel> concentAcceptRejectByParent(@Part MultipartBody.Part file, @Part("student_id") RequestBody student_id,
                                                                @Part("consent_form_id") RequestBody consent_form_id, @Part("status") RequestBody status, @Part("reject_reason") RequestBody reject_reason);


    /**
     * The Java parameter date is sent as the part "visiting_date". The name in the annotation, not
     * the Java name, is what the server receives.
     */
    @Multipart
    @POST("visitor-save")
    Observable<CommonResponseModel> addpreApprovedVisitor(@Part("visitor_name") RequestBody visitor_name, @Part("mobile") RequestBody mobile,
                                                          @Part("visiting_purpose_id") RequestBody visiting_purpose_id, @Part("no_of_visitors") RequestBody no_of_visitors, @Part MultipartBody.Part file, @Part("visiting_date") RequestBody date,
                                                          @Part("remarks") RequestBody remarks, @Part("branch_id") RequestBody branch_id);

    /**
     * getTimeLine and getTimeLineStudent share a path. The student variant only adds student_id,
     * and passing a null student_id to it produces the same request as getTimeLine.
     */
    @GET("timeline?")
    Observable<TimeLineResponseModel> getTimeLine(@Query("app_version") String app_version, @Query("page") String page);

    @GET("timeline?")
    Observable<TimeLineResponseModel> getTimeLineStudent(@Query("student_id") String student_id, @Query("app_version") String app_version, @Query("page") String page);

    @GET("student/daily-report/detail?")
    Observable<DailyReportDetailModel> dailyReportdetail(@Query("stu_dr_id") String stu_dr_id);


    @GET("homework/detail")
    Observable<HomeWorkDetailModel> homeworkdetail(@Query("homework_id") String homework_id);


    @GET("learning/detail/update?")
    Observable<LearningDetailModel> learningdetail(@Query("learning_id") String learning_id);

    /**
     * The reply text goes in the URL query string, so Retrofit URL-encodes it there instead of
     * putting it in a body.
     */
    @POST("announcement/save-reply")
    Observable<CommonResponseModel> announcementReply(@Query("announcement_id") String announcement_id, @Query("reply_message") String reply_message);


    @POST("announcement/view-replies")
    Observable<AnnouncementReplyDetailResponseModel> announcementReplyDetail(@Query("announcement_student_id") String announcement_student_id);

    /**
     * Lists the students for an announcement, filtered by type. An announcement_student_id from it
     * then feeds announcementReplyDetail.
     */
    @POST("announcement/view-students")
    Observable<AnnouncementReplyListResponseModel> announcementReplyList(@Query("announcement_id") String announcement_id, @Query("type") String type);


    /**
     * Sends one optional file and twenty named text parts. Every part is a RequestBody of the same
     * type, so the compiler cannot catch two swapped arguments, and callers must match the
     * positions exactly. First and last name are not sent here, unlike the student variant.
     */
    @Multipart
    @POST("update-profile")
    Observable<CommonResponseModel> updateprofile(@Part MultipartBody.Part file, @Part("middle_name") RequestBody middle_name,
                                                  @Part("gender") RequestBody gender, @Part("address1") RequestBody address1, @Part("zipcode") RequestBody zipcode,
                                                  @Part("experience") RequestBody experience, @Part("work_with_children") RequestBody work_with_children,
                                                  @Part("spare_time") RequestBody spare_time, @Part("allergies") RequestBody allergies,
                                                  @Part("emergency_medication") RequestBody emergency_medication, @Part("epi_pen_statu") RequestBody epi_pen_statu,
                                                  @Part("epi_pen_detail") RequestBody epi_pen_detail, @Part("emergency_contact") RequestBody emergency_contact,
                                                  @Part("emergency_contact_name") RequestBody emergency_contact_name, @Part("phone_type1") RequestBody phone_type1,
                                                  @Part("phone1") RequestBody phone1, @Part("phone_type2") RequestBody phone_type2,
                                                  @Part("phone2") RequestBody phone2, @Part("country_id") RequestBody country_id,
                                                  @Part("state_id") RequestBody state_id, @Part("city_id") RequestBody city_id);

    /**
     * Same path pattern as updateprofile but under student/. It sends names, gender and date of
     * birth for the student_id given.
     */
    @Multipart
    @POST("student/update-profile")
    Observable<CommonResponseModel> updateprofileStudent(@Part MultipartBody.Part file, @Part("first_name") RequestBody first_name,
                                                         @Part("last_name") RequestBody last_name, @Part("middle_name") RequestBody middle_name,
                                                         @Part("gender") RequestBody gender, @Part("dob") RequestBody dob,
                                                         @Part("student_id") RequestBody student_id);

    /**
     * The profile path is called three ways: profile() with no query, this method with student_id,
     * and ViewprofileTeacher with user_id.
     */
    @GET("profile?")
    Observable<ProfileModel> Viewprofile(@Query("student_id") String student_id);

    @GET("profile?")
    Observable<ProfileModel> ViewprofileTeacher(@Query("user_id") String user_id);


    @POST("student/virtual-id-data")
    Observable<VirtualCardAdminTeacherModel> StudentVirtualCard(@Query("student_id") String student_id);

    @POST("teacher-virtual-id-data")
    Observable<VirtualCardAdminTeacherModel> teachetAdminTeacherVirtualCard(@Query("teacher_id") String teacher_id);

    @GET("chat/moderation?")
    Observable<ModerationChatDetailModel> getModerationChatDetail(@Query("chat_id") String chat_id);

    /**
     * moderationApprove and moderationReject take the same id and type. Rejecting adds
     * reject_reason, and all values travel in the query string.
     */
    @POST("moderation/approve")
    Observable<CommonResponseModel> moderationApprove(@Query("id") String id, @Query("type") String type);

    @POST("moderation/reject")
    Observable<CommonResponseModel> moderationReject(@Query("id") String id, @Query("type") String type, @Query("reject_reason") String reject_reason);


    @POST("chat/update")
    Observable<CommonResponseModel> moderationUpdate(@Query("id") String id,
                                                     @Query("comment") String comment);

    @GET("moderation?")
    Observable<ModerationListModel> getModerationList(@Query("page") String page);

    /**
     * Seven query values per call. The edit value is passed through as a string, and a null for
     * any of them omits that key.
     */
    @POST("student/mark-attendance")
    Observable<CommonResponseModel> saveAttendance(@Query("student_id") String student_id, @Query("branch_id") String branch_id,
                                                   @Query("class_id") String class_id, @Query("school_id") String school_id,
                                                   @Query("stu_attendance_type") String stu_attendance_type, @Query("comment") String comment, @Query("edit") String edit);


    @GET("user/search?")
    Observable<SearchEmployeeListModel> searchemployeeList(@Query("name") String name, @Query("employee_id") String employee_id);


    /**
     * All four filters are optional in the same way: a null name or student_number leaves that key
     * out of the query.
     */
    @GET("student/search?")
    Observable<SearchStudentListModel> searchstudentList(@Query("branch_id") String branch_id, @Query("name") String name, @Query("class_id") String class_id, @Query("student_number") String student_number);


    /**
     * A GET on update-profile fetches the editable profile data into UpdateProfileModel. The
     * multipart POST on the same path saves it.
     */
    @GET("update-profile?")
    Observable<UpdateProfileModel> getProfileDetailStudent(@Query("student_id") String student_id);

    @GET("update-profile")
    Observable<UpdateProfileModel> getProfileDetail();

    /**
     * Attendance for one date. getStudentAttandence below covers a whole month and year instead.
     */
    @POST("student/view-attendance")
    Observable<AttendenceModel> viewStudentAttandenceOfSelectedDate(@Query("student_id") String student_id, @Query("branch_id") String branch_id,
                                                                    @Query("attendance_date") String attendance_date);

    @POST("student/attendance-detail")
    Observable<AttendenceModel> getStudentAttandence(@Query("student_id") String student_id, @Query("branch_id") String branch_id, @Query("class_id") String class_id, @Query("month") String month, @Query("year") String year);


    /**
     * The class transition flow runs as follows: list transitions, get the classes a student can
     * move to, list the students of a branch and class, then mark the transition. student_list is
     * sent as one query string.
     */
    @GET("class-transition/transition-list")
    Observable<ClassTransitionModel> transitionList();

    @POST("class-transition/to-class-list")
    Observable<ClassListModel> getClassListStudentTransaction(@Query("student_id") String student_id);

    @POST("class-transition/student-list")
    Observable<StudentListModel> getStudentListStudentTracsaction(@Query("branch_id") String branch_id, @Query("class_id") String class_id);

    @POST("class-transition/mark-transition")
    Observable<CommonResponseModel> addClassTransition(@Query("branch_id") String branch_id, @Query("class_id") String class_id,
                                                       @Query("school_id") String school_id, @Query("student_list") String student_list);


    @POST("learning/file/remove")
    Observable<CommonResponseModel> learningFileremove(@Query("learning_files_id") String learning_files_id);


    /**
     * The same parts as AddLearning plus learning_id and school_id, posted to learning/update. A
     * null file array sends no new files.
     */
    @Multipart
    @POST("learning/update")
    Observable<CommonResponseModel> editLearning(@Part("branch_id") RequestBody branch_id, @Part("class_id") RequestBody class_id,
                                                @Part("comment") RequestBody comment, @Part MultipartBody.Part[] file, @Part("students") RequestBody students,
                                                @Part("elects") RequestBody elects,@Part("learning_id") RequestBody learning_id,@Part("school_id") RequestBody school_id);

}
