/*
 * Shows a user's or student's profile header and tabbed detail pages, fetched from the server for
 * the id passed in the fragment arguments. onCreate reads the student_id, type and action
 * arguments. onCreateView binds the views, picks the teacher or student profile request by type,
 * and sets up the host activity's toolbar through showAllParameter. The request reports back to
 * onSuccess or onError with tag 1. onSuccess stores the profile, rebuilds the pager, fills the
 * header and reruns showAllParameter, while header clicks open the update fragment, the virtual id
 * card screen or an enlarged profile image.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.VirtualIdCardActivity;
import com.torrovo.playfulminds.myapplication.Project.Adapter.ProfilePageAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.LoginUserProfile;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.ProfileModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewProfileFragment extends Fragment implements ObserverCallBack.ServiceCallback {
    private static final String ARG_PARAM1 = "param1";

    ImageView fragement_icon;
    private TextView dropdown, mClassAssign, mRoleAssign, mTitle, fragemnt_select_category, fragemnt_Done, mfragment_title, mfragemnt_Done, mUpdateStudent, virtual_id_card, mProfileName;
    private CircleImageView mProfileImage;
    private RelativeLayout mFragemnt_tool, mFragmentBack, mRelativeLayout, toolbar_layout, virtual_id_card_view;
    private Toolbar mToolbar;
    ProgressBar progressbar;
    /**
     * Each of these is replaced in onCreate by its argument value. A missing key gives null, which
     * the equalsIgnoreCase calls in onCreateView and showAllParameter cannot take, so all three
     * keys must be supplied.
     */
    private String StudentId = "", type = "", action = "";
    private ProfilePageAdapter mProfilePageAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Set only in onSuccess when the server result flag is true, and read by the image click
     * handler.
     */
    private ProfileModel mLoginUserProfile;
    private OnFragmentInteractionListener mListener;
    /**
     * Static, so every instance shares it and it outlives this fragment. Here it is only ever set
     * to true, just before the update fragment is opened.
     */
    public static boolean checkValue = false;

    private SessionManagerPlayfulMinds sessionManager;

    public ViewProfileFragment() {
    }


    public static ViewProfileFragment newInstance() {
        ViewProfileFragment fragment = new ViewProfileFragment();
        return fragment;
    }

    public static ViewProfileFragment newInstance(String param) {
        ViewProfileFragment fragment = new ViewProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onCreateView, because adapter reads the active role id from this session
        // manager.
        sessionManager = sessionManager.getInstance(getActivity());
        StudentId = getArguments().getString("student_id");
        type = getArguments().getString("type");
        action = getArguments().getString("action");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_view_profile, container, false);
        adapter(view);

        // Only the ParentView action shows the update layout; any other action hides it.
        if (action.equalsIgnoreCase("ParentView")) {
            mRelativeLayout.setVisibility(View.VISIBLE);

        } else {
            mRelativeLayout.setVisibility(View.GONE);
        }

        // A blank id sends no request, so the pager gets no adapter and mLoginUserProfile stays
        // null.
        if (!StudentId.equalsIgnoreCase("")) {
            if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                // Type User goes to the teacher endpoint. Every other type, Student included, goes
                // to the student endpoint, and both answer with tag 1.
                if (type.equalsIgnoreCase("User")) {
                    callApiViewProfileTeacher(StudentId);
                } else {
                    callApiViewProfile(StudentId);
                }
            } else {
                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
            }
        } else {
            Toast.makeText(getActivity(), "StudentId is Blank", Toast.LENGTH_SHORT).show();
        }
        // Runs on every view creation, before any response arrives. onSuccess runs it again once
        // the profile is loaded.
        showAllParameter();

        mUpdateStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks what occupies R.id.container, so repeated taps while the update fragment
                // is already shown do not stack a second copy. addToBackStack lets back return to
                // this profile.
                boolean status = (getActivity().getSupportFragmentManager().findFragmentById(R.id.container) instanceof StudentUpdateProfileFragment);
                if (!status) {
                    checkValue = true;
                    Fragment fragment = StudentUpdateProfileFragment.newInstance(StudentId);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        });


        virtual_id_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent virtualIdIntent = new Intent(getActivity(), VirtualIdCardActivity.class);
                // The card screen receives the same id under the key id.
                virtualIdIntent.putExtra("id", StudentId);
                startActivity(virtualIdIntent);
            }
        });

        mProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // profile is only available once the request has succeeded
                if (mLoginUserProfile == null) {
                    return;
                }
                SingaltonUtill.getInstance().SetImageTodialog(getActivity(), mLoginUserProfile.getProfileImagePath());
            }
        });


        return view;
    }

    private void adapter(View view) {
        virtual_id_card_view = view.findViewById(R.id.virtual_id_card_view);
        progressbar = view.findViewById(R.id.progressbar);
        mRelativeLayout = view.findViewById(R.id.update_view);
        mUpdateStudent = view.findViewById(R.id.hearder_edit);
        virtual_id_card = view.findViewById(R.id.virtual_id_card);
        mProfileName = view.findViewById(R.id.hearder_name);
        mRoleAssign = view.findViewById(R.id.hearder_roll);
        mClassAssign = view.findViewById(R.id.hearder_class);
        mProfileImage = view.findViewById(R.id.userProfileImages);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // Only active role id 13 shows the virtual id card row; every other role id hides it.
        if(sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")){
        virtual_id_card_view.setVisibility(View.VISIBLE);}else
        {virtual_id_card_view.setVisibility(View.GONE);}
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves mListener null, and onButtonPressed
        // then does nothing.
        try {
            if (context instanceof OnFragmentInteractionListener) {
                mListener = (OnFragmentInteractionListener) context;
            }
        } catch (RuntimeException e) {
        }
    }


    private void showAllParameter() {

        // These views come from the host activity's layout, not this fragment's. The activity must
        // provide every id looked up here, or the calls on them below fail.
        toolbar_layout = getActivity().findViewById(R.id.toolbar_layout);
        fragement_icon = getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = getActivity().findViewById(R.id.fragment_title);
        mfragemnt_Done = getActivity().findViewById(R.id.fragemnt_Done);
        mFragemnt_tool = getActivity().findViewById(R.id.fragmenttoolbar);
        // Same fragment_title id as mTitle, so both fields refer to one view.
        mfragment_title = getActivity().findViewById(R.id.fragment_title);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        dropdown = (TextView) getActivity().findViewById(R.id.dropdown);
        TextView timeline = (TextView) getActivity().findViewById(R.id.timeline);

        TextView title = (TextView) getActivity().findViewById(R.id.toolbar_title);
        title.setText("Profile");
        // Student type renames the title, hides the dropdown and shows the timeline link. Every
        // other type keeps Profile and hides the timeline link.
        if (type.equalsIgnoreCase("Student")) {
            title.setText("Student Profile");
            dropdown.setVisibility(View.GONE);
            timeline.setVisibility(View.VISIBLE);
        } else {
            timeline.setVisibility(View.GONE);
        }


        mFragemnt_tool.setVisibility(View.GONE);
        toolbar_layout.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.VISIBLE);
        mfragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_add);
        fragemnt_select_category = getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);
        mTitle.setText("  Profile");
        // Unless the shared title view reads Student List, the Done view is relabelled Timeline
        // and shown.
        if (mfragment_title.getText().toString().equalsIgnoreCase("Student List")) {
            mfragemnt_Done.setVisibility(View.GONE);
        } else {
            mfragemnt_Done.setText("Timeline");
            mfragemnt_Done.setVisibility(View.VISIBLE);
        }

        timeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent timeLineIntent = new Intent(getActivity(), TimeLineActivity.class);
                timeLineIntent.putExtra("from_student_profile",StudentId);
                // setFlags replaces any flags already on the intent with this single flag.
                timeLineIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(timeLineIntent);

            }
        });


    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Checks the network again with ConnectionUtils; on failure it shows a server-error toast
     * instead of the offline dialog. The callback shows loading, reports to this fragment and tags
     * the answer 1.
     */
    private void callApiViewProfile(String StudentId) {

        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack mObserverCallBack = new ObserverCallBack(getActivity());
            mObserverCallBack.setLoading(true);
            mObserverCallBack.setListener(this);
            mObserverCallBack.setRequestTag(1);
            LoginUserProfile loginUserProfile = new LoginUserProfile();
            // Tests the field, not the parameter. onCreateView passes the field, so both hold the
            // same id, and a blank id leaves studentID unset.
            if (!this.StudentId.equalsIgnoreCase("")) {
                loginUserProfile.studentID = StudentId;
            }

            WebServiceCallHelper.callWebServiceViewProfile(mObserverCallBack, loginUserProfile, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }

    }


    /**
     * Matches callApiViewProfile except for the teacher endpoint. Because both use tag 1,
     * onSuccess handles their answers the same way.
     */
    private void callApiViewProfileTeacher(String StudentId) {

        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack mObserverCallBack = new ObserverCallBack(getActivity());
            mObserverCallBack.setLoading(true);
            mObserverCallBack.setListener(this);
            mObserverCallBack.setRequestTag(1);
            LoginUserProfile loginUserProfile = new LoginUserProfile();
            if (!this.StudentId.equalsIgnoreCase("")) {
                loginUserProfile.studentID = StudentId;
            }

            WebServiceCallHelper.callWebServiceViewProfileTeacher(mObserverCallBack, loginUserProfile, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }

    }


    @Override
    public void onSuccess(Object object, int requestTag) {
        // Tag 1 is the only one handled, and both profile requests use it.
        if (requestTag == 1) {
            try {
                // An object of another type throws ClassCastException here, and the catch below
                // turns it into a toast. A null object does nothing.
                ProfileModel mChildSearchModel = (ProfileModel) object;
                if (mChildSearchModel != null) {

                    // A false result shows the server message instead. The previous profile, pages
                    // and header stay as they were.
                    if (mChildSearchModel.getResult()) {

                        this.mLoginUserProfile = mChildSearchModel;
                        // A new adapter is built on every success. It uses the child fragment
                        // manager because the pages are nested in this fragment.
                        // Pages made for an earlier result hold that profile, so they go first.
                        FragmentTransaction pages = getChildFragmentManager().beginTransaction();
                        for (Fragment page : getChildFragmentManager().getFragments()) pages.remove(page);
                        // commitNow finishes the removal before the new adapter is set, instead of
                        // queuing it behind setAdapter.
                        pages.commitNow();
                        mProfilePageAdapter = new ProfilePageAdapter(getChildFragmentManager(), mLoginUserProfile, type);
                        viewPager.setAdapter(mProfilePageAdapter);
                        // The path must not be null. When it is empty no load starts, so
                        // progressbar is hidden directly.
                        if (!mLoginUserProfile.getProfileImagePath().equalsIgnoreCase("")) {

                            // Placeholder and error use the same default picture, so a failed load
                            // still shows it. Every cache level is kept on disk.
                            Glide.with(getActivity()).load(mLoginUserProfile.getProfileImagePath()).placeholder(R.mipmap.profile_picture).error(R.mipmap.profile_picture).
                                    diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().animate(R.anim.fade_in).
                                    listener(new RequestListener<String, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                            progressbar.setVisibility(View.GONE);
                                            // Returning false lets Glide apply its usual handling
                                            // to mProfileImage. The listener only hides the
                                            // progress bar, on failure and on success alike.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                            progressbar.setVisibility(View.GONE);
                                            return false;
                                        }
                                    }).into(mProfileImage);

                        } else {
                            progressbar.setVisibility(View.GONE);
                        }
                        // showAllParameter reruns after the name is set, so its toolbar settings
                        // are applied again with the loaded type.
                        mProfileName.setText(mLoginUserProfile.getUserName());
                        mfragment_title.setText(mLoginUserProfile.getUserName());
                        showAllParameter();
                        // With role Student and student number 1024, this reads Student - 1024.
                        mRoleAssign.setText(mLoginUserProfile.getRole() + " - " + mLoginUserProfile.getStudentNumber());
                        // getClasses must not be null. An empty class string hides the class line.
                        if (!mLoginUserProfile.getClasses().equalsIgnoreCase("")) {
                            mClassAssign.setVisibility(View.VISIBLE);
                            mClassAssign.setText("Class - " + mLoginUserProfile.getClasses());
                        } else {
                            mClassAssign.setVisibility(View.GONE);
                        }
                        TextView title = (TextView) getActivity().findViewById(R.id.toolbar_title);
                        if(type.equalsIgnoreCase("Student")){
                        title.setText("Student Profile");}else{
                            title.setText("Profile");
                        }
                        // This runs after showAllParameter has set the Done view's visibility, so
                        // that view is always visible after a successful load.
                        mfragemnt_Done.setVisibility(View.VISIBLE);


                    } else {
                        SingaltonUtill.getInstance().showDialog(mChildSearchModel.getMessage(), getActivity(), "");

                    }

                }
            } catch (Exception e) {
                // Any exception inside the block ends here, including a null getter result. With
                // no exception message, the concatenation shows the text null.
                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onError(String string, Throwable e) {

        // The message is shown in a dialog. mLoginUserProfile, the pager and the header keep their
        // earlier state.
        SingaltonUtill.getInstance().showDialog(string, getActivity(), "");

    }
}
