/*
 * Hosts the app's main screen: a toolbar, a four-tab bottom bar and a fragment container
 * (R.id.container) whose content is swapped by fragment transactions. onCreate first calls
 * initBnbDefault, which builds the tabs and routes on the static
 * MyFirebaseMessagingService.checkValue, or otherwise opens the timeline. onCreate then uses the
 * launch Intent's extras to open a search-result profile, a daily report, an attendance screen or
 * an announcement reply list. The notification badge on tab 1 comes from per-role counters in
 * NotificationCounter, and a broadcast receiver registered between onResume and onPause updates it
 * live. Back handling uses the fragment captured in onCreate and static flags on several
 * fragments.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovo.playfulminds.myapplication.Project.Constant.NetworkConstant;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AddDailyReportFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AnnouncementReplyListFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AnnouncementViewReplyDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.EditModerationFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.GeneralNotificationFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.LeaningSelectCategoryFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.MoreFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.NotificationFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.ProfileFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.ShowAttendanceFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.TimeLineFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.ViewProfileFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ConcentList;
import com.torrovo.playfulminds.myapplication.Project.Model.classtransition.ClassTransition;
import com.torrovo.playfulminds.myapplication.Project.Model.students.StudentList;
import com.torrovo.playfulminds.myapplication.Project.Utils.MyFirebaseMessagingService;
import com.torrovo.playfulminds.myapplication.Project.Utils.NotificationCounter;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.R;
import com.vincent.bottomnavigationbar.BottomItem;
import com.vincent.bottomnavigationbar.BottomNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class TimeLineActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.bottom_view)
    BottomNavigationBar mBottomNavigationView;
    /**
     * Tab items in the order they are added to the bar, so a list index equals a bar position;
     * tabs 3 and 5 read their title from it.
     */
    private List<BottomItem> mBnbDefaultList;
    /**
     * Captured once in onCreate from the container, so on a first launch it is null and after
     * recreation it is the restored fragment. It is not updated when tabs swap fragments, and
     * onBackPressed relies on it.
     */
    Fragment currentFragment;
    String mPackageName;
    @BindView(R.id.toolbar_title)
    TextView mToolBar_title;
    /**
     * Read once in initBnbDefault; while it is false, tab 0 is selected after the tabs are built.
     */
    private Boolean clickbutton = false;
    /**
     * Holds the last fragment created by the tab listener or the notification routing; the
     * daily-report and attendance branches in onCreate use local variables of the same name
     * instead.
     */
    Fragment fragCategory = null;
    @BindView(R.id.fragmenttoolbar)
    RelativeLayout mFragemnt_tool;
    @BindView(R.id.img_back)
    RelativeLayout mFragmentBack;
    @BindView(R.id.fragment_title)
    TextView mfragment_title;
    @BindView(R.id.notify)
    ImageView notify;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.moderate)
    ImageView moderate;
    @BindView(R.id.profile)
    ImageView profile;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbar_layout;
    /**
     * Created near the end of initBnbDefault and read by setBadge, so setBadge must not run before
     * it is assigned.
     */
    private NotificationCounter notification_sessionCounter;
    private SessionManagerPlayfulMinds sessionManager;

    /**
     * Order matters here: the session manager and ButterKnife bindings must exist before
     * initBnbDefault, because it reads the role id and the bottom bar. Transactions committed
     * after initBnbDefault run after the ones it committed, so the screen chosen by the Intent
     * branches below replaces the one it chose.
     */
    @Override
    @SuppressLint({ "RestrictedApi", "WrongConstant" })
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_line);
        sessionManager = SessionManagerPlayfulMinds.getInstance(TimeLineActivity.this);
        ButterKnife.bind(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mPackageName = getApplicationInfo().packageName;
        // currentFragment is still null at this call, because it is assigned only on the next
        // statement. Every instanceof check on it inside initBnbDefault therefore passes.
        initBnbDefault();

        // Returns null on a fresh launch, or the fragment the system restored into the container
        // after recreation.
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);

// A search-result launch. Intent-type checks are case-insensitive, and the branches are exclusive:
// "from_search" wins over "type", which wins over "from_announcement_detail".
if (getIntent().getStringExtra("from_search") != null){
    if (getIntent().getStringExtra("from_search").equalsIgnoreCase("User"))
    {
        // Sets the shared static query prefix: "User" gives "?user_id=" and "Student" gives
        // "?student_id=". Any other value leaves whatever prefix was set before.
        NetworkConstant.TAG_VIEW_PROFILE = "?user_id=" ;
    }
    else if (getIntent().getStringExtra("from_search").equalsIgnoreCase("Student"))
    {
        NetworkConstant.TAG_VIEW_PROFILE = "?student_id=" ;
    }
    // The "_id" extra is passed as "student_id" for users and students alike, and "type" and
    // "action" both carry the from_search value.
    Bundle args = new Bundle();
    args.putString("student_id", getIntent().getStringExtra("_id"));
    args.putString("type", getIntent().getStringExtra("from_search"));
    args.putString("action", getIntent().getStringExtra("from_search"));

    Fragment f = ViewProfileFragment.newInstance();
    f.setArguments(args);
    getSupportFragmentManager().beginTransaction().replace(R.id.container, f, "TAG").commit();
}
else if (getIntent().getStringExtra("type") != null ){

            if (getIntent().getStringExtra("type").equalsIgnoreCase("Add_daily_report")){
                mfragment_title.setText("Add Student Report");
                // This guard checks what the container holds now, so a fragment the system
                // restored on recreation is not replaced by a new copy.
                if (!(getSupportFragmentManager().findFragmentById(R.id.container) instanceof AddDailyReportFragment)) {

                    // This local variable shadows the field, so the field fragCategory is not
                    // updated on this path.
                    AddDailyReportFragment fragCategory = AddDailyReportFragment.newInstance(getIntent().getStringExtra("studentName"),
                            getIntent().getStringExtra("siteName"), getIntent().getStringExtra("className"), getIntent().getStringExtra("student_id"));
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, fragCategory);
                    transaction.commit();
                }

            }
            else if (getIntent().getStringExtra("type").equalsIgnoreCase("Mark_Attendance")){
                // For attendance, the title is the student's name rather than a fixed label.
                mfragment_title.setText(getIntent().getStringExtra("studentName"));
                if (!(getSupportFragmentManager().findFragmentById(R.id.container) instanceof ShowAttendanceFragment)) {

                // The "attend" extra is cast to a raw List and "studentdata" to StudentList. A
                // missing extra passes through as null, while an extra of another type throws
                // ClassCastException.
                ShowAttendanceFragment fragCategory = ShowAttendanceFragment.newInstance(getIntent().getStringExtra("studentName"),
                        getIntent().getStringExtra("siteName"), getIntent().getStringExtra("class_id"), getIntent().getStringExtra("student_id"),
                        (List) getIntent().getSerializableExtra("attend"), (StudentList) getIntent().getSerializableExtra("studentdata"),
                        getIntent().getStringExtra("todayclass"));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragCategory);
                transaction.commit();
                }
            }

    }
    else if (getIntent().getStringExtra("from_announcement_detail") != null)
{

  // This checks the fragment captured above, not the live container. The bottom bar is hidden only
  // when the reply list is newly added, so after recreation with it restored, the bar keeps the
  // VISIBLE state set in initBnbDefault.
  if (!(currentFragment instanceof AnnouncementReplyListFragment)) {
     fragCategory = AnnouncementReplyListFragment.newInstance( getIntent().getStringExtra("announcement_id"), getIntent().getStringExtra("filter_type") );
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.container, fragCategory);
    transaction.commit();
        mBottomNavigationView.setVisibility(View.GONE);
}

}

    }


    /**
     * Registers the tab listener, adds four tabs, selects tab 0, and then routes on checkValue to
     * a notification target. If no checkValue case matches and no Intent case applies, it loads
     * the timeline. It ends by creating the badge counter, initializing the bar and applying the
     * badge.
     */
    private void initBnbDefault() {

        if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")) {
        }
        mBnbDefaultList = new ArrayList<>();
        mBnbDefaultList.clear();
        // Shown here on every launch; the announcement-reply path in onCreate hides it again
        // afterwards.
        mBottomNavigationView.setVisibility(View.VISIBLE);


        // Only the second argument is read, as the position of the selected tab in the order items
        // were added.
        mBottomNavigationView.addOnSelectedListener(new BottomNavigationBar.OnSelectedListener() {
            @Override
            public void OnSelected(int i, int index) {

                if (index == 0) {
                    LoadTimeLineFragment();
                }
                // Notifications tab. When it is not already shown, the stored unread counter for
                // the active role is reset to "0" and the tab badge is cleared. For example, role
                // "6" falls in the 5–8 group and resets the site-admin counter. A role outside
                // 1–8, 13 and 14 resets no counter, but the badge is still cleared.
                if (index == 1) {
                    mFragemnt_tool.setVisibility(View.GONE);
                    toolbar_layout.setVisibility(View.VISIBLE);
                    if (!(getSupportFragmentManager().findFragmentById(R.id.container) instanceof NotificationFragment)) {
                        if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("1") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("2") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("3") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("4")) {
                            NotificationCounter.setBager("0");
                        } else if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("5") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("6") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("7") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("8")) {
                            NotificationCounter.setBagerSiteAdmin("0");
                        } else if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")) {
                            NotificationCounter.setBagerParent("0");
                        } else if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("14")) {
                            NotificationCounter.setBagerTeacher("0");
                        }
                        mBottomNavigationView.setBadgeNumber(1, 0);
                        mToolBar_title.setText("Notifications");
                        // The two string arguments are fixed literals, the same as in the
                        // MoreFragment calls below.
                        fragCategory = NotificationFragment.newInstance("kk", "jii");
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.container, fragCategory);
                        transaction.commit();
                    }
                }


                if (index == 2) {


                    mFragemnt_tool.setVisibility(View.GONE);
                    toolbar_layout.setVisibility(View.VISIBLE);
                    // The profile opens only when the connectivity check passes. Otherwise a
                    // dialog is shown and the container is left unchanged.
                    if (SingaltonUtill.getInstance().CheckInternetConnection(TimeLineActivity.this)) {
                        if (!(getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment)) {
                            mToolBar_title.setText("Profile");
                            if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")) {
                                mToolBar_title.setText("Profile");

                            } else {

                                mToolBar_title.setText("Profile");

                            }
                            fragCategory = ProfileFragment.newInstance();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, fragCategory);
                            transaction.commit();
                        }
                    }
                    else {
                        SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",TimeLineActivity.this,"");
                    }
                }
                if (index == 3) {
                    mFragemnt_tool.setVisibility(View.GONE);
                    toolbar_layout.setVisibility(View.VISIBLE);


                    if (!(getSupportFragmentManager().findFragmentById(R.id.container) instanceof MoreFragment)) {
                        // The title comes from the tab's own text, which is the title_more string
                        // at position 3.
                        mToolBar_title.setText(mBnbDefaultList.get(index).getText());
                        fragCategory = MoreFragment.newInstance("kk", "jii");
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.container, fragCategory);
                        transaction.commit();
                    }
                }
                if (index == 4) {
                    mFragemnt_tool.setVisibility(View.GONE);
                    mToolbar.setVisibility(View.VISIBLE);

                }
                if (index == 5) {
                    mFragemnt_tool.setVisibility(View.GONE);
                    toolbar_layout.setVisibility(View.VISIBLE);
                    // Unlike index 3, this branch checks the fragment captured in onCreate rather
                    // than the live container.
                    if (!(currentFragment instanceof MoreFragment)) {
                        mToolBar_title.setText(mBnbDefaultList.get(index).getText());
                        fragCategory = MoreFragment.newInstance("kk", "jii");
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.container, fragCategory);
                        transaction.commit();

                    }

                }
            }

        });

        // Builds positions 0–3 as timeline, notifications, profile and more. Each item is added to
        // both the bar and mBnbDefaultList in the same iteration, which keeps their indexes
        // aligned.
        for (int i = 0; i < 4; i++) {
            BottomItem item = new BottomItem();
            item.setMode(BottomItem.DRAWABLE_MODE);
            if (i == 0) {
                // When the activity was opened from search, the home tab uses a grey active text
                // colour and the inactive icon for both states. Selecting position 0 then does not
                // make it look highlighted while the profile is shown.
                if (getIntent().getStringExtra("from_search") != null)
                {
                    item.setActiveTextColor(Color.parseColor("#c0c0c0"));
                    item.setText(getString(R.string.title_home));
                    // getIdentifier looks up the drawable by name at runtime and returns 0 if no
                    // mipmap has that name.
                    item.setActiveIconResID(getResources().getIdentifier("timeline_inactive", "mipmap", getApplicationInfo().packageName));
                    item.setInactiveIconResID(getResources().getIdentifier("timeline_inactive", "mipmap", getApplicationInfo().packageName));
                }
                else
                {
                    item.setActiveTextColor(Color.parseColor("#ef3c6d"));
                    item.setText(getString(R.string.title_home));
                    item.setActiveIconResID(getResources().getIdentifier("timeline_active", "mipmap", getApplicationInfo().packageName));
                    item.setInactiveIconResID(getResources().getIdentifier("timeline_inactive", "mipmap", getApplicationInfo().packageName));
                }
            }
            if (i == 1) {
                item.setText(getString(R.string.title_notification));
                item.setActiveIconResID(getResources().getIdentifier("notificationactive", "mipmap", getApplicationInfo().packageName));
                item.setInactiveIconResID(getResources().getIdentifier("notificationinactive", "mipmap", getApplicationInfo().packageName));
            }
            if (i == 2) {
                item.setText(getString(R.string.title_profile));
                item.setActiveIconResID(getResources().getIdentifier("myrofile_active", "mipmap", getApplicationInfo().packageName));
                item.setInactiveIconResID(getResources().getIdentifier("myprofile_inactive", "mipmap", getApplicationInfo().packageName));
                item.setActiveTextColor(Color.parseColor("#ef3c6d"));
            }
            if (i == 3) {
                item.setText(getString(R.string.title_more));
                item.setActiveIconResID(getResources().getIdentifier("more_active", "mipmap", getApplicationInfo().packageName));
                item.setInactiveIconResID(getResources().getIdentifier("more_inactive", "mipmap", getApplicationInfo().packageName));
                item.setActiveTextColor(Color.parseColor("#ef3c6d"));
            }
            mBottomNavigationView.addItem(item);
            mBnbDefaultList.add(item);
        }
        // This is the default selection; the routing below may move the selection to position 1 or
        // 3.
        if (!clickbutton) {
            mBottomNavigationView.setSelectedPosition(0);
        }
        // Open the screen requested by the push notification that launched this activity
        if (MyFirebaseMessagingService.checkValue == 1 || MyFirebaseMessagingService.checkValue == 2) {
            // Values 1, 2, 7 and 8 all highlight the More tab and open MoreFragment with the
            // "module_id" extra.
            mBottomNavigationView.setSelectedPosition(3);
            if (!(currentFragment instanceof MoreFragment)) {
                Fragment f = MoreFragment.newInstanceNotification(getIntent().getStringExtra("module_id"));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, f);
                transaction.commit();
            }
        }
        else if (MyFirebaseMessagingService.checkValue == 7)
        {
            mBottomNavigationView.setSelectedPosition(3);
            if (!(currentFragment instanceof MoreFragment)) {
                Fragment f = MoreFragment.newInstanceNotification(getIntent().getStringExtra("module_id"));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, f);
                transaction.commit();
            }

        }
        else if (MyFirebaseMessagingService.checkValue == 8)
        {
            mBottomNavigationView.setSelectedPosition(3);
            if (!(currentFragment instanceof MoreFragment)) {
                Fragment f = MoreFragment.newInstanceNotification(getIntent().getStringExtra("module_id"));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, f);
                transaction.commit();
            }

        }
        else if (MyFirebaseMessagingService.checkValue == 9) {
            // Value 9 highlights the Notifications tab and builds the detail screen from the push
            // extras, with the fixed source label "notification".
            mBottomNavigationView.setSelectedPosition(1);
            if (!(currentFragment instanceof GeneralNotificationFragment)) {

                Fragment frag = GeneralNotificationFragment.newInstance(getIntent().getStringExtra("title"),
                        getIntent().getStringExtra("description"), getIntent().getStringExtra("image"),
                        getIntent().getStringExtra("sitename"), getIntent().getStringExtra("createdate"), "notification", getIntent().getStringExtra("id"));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, frag);
                transaction.commit();
            }


        }

        else if (MyFirebaseMessagingService.checkValue == 10) {
            mBottomNavigationView.setSelectedPosition(3);
            if (!(currentFragment instanceof MoreFragment)) {

                // Reads "array_data" as an ArrayList and takes element 0 as a ConcentList. An
                // empty list throws IndexOutOfBoundsException, and a missing extra throws
                // NullPointerException.
                fragCategory = MoreFragment.newInstanceNotificationConcentForm((ConcentList) ((ArrayList)getIntent().getSerializableExtra("array_data")).get(0));

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragCategory);
                // Only values 10 to 13 push their transaction onto the support back stack; the
                // other notification targets replace the container without an entry.
                transaction.addToBackStack(null);
                transaction.commit();
            }


        }


        else if (MyFirebaseMessagingService.checkValue == 11) {
            mBottomNavigationView.setSelectedPosition(3);
            if (!(currentFragment instanceof MoreFragment)) {

                // Value 11 passes the "id" extra, whereas values 1, 2, 7 and 8 pass "module_id".
                fragCategory = MoreFragment.newInstanceNotification(getIntent().getStringExtra("id"));

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragCategory);
                transaction.addToBackStack(null);
                transaction.commit();
            }


        }

        else if (MyFirebaseMessagingService.checkValue == 12) {
            mBottomNavigationView.setSelectedPosition(3);
            if (!(currentFragment instanceof MoreFragment)) {

                // Value 12 uses the three-argument factory with the student, branch and
                // attendance-date extras.
                fragCategory = MoreFragment.newInstanceNotification(getIntent().getStringExtra("student_id"), getIntent().getStringExtra("branch_id"), getIntent().getStringExtra("attendance_date"));

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragCategory);
                transaction.addToBackStack(null);
                transaction.commit();
            }


        }

        else if (MyFirebaseMessagingService.checkValue == 13) {
            mBottomNavigationView.setSelectedPosition(3);
            if (!(currentFragment instanceof MoreFragment)) {

                // Same element-0 read as value 10, cast to ClassTransition, with the same failures
                // on an empty list or a missing extra.
                fragCategory = MoreFragment.newInstanceNotification((ClassTransition) ((ArrayList)getIntent().getSerializableExtra("array_data")).get(0));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragCategory);
                transaction.addToBackStack(null);
                transaction.commit();
            }


        }
        else if (MyFirebaseMessagingService.checkValue == 14) {
            // Value 14 leaves the tab selection at position 0. onBackPressed resets checkValue
            // from 14 to 0 and then reloads the timeline.
            if (!(currentFragment instanceof AnnouncementViewReplyDetailFragment)) {

                fragCategory = AnnouncementViewReplyDetailFragment.newInstance(getIntent().getStringExtra("id"),"viewannouncement");
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragCategory);
                transaction.commit();
            }

        }
        else if (MyFirebaseMessagingService.checkValue == 15) {
            mBottomNavigationView.setSelectedPosition(3);
            if (!(currentFragment instanceof MoreFragment)) {

                fragCategory = MoreFragment.newInstanceNotification(getIntent().getStringExtra("id"));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragCategory);
                transaction.commit();
            }


        }

        else if (MyFirebaseMessagingService.checkValue == 16) {
            mBottomNavigationView.setSelectedPosition(3);
            if (!(currentFragment instanceof MoreFragment)) {

                // Values 16 and 17 take identical paths, passing both "id" and "student_id".
                fragCategory = MoreFragment.newInstanceNotificationChildProgress(getIntent().getStringExtra("id"),getIntent().getStringExtra("student_id"));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragCategory);
                transaction.commit();
            }


        }

        else if (MyFirebaseMessagingService.checkValue == 17) {
            mBottomNavigationView.setSelectedPosition(3);
            if (!(currentFragment instanceof MoreFragment)) {

                fragCategory = MoreFragment.newInstanceNotificationChildProgress(getIntent().getStringExtra("id"),getIntent().getStringExtra("student_id"));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragCategory);
                transaction.commit();
            }


        }
        else if (getIntent().getStringExtra("from_search") != null)
        {

        }
        else if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equalsIgnoreCase("Add_daily_report"))
        {

        }
        else if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equalsIgnoreCase("Mark_Attendance"))
        {
            // The other Intent-driven launches get empty branches here only to skip the timeline
            // fallback, because onCreate opens their screens. Attendance also moves the highlight
            // to position 3.
            mBottomNavigationView.setSelectedPosition(3);
        }
        else if (getIntent().getStringExtra("from_announcement_detail") != null)
        {

        }
        else
            {

            // This fallback runs only when checkValue matches none of the values above and no
            // Intent case applies.
            LoadTimeLineFragment();



        }

        // This must be created before setBadge on the next lines, because setBadge reads its
        // counters.
        notification_sessionCounter = new NotificationCounter(this);
        // The bar is initialized only after all four items have been added.
        mBottomNavigationView.initialize();
        setBadge();
    }

    /**
     * Uses a local variable that shadows the field, so this check looks at what the container
     * holds now. It runs on launch, on every selection of tab 0 and when back is pressed after
     * value 14.
     */
    private void LoadTimeLineFragment() {

        Fragment currentFragment = getSupportFragmentManager()
                .findFragmentById(R.id.container);
        mFragemnt_tool.setVisibility(View.GONE);
        toolbar_layout.setVisibility(View.VISIBLE);
        if (!(currentFragment instanceof TimeLineFragment)) {
            mToolBar_title.setText("Timeline");
            TimeLineFragment timeLineFragment;
            // The "from_student_profile" extra becomes the timeline's first argument; without it
            // an empty string is passed.
            if (getIntent().getStringExtra("from_student_profile") != null) {
                timeLineFragment = TimeLineFragment.
                        newInstance(getIntent().getStringExtra("from_student_profile"), "jii");
            } else {
                timeLineFragment = TimeLineFragment.newInstance("", "jii");
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, timeLineFragment);
            transaction.commit();
        }
        // The launch Intent keeps its extras, so the announcement detail activity is started again
        // each time this method runs, not only on the first launch.
        if (getIntent().getStringExtra("from_announcement_notification") != null)
        {
            Intent intent = new Intent(TimeLineActivity.this,AnnoncemetDetailActivity.class);
            intent.putExtra("title",getIntent().getStringExtra("title"));
            intent.putExtra("id",getIntent().getStringExtra("id"));
            startActivity(intent);
        }
    }

@Override
public void onResume() {
    super.onResume();
        // Refreshes the badge from the stored counters, because they may have changed while the
        // activity was paused.
        setBadge();
        // The receiver is registered on every resume and unregistered on every pause. It listens
        // for "updateScreen" broadcasts.
        registerReceiver(mMessageReceiver, new IntentFilter("updateScreen"));
    }

@Override
public void onPause() {
    super.onPause();
        // This matches the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two calls must stay paired.
        unregisterReceiver(mMessageReceiver);
    }

/**
 * Sets the tab-1 badge straight from the broadcast. For example, an intent with badge=3 shows 3,
 * and an intent without the extra clears the badge to 0.
 */
private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive (Context context, Intent intent) {
        int badge = intent.getIntExtra("badge", 0);
        mBottomNavigationView.setBadgeNumber(1, badge);
    }
};
    /**
     * Chooses the stored counter by the active role id (1–4, 5–8, 13 or 14). For example, role
     * "13" with a stored parent count of "4" shows 4 on tab 1. Other roles leave the badge as it
     * is. Integer.parseInt throws NumberFormatException if the stored value is null or not
     * numeric.
     */
    private void setBadge() {
        if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("1") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("2") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("3") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("4")) {
            mBottomNavigationView.setBadgeNumber(1, Integer.parseInt(notification_sessionCounter.getBadger()));
        } else if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("5") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("6") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("7") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("8")) {
            mBottomNavigationView.setBadgeNumber(1, Integer.parseInt(notification_sessionCounter.getBagerSiteAdmin()));
        } else if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")) {
            mBottomNavigationView.setBadgeNumber(1, Integer.parseInt(notification_sessionCounter.getBadgerParent()));
        } else if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("14")) {
            mBottomNavigationView.setBadgeNumber(1, Integer.parseInt(notification_sessionCounter.getBagerTeacher()));
        }
    }

    /**
     * Shows a modal message with a single Ok button that dismisses it.
     */
    public void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(TimeLineActivity.this);
        builder.setMessage(message);

        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();

        // This call on the built dialog overrides the builder's setCancelable(false), so the
        // dialog can also be closed with back.
        alert.setCancelable(true);
        alert.show();
    }

    /**
     * Decides on the fragment captured in onCreate, not on what the container holds now, except
     * for the add-report screen, which is looked up in the container.
     */
    @Override
    public void onBackPressed() {
        // Copies the field captured in onCreate; only the add-report check below looks at the live
        // container.
        Fragment currentFragment = this.currentFragment;
        // Clears the fragment's static flag and closes the whole activity rather than popping a
        // fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof AddDailyReportFragment) {
            try {
                AddDailyReportFragment.flag = false;
            } catch (Exception ignored) {
            }
            finish();
        }
        else if (currentFragment instanceof EditModerationFragment) {
            try {
                EditModerationFragment.value = false;
            } catch (Exception ignored) {

            }

        }
        else if (currentFragment instanceof LeaningSelectCategoryFragment) {
            try {
                LeaningSelectCategoryFragment.checkvalue = false;
            } catch (Exception ignored) {

            }

        }
        else if (currentFragment instanceof AnnouncementReplyListFragment){

        }
        else {
            // After an announcement opened from a notification, back clears the routing value and
            // shows the timeline instead of leaving.
            if (MyFirebaseMessagingService.checkValue == 14)
            {
                MyFirebaseMessagingService.checkValue = 0;
                LoadTimeLineFragment();
            }
            else if (getFragmentManager().getBackStackEntryCount() == 0)
            {
                super.onBackPressed();
            }
        }
    }
}
