/*
 * Runs an edit screen whose fields are filled by one web call and sent back by another, with both
 * replies arriving through the ServiceCallback methods and told apart by request tag. onCreate
 * reads the student id from the arguments. onCreateView takes over the host activity's toolbar,
 * binds the edit fields and only then starts the load, whose reply writes into those fields. Taps
 * on the photo and gender field open pickers whose answers return through onActivityResult, which
 * sets gender or records picturePath. Save routes to onClick, which checks the names and
 * connectivity before posting every field plus any picked photo.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import static com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper.getRequestBodyForString;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Activity.Select_SingleTextActivity;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.LoginUserProfile;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.UpdateProfileModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.io.File;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Edits a student's profile from ViewProfileFragment: loads it (tag 1) and posts names, gender,
 * date of birth and an optional new photo (tag 2). Saved, it goes back to the profile, which
 * reloads.
 */
public class StudentUpdateProfileFragment extends BaseFragment implements ObserverCallBack.ServiceCallback {

    /**
     * Bundle key shared by newInstance and onCreate; Android restores the arguments bundle when it
     * recreates the fragment, so the id survives rotation.
     */
    private static final String ARG_PARAM1 = "student_id";
    /**
     * Null when the fragment was built without arguments; it is sent as the studentID of the load
     * and as a form field of the update.
     */
    private String student_id;
    private CircleImageView mUserProfile;
    /**
     * Filled from the tag 1 reply and read back by callApiUpdateProfile; gender and dob also get
     * click listeners that open pickers.
     */
    private EditText firstname, middlename, lastname, gender, dob;
    /**
     * Path of a newly picked photo; "" keeps the current one (no file part is sent).
     */
    private String picturePath = "";

    /**
     * Android recreates fragments through this no-argument constructor, so the id must travel in
     * the arguments set by newInstance rather than in a constructor parameter.
     */
    public StudentUpdateProfileFragment() {
    }

    public static StudentUpdateProfileFragment newInstance(String student_id) {
        StudentUpdateProfileFragment fragment = new StudentUpdateProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, student_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            student_id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.student_update_profile_fragment, container, false);
        // Works only on the host activity's views, so it can run before this layout is bound; it
        // also makes Save call onClick here.
        showAllParameter();
        mUserProfile = (CircleImageView) view.findViewById(R.id.userProfileImages);
        firstname = (EditText) view.findViewById(R.id.firstname);
        middlename = (EditText) view.findViewById(R.id.middlename);
        lastname = (EditText) view.findViewById(R.id.lastname);
        gender = (EditText) view.findViewById(R.id.gender);
        dob = (EditText) view.findViewById(R.id.dob);
        mUserProfile.setOnClickListener(this);
        gender.setOnClickListener(this);
        dob.setOnClickListener(this);
        // Runs after every field is bound because the tag 1 reply in onSuccess writes into them.
        callApiProfileDetail();
        return view;
    }

    /**
     * Host toolbar: title, Save in fragemnt_Done and back, over ViewProfileFragment's header.
     */
    private void showAllParameter() {
        // All these ids must exist in the host activity's layout; findViewById returns null
        // otherwise and the calls below would throw.
        RelativeLayout toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        RelativeLayout mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        RelativeLayout mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        TextView mfragment_title = (TextView) getActivity().findViewById(R.id.fragment_title);
        TextView mfragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mFragmentBack.setVisibility(View.VISIBLE);
        // The other toolbar actions are hidden so only back, title and Save show.
        getActivity().findViewById(R.id.fragemnt_select_category).setVisibility(View.GONE);
        getActivity().findViewById(R.id.fragemnt_Submit).setVisibility(View.GONE);
        getActivity().findViewById(R.id.fragemnt_add_icon).setVisibility(View.GONE);
        mfragment_title.setText("Edit Profile");
        mfragemnt_Done.setText("Save");
        mfragemnt_Done.setVisibility(View.VISIBLE);
        mfragemnt_Done.setOnClickListener(this);
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userProfileImages:
                // selectImage is inherited; its result returns through onActivityResult with
                // PICK_IMAGE_REQUEST_CODE.
                selectImage();
                break;
            case R.id.gender:
                // Same picker as UpdateProfileActivity; it answers with result code 3.
                Intent intent = new Intent(getActivity(), Select_SingleTextActivity.class);
                intent.putExtra("Gender", "Gender");
                // Request code 1 is matched in onActivityResult together with
                // Select_SingleTextActivity.REQUEST_UPDATE.
                startActivityForResult(intent, 1);
                break;
            case R.id.dob:
                // showPastDatePicker is inherited and receives the dob field itself.
                showPastDatePicker(dob);
                break;
            case R.id.fragemnt_Done:
                // Checks run in the order first name, last name, then connectivity, and the first
                // failure stops the save; trim makes a name of only spaces count as empty, so "  "
                // becomes "" and shows the toast. Middle name, gender and dob may be left empty.
                if (firstname.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Enter first name", Toast.LENGTH_SHORT).show();
                } else if (lastname.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Enter last name", Toast.LENGTH_SHORT).show();
                } else if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                    callApiUpdateProfile();
                } else {
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is checked because the picker can finish without an intent; the "result" extra
        // becomes the gender text sent on save.
        if (requestCode == 1 && resultCode == Select_SingleTextActivity.REQUEST_UPDATE && data != null) {
            gender.setText(data.getStringExtra("result"));
        } else if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri uri = imageFilePath() ? getImageURiPath() : getPickImageResultUri(data);
            picturePath = getPath(uri);
            Glide.with(this).load(uri).into(mUserProfile);
        }
    }

    private void callApiProfileDetail() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<UpdateProfileModel> profileObserver = new ObserverCallBack<UpdateProfileModel>(getActivity());
            profileObserver.setLoading(true);
            profileObserver.setListener(this);
            profileObserver.setRequestTag(1);
            LoginUserProfile loginUserProfile = new LoginUserProfile();
            loginUserProfile.studentID = student_id;
            WebServiceCallHelper.getProfileDetailStudent(profileObserver, loginUserProfile, getActivity());
        } else {
            // Without a network the fields stay empty and only a toast is shown; nothing retries
            // the load.
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    private void callApiUpdateProfile() {
        if (!ConnectionUtils.isNetworkAvailable(getActivity())) {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
            return;
        }
        // Without a new photo the part is null, and Retrofit leaves it out.
        MultipartBody.Part multiPartProfileImage = null;
        if (!picturePath.equals("")) {
            File data = new File(picturePath);
            multiPartProfileImage = MultipartBody.Part.createFormData("profile_image", data.getName(), RequestBody.create(MediaType.parse("image/*"), data));
        }
        ObserverCallBack<CommonResponseModel> myObserver = new ObserverCallBack<CommonResponseModel>(getActivity());
        myObserver.setLoading(true);
        myObserver.setListener(this);
        myObserver.setRequestTag(2);
        // The helper takes the parts in the order image, first, last, middle, gender, dob, id, so
        // last name comes before middle name here. Names are trimmed; gender and dob are sent as
        // displayed.
        WebServiceCallHelper.callWebServiceupdateProfileStudent(myObserver, multiPartProfileImage,
                getRequestBodyForString(firstname.getText().toString().trim()), getRequestBodyForString(lastname.getText().toString().trim()),
                getRequestBodyForString(middlename.getText().toString().trim()), getRequestBodyForString(gender.getText().toString()),
                getRequestBodyForString(dob.getText().toString()), getRequestBodyForString(student_id), getActivity());
    }

    @Override
    public void onSuccess(Object result, int requestTag) {
        switch (requestTag) {
            case 1:
                UpdateProfileModel updateProfileModel = (UpdateProfileModel) result;
                if (updateProfileModel != null) {
                    // Boolean.TRUE.equals counts a null result as failure, so a reply lacking
                    // result or personalInfo shows its message instead of filling the form.
                    if (Boolean.TRUE.equals(updateProfileModel.getResult()) && updateProfileModel.getPersonalInfo() != null) {
                        // With no image path the layout's own image stays; placeholder and error
                        // both fall back to profile_picture, and DiskCacheStrategy.ALL keeps the
                        // download in the disk cache.
                        if (updateProfileModel.getProfileImagePath() != null && !updateProfileModel.getProfileImagePath().equals("")) {
                            Glide.with(getActivity()).load(updateProfileModel.getProfileImagePath())
                                    .placeholder(R.mipmap.profile_picture)
                                    .error(R.mipmap.profile_picture)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(mUserProfile);
                        }
                        // TextView.setText(null) shows empty text, so missing values leave blank
                        // fields.
                        firstname.setText(updateProfileModel.getPersonalInfo().getFirstName());
                        middlename.setText(updateProfileModel.getPersonalInfo().getMiddleName());
                        lastname.setText(updateProfileModel.getPersonalInfo().getLastName());
                        gender.setText(updateProfileModel.getPersonalInfo().getGender());
                        dob.setText(updateProfileModel.getPersonalInfo().getDob());
                    } else {
                        SingaltonUtill.getInstance().showDialog(updateProfileModel.getMessage(), getActivity(), "");
                    }
                }
                break;
            case 2:
                CommonResponseModel commonResponseModel = (CommonResponseModel) result;
                if (commonResponseModel != null) {
                    // The server message is shown for both outcomes; only a true result leaves the
                    // screen, so a false reply keeps the edits for another try.
                    SingaltonUtill.getInstance().showDialog(commonResponseModel.getMessage(), getActivity(), "");
                    if (Boolean.TRUE.equals(commonResponseModel.getResult())) {
                        popBackPressed();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(String errorMsg, Throwable throwable) {
        // Failures of the load and of the save both end here and show errorMsg in the same dialog.
        SingaltonUtill.getInstance().showDialog(errorMsg, getActivity(), "");
    }
}
