/*
 * Holds one set of permission values that Gson parses from a JSON object, with one boxed Integer
 * per key. Most resources get four keys (create, read, update, delete), while child progress and
 * student class transition get only a create key. Gson matches each JSON key to a field through
 * its @SerializedName string and writes the field directly by reflection, so the getters and
 * setters are only the Java-side access. A key missing from the JSON leaves its field null, and
 * nothing here checks, derives or combines values: each getter returns exactly what the last parse
 * or setter stored.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.timelineresponse;

import com.google.gson.annotations.SerializedName;

/**
 * With no declared constructor, Gson creates instances through the implicit no-arg constructor, so
 * all 162 Integer fields start as null until a matching key is read or a setter runs. Gson refuses
 * a class in which two fields carry the same serialized name and throws when it builds the
 * adapter, so any added field needs a key not already used in this class.
 */
public class Permissions {
    /**
     * The key mixes an underscore and a hyphen, which no Java identifier can spell, so the
     * annotation alone ties it to this field and the field name plays no part in parsing. JSON
     * {"create_child-progress": 1} leaves 1 here, while a key spelled "create_child_progress" with
     * two underscores matches nothing and the field stays null.
     */
    @SerializedName("create_child-progress")
    private Integer create_child_progress;
    /**
     * Student class transition has only this create key, with no read, update or delete
     * counterpart. Gson skips unknown names by default, so a payload holding
     * "create_student-class-transition": 0 and "read_student-class-transition": 1 yields 0 here
     * and keeps no trace of the second value.
     */
    @SerializedName("create_student-class-transition")
    private Integer create_student_class_transition;
    /**
     * Starts the four-key pattern that every later resource follows: create_, read_, update_ and
     * delete_ each prefix the resource name and map to their own field. The four are independent,
     * so {"read_chat": 1} sets readChat and leaves createChat, updateChat and deleteChat null.
     */
    @SerializedName("create_chat")
    private Integer createChat;
    /**
     * A boxed Integer rather than int lets an absent key stay null instead of becoming 0, so
     * callers can tell a missing value from a zero. Comparing against an int literal, as in
     * getReadChat() == 1, unboxes the value and throws NullPointerException when the key was
     * absent or explicitly null in the JSON.
     */
    @SerializedName("read_chat")
    private Integer readChat;
    /**
     * Gson's Integer handling accepts a JSON number or a quoted numeric string, so "update_chat":
     * 1 and "update_chat": "1" both store 1. A fractional value such as 1.5 or a boolean makes the
     * whole parse fail with JsonSyntaxException; it does not just leave this one field null.
     */
    @SerializedName("update_chat")
    private Integer updateChat;

    /**
     * Returns the stored value unchanged, null included. The underscore name follows the field
     * rather than the camel case used by the other accessors, so a search for
     * getCreateChildProgress will not find it.
     */
    public Integer getCreate_child_progress() {
        return create_child_progress;
    }

    /**
     * Stores any value, null or negative included, with no check. Gson writes the field directly
     * while parsing and does not call this setter, so logic added here would not run for parsed
     * objects.
     */
    public void setCreate_child_progress(Integer create_child_progress) {
        this.create_child_progress = create_child_progress;
    }

    /**
     * Returns null whenever the payload lacked "create_student-class-transition", since nothing
     * supplies a default.
     */
    public Integer getCreate_student_class_transition() {
        return create_student_class_transition;
    }

    /**
     * Like the other setters, it replaces the value outright; passing null clears it, and a
     * default Gson instance then leaves the key out when this object is serialized.
     */
    public void setCreate_student_class_transition(Integer create_student_class_transition) {
        this.create_student_class_transition = create_student_class_transition;
    }

    /**
     * Field declarations resume here after the first accessors, which splits the chat group:
     * create, read and update are declared above, delete here. Declaration order has no effect on
     * parsing because Gson matches by name, not by position.
     */
    @SerializedName("delete_chat")
    private Integer deleteChat;
    /**
     * The dashboard keys follow the plain create_<resource> form with no hyphen, so the camel-case
     * field names differ from the JSON only in the separator and capitals, which the annotation
     * bridges.
     */
    @SerializedName("create_dashboard")
    private Integer createDashboard;
    @SerializedName("read_dashboard")
    private Integer readDashboard;
    @SerializedName("update_dashboard")
    private Integer updateDashboard;
    @SerializedName("delete_dashboard")
    private Integer deleteDashboard;
    /**
     * "category" alone is a different key from "homework-category", "daily-report-category" and
     * "elect-category". Each has its own four fields, so a value for "read_homework-category"
     * never lands in readCategory.
     */
    @SerializedName("create_category")
    private Integer createCategory;
    @SerializedName("read_category")
    private Integer readCategory;
    @SerializedName("update_category")
    private Integer updateCategory;
    @SerializedName("delete_category")
    private Integer deleteCategory;
    /**
     * Branch keys are distinct from the "user-branch" keys declared further down. {"read_branch":
     * 1, "read_user-branch": 0} fills readBranch with 1 and readUserBranch with 0.
     */
    @SerializedName("create_branch")
    private Integer createBranch;
    @SerializedName("read_branch")
    private Integer readBranch;
    @SerializedName("update_branch")
    private Integer updateBranch;
    @SerializedName("delete_branch")
    private Integer deleteBranch;
    /**
     * The teacher virtual ID fields are declared here, between branch and user, but their
     * accessors sit at the very end of the class. These keys are also separate from the plain
     * "virtual-id" keys near the end of the field list.
     */
    @SerializedName("create_teacher-virtual-id")
    private Integer createTeacherVirtualId;
    @SerializedName("read_teacher-virtual-id")
    private Integer readTeacherVirtualId;
    @SerializedName("update_teacher-virtual-id")
    private Integer updateTeacherVirtualId;
    @SerializedName("delete_teacher-virtual-id")
    private Integer deleteTeacherVirtualId;
    /**
     * "user" is a separate key from "user-role", "user-school" and "user-branch". Each of the four
     * resource names carries its own create, read, update and delete fields, and a value under one
     * never fills another.
     */
    @SerializedName("create_user")
    private Integer createUser;
    @SerializedName("read_user")
    private Integer readUser;
    @SerializedName("update_user")
    private Integer updateUser;
    @SerializedName("delete_user")
    private Integer deleteUser;
    /**
     * User-role keys differ from the plain "role" keys and the "role-permission" keys. Three
     * separate field groups take them, so reading the wrong getter returns null or an unrelated
     * value rather than failing.
     */
    @SerializedName("create_user-role")
    private Integer createUserRole;
    @SerializedName("read_user-role")
    private Integer readUserRole;
    @SerializedName("update_user-role")
    private Integer updateUserRole;
    @SerializedName("delete_user-role")
    private Integer deleteUserRole;
    /**
     * Setting keys hold plain names; a payload that sends "read_settings" in the plural matches
     * nothing and readSetting stays null, because Gson compares the full key text exactly.
     */
    @SerializedName("create_setting")
    private Integer createSetting;
    @SerializedName("read_setting")
    private Integer readSetting;
    @SerializedName("update_setting")
    private Integer updateSetting;
    @SerializedName("delete_setting")
    private Integer deleteSetting;
    /**
     * "class" keys are separate from "class-section" and "teacher-class". The field names are
     * legal because the reserved word class appears only as part of a longer identifier.
     */
    @SerializedName("create_class")
    private Integer createClass;
    @SerializedName("read_class")
    private Integer readClass;
    @SerializedName("update_class")
    private Integer updateClass;
    @SerializedName("delete_class")
    private Integer deleteClass;
    /**
     * Teacher attendance and student attendance use separate keys, "teacher-attendance" here and
     * "student-attendance" further down, and fill separate field groups.
     */
    @SerializedName("create_teacher-attendance")
    private Integer createTeacherAttendance;
    @SerializedName("read_teacher-attendance")
    private Integer readTeacherAttendance;
    @SerializedName("update_teacher-attendance")
    private Integer updateTeacherAttendance;
    @SerializedName("delete_teacher-attendance")
    private Integer deleteTeacherAttendance;
    /**
     * School keys differ from the "user-school" keys that follow, so {"create_school": 1} sets
     * only createSchool.
     */
    @SerializedName("create_school")
    private Integer createSchool;
    @SerializedName("read_school")
    private Integer readSchool;
    @SerializedName("update_school")
    private Integer updateSchool;
    @SerializedName("delete_school")
    private Integer deleteSchool;
    /**
     * The key joins two resource names with a hyphen and the field joins them in camel case. Gson
     * relies only on the annotation, so renaming the field is harmless while editing the key
     * string changes which JSON value it receives.
     */
    @SerializedName("create_user-school")
    private Integer createUserSchool;
    @SerializedName("read_user-school")
    private Integer readUserSchool;
    @SerializedName("update_user-school")
    private Integer updateUserSchool;
    @SerializedName("delete_user-school")
    private Integer deleteUserSchool;
    /**
     * Section keys are separate from "class-section"; a payload carrying only class-section values
     * leaves all four section fields null.
     */
    @SerializedName("create_section")
    private Integer createSection;
    @SerializedName("read_section")
    private Integer readSection;
    @SerializedName("update_section")
    private Integer updateSection;
    @SerializedName("delete_section")
    private Integer deleteSection;
    /**
     * The bare "role" keys, one of three role-related groups alongside "user-role" and
     * "role-permission".
     */
    @SerializedName("create_role")
    private Integer createRole;
    @SerializedName("read_role")
    private Integer readRole;
    @SerializedName("update_role")
    private Integer updateRole;
    @SerializedName("delete_role")
    private Integer deleteRole;
    /**
     * User-branch keys, the counterpart of the plain "branch" group declared earlier; each of the
     * two groups is filled only from its own keys.
     */
    @SerializedName("create_user-branch")
    private Integer createUserBranch;
    @SerializedName("read_user-branch")
    private Integer readUserBranch;
    @SerializedName("update_user-branch")
    private Integer updateUserBranch;
    @SerializedName("delete_user-branch")
    private Integer deleteUserBranch;
    /**
     * Class-section keys are separate from both the "class" and the "section" groups, so a single
     * value never fills more than one of the three.
     */
    @SerializedName("create_class-section")
    private Integer createClassSection;
    @SerializedName("read_class-section")
    private Integer readClassSection;
    @SerializedName("update_class-section")
    private Integer updateClassSection;
    @SerializedName("delete_class-section")
    private Integer deleteClassSection;
    /**
     * The key uses the plural "events"; a payload key "create_event" would match nothing and
     * createEvents would stay null.
     */
    @SerializedName("create_events")
    private Integer createEvents;
    @SerializedName("read_events")
    private Integer readEvents;
    @SerializedName("update_events")
    private Integer updateEvents;
    @SerializedName("delete_events")
    private Integer deleteEvents;
    /**
     * The key has a capital S in "search-Student". Gson matches names case-sensitively, so
     * "read_search-student" in lower case would not fill this group. The later "search-employee"
     * keys are all lower case.
     */
    @SerializedName("create_search-Student")
    private Integer createSearchStudent;
    @SerializedName("read_search-Student")
    private Integer readSearchStudent;
    @SerializedName("update_search-Student")
    private Integer updateSearchStudent;
    @SerializedName("delete_search-Student")
    private Integer deleteSearchStudent;
    /**
     * Menu keys take the plain single-word form, like the chat and dashboard groups.
     */
    @SerializedName("create_menu")
    private Integer createMenu;
    @SerializedName("read_menu")
    private Integer readMenu;
    @SerializedName("update_menu")
    private Integer updateMenu;
    @SerializedName("delete_menu")
    private Integer deleteMenu;
    /**
     * Announcement keys map one to one onto the four announcement fields, and each stays null when
     * its key is absent.
     */
    @SerializedName("create_announcement")
    private Integer createAnnouncement;
    @SerializedName("read_announcement")
    private Integer readAnnouncement;
    @SerializedName("update_announcement")
    private Integer updateAnnouncement;
    @SerializedName("delete_announcement")
    private Integer deleteAnnouncement;
    /**
     * Learning keys are single words with no hyphen; the four fields are filled independently of
     * one another.
     */
    @SerializedName("create_learning")
    private Integer createLearning;
    @SerializedName("read_learning")
    private Integer readLearning;
    @SerializedName("update_learning")
    private Integer updateLearning;
    @SerializedName("delete_learning")
    private Integer deleteLearning;
    /**
     * "homework" keys are separate from the "homework-category" keys declared a little further
     * down.
     */
    @SerializedName("create_homework")
    private Integer createHomework;
    @SerializedName("read_homework")
    private Integer readHomework;
    @SerializedName("update_homework")
    private Integer updateHomework;
    @SerializedName("delete_homework")
    private Integer deleteHomework;
    /**
     * "daily-report" keys are separate from "daily-report-category". {"read_daily-report": 1} sets
     * readDailyReport and leaves readDailyReportCategory null.
     */
    @SerializedName("create_daily-report")
    private Integer createDailyReport;
    @SerializedName("read_daily-report")
    private Integer readDailyReport;
    @SerializedName("update_daily-report")
    private Integer updateDailyReport;
    @SerializedName("delete_daily-report")
    private Integer deleteDailyReport;
    /**
     * Homework-category keys, which are distinct both from "homework" and from the plain
     * "category" group.
     */
    @SerializedName("create_homework-category")
    private Integer createHomeworkCategory;
    @SerializedName("read_homework-category")
    private Integer readHomeworkCategory;
    @SerializedName("update_homework-category")
    private Integer updateHomeworkCategory;
    @SerializedName("delete_homework-category")
    private Integer deleteHomeworkCategory;
    /**
     * Role-permission keys, the third role-related group; the annotation carries the hyphen, while
     * the field name drops it.
     */
    @SerializedName("create_role-permission")
    private Integer createRolePermission;
    @SerializedName("read_role-permission")
    private Integer readRolePermission;
    @SerializedName("update_role-permission")
    private Integer updateRolePermission;
    @SerializedName("delete_role-permission")
    private Integer deleteRolePermission;
    /**
     * Teacher-class keys are separate from "teacher" and from "class"; all three field groups are
     * filled only from their own keys.
     */
    @SerializedName("create_teacher-class")
    private Integer createTeacherClass;
    @SerializedName("read_teacher-class")
    private Integer readTeacherClass;
    @SerializedName("update_teacher-class")
    private Integer updateTeacherClass;
    @SerializedName("delete_teacher-class")
    private Integer deleteTeacherClass;
    /**
     * The bare "teacher" keys; the attendance, class and virtual ID groups for teachers each have
     * their own keys and fields.
     */
    @SerializedName("create_teacher")
    private Integer createTeacher;
    @SerializedName("read_teacher")
    private Integer readTeacher;
    @SerializedName("update_teacher")
    private Integer updateTeacher;
    @SerializedName("delete_teacher")
    private Integer deleteTeacher;
    /**
     * "children" keys are separate from "students" and from the single create key for
     * "child-progress" at the top of the class.
     */
    @SerializedName("create_children")
    private Integer createChildren;
    @SerializedName("read_children")
    private Integer readChildren;
    @SerializedName("update_children")
    private Integer updateChildren;
    @SerializedName("delete_children")
    private Integer deleteChildren;
    /**
     * Daily-report-category keys, the category counterpart of the daily-report group above.
     */
    @SerializedName("create_daily-report-category")
    private Integer createDailyReportCategory;
    @SerializedName("read_daily-report-category")
    private Integer readDailyReportCategory;
    @SerializedName("update_daily-report-category")
    private Integer updateDailyReportCategory;
    @SerializedName("delete_daily-report-category")
    private Integer deleteDailyReportCategory;
    /**
     * The key uses the singular "student-attendance", while the plain student group further down
     * uses the plural "students". Swapping the two spellings matches nothing and leaves the fields
     * null.
     */
    @SerializedName("create_student-attendance")
    private Integer createStudentAttendance;
    @SerializedName("read_student-attendance")
    private Integer readStudentAttendance;
    @SerializedName("update_student-attendance")
    private Integer updateStudentAttendance;
    @SerializedName("delete_student-attendance")
    private Integer deleteStudentAttendance;
    /**
     * Feedback keys use the plain single-word form.
     */
    @SerializedName("create_feedback")
    private Integer createFeedback;
    @SerializedName("read_feedback")
    private Integer readFeedback;
    @SerializedName("update_feedback")
    private Integer updateFeedback;
    @SerializedName("delete_feedback")
    private Integer deleteFeedback;
    /**
     * The key uses the plural "students". It is a different group from "search-Student",
     * "student-attendance" and "student-class-transition".
     */
    @SerializedName("create_students")
    private Integer createStudents;
    @SerializedName("read_students")
    private Integer readStudents;
    @SerializedName("update_students")
    private Integer updateStudents;
    @SerializedName("delete_students")
    private Integer deleteStudents;
    /**
     * Parent keys use the plural "parents"; a singular "read_parent" key would not be matched.
     */
    @SerializedName("create_parents")
    private Integer createParents;
    @SerializedName("read_parents")
    private Integer readParents;
    @SerializedName("update_parents")
    private Integer updateParents;
    @SerializedName("delete_parents")
    private Integer deleteParents;
    /**
     * Elect-category keys, another separate category group alongside the plain, homework and
     * daily-report ones.
     */
    @SerializedName("create_elect-category")
    private Integer createElectCategory;
    @SerializedName("read_elect-category")
    private Integer readElectCategory;
    @SerializedName("update_elect-category")
    private Integer updateElectCategory;
    @SerializedName("delete_elect-category")
    private Integer deleteElectCategory;
    /**
     * Search-employee keys are entirely lower case, unlike "search-Student". Both follow Gson's
     * exact, case-sensitive match against the annotation text.
     */
    @SerializedName("create_search-employee")
    private Integer createSearchEmployee;
    @SerializedName("read_search-employee")
    private Integer readSearchEmployee;
    @SerializedName("update_search-employee")
    private Integer updateSearchEmployee;
    @SerializedName("delete_search-employee")
    private Integer deleteSearchEmployee;
    /**
     * Moderation keys use the plain single-word form, and each of the four fields is independent.
     */
    @SerializedName("create_moderation")
    private Integer createModeration;
    @SerializedName("read_moderation")
    private Integer readModeration;
    @SerializedName("update_moderation")
    private Integer updateModeration;
    @SerializedName("delete_moderation")
    private Integer deleteModeration;
    /**
     * Notification keys, filled one per field and left null when absent.
     */
    @SerializedName("create_notification")
    private Integer createNotification;
    @SerializedName("read_notification")
    private Integer readNotification;
    @SerializedName("update_notification")
    private Integer updateNotification;
    @SerializedName("delete_notification")
    private Integer deleteNotification;
    /**
     * Consent-form keys; the hyphenated resource name is why each field needs an explicit
     * annotation.
     */
    @SerializedName("create_consent-form")
    private Integer createConsentForm;
    @SerializedName("read_consent-form")
    private Integer readConsentForm;
    @SerializedName("update_consent-form")
    private Integer updateConsentForm;
    @SerializedName("delete_consent-form")
    private Integer deleteConsentForm;
    /**
     * "transition-report" keys are unrelated to the single "create_student-class-transition" key
     * declared at the top of the class.
     */
    @SerializedName("create_transition-report")
    private Integer createTransitionReport;
    @SerializedName("read_transition-report")
    private Integer readTransitionReport;
    @SerializedName("update_transition-report")
    private Integer updateTransitionReport;
    @SerializedName("delete_transition-report")
    private Integer deleteTransitionReport;
    /**
     * The plain "virtual-id" keys, separate from the "teacher-virtual-id" group declared earlier;
     * their accessors come just before the teacher ones at the end.
     */
    @SerializedName("create_virtual-id")
    private Integer createVirtualId;
    @SerializedName("read_virtual-id")
    private Integer readVirtualId;
    @SerializedName("update_virtual-id")
    private Integer updateVirtualId;
    @SerializedName("delete_virtual-id")
    private Integer deleteVirtualId;
    /**
     * Returns the same Integer object that was stored. Comparing two getter results with ==
     * compares identity, which matches for small cached values such as 1 but can differ for larger
     * equal values, so equals gives a value comparison.
     */
    public Integer getCreateChat() {
        return createChat;
    }

    /**
     * Setting null here makes a default Gson serialization omit "create_chat" from the output
     * altogether, rather than writing it with a null value.
     */
    public void setCreateChat(Integer createChat) {
        this.createChat = createChat;
    }

    public Integer getReadChat() {
        return readChat;
    }

    public void setReadChat(Integer readChat) {
        this.readChat = readChat;
    }

    public Integer getUpdateChat() {
        return updateChat;
    }

    public void setUpdateChat(Integer updateChat) {
        this.updateChat = updateChat;
    }

    public Integer getDeleteChat() {
        return deleteChat;
    }

    public void setDeleteChat(Integer deleteChat) {
        this.deleteChat = deleteChat;
    }

    public Integer getCreateDashboard() {
        return createDashboard;
    }

    public void setCreateDashboard(Integer createDashboard) {
        this.createDashboard = createDashboard;
    }

    public Integer getReadDashboard() {
        return readDashboard;
    }

    public void setReadDashboard(Integer readDashboard) {
        this.readDashboard = readDashboard;
    }

    public Integer getUpdateDashboard() {
        return updateDashboard;
    }

    public void setUpdateDashboard(Integer updateDashboard) {
        this.updateDashboard = updateDashboard;
    }

    public Integer getDeleteDashboard() {
        return deleteDashboard;
    }

    public void setDeleteDashboard(Integer deleteDashboard) {
        this.deleteDashboard = deleteDashboard;
    }

    /**
     * A null result means only that "create_category" was absent or explicitly null in the parsed
     * JSON; the class keeps no flag that tells the two cases apart.
     */
    public Integer getCreateCategory() {
        return createCategory;
    }

    public void setCreateCategory(Integer createCategory) {
        this.createCategory = createCategory;
    }

    public Integer getReadCategory() {
        return readCategory;
    }

    public void setReadCategory(Integer readCategory) {
        this.readCategory = readCategory;
    }

    public Integer getUpdateCategory() {
        return updateCategory;
    }

    public void setUpdateCategory(Integer updateCategory) {
        this.updateCategory = updateCategory;
    }

    public Integer getDeleteCategory() {
        return deleteCategory;
    }

    public void setDeleteCategory(Integer deleteCategory) {
        this.deleteCategory = deleteCategory;
    }

    public Integer getCreateBranch() {
        return createBranch;
    }

    public void setCreateBranch(Integer createBranch) {
        this.createBranch = createBranch;
    }

    public Integer getReadBranch() {
        return readBranch;
    }

    public void setReadBranch(Integer readBranch) {
        this.readBranch = readBranch;
    }

    public Integer getUpdateBranch() {
        return updateBranch;
    }

    public void setUpdateBranch(Integer updateBranch) {
        this.updateBranch = updateBranch;
    }

    public Integer getDeleteBranch() {
        return deleteBranch;
    }

    public void setDeleteBranch(Integer deleteBranch) {
        this.deleteBranch = deleteBranch;
    }

    /**
     * Like every getter here, it does no work beyond the field read, so repeated calls return the
     * same object until a setter replaces it.
     */
    public Integer getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Integer createUser) {
        this.createUser = createUser;
    }

    public Integer getReadUser() {
        return readUser;
    }

    public void setReadUser(Integer readUser) {
        this.readUser = readUser;
    }

    public Integer getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(Integer updateUser) {
        this.updateUser = updateUser;
    }

    public Integer getDeleteUser() {
        return deleteUser;
    }

    public void setDeleteUser(Integer deleteUser) {
        this.deleteUser = deleteUser;
    }

    public Integer getCreateUserRole() {
        return createUserRole;
    }

    public void setCreateUserRole(Integer createUserRole) {
        this.createUserRole = createUserRole;
    }

    public Integer getReadUserRole() {
        return readUserRole;
    }

    public void setReadUserRole(Integer readUserRole) {
        this.readUserRole = readUserRole;
    }

    public Integer getUpdateUserRole() {
        return updateUserRole;
    }

    public void setUpdateUserRole(Integer updateUserRole) {
        this.updateUserRole = updateUserRole;
    }

    public Integer getDeleteUserRole() {
        return deleteUserRole;
    }

    public void setDeleteUserRole(Integer deleteUserRole) {
        this.deleteUserRole = deleteUserRole;
    }

    public Integer getCreateSetting() {
        return createSetting;
    }

    public void setCreateSetting(Integer createSetting) {
        this.createSetting = createSetting;
    }

    public Integer getReadSetting() {
        return readSetting;
    }

    public void setReadSetting(Integer readSetting) {
        this.readSetting = readSetting;
    }

    public Integer getUpdateSetting() {
        return updateSetting;
    }

    public void setUpdateSetting(Integer updateSetting) {
        this.updateSetting = updateSetting;
    }

    public Integer getDeleteSetting() {
        return deleteSetting;
    }

    public void setDeleteSetting(Integer deleteSetting) {
        this.deleteSetting = deleteSetting;
    }

    /**
     * Unboxing this getter into an int, for example int v = getCreateClass(), throws
     * NullPointerException when the key was absent.
     */
    public Integer getCreateClass() {
        return createClass;
    }

    public void setCreateClass(Integer createClass) {
        this.createClass = createClass;
    }

    public Integer getReadClass() {
        return readClass;
    }

    public void setReadClass(Integer readClass) {
        this.readClass = readClass;
    }

    public Integer getUpdateClass() {
        return updateClass;
    }

    public void setUpdateClass(Integer updateClass) {
        this.updateClass = updateClass;
    }

    public Integer getDeleteClass() {
        return deleteClass;
    }

    public void setDeleteClass(Integer deleteClass) {
        this.deleteClass = deleteClass;
    }

    public Integer getCreateTeacherAttendance() {
        return createTeacherAttendance;
    }

    public void setCreateTeacherAttendance(Integer createTeacherAttendance) {
        this.createTeacherAttendance = createTeacherAttendance;
    }

    public Integer getReadTeacherAttendance() {
        return readTeacherAttendance;
    }

    public void setReadTeacherAttendance(Integer readTeacherAttendance) {
        this.readTeacherAttendance = readTeacherAttendance;
    }

    public Integer getUpdateTeacherAttendance() {
        return updateTeacherAttendance;
    }

    public void setUpdateTeacherAttendance(Integer updateTeacherAttendance) {
        this.updateTeacherAttendance = updateTeacherAttendance;
    }

    public Integer getDeleteTeacherAttendance() {
        return deleteTeacherAttendance;
    }

    public void setDeleteTeacherAttendance(Integer deleteTeacherAttendance) {
        this.deleteTeacherAttendance = deleteTeacherAttendance;
    }

    public Integer getCreateSchool() {
        return createSchool;
    }

    public void setCreateSchool(Integer createSchool) {
        this.createSchool = createSchool;
    }

    public Integer getReadSchool() {
        return readSchool;
    }

    public void setReadSchool(Integer readSchool) {
        this.readSchool = readSchool;
    }

    public Integer getUpdateSchool() {
        return updateSchool;
    }

    public void setUpdateSchool(Integer updateSchool) {
        this.updateSchool = updateSchool;
    }

    public Integer getDeleteSchool() {
        return deleteSchool;
    }

    public void setDeleteSchool(Integer deleteSchool) {
        this.deleteSchool = deleteSchool;
    }

    public Integer getCreateUserSchool() {
        return createUserSchool;
    }

    public void setCreateUserSchool(Integer createUserSchool) {
        this.createUserSchool = createUserSchool;
    }

    public Integer getReadUserSchool() {
        return readUserSchool;
    }

    public void setReadUserSchool(Integer readUserSchool) {
        this.readUserSchool = readUserSchool;
    }

    public Integer getUpdateUserSchool() {
        return updateUserSchool;
    }

    public void setUpdateUserSchool(Integer updateUserSchool) {
        this.updateUserSchool = updateUserSchool;
    }

    public Integer getDeleteUserSchool() {
        return deleteUserSchool;
    }

    public void setDeleteUserSchool(Integer deleteUserSchool) {
        this.deleteUserSchool = deleteUserSchool;
    }

    public Integer getCreateSection() {
        return createSection;
    }

    public void setCreateSection(Integer createSection) {
        this.createSection = createSection;
    }

    public Integer getReadSection() {
        return readSection;
    }

    public void setReadSection(Integer readSection) {
        this.readSection = readSection;
    }

    public Integer getUpdateSection() {
        return updateSection;
    }

    public void setUpdateSection(Integer updateSection) {
        this.updateSection = updateSection;
    }

    public Integer getDeleteSection() {
        return deleteSection;
    }

    public void setDeleteSection(Integer deleteSection) {
        this.deleteSection = deleteSection;
    }

    /**
     * Reads only the bare "role" value; the user-role and role-permission values come from their
     * own getters.
     */
    public Integer getCreateRole() {
        return createRole;
    }

    public void setCreateRole(Integer createRole) {
        this.createRole = createRole;
    }

    public Integer getReadRole() {
        return readRole;
    }

    public void setReadRole(Integer readRole) {
        this.readRole = readRole;
    }

    public Integer getUpdateRole() {
        return updateRole;
    }

    public void setUpdateRole(Integer updateRole) {
        this.updateRole = updateRole;
    }

    public Integer getDeleteRole() {
        return deleteRole;
    }

    public void setDeleteRole(Integer deleteRole) {
        this.deleteRole = deleteRole;
    }

    public Integer getCreateUserBranch() {
        return createUserBranch;
    }

    public void setCreateUserBranch(Integer createUserBranch) {
        this.createUserBranch = createUserBranch;
    }

    public Integer getReadUserBranch() {
        return readUserBranch;
    }

    public void setReadUserBranch(Integer readUserBranch) {
        this.readUserBranch = readUserBranch;
    }

    public Integer getUpdateUserBranch() {
        return updateUserBranch;
    }

    public void setUpdateUserBranch(Integer updateUserBranch) {
        this.updateUserBranch = updateUserBranch;
    }

    public Integer getDeleteUserBranch() {
        return deleteUserBranch;
    }

    public void setDeleteUserBranch(Integer deleteUserBranch) {
        this.deleteUserBranch = deleteUserBranch;
    }

    public Integer getCreateClassSection() {
        return createClassSection;
    }

    public void setCreateClassSection(Integer createClassSection) {
        this.createClassSection = createClassSection;
    }

    public Integer getReadClassSection() {
        return readClassSection;
    }

    public void setReadClassSection(Integer readClassSection) {
        this.readClassSection = readClassSection;
    }

    public Integer getUpdateClassSection() {
        return updateClassSection;
    }

    public void setUpdateClassSection(Integer updateClassSection) {
        this.updateClassSection = updateClassSection;
    }

    public Integer getDeleteClassSection() {
        return deleteClassSection;
    }

    public void setDeleteClassSection(Integer deleteClassSection) {
        this.deleteClassSection = deleteClassSection;
    }

    public Integer getCreateEvents() {
        return createEvents;
    }

    public void setCreateEvents(Integer createEvents) {
        this.createEvents = createEvents;
    }

    public Integer getReadEvents() {
        return readEvents;
    }

    public void setReadEvents(Integer readEvents) {
        this.readEvents = readEvents;
    }

    public Integer getUpdateEvents() {
        return updateEvents;
    }

    public void setUpdateEvents(Integer updateEvents) {
        this.updateEvents = updateEvents;
    }

    public Integer getDeleteEvents() {
        return deleteEvents;
    }

    public void setDeleteEvents(Integer deleteEvents) {
        this.deleteEvents = deleteEvents;
    }

    /**
     * Returns the value parsed from the capitalised "create_search-Student" key and nothing else.
     */
    public Integer getCreateSearchStudent() {
        return createSearchStudent;
    }

    public void setCreateSearchStudent(Integer createSearchStudent) {
        this.createSearchStudent = createSearchStudent;
    }

    public Integer getReadSearchStudent() {
        return readSearchStudent;
    }

    public void setReadSearchStudent(Integer readSearchStudent) {
        this.readSearchStudent = readSearchStudent;
    }

    public Integer getUpdateSearchStudent() {
        return updateSearchStudent;
    }

    public void setUpdateSearchStudent(Integer updateSearchStudent) {
        this.updateSearchStudent = updateSearchStudent;
    }

    public Integer getDeleteSearchStudent() {
        return deleteSearchStudent;
    }

    public void setDeleteSearchStudent(Integer deleteSearchStudent) {
        this.deleteSearchStudent = deleteSearchStudent;
    }

    public Integer getCreateMenu() {
        return createMenu;
    }

    public void setCreateMenu(Integer createMenu) {
        this.createMenu = createMenu;
    }

    public Integer getReadMenu() {
        return readMenu;
    }

    public void setReadMenu(Integer readMenu) {
        this.readMenu = readMenu;
    }

    public Integer getUpdateMenu() {
        return updateMenu;
    }

    public void setUpdateMenu(Integer updateMenu) {
        this.updateMenu = updateMenu;
    }

    public Integer getDeleteMenu() {
        return deleteMenu;
    }

    public void setDeleteMenu(Integer deleteMenu) {
        this.deleteMenu = deleteMenu;
    }

    public Integer getCreateAnnouncement() {
        return createAnnouncement;
    }

    public void setCreateAnnouncement(Integer createAnnouncement) {
        this.createAnnouncement = createAnnouncement;
    }

    public Integer getReadAnnouncement() {
        return readAnnouncement;
    }

    public void setReadAnnouncement(Integer readAnnouncement) {
        this.readAnnouncement = readAnnouncement;
    }

    public Integer getUpdateAnnouncement() {
        return updateAnnouncement;
    }

    public void setUpdateAnnouncement(Integer updateAnnouncement) {
        this.updateAnnouncement = updateAnnouncement;
    }

    public Integer getDeleteAnnouncement() {
        return deleteAnnouncement;
    }

    public void setDeleteAnnouncement(Integer deleteAnnouncement) {
        this.deleteAnnouncement = deleteAnnouncement;
    }

    public Integer getCreateLearning() {
        return createLearning;
    }

    public void setCreateLearning(Integer createLearning) {
        this.createLearning = createLearning;
    }

    public Integer getReadLearning() {
        return readLearning;
    }

    public void setReadLearning(Integer readLearning) {
        this.readLearning = readLearning;
    }

    public Integer getUpdateLearning() {
        return updateLearning;
    }

    public void setUpdateLearning(Integer updateLearning) {
        this.updateLearning = updateLearning;
    }

    public Integer getDeleteLearning() {
        return deleteLearning;
    }

    public void setDeleteLearning(Integer deleteLearning) {
        this.deleteLearning = deleteLearning;
    }

    public Integer getCreateHomework() {
        return createHomework;
    }

    public void setCreateHomework(Integer createHomework) {
        this.createHomework = createHomework;
    }

    public Integer getReadHomework() {
        return readHomework;
    }

    public void setReadHomework(Integer readHomework) {
        this.readHomework = readHomework;
    }

    public Integer getUpdateHomework() {
        return updateHomework;
    }

    public void setUpdateHomework(Integer updateHomework) {
        this.updateHomework = updateHomework;
    }

    public Integer getDeleteHomework() {
        return deleteHomework;
    }

    public void setDeleteHomework(Integer deleteHomework) {
        this.deleteHomework = deleteHomework;
    }

    public Integer getCreateDailyReport() {
        return createDailyReport;
    }

    public void setCreateDailyReport(Integer createDailyReport) {
        this.createDailyReport = createDailyReport;
    }

    public Integer getReadDailyReport() {
        return readDailyReport;
    }

    public void setReadDailyReport(Integer readDailyReport) {
        this.readDailyReport = readDailyReport;
    }

    public Integer getUpdateDailyReport() {
        return updateDailyReport;
    }

    public void setUpdateDailyReport(Integer updateDailyReport) {
        this.updateDailyReport = updateDailyReport;
    }

    public Integer getDeleteDailyReport() {
        return deleteDailyReport;
    }

    public void setDeleteDailyReport(Integer deleteDailyReport) {
        this.deleteDailyReport = deleteDailyReport;
    }

    public Integer getCreateHomeworkCategory() {
        return createHomeworkCategory;
    }

    public void setCreateHomeworkCategory(Integer createHomeworkCategory) {
        this.createHomeworkCategory = createHomeworkCategory;
    }

    public Integer getReadHomeworkCategory() {
        return readHomeworkCategory;
    }

    public void setReadHomeworkCategory(Integer readHomeworkCategory) {
        this.readHomeworkCategory = readHomeworkCategory;
    }

    public Integer getUpdateHomeworkCategory() {
        return updateHomeworkCategory;
    }

    public void setUpdateHomeworkCategory(Integer updateHomeworkCategory) {
        this.updateHomeworkCategory = updateHomeworkCategory;
    }

    public Integer getDeleteHomeworkCategory() {
        return deleteHomeworkCategory;
    }

    public void setDeleteHomeworkCategory(Integer deleteHomeworkCategory) {
        this.deleteHomeworkCategory = deleteHomeworkCategory;
    }

    /**
     * Returns only the "create_role-permission" value; no fallback to the role or user-role groups
     * takes place.
     */
    public Integer getCreateRolePermission() {
        return createRolePermission;
    }

    public void setCreateRolePermission(Integer createRolePermission) {
        this.createRolePermission = createRolePermission;
    }

    public Integer getReadRolePermission() {
        return readRolePermission;
    }

    public void setReadRolePermission(Integer readRolePermission) {
        this.readRolePermission = readRolePermission;
    }

    public Integer getUpdateRolePermission() {
        return updateRolePermission;
    }

    public void setUpdateRolePermission(Integer updateRolePermission) {
        this.updateRolePermission = updateRolePermission;
    }

    public Integer getDeleteRolePermission() {
        return deleteRolePermission;
    }

    public void setDeleteRolePermission(Integer deleteRolePermission) {
        this.deleteRolePermission = deleteRolePermission;
    }

    public Integer getCreateTeacherClass() {
        return createTeacherClass;
    }

    public void setCreateTeacherClass(Integer createTeacherClass) {
        this.createTeacherClass = createTeacherClass;
    }

    public Integer getReadTeacherClass() {
        return readTeacherClass;
    }

    public void setReadTeacherClass(Integer readTeacherClass) {
        this.readTeacherClass = readTeacherClass;
    }

    public Integer getUpdateTeacherClass() {
        return updateTeacherClass;
    }

    public void setUpdateTeacherClass(Integer updateTeacherClass) {
        this.updateTeacherClass = updateTeacherClass;
    }

    public Integer getDeleteTeacherClass() {
        return deleteTeacherClass;
    }

    public void setDeleteTeacherClass(Integer deleteTeacherClass) {
        this.deleteTeacherClass = deleteTeacherClass;
    }

    public Integer getCreateTeacher() {
        return createTeacher;
    }

    public void setCreateTeacher(Integer createTeacher) {
        this.createTeacher = createTeacher;
    }

    public Integer getReadTeacher() {
        return readTeacher;
    }

    public void setReadTeacher(Integer readTeacher) {
        this.readTeacher = readTeacher;
    }

    public Integer getUpdateTeacher() {
        return updateTeacher;
    }

    public void setUpdateTeacher(Integer updateTeacher) {
        this.updateTeacher = updateTeacher;
    }

    public Integer getDeleteTeacher() {
        return deleteTeacher;
    }

    public void setDeleteTeacher(Integer deleteTeacher) {
        this.deleteTeacher = deleteTeacher;
    }

    public Integer getCreateChildren() {
        return createChildren;
    }

    public void setCreateChildren(Integer createChildren) {
        this.createChildren = createChildren;
    }

    public Integer getReadChildren() {
        return readChildren;
    }

    public void setReadChildren(Integer readChildren) {
        this.readChildren = readChildren;
    }

    public Integer getUpdateChildren() {
        return updateChildren;
    }

    public void setUpdateChildren(Integer updateChildren) {
        this.updateChildren = updateChildren;
    }

    public Integer getDeleteChildren() {
        return deleteChildren;
    }

    public void setDeleteChildren(Integer deleteChildren) {
        this.deleteChildren = deleteChildren;
    }

    /**
     * Reads the daily-report-category value, which is held apart from getCreateDailyReport.
     */
    public Integer getCreateDailyReportCategory() {
        return createDailyReportCategory;
    }

    public void setCreateDailyReportCategory(Integer createDailyReportCategory) {
        this.createDailyReportCategory = createDailyReportCategory;
    }

    public Integer getReadDailyReportCategory() {
        return readDailyReportCategory;
    }

    public void setReadDailyReportCategory(Integer readDailyReportCategory) {
        this.readDailyReportCategory = readDailyReportCategory;
    }

    public Integer getUpdateDailyReportCategory() {
        return updateDailyReportCategory;
    }

    public void setUpdateDailyReportCategory(Integer updateDailyReportCategory) {
        this.updateDailyReportCategory = updateDailyReportCategory;
    }

    public Integer getDeleteDailyReportCategory() {
        return deleteDailyReportCategory;
    }

    public void setDeleteDailyReportCategory(Integer deleteDailyReportCategory) {
        this.deleteDailyReportCategory = deleteDailyReportCategory;
    }

    public Integer getCreateStudentAttendance() {
        return createStudentAttendance;
    }

    public void setCreateStudentAttendance(Integer createStudentAttendance) {
        this.createStudentAttendance = createStudentAttendance;
    }

    public Integer getReadStudentAttendance() {
        return readStudentAttendance;
    }

    public void setReadStudentAttendance(Integer readStudentAttendance) {
        this.readStudentAttendance = readStudentAttendance;
    }

    public Integer getUpdateStudentAttendance() {
        return updateStudentAttendance;
    }

    public void setUpdateStudentAttendance(Integer updateStudentAttendance) {
        this.updateStudentAttendance = updateStudentAttendance;
    }

    public Integer getDeleteStudentAttendance() {
        return deleteStudentAttendance;
    }

    public void setDeleteStudentAttendance(Integer deleteStudentAttendance) {
        this.deleteStudentAttendance = deleteStudentAttendance;
    }

    public Integer getCreateFeedback() {
        return createFeedback;
    }

    public void setCreateFeedback(Integer createFeedback) {
        this.createFeedback = createFeedback;
    }

    public Integer getReadFeedback() {
        return readFeedback;
    }

    public void setReadFeedback(Integer readFeedback) {
        this.readFeedback = readFeedback;
    }

    public Integer getUpdateFeedback() {
        return updateFeedback;
    }

    public void setUpdateFeedback(Integer updateFeedback) {
        this.updateFeedback = updateFeedback;
    }

    public Integer getDeleteFeedback() {
        return deleteFeedback;
    }

    public void setDeleteFeedback(Integer deleteFeedback) {
        this.deleteFeedback = deleteFeedback;
    }

    /**
     * Reads the plural "create_students" value, not the search or attendance groups for students.
     */
    public Integer getCreateStudents() {
        return createStudents;
    }

    public void setCreateStudents(Integer createStudents) {
        this.createStudents = createStudents;
    }

    public Integer getReadStudents() {
        return readStudents;
    }

    public void setReadStudents(Integer readStudents) {
        this.readStudents = readStudents;
    }

    public Integer getUpdateStudents() {
        return updateStudents;
    }

    public void setUpdateStudents(Integer updateStudents) {
        this.updateStudents = updateStudents;
    }

    public Integer getDeleteStudents() {
        return deleteStudents;
    }

    public void setDeleteStudents(Integer deleteStudents) {
        this.deleteStudents = deleteStudents;
    }

    public Integer getCreateParents() {
        return createParents;
    }

    public void setCreateParents(Integer createParents) {
        this.createParents = createParents;
    }

    public Integer getReadParents() {
        return readParents;
    }

    public void setReadParents(Integer readParents) {
        this.readParents = readParents;
    }

    public Integer getUpdateParents() {
        return updateParents;
    }

    public void setUpdateParents(Integer updateParents) {
        this.updateParents = updateParents;
    }

    public Integer getDeleteParents() {
        return deleteParents;
    }

    public void setDeleteParents(Integer deleteParents) {
        this.deleteParents = deleteParents;
    }

    public Integer getCreateElectCategory() {
        return createElectCategory;
    }

    public void setCreateElectCategory(Integer createElectCategory) {
        this.createElectCategory = createElectCategory;
    }

    public Integer getReadElectCategory() {
        return readElectCategory;
    }

    public void setReadElectCategory(Integer readElectCategory) {
        this.readElectCategory = readElectCategory;
    }

    public Integer getUpdateElectCategory() {
        return updateElectCategory;
    }

    public void setUpdateElectCategory(Integer updateElectCategory) {
        this.updateElectCategory = updateElectCategory;
    }

    public Integer getDeleteElectCategory() {
        return deleteElectCategory;
    }

    public void setDeleteElectCategory(Integer deleteElectCategory) {
        this.deleteElectCategory = deleteElectCategory;
    }

    public Integer getCreateSearchEmployee() {
        return createSearchEmployee;
    }

    public void setCreateSearchEmployee(Integer createSearchEmployee) {
        this.createSearchEmployee = createSearchEmployee;
    }

    public Integer getReadSearchEmployee() {
        return readSearchEmployee;
    }

    public void setReadSearchEmployee(Integer readSearchEmployee) {
        this.readSearchEmployee = readSearchEmployee;
    }

    public Integer getUpdateSearchEmployee() {
        return updateSearchEmployee;
    }

    public void setUpdateSearchEmployee(Integer updateSearchEmployee) {
        this.updateSearchEmployee = updateSearchEmployee;
    }

    public Integer getDeleteSearchEmployee() {
        return deleteSearchEmployee;
    }

    public void setDeleteSearchEmployee(Integer deleteSearchEmployee) {
        this.deleteSearchEmployee = deleteSearchEmployee;
    }

    public Integer getCreateModeration() {
        return createModeration;
    }

    public void setCreateModeration(Integer createModeration) {
        this.createModeration = createModeration;
    }

    public Integer getReadModeration() {
        return readModeration;
    }

    public void setReadModeration(Integer readModeration) {
        this.readModeration = readModeration;
    }

    public Integer getUpdateModeration() {
        return updateModeration;
    }

    public void setUpdateModeration(Integer updateModeration) {
        this.updateModeration = updateModeration;
    }

    public Integer getDeleteModeration() {
        return deleteModeration;
    }

    public void setDeleteModeration(Integer deleteModeration) {
        this.deleteModeration = deleteModeration;
    }

    public Integer getCreateNotification() {
        return createNotification;
    }

    public void setCreateNotification(Integer createNotification) {
        this.createNotification = createNotification;
    }

    public Integer getReadNotification() {
        return readNotification;
    }

    public void setReadNotification(Integer readNotification) {
        this.readNotification = readNotification;
    }

    public Integer getUpdateNotification() {
        return updateNotification;
    }

    public void setUpdateNotification(Integer updateNotification) {
        this.updateNotification = updateNotification;
    }

    public Integer getDeleteNotification() {
        return deleteNotification;
    }

    public void setDeleteNotification(Integer deleteNotification) {
        this.deleteNotification = deleteNotification;
    }

    public Integer getCreateConsentForm() {
        return createConsentForm;
    }

    public void setCreateConsentForm(Integer createConsentForm) {
        this.createConsentForm = createConsentForm;
    }

    public Integer getReadConsentForm() {
        return readConsentForm;
    }

    public void setReadConsentForm(Integer readConsentForm) {
        this.readConsentForm = readConsentForm;
    }

    public Integer getUpdateConsentForm() {
        return updateConsentForm;
    }

    public void setUpdateConsentForm(Integer updateConsentForm) {
        this.updateConsentForm = updateConsentForm;
    }

    public Integer getDeleteConsentForm() {
        return deleteConsentForm;
    }

    public void setDeleteConsentForm(Integer deleteConsentForm) {
        this.deleteConsentForm = deleteConsentForm;
    }

    public Integer getCreateTransitionReport() {
        return createTransitionReport;
    }

    public void setCreateTransitionReport(Integer createTransitionReport) {
        this.createTransitionReport = createTransitionReport;
    }

    public Integer getReadTransitionReport() {
        return readTransitionReport;
    }

    public void setReadTransitionReport(Integer readTransitionReport) {
        this.readTransitionReport = readTransitionReport;
    }

    public Integer getUpdateTransitionReport() {
        return updateTransitionReport;
    }

    public void setUpdateTransitionReport(Integer updateTransitionReport) {
        this.updateTransitionReport = updateTransitionReport;
    }

    public Integer getDeleteTransitionReport() {
        return deleteTransitionReport;
    }

    public void setDeleteTransitionReport(Integer deleteTransitionReport) {
        this.deleteTransitionReport = deleteTransitionReport;
    }

    /**
     * Returns the plain virtual-id value; the teacher virtual ID accessors that follow read a
     * different field group.
     */
    public Integer getCreateVirtualId() {
        return createVirtualId;
    }

    public void setCreateVirtualId(Integer createVirtualId) {
        this.createVirtualId = createVirtualId;
    }

    public Integer getReadVirtualId() {
        return readVirtualId;
    }

    public void setReadVirtualId(Integer readVirtualId) {
        this.readVirtualId = readVirtualId;
    }

    public Integer getUpdateVirtualId() {
        return updateVirtualId;
    }

    public void setUpdateVirtualId(Integer updateVirtualId) {
        this.updateVirtualId = updateVirtualId;
    }

    public Integer getDeleteVirtualId() {
        return deleteVirtualId;
    }

    public void setDeleteVirtualId(Integer deleteVirtualId) {
        this.deleteVirtualId = deleteVirtualId;
    }

    /**
     * The teacher virtual ID accessors come last even though their fields are declared near the
     * top, between branch and user; only the field annotations decide which JSON keys fill them.
     */
    public Integer getCreateTeacherVirtualId() {
        return createTeacherVirtualId;
    }

    public void setCreateTeacherVirtualId(Integer createTeacherVirtualId) {
        this.createTeacherVirtualId = createTeacherVirtualId;
    }

    public Integer getReadTeacherVirtualId() {
        return readTeacherVirtualId;
    }

    public void setReadTeacherVirtualId(Integer readTeacherVirtualId) {
        this.readTeacherVirtualId = readTeacherVirtualId;
    }

    public Integer getUpdateTeacherVirtualId() {
        return updateTeacherVirtualId;
    }

    public void setUpdateTeacherVirtualId(Integer updateTeacherVirtualId) {
        this.updateTeacherVirtualId = updateTeacherVirtualId;
    }

    /**
     * Returns the "delete_teacher-virtual-id" value, or null when the payload omitted that key.
     */
    public Integer getDeleteTeacherVirtualId() {
        return deleteTeacherVirtualId;
    }

    /**
     * Like the other setters, it writes the field without validation; a value set here is what
     * Gson serializes back under "delete_teacher-virtual-id".
     */
    public void setDeleteTeacherVirtualId(Integer deleteTeacherVirtualId) {
        this.deleteTeacherVirtualId = deleteTeacherVirtualId;
    }

}
