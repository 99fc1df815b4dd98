/*
 * Builds the More screen. It shows the app version in a footer, loads a menu from a web service,
 * and turns taps on menu rows into screen changes inside the host activity's R.id.container. On
 * view creation the static MyFirebaseMessagingService.checkValue is read first: several values
 * route straight to a detail screen using arguments or static objects stored by the factory
 * methods, and the rest fall back to loading the menu. The menu response arrives through the
 * ServiceCallback methods, which fill mMenuListResponse and the RecyclerView adapter. The touch
 * listener reads that list on each tap and picks the target screen by the row's menu name.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Activity.SiteActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.chat.ChatFragmentActivity;
import com.torrovo.playfulminds.myapplication.Project.Adapter.MenuListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.LoginUserProfile;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ConcentList;
import com.torrovo.playfulminds.myapplication.Project.Model.classtransition.ClassTransition;
import com.torrovo.playfulminds.myapplication.Project.Model.menulist.MenuList;
import com.torrovo.playfulminds.myapplication.Project.Model.menulist.MenuListModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.MyFirebaseMessagingService;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.childprogress.PostChildProgressListFragment;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ObserverCallBack.ServiceCallback so that the request built in callApiMenuListl
 * reports back here. onSuccess receives the parsed menu model and onError receives the failure
 * text.
 */
public class MoreFragment extends Fragment implements ObserverCallBack.ServiceCallback {
    /**
     * mParam1 to mParam3 are copied from the arguments bundle in onCreate. They are read only by
     * the checkValue 12 branch (all three) and the 16 and 17 branches (mParam1). They stay null
     * when a factory stored nothing under their keys.
     */
    private String mParam1;
    private String mParam2;
    private String mParam3;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static rather than per instance: newInstanceNotificationConcentForm writes it and the
     * checkValue 10 branch of onCreateView reads it. Every MoreFragment therefore shares one
     * value, and the last factory call wins.
     */
    public static  ConcentList mconcentList ;
    private OnFragmentInteractionListener mListener;
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM_NOTIFICATION = "notification";
    /**
     * Holds the ARG_PARAM_NOTIFICATION argument. It decides whether the checkValue 2, 3 and 7
     * branches navigate or load the menu instead. It is also handed on as the id or detail value
     * to the screens those branches open.
     */
    private String notificationParam;
    private RelativeLayout mFragemnt_tool,toolbar_layout;
    private Toolbar mToolbar;
    private TextView mTitle, fragemnt_select_category, fragemnt_Done,dropdown;
    /**
     * Shared static slot filled by newInstanceNotification(ClassTransition) and read by the
     * checkValue 13 branch. Like mconcentList, it survives across instances until the next write.
     */
    public static ClassTransition transition_object_;
    private RecyclerView mMenuListRecyler;
    private MenuListAdapter mMenuListAdapter;
    /**
     * Starts as an empty list so the click handler has something to index before the menu loads.
     * onSuccess replaces the reference with the server's list rather than adding to it.
     */
    private List<MenuList> mMenuListResponse = new ArrayList<>();
    /**
     * Assigned at the top of onCreateView. showAllParameter, the click handler and onSuccess all
     * call into it, so they must not run before onCreateView has set it.
     */
    private SessionManagerPlayfulMinds sessionManager ;
    ImageView fragement_icon;
    /**
     * Stays in whatever state the layout gives it until a menu response arrives. onSuccess then
     * makes it visible on a true result and hides it on a false one.
     */
    LinearLayout version_layout;
    TextView footer_text;

    /**
     * Empty public constructor, as the framework needs to recreate the fragment. Callers use the
     * static factories below so that arguments or static fields are set.
     */
    public MoreFragment() {
    }

    /**
     * Stores two strings under ARG_PARAM1 and ARG_PARAM2. They surface as mParam1 and mParam2 in
     * onCreate; notificationParam stays null, so notification branches that need it fall back to
     * loading the menu.
     */
    public static MoreFragment newInstance(String param1, String param2) {
        MoreFragment fragment = new MoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Puts only the notification value in the bundle. With checkValue 2, 3 or 7 this makes
     * onCreateView open the matching detail screen instead of the menu.
     */
    public static MoreFragment newInstanceNotification(String param1) {
        MoreFragment fragment = new MoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_NOTIFICATION, param1);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Sets no arguments bundle, so onCreate finds getArguments() null and every param field stays
     * null. The consent list travels only through the static mconcentList, which the checkValue 10
     * branch reads.
     */
    public static MoreFragment newInstanceNotificationConcentForm(ConcentList mC) {
        MoreFragment fragment = new MoreFragment();
       mconcentList = mC;
        return fragment;
    }

    /**
     * Fills mParam1 and notificationParam together. This is the pair the checkValue 16 and 17
     * branches both require to be non-null before they open PostChildProgressListFragment.
     */
    public static MoreFragment newInstanceNotificationChildProgress(String param1 , String param2) {
        MoreFragment fragment = new MoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM_NOTIFICATION, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills all three ARG_PARAM keys. The checkValue 12 branch passes them in the same order to
     * AttendanceDetailFragment.newInstance.
     */
    public static MoreFragment newInstanceNotification(String flag, String attendance_id, String stdent_id) {
        MoreFragment fragment = new MoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, flag);
        args.putString(ARG_PARAM2, attendance_id);
        args.putString(ARG_PARAM3, stdent_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the plain Fragment type and leaves arguments unset. The transition object is kept in
     * the static transition_object_ for the checkValue 13 branch.
     */
    public static Fragment newInstanceNotification(ClassTransition transition_object) {
        MoreFragment fragment = new MoreFragment();
        transition_object_ = transition_object;
              return fragment;
    }

    /**
     * Copies the arguments into fields before onCreateView runs, since the routing there depends
     * on them. A key that was never stored gives null, which several branches test.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
            notificationParam = getArguments().getString(ARG_PARAM_NOTIFICATION);
        }
    }

    /**
     * Runs in a fixed order: session and footer first, then one routing branch chosen by
     * checkValue, then the toolbar setup and tap listener, which run whichever branch was taken.
     * Only the menu-loading branches start a request that will later fill the list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must come before showAllParameter, which reads the active role from the session manager.
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        version_layout = (LinearLayout)view.findViewById(R.id.version_layout);
        // The footer text is set to "Ver " followed by the version that SingaltonUtill reports for
        // this activity, for example "Ver 2.1" if it returns "2.1".
        footer_text = (TextView) view.findViewById(R.id.footer_text);

        //Set Application Version Now:

        footer_text.setText("Ver "+SingaltonUtill.getInstance().getVersionNumber(getActivity()));

        // The branches compare the static checkValue in order and take the first match. Branches
        // for 1, 2 and 3 (when navigating), 11, 12, 13 and 15 reset it to 0, so a later view
        // creation takes the default path. Branches for 7, 8, 10, 16 and 17 leave it unchanged, so
        // they are chosen again on the next creation while the value stays.
        if (MyFirebaseMessagingService.checkValue == 1) {
            MyFirebaseMessagingService.checkValue = 0;
            // Opens the chat activity on top. This fragment still builds its toolbar and tap
            // listener afterwards, but no menu request is made in this path, so the list stays
            // empty.
            startActivity(new Intent(getActivity(), ChatFragmentActivity.class));
        } else if (MyFirebaseMessagingService.checkValue == 2) {
            // Without a notification value the branch behaves like the default path: it loads the
            // menu when online and shows the offline dialog otherwise. checkValue is reset only
            // when it navigates.
            if (notificationParam != null) {
                MyFirebaseMessagingService.checkValue = 0;
                // The cast assumes the host is an AppCompatActivity, needed for
                // getSupportFragmentManager; a different host type would throw ClassCastException
                // here.
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                ModerationChatFragment myFragment = ModerationChatFragment.newInstance(notificationParam, "chatLayout");
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                // replace swaps out whatever fills R.id.container, and addToBackStack(null) lets
                // the back button return to the previous content.
                transaction.replace(R.id.container, myFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                    callApiMenuListl();
                } else {
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                }
            }

        } else if (MyFirebaseMessagingService.checkValue == 3) {
            // Same handling as for checkValue 2: navigate to ModerationChatFragment with the
            // notification value and reset checkValue, or fall back to the menu when there is no
            // value.
            if (notificationParam != null) {
                MyFirebaseMessagingService.checkValue = 0;
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                ModerationChatFragment myFragment = ModerationChatFragment.newInstance(notificationParam, "chatLayout");
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, myFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                    callApiMenuListl();
                } else {
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                }
            }

        } else if (MyFirebaseMessagingService.checkValue == 7) {
            // Opens LearningListFragment for the notification value without resetting checkValue.
            // The instanceof test keeps a second copy off the back stack when the container
            // already shows that screen.
            if (notificationParam != null) {
                // findFragmentById returns the fragment currently in R.id.container, possibly
                // null; instanceof on null is false, so an empty container still gets the new
                // screen.
                Fragment currentFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                if (!(currentFragment instanceof LearningListFragment)) {
                    LearningListFragment learningListFragment = LearningListFragment.newInstanceNotification(notificationParam);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, learningListFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            } else {
                if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                    callApiMenuListl();
                } else {
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                }
            }
        } else if (MyFirebaseMessagingService.checkValue == 8) {
            // No null test on notificationParam here: DailyReportFragment.newInstanceNotification
            // receives whatever was stored, null included.
            Fragment currentFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
            if (!(currentFragment instanceof DailyReportFragment)) {
                DailyReportFragment dailyReportFragment = DailyReportFragment.newInstanceNotification(notificationParam);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, dailyReportFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
        else if (MyFirebaseMessagingService.checkValue==10) {

            // Takes its data from the static mconcentList, not from arguments. If
            // newInstanceNotificationConcentForm was never called, the value passed on is whatever
            // an earlier call left, or null.
            Fragment currentFragment =  getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
            if (!(currentFragment instanceof ConcentFormListFragment)) {
                ConcentFormListFragment concentFormListFragment = ConcentFormListFragment.newInstanceNotification(mconcentList);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, concentFormListFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
        else if (MyFirebaseMessagingService.checkValue==11) {
            // checkValue is cleared before the transaction, so the reset holds even when the
            // duplicate test below skips the replace.
            MyFirebaseMessagingService.checkValue = 0;
            Fragment currentFragment =  getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
            if (!(currentFragment instanceof ConcentFormViewResponseDetailFragment)) {
                ConcentFormViewResponseDetailFragment detailFragment = ConcentFormViewResponseDetailFragment.newInstance(notificationParam);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, detailFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }

        else if (MyFirebaseMessagingService.checkValue==12) {
            MyFirebaseMessagingService.checkValue = 0;
            Fragment currentFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
            if (!(currentFragment instanceof AttendanceDetailFragment)) {
                // Passes mParam1, mParam2 and mParam3 in the order the three-string
                // newInstanceNotification stored them.
                AttendanceDetailFragment detailFragment = AttendanceDetailFragment.newInstance(mParam1, mParam2, mParam3);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, detailFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }


        else if (MyFirebaseMessagingService.checkValue==13) {
            MyFirebaseMessagingService.checkValue = 0;
            Fragment currentFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
            if (!(currentFragment instanceof TransitionDetailFragment)) {
                // Reads the static transition_object_ set by
                // newInstanceNotification(ClassTransition).
                TransitionDetailFragment detailFragment = TransitionDetailFragment.newInstance(transition_object_);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, detailFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }

        else if (MyFirebaseMessagingService.checkValue == 15) {
            // checkValue is reset before the connection test, so when offline the dialog is shown
            // and the route is not retried on the next view creation.
            MyFirebaseMessagingService.checkValue = 0;
            if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                Bundle bundle = new Bundle();
                // The detail screen receives the notification value under "Detail" and the marker
                // "YES" under "YES".
                bundle.putString("Detail", notificationParam);
                bundle.putString("YES", "YES");
                Fragment fragment = new VisitorsDetail();
                fragment.setArguments(bundle);
                // The target fragment, with request code 1, is whatever
                // VisitorFragment.getRootParentFragment returns for this fragment, so the detail
                // screen can report back to it.
                fragment.setTargetFragment(VisitorFragment.getRootParentFragment(this), 1);
                // Unlike the other routes, the back stack entry is named after the fragment's
                // class name instead of null. There is no duplicate test, so this route always
                // replaces the container.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(fragment.getClass().getName()).commit();
            } else {
                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
            }
        }
        else   if (mParam1!=null &&notificationParam!=null && MyFirebaseMessagingService.checkValue ==  16) {

            // Reached only when checkValue is 16 and both mParam1 and notificationParam are set.
            // With checkValue 16 but a null notificationParam, no branch matches and the final
            // else loads the menu instead.
            if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                Fragment currentFragment =  getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                if (!(currentFragment instanceof PostChildProgressListFragment)) {
                    PostChildProgressListFragment postChildProgressListFragment = PostChildProgressListFragment.newInstanceNotification(mParam1, notificationParam);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, postChildProgressListFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            } else {
                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
            }
        }
        else   if (mParam1!=null &&notificationParam!=null &&MyFirebaseMessagingService.checkValue ==  17) {

            // Same condition and handling as checkValue 16: online and not already showing the
            // list, open PostChildProgressListFragment with mParam1 and notificationParam.
            if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                Fragment currentFragment =  getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                if (!(currentFragment instanceof PostChildProgressListFragment)) {
                    PostChildProgressListFragment postChildProgressListFragment = PostChildProgressListFragment.newInstanceNotification(mParam1, notificationParam);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, postChildProgressListFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            } else {
                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
            }
        }
        else {
            // Default path for checkValue 0 or any value without a matching branch. It loads the
            // menu when SingaltonUtill reports a connection and otherwise shows the offline
            // dialog, leaving the list empty.
            if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                callApiMenuListl();
            } else {
                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
            }
        }
        // Runs after every branch, including those that just navigated away, so the shared toolbar
        // is set up for this screen and the tap listener is attached even when no menu will load.
        showAllParameter();
        adapter(view);
        return view;
    }

    /**
     * Looks up toolbar views in the host activity's layout, not in this fragment's view, so the
     * activity must contain every id used here. A missing one gives a null view and a
     * NullPointerException on the next setVisibility call.
     */
    private void showAllParameter() {
        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.toolbar_title);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        dropdown = (TextView) getActivity().findViewById(R.id.dropdown);
        // Hides the dropdown, fragment toolbar, Done label, timeline and category label, and shows
        // the main toolbar with the title "More".
        dropdown.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.GONE);
        toolbar_layout.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.VISIBLE);
        fragemnt_Done.setVisibility(View.GONE);
        ((TextView) getActivity().findViewById(R.id.timeline)).setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_add);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);
        mTitle.setText("More");
        // The role id is compared as a string, ignoring case; both outcomes hide the Done label
        // and add icon, so the role does not change what is shown.
        if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("14")){
            fragemnt_Done.setVisibility(View.GONE);
            fragement_icon.setVisibility(View.GONE);
        }else {
            fragemnt_Done.setVisibility(View.GONE);
            fragement_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches only the touch listener here. The layout manager and adapter are set later in
     * onSuccess, and until then the RecyclerView has no rows to tap.
     */
    private void adapter(View view) {
        mMenuListRecyler = (RecyclerView) view.findViewById(R.id.menulist_recyler);


        // The click callback does not capture a list. It reads the mMenuListResponse field at tap
        // time, so the rows set by a later onSuccess map by position to the list the adapter
        // shows.
        mMenuListRecyler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                mMenuListRecyler, new RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, int position) {

                try {
                    // Each tap compares the row's menu name against fixed labels with
                    // equalsIgnoreCase, top to bottom, and the first match wins. A name with no
                    // matching label does nothing. Every route checks the connection first and
                    // shows the offline dialog instead when there is none.
                    if (mMenuListResponse.get(position).getMenuName().toString().equalsIgnoreCase("Search Student")) {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            SearchFragment someFragment = new SearchFragment();
                            // Uses this fragment's own getFragmentManager(), while several other
                            // routes use the activity's support manager; both replace the contents
                            // of R.id.container.
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, someFragment);
                            transaction.addToBackStack(null);
                            transaction.commit();
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }
                    } else if (mMenuListResponse.get(position).getMenuName().toString().equalsIgnoreCase("Student Report")) {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            // The instanceof test skips the replace when DailyReportFragment
                            // already fills the container, so repeated taps do not stack copies on
                            // the back stack.
                            Fragment currentFragment =  getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                            if (!(currentFragment instanceof DailyReportFragment)) {
                                DailyReportFragment dailyReportFragment = DailyReportFragment.newInstance();
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, dailyReportFragment);
                                transaction.addToBackStack(null);
                                transaction.commit();
                            }
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }
                    } else if (mMenuListResponse.get(position).getMenuName().toString().equalsIgnoreCase("Search Employee")) {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            SearchEmployeeFragment someFragment = new SearchEmployeeFragment();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, someFragment);
                            transaction.addToBackStack(null);
                            transaction.commit();
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }
                    } else if (mMenuListResponse.get(position).getMenuName().toString().equalsIgnoreCase("Homework")) {

                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            HomeWorkListFragment homeWorkListFragment = new HomeWorkListFragment();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, homeWorkListFragment);
                            transaction.addToBackStack(null);
                            transaction.commit();
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }

                    } else if (mMenuListResponse.get(position).getMenuName().toString().equalsIgnoreCase("Announcement")) {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            AnnouncementListFragment announcementListFragment = new AnnouncementListFragment();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, announcementListFragment);
                            transaction.addToBackStack(null);
                            transaction.commit();
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }

                    } else if (mMenuListResponse.get(position).getMenuName().toString().equalsIgnoreCase("Events")) {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            EventsCalendarFragment eventsCalendarFragment = new EventsCalendarFragment();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, eventsCalendarFragment);
                            transaction.addToBackStack(null);
                            transaction.commit();
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }
                    }else if (mMenuListResponse.get(position).getMenuName().toString().equalsIgnoreCase("Chat")) {
                        // Chat opens a separate activity instead of replacing the container, so
                        // nothing is added to this activity's fragment back stack.
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            startActivity(new Intent(getActivity(), ChatFragmentActivity.class));
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }
                    } else if (mMenuListResponse.get(position).getMenuName().toString().equalsIgnoreCase("Moderation")) {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            Fragment currentFragment =  getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                            if (!(currentFragment instanceof ModerationFragment)) {
                                ModerationFragment moderationFragment = ModerationFragment.newInstance();
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, moderationFragment);
                                transaction.addToBackStack(null);
                                transaction.commit();
                            }
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }

                    } else if (mMenuListResponse.get(position).getMenuName().toString()
                            .equalsIgnoreCase("Learning")) {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            Fragment currentFragment =  getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                            if (!(currentFragment instanceof ModerationFragment)) {
                                LearningListFragment learningListFragment = LearningListFragment.newInstance();
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, learningListFragment);
                                transaction.addToBackStack(null);
                                transaction.commit();
                            }
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }

                    }    else if (mMenuListResponse.get(position).getMenuName().toString().equalsIgnoreCase("About Unicare")) {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            Fragment currentFragment =  getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                            if (!(currentFragment instanceof AboutSchoolBaxFragment)) {
                                // Passes the row's own web URL and a fixed title to
                                // AboutSchoolBaxFragment, so the page shown comes from the
                                // server's menu data, not from the app.
                                AboutSchoolBaxFragment aboutSchoolBaxFragment = AboutSchoolBaxFragment.newInstance(mMenuListResponse.get(position).getWebUrl(),"About Unicare");
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, aboutSchoolBaxFragment);
                                transaction.addToBackStack(null);
                                transaction.commit();
                            }
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }

                    }

                    else if (mMenuListResponse.get(position).getMenuName().toString().equalsIgnoreCase("About Playful Minds")) {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            Fragment currentFragment =  getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                            if (!(currentFragment instanceof AboutSchoolBaxFragment)) {
                                // Same route as the previous About entry, differing only in the
                                // title string passed along with the row's URL.
                                AboutSchoolBaxFragment aboutSchoolBaxFragment = AboutSchoolBaxFragment.newInstance(mMenuListResponse.get(position).getWebUrl(),"About Playful Minds");
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, aboutSchoolBaxFragment);
                                transaction.addToBackStack(null);
                                transaction.commit();
                            }
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }

                    }

                    else if (mMenuListResponse.get(position).getMenuName().toString().equalsIgnoreCase("Switch Site")) {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            Fragment currentFragment =  getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                            if (!(currentFragment instanceof SwitchSiteListFragment)) {
                                SwitchSiteListFragment switchSiteListFragment = SwitchSiteListFragment.newInstance();
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, switchSiteListFragment);
                                transaction.addToBackStack(null);
                                transaction.commit();
                            }
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }
                    }

                    else if (mMenuListResponse.get(position).getMenuName().toString().equalsIgnoreCase("Consent Form")) {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            Fragment currentFragment =  getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                            if (!(currentFragment instanceof ConcentFormListFragment)) {
                                ConcentFormListFragment concentFormListFragment = ConcentFormListFragment.newInstance();
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, concentFormListFragment);
                                transaction.addToBackStack(null);
                                transaction.commit();
                            }
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }
                    }

                    else if (mMenuListResponse.get(position).getMenuName().toString().equalsIgnoreCase("Student Attendance")) {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            // The active role id decides the route: "13" replaces the container
                            // with StudentListFragmentForParent. Any other role starts
                            // SiteActivity with the extra "from_attendance" set to "attendance",
                            // which that activity can read to know where it was opened from.
                            if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")) {
                                Fragment currentFragment =  getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                                if (!(currentFragment instanceof StudentListFragmentForParent)) {
                                    StudentListFragmentForParent studentListFragmentForParent = StudentListFragmentForParent.newInstance();
                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.container, studentListFragmentForParent);
                                    transaction.addToBackStack(null);
                                    transaction.commit();
                                }
                            } else {
                                // The Intent is built from the Application context; startActivity
                                // is then called on this fragment.
                                Intent intent = new Intent(getActivity().getApplication(), SiteActivity.class);
                                intent.putExtra("from_attendance", "attendance");
                                startActivity(intent);
                            }
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }
                    } else if (mMenuListResponse.get(position).getMenuName().toString().equalsIgnoreCase("Student Class Transition")) {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            TransitionListFragmant transitionListFragmant = new TransitionListFragmant();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, transitionListFragmant);
                            transaction.addToBackStack(null);
                            transaction.commit();
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }
                    }

                    else if (mMenuListResponse.get(position).getMenuName().toString().equalsIgnoreCase("Visitors")) {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            Fragment currentFragment =  getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                            if (!(currentFragment instanceof VisitorFragment)) {
                                // VisitorFragment is created with the string "1"; the same class
                                // also supplies the target fragment in the checkValue 15 route.
                                VisitorFragment visitorFragment = VisitorFragment.newInstance("1");
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, visitorFragment);
                                transaction.addToBackStack(null);
                                transaction.commit();
                            }
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }

                    }

                    else if (mMenuListResponse.get(position).getMenuName().toString().equalsIgnoreCase("Staff Announcement")) {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            StaffAnnouncementListFragment staffAnnouncementListFragment = new StaffAnnouncementListFragment();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, staffAnnouncementListFragment);
                            transaction.addToBackStack(null);
                            transaction.commit();
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }

                    }
                    else if (mMenuListResponse.get(position).getMenuName().equalsIgnoreCase("Child Progress")) {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            Fragment currentFragment =  getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                            if (!(currentFragment instanceof PostChildProgressListFragment)) {
                                PostChildProgressListFragment postChildProgressListFragment = PostChildProgressListFragment.newInstance();
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, postChildProgressListFragment);
                                transaction.addToBackStack(null);
                                transaction.commit();
                            }
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }
                    }
                } catch (Exception e) {

                }
            }

            // Long presses are accepted by the listener and do nothing.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Forwards the Uri only when a listener is set; with mListener null the call has no effect.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Callback contract that a host can implement to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Handles only request tag 1, the tag callApiMenuListl sets. A null model is ignored. A false
     * result hides the version row and shows the server's message. Any exception, such as a
     * response of another type failing the cast, is dropped.
     */
    @Override
    public void onSuccess(Object response, int requestTag) {
        if (requestTag == 1) {

            try {
                MenuListModel mMenuListModel = (MenuListModel) response;
                if (mMenuListModel != null) {
                    if (mMenuListModel.getResult()) {
                        // The site name from the response is saved in the session before the list
                        // is shown, so screens reading it later see the value from the latest
                        // load.
                        sessionManager.setSITE_NAME(mMenuListModel.getSite_name());
                        version_layout.setVisibility(View.VISIBLE);
                        // Replaces the field's reference, which the tap handler reads, so the
                        // positions it indexes match the rows in the new adapter.
                        mMenuListResponse = mMenuListModel.getMenuList();
                        mMenuListRecyler.setVisibility(View.VISIBLE);
                        // A new vertical layout manager, item animator and adapter are created on
                        // every successful response; a second load rebuilds the list instead of
                        // updating the old adapter.
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        mMenuListRecyler.setLayoutManager(mLayoutManager);
                        mMenuListRecyler.setItemAnimator(new DefaultItemAnimator());
                        mMenuListAdapter = new MenuListAdapter(getActivity(), mMenuListResponse, "MenuList");
                        mMenuListRecyler.setAdapter(mMenuListAdapter);
                        // The update dialog comes after the list is in place, so it appears over a
                        // loaded menu with the server's version message.
                        if (mMenuListModel.getVersionUpdate()) {
                            SingaltonUtill.getInstance().dialogVersionUpdate(getActivity(), mMenuListModel.getVersionMessage());
                        }
                    } else {
                        version_layout.setVisibility(View.GONE);
                        SingaltonUtill.getInstance().showDialog(mMenuListModel.getMessage(), getActivity(), "");

                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Any request failure shows the given message in the shared dialog. The list and version row
     * keep their current state.
     */
    @Override
    public void onError(String errorMessage, Throwable t) {
        SingaltonUtill.getInstance().showDialog(errorMessage, getActivity(), "");
    }

    /**
     * Makes a second network check with ConnectionUtils after callers have already checked with
     * SingaltonUtill. If this one fails, a toast with the server_error string is shown instead of
     * the offline dialog.
     */
    private void callApiMenuListl() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack observerCallBack = new ObserverCallBack<>(getActivity());
            // The loading flag, this fragment as listener, and request tag 1 are set before the
            // call so that the response reaches onSuccess and passes its tag test.
            observerCallBack.setLoading(true);
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(1);
            LoginUserProfile mLoginUserProfile = new LoginUserProfile();
            mLoginUserProfile.app_version = String.valueOf(13);
            WebServiceCallHelper.callWebServiceDailyReportDetail(observerCallBack, mLoginUserProfile, getActivity());
        } else {
            // Nothing is requested in this case, so mMenuListResponse stays as it was and the
            // version row is left unchanged.
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }
}
