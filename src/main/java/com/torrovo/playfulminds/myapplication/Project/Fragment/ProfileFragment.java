/*
 * Shows the signed-in user's profile inside the host activity. When its view is created it
 * reconfigures the activity's shared toolbar, binds the header views and tabs, and requests the
 * profile from the web service. The profile request (tag 1) and the sign-out request (tag 2) both
 * report back to this fragment through onSuccess or onError, which dispatches on the tag. A
 * successful profile fills the header and builds the tab adapter, and for active role id "13" it
 * adds students to a popup menu. The static checkValues flag is set when the edit screen opens; it
 * makes onResume fetch again and pushes the updated personal and medical data to the tab
 * fragments.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torrovo.playfulminds.myapplication.R;
import com.torrovo.playfulminds.myapplication.Project.Activity.ChangePasswordActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.UpdateProfileActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.VirtualIdCardActivity;
import com.torrovo.playfulminds.myapplication.Project.Adapter.MainProfilePageAdapter;
import com.torrovo.playfulminds.myapplication.Project.CallBackListner.OnSimpleBack;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.LoginUserProfile;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.ProfileModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URL;

/**
 * Implements OnSimpleBack so a caller can force a refetch through reloadAPI, and ServiceCallback
 * so the request helpers deliver both profile and sign-out results here.
 */
public class ProfileFragment extends Fragment implements OnSimpleBack, ObserverCallBack.ServiceCallback {

    private TextView btnSignOut, virtual_id_card, btnChangePswd, dropdown,mProfileName,mEditProfile,mRoleAssign,mClassAssign;
    private CircleImageView mProfileImage;
    private OnFragmentInteractionListener mListener;
    private RelativeLayout toolbar_layout;
    private TextView fragemnt_select_category, mTitle, fragemnt_Done;
    private Toolbar mToolbar;
    ProgressBar progressbar;
    ImageView fragement_icon;
    RelativeLayout virtual_id_view;
    PopupMenu menu;
    private RelativeLayout mFragemnt_tool;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private SessionManagerPlayfulMinds sessionManager;
    private MainProfilePageAdapter mainProfilePageAdapter;
    /**
     * Static, so it is shared by every instance. adapter() clears it on each view creation and the
     * edit-profile click sets it. Once set, it stays true until the next view creation, so every
     * onResume in between refetches the profile.
     */
    public static boolean checkValues = false;
    /**
     * Null until the first successful profile response. Click handlers and the failure branch of
     * onSuccess read it and may see null.
     */
    private ProfileModel mLoginUserProfile;
    /**
     * Only ever assigned the empty string here, so callApiProfile never sets studentID on the
     * request.
     */
    private String StudentId = "";

    public ProfileFragment() {
        // Required empty public constructor
    }

    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained here, before onCreateView runs, because showAllParameter and adapter both read
        // the active role id from it.
        sessionManager=SessionManagerPlayfulMinds.getInstance(getActivity());

    }

    /**
     * The order of steps matters: the toolbar is configured first, then the views are bound, and
     * only then is the profile requested. The asynchronous result writes into viewPager,
     * progressbar and the header fields, so those views must already be bound.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        showAllParameter();
        adapter(view);
        StudentId = "";
        callApiProfile(StudentId);

        return view;
    }

    /**
     * Binds views from both the fragment layout and the host activity, and attaches the click
     * handlers. Views found through getActivity() belong to the activity, so their visibility
     * changes stay after this fragment is gone.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void adapter(View v) {
        checkValues=false;
        virtual_id_view=(RelativeLayout)v.findViewById(R.id.virtual_id_view);
        progressbar=(ProgressBar) v.findViewById(R.id.progressbar);
        btnSignOut = (TextView) v.findViewById(R.id.btnSignOut);
        virtual_id_card=(TextView) v.findViewById(R.id.virtual_id_card);
        btnChangePswd = (TextView) v.findViewById(R.id.btnChangePswd);
        mProfileName = (TextView) v.findViewById(R.id.hearder_name);
        mRoleAssign = (TextView) v.findViewById(R.id.hearder_roll);
        mClassAssign = (TextView) v.findViewById(R.id.hearder_class);
        mEditProfile = (TextView) v.findViewById(R.id.hearder_edit);
        mProfileImage = (CircleImageView) v.findViewById(R.id.userProfileImages);
        viewPager = (ViewPager) v.findViewById(R.id.viewPager);
        tabLayout = (TabLayout) v.findViewById(R.id.tabLayout);
        dropdown =(TextView) getActivity().findViewById(R.id.dropdown);
        tabLayout.setupWithViewPager(viewPager);
        ((TextView) getActivity().findViewById(R.id.timeline)).setVisibility(View.GONE);

        tabLayout.setupWithViewPager(viewPager);
        // Role id "13" shows the activity's dropdown and hides the virtual ID card row. Any other
        // role gets the reverse. The same id also decides whether onSuccess fills the student
        // menu.
        if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")){
            dropdown.setVisibility(View.VISIBLE);
            virtual_id_view.setVisibility(View.GONE);
        }else {
            dropdown.setVisibility(View.GONE);
            virtual_id_view.setVisibility(View.VISIBLE);
        }

        btnChangePswd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getActivity(), ChangePasswordActivity.class);
                startActivity(mIntent);
            }
        });
        btnSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignoutDialog();
            }
        });
        virtual_id_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getActivity(), VirtualIdCardActivity.class);
                // Passes the session's user id under the extra key "id", not an id taken from the
                // loaded profile, so this works before the profile arrives.
                mIntent.putExtra("id",sessionManager.getUSER_ID());
                startActivity(mIntent);
            }
        });
        mEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before leaving so that onResume, which runs when UpdateProfileActivity
                // returns, refetches the profile and pushes the edited values to the tabs.
                checkValues =true;
                Intent mIntent = new Intent(getActivity(), UpdateProfileActivity.class);
                startActivity(mIntent);
            }
        });
        dropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the container already shows a StudentListFragment, nothing happens, so
                // repeated taps do not stack duplicate copies. Otherwise the fragment is replaced
                // and the transaction is added to the back stack, so Back returns here. The
                // profile passed in is null if no successful response has arrived yet.
                if(!(getActivity().getSupportFragmentManager().findFragmentById(R.id.container) instanceof StudentListFragment)) {
                    StudentListFragment studentListFragment = StudentListFragment.newInstance(mLoginUserProfile);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, studentListFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        });

        mProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile may not be loaded yet
                if (mLoginUserProfile == null) {
                    return;
                }
                SingaltonUtill.getInstance().SetImageTodialog(getActivity(), mLoginUserProfile.getProfileImagePath());
            }
        });

    }

    /**
     * Opens the string as a URL and decodes the downloaded stream into a bitmap. The download runs
     * on the caller's thread, so it is called from a worker thread. Any exception, including a
     * malformed URL, gives null.
     */
    public Bitmap StringToBitMap(String encodedString){
        try {
            URL url = new URL(encodedString);

            Bitmap bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
            return bitmap;
        } catch(Exception e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after onCreateView the flag is false, because adapter() cleared it,
        // so the profile is not requested twice.
        if (checkValues){
            callApiProfile(StudentId);
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // mListener is set only when the host activity implements the interface. Otherwise it
            // stays null and onButtonPressed does nothing.
            if (context instanceof OnFragmentInteractionListener) {
                mListener = (OnFragmentInteractionListener) context;
            }
        } catch (RuntimeException e) {

        }
    }

    @Override
    public void reloadAPI() {
        // Called by the host through OnSimpleBack. It reuses the same request as the first load,
        // including the same loading indicator and tag 1.
        callApiProfile(StudentId);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Resets the host activity's shared toolbar for this screen. The fragment toolbar, Done
     * button, add icon and category label are hidden, and the main toolbar is shown with the title
     * "Profile". It needs the activity to be attached, which is true during onCreateView.
     */
    private void showAllParameter() {

        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        mFragemnt_tool.setVisibility(View.GONE);
        toolbar_layout.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.VISIBLE);
        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_add);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);

        mTitle.setText("  Profile");
        ((TextView) getActivity().findViewById(R.id.toolbar_title)).setText("Profile");
        if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("14")) {
            fragemnt_Done.setVisibility(View.GONE);
            fragement_icon.setVisibility(View.GONE);
        } else {
            fragemnt_Done.setVisibility(View.GONE);
            fragement_icon.setVisibility(View.GONE);
        }
    }

    /**
     * The builder is marked not cancelable, but setCancelable(true) on the created dialog
     * overrides that, so the back key can still dismiss it. Only "Yes" starts the sign-out
     * request, and its result arrives later in onSuccess under tag 2.
     */
    public void SignoutDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Sign Out");
        builder.setMessage("Are You Sure Want to Sign Out?");
        builder.setCancelable(false);
        // Set up the buttons
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callApiSignout();
                dialog.dismiss();
            }
        });
        AlertDialog mdialog = builder.create();
        mdialog.setCancelable(true);
        mdialog.show();
    }

    /**
     * Without a network, only a toast is shown and no callback fires, so the views keep their
     * previous content. With a network, the request shows a loading indicator, and its result
     * comes back to onSuccess or onError tagged 1.
     */
    private void callApiProfile(String studentID) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack profileCall = new ObserverCallBack(getActivity());
            profileCall.setLoading(true);
            profileCall.setListener(this);
            profileCall.setRequestTag(1);
            LoginUserProfile login = new LoginUserProfile();
            // The test reads the field StudentId while the value stored is the parameter. Every
            // call here passes the field itself, so both are the same string.
            if (!StudentId.equalsIgnoreCase("")) {
                login.studentID = studentID;
            }
            WebServiceCallHelper.callWebServiceProfile(profileCall, login, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    /**
     * requestId is the tag set in callApiProfile (1) or callApiSignout (2). The response is cast
     * to the model type that matches the tag.
     */
    @Override
    public void onSuccess(Object response, int requestId) {
        switch (requestId) {
            case 1:
                // Any exception while binding the profile is swallowed here, for example a null
                // string field in the model. The views are then left partly filled, and no error
                // dialog appears.
                try {
                    ProfileModel mProfileModel = (ProfileModel) response;
                    if (mProfileModel != null) {
                        // On a positive result the model becomes the current profile and a new
                        // adapter replaces the old one. This also happens on every refetch, so the
                        // tab fragments are rebuilt from the fresh model.
                        if (mProfileModel.getResult()) {
                            mLoginUserProfile = mProfileModel;
                            //************ Adapter
                            mainProfilePageAdapter = new MainProfilePageAdapter(getChildFragmentManager(), mLoginUserProfile, sessionManager.getACTIVE_ROLE());
                            viewPager.setAdapter(mainProfilePageAdapter);

                            try {
                                // Pushes the reloaded sections to the tab fragments through static
                                // setters, only after a return from the edit screen. Failures are
                                // ignored so the header still gets filled.
                                if (checkValues) {
                                    PersonalInfoFragment.setUpdateValues(mLoginUserProfile.getPersonalInfo());
                                    MedicalHealthFragment.setUpdateValues(mLoginUserProfile.getMedicalHealth());
                                }
                            } catch (Exception e) {
                            }
                        // With an empty image path Glide is not called, so the image view stays as
                        // it is and progressbar is hidden directly.
                        if (!mLoginUserProfile.getProfileImagePath().equalsIgnoreCase("")) {
                            Glide.with(getActivity()).load(mLoginUserProfile.getProfileImagePath())
                                    .placeholder(R.mipmap.profile_picture)
                                    .error(R.mipmap.profile_picture)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .crossFade()
                                    .animate(R.anim.fade_in)
                                    .listener(new RequestListener<String, GlideDrawable>() {
                                        // Both listener methods return false, so Glide still
                                        // handles the result itself: it sets the loaded image or
                                        // falls back to the error drawable. The listener only
                                        // hides the progress bar.
                                        @Override
                                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                            progressbar.setVisibility(ProgressBar.GONE);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                            progressbar.setVisibility(ProgressBar.GONE);
                                            return false;
                                        }
                                    })
                                    .into(mProfileImage);
                        } else {
                            progressbar.setVisibility(View.GONE);
                        }
                        mProfileName.setText(mLoginUserProfile.getUserName());
                        // Joins the role names with " , " and adds no separator after the last
                        // one. Roles [A, B, C] give "A , B , C": i=0 and i=1 take the first
                        // branch, and i=2 is the last index. A single role gives "A", and an empty
                        // list leaves the text empty.
                        String logInRole = "";
                        for (int i = 0; i < mLoginUserProfile.getUserRoles().size(); i++) {
                            if (mLoginUserProfile.getUserRoles().size() > 1 && (mProfileModel.getUserRoles().size() - 1) != i) {
                                logInRole += mLoginUserProfile.getUserRoles().get(i).getRoleName() + " , ";
                            } else {
                                if ((mProfileModel.getUserRoles().size() - 1) != i) {
                                    logInRole += mLoginUserProfile.getUserRoles().get(i).getRoleName();
                                } else {
                                    logInRole += mLoginUserProfile.getUserRoles().get(i).getRoleName();
                                }
                            }
                        }
                        mRoleAssign.setText(logInRole);
                        // The class line is shown only when the model carries a non-empty class
                        // string. Otherwise it is hidden rather than left blank.
                        if (!mLoginUserProfile.getClasses().equalsIgnoreCase("")) {
                            mClassAssign.setVisibility(View.VISIBLE);
                            mClassAssign.setText(mLoginUserProfile.getClasses());
                        } else {
                            mClassAssign.setVisibility(View.GONE);
                        }
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Only for active role id "13" is each student added to the menu with the
                        // default picture, replaced by its picture once a worker thread has
                        // downloaded and decoded it. An exception for one student is swallowed so
                        // the rest are still added.
                        if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")) {
                            if (mLoginUserProfile.getStudentList() != null && mLoginUserProfile.getStudentList().size() > 0) {
                                for (int i = 0; i < mLoginUserProfile.getStudentList().size(); i++) {
                                    try {
                                        final MenuItem item = menu.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, mLoginUserProfile.getStudentList().get(i).getFullName()).setIcon(R.mipmap.profile_picture);
                                        final String path = mLoginUserProfile.getStudentList().get(i).getProfileImagePath();
                                        // The activity is captured on the UI thread, so the worker
                                        // thread never calls getActivity(). That call can return
                                        // null once the fragment is detached.
                                        final Activity activity = getActivity();
                                        // One thread is started per student. Each thread updates
                                        // only its own menu item, so the items can change in any
                                        // order as their downloads finish.
                                        new Thread(() -> {
                                            final Bitmap bitmap = StringToBitMap(path);
                                            if (bitmap!=null) {
                                                activity.runOnUiThread(() -> item.setIcon(new BitmapDrawable(activity.getResources(),bitmap)));
                                            }
                                        }).start();
                                    }catch (Exception ex){
                                    }
                                }
                            }
                        }
                    } else {
                        // On a negative result the adapter is rebuilt from mLoginUserProfile,
                        // which is either the profile from an earlier success or null. Then the
                        // server's message is shown in a dialog.
                        try {
                            mainProfilePageAdapter = new MainProfilePageAdapter(getChildFragmentManager(), mLoginUserProfile, sessionManager.getACTIVE_ROLE());
                            viewPager.setAdapter(mainProfilePageAdapter);
                        } catch (Exception e) {
                        }
                        SingaltonUtill.getInstance().showDialog(mProfileModel.getMessage(), getActivity(), "");
                    }
                }
                } catch (Exception e) {
                }

                break;
            // Sign-out response: the session is cleared only when the result is true. Otherwise
            // the server's message is shown, and a null response does nothing.
            case 2: {
                CommonResponseModel mBaseResponse = (CommonResponseModel) response;
                if (mBaseResponse != null) {
                    if (mBaseResponse.getResult()) {
                        try {
                            // If the first logoutUser call throws, it is called once more. An
                            // exception from that second call leaves the inner catch and is not
                            // caught in onSuccess.
                            sessionManager.logoutUser();
                        } catch (Exception e) {
                            sessionManager.logoutUser();
                        }
                    } else
                        SingaltonUtill.getInstance().showDialog(mBaseResponse.getMessage(), getActivity(), "");
                }
            }
            break;
        }
    }

    /**
     * Used for both request tags, so a failed profile load and a failed sign-out show the same
     * message dialog, and the views are left unchanged.
     */
    @Override
    public void onError(String message, Throwable t) {
        SingaltonUtill.getInstance().showDialog(message, getActivity(), "");
    }

    /**
     * Mirrors callApiProfile but sends no body and uses tag 2, so onSuccess treats the reply as a
     * CommonResponseModel.
     */
    private void callApiSignout() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack profileCall = new ObserverCallBack(getActivity());
            profileCall.setLoading(true);
            profileCall.setListener(this);
            profileCall.setRequestTag(2);
            WebServiceCallHelper.callWebSignout(profileCall, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }
}
