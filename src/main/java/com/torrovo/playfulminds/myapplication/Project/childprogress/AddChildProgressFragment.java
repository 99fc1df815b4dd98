/*
 * Collects one progress entry for a single student and uploads it. The inflated form routes the
 * date field, the two media buttons and the host toolbar's Save button to one onClick. Picker
 * results come back through onActivityResult, which appends local file paths to two lists that the
 * RecyclerView adapters display directly. Save checks the fields in a fixed order, then builds
 * multipart file parts from both lists and sends them with the three ids and the text fields
 * through WebServiceCallHelper. The answer arrives in onSuccess under tag 1, or in onError.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import static com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper.getRequestBodyForString;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovo.playfulminds.myapplication.Project.Adapter.ImageListAdapterHomework;
import com.torrovo.playfulminds.myapplication.Project.Fragment.BaseFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ImageModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Child progress form for the student picked in SelectProgressStudent: date, title, description
 * and photos/videos, posted to child-progress-save (request tag 1). Saved, it goes back to the
 * list, which reloads on resume.
 */
@SuppressLint("ValidFragment")
public class AddChildProgressFragment extends BaseFragment implements ObserverCallBack.ServiceCallback {

    /**
     * Request code that lets onActivityResult tell a video pick from a photo pick, so it must
     * never equal the inherited PICK_IMAGE_REQUEST_CODE.
     */
    private static final int PICK_VIDEO_REQUEST_CODE = 101;
    /**
     * Set only by the three-argument constructor and sent unchanged as text parts; a fragment
     * built with the empty constructor sends null ids.
     */
    private String student_id, class_id, branch_id;
    private EditText date, title, description;
    private ImageListAdapterHomework mImageAdapter;
    private ChildProgressVideoAdapter mVideoAdapter;
    /**
     * Each ImageModel carries a local file path in its image field. The adapters hold these same
     * list objects, so adding an item and calling notifyDataSetChanged is enough to show it. The
     * upload places photos first, then videos.
     */
    private List<ImageModel> imageLists = new ArrayList<>();
    private List<ImageModel> videoLists = new ArrayList<>();

    /**
     * Used when the framework recreates the fragment; student, class and branch ids then stay
     * null.
     */
    public AddChildProgressFragment() {
    }

    @SuppressLint("ValidFragment")
    public AddChildProgressFragment(String student_id, String class_id, String branch_id) {
        this.student_id = student_id;
        this.class_id = class_id;
        this.branch_id = branch_id;
    }

    /**
     * Called each time the view is created; the two lists are fields, so picks made earlier
     * survive a view rebuild and reappear in the new adapters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_child_progress_fragment, container, false);
        // This works on the host activity's toolbar views, not on the inflated layout, so the host
        // activity must contain those ids.
        showAllParameter();
        date = (EditText) view.findViewById(R.id.date);
        title = (EditText) view.findViewById(R.id.title);
        description = (EditText) view.findViewById(R.id.description);
        // Tapping the date field opens a past-date picker instead of the keyboard, so the value
        // always comes from the picker.
        date.setOnClickListener(this);
        view.findViewById(R.id.add_photo).setOnClickListener(this);
        view.findViewById(R.id.add_video).setOnClickListener(this);
        RecyclerView image_list = (RecyclerView) view.findViewById(R.id.image_list);
        image_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the field list itself, not a copy made here, which is why
        // onActivityResult only has to notify it.
        mImageAdapter = new ImageListAdapterHomework(getActivity(), imageLists);
        image_list.setAdapter(mImageAdapter);
        RecyclerView video_list = (RecyclerView) view.findViewById(R.id.video_list);
        video_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVideoAdapter = new ChildProgressVideoAdapter(getActivity(), videoLists);
        video_list.setAdapter(mVideoAdapter);
        return view;
    }

    /**
     * Host toolbar: title, Save in fragemnt_Done and back; the list's add icon is hidden.
     */
    private void showAllParameter() {
        RelativeLayout toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        RelativeLayout mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        RelativeLayout mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        TextView mfragment_title = (TextView) getActivity().findViewById(R.id.fragment_title);
        TextView mfragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mFragmentBack.setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.fragemnt_select_category).setVisibility(View.GONE);
        getActivity().findViewById(R.id.fragemnt_Submit).setVisibility(View.GONE);
        getActivity().findViewById(R.id.fragemnt_add_icon).setVisibility(View.GONE);
        mfragment_title.setText("Add Child Progress");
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

    /**
     * One listener serves the date field, both media buttons and the toolbar's Save button,
     * telling them apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date:
                showPastDatePicker(date);
                break;
            case R.id.add_photo:
                selectImage();
                break;
            case R.id.add_video:
                // Opens the gallery's external video store; the chosen URI comes back in
                // onActivityResult under PICK_VIDEO_REQUEST_CODE.
                Intent videoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                videoIntent.setType("video/*");
                startActivityForResult(videoIntent, PICK_VIDEO_REQUEST_CODE);
                break;
            case R.id.fragemnt_Done:
                // Checks run in order (date, title, description, connection) and the first failure
                // shows its message and sends nothing. The date is compared untrimmed because only
                // the picker fills it, while title and description must hold more than whitespace.
                if (date.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Select date", Toast.LENGTH_SHORT).show();
                } else if (title.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Enter title", Toast.LENGTH_SHORT).show();
                } else if (description.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Enter description", Toast.LENGTH_SHORT).show();
                } else if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                    callApiAddChildProgress();
                } else {
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                }
                break;
        }
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled picker, returns before either list
     * changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == PICK_IMAGE_REQUEST_CODE) {
            // When imageFilePath() reports true, the URI from getImageURiPath() is used; otherwise
            // the URI is taken from the result intent.
            Uri uri = imageFilePath() ? getImageURiPath() : getPickImageResultUri(data);
            ImageModel imageModel = new ImageModel();
            // getPath turns the URI into a file path; callApiAddChildProgress later opens that
            // path as a File, so it has to point at a readable local file.
            imageModel.setImage(getPath(uri));
            imageLists.add(imageModel);
            mImageAdapter.notifyDataSetChanged();
        } else if (requestCode == PICK_VIDEO_REQUEST_CODE && data != null && data.getData() != null) {
            ImageModel videoModel = new ImageModel();
            videoModel.setImage(getPath(data.getData()));
            videoLists.add(videoModel);
            mVideoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Photos and videos each become a repeated "file_name[]" part, as in the learning update.
     */
    private void callApiAddChildProgress() {
        // If the network is gone by the time this runs, a toast is shown and no request is built.
        if (!ConnectionUtils.isNetworkAvailable(getActivity())) {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
            return;
        }
        // One slot per picked file. For example, two photos and one video give three parts, with
        // the photos at 0 and 1 and the video at 2.
        MultipartBody.Part[] fileToUpload = new MultipartBody.Part[imageLists.size() + videoLists.size()];
        for (int index = 0; index < imageLists.size(); index++) {
            File file = new File(imageLists.get(index).getImage());
            fileToUpload[index] = MultipartBody.Part.createFormData("file_name[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        for (int index = 0; index < videoLists.size(); index++) {
            File file = new File(videoLists.get(index).getImage());
            // Video slots start after the last photo, and every video is labelled video/mp4
            // whatever its real format.
            fileToUpload[imageLists.size() + index] = MultipartBody.Part.createFormData("file_name[]", file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file));
        }
        // Tag 1 is the only tag onSuccess acts on here; the loading flag and the listener are set
        // before the call goes out.
        ObserverCallBack<CommonResponseModel> mObserverCallBack = new ObserverCallBack<CommonResponseModel>(getActivity());
        mObserverCallBack.setLoading(true);
        mObserverCallBack.setListener(this);
        mObserverCallBack.setRequestTag(1);
        // Title and description are sent trimmed, matching the checks in onClick; the date is sent
        // as the picker wrote it.
        WebServiceCallHelper.callWebServiceAddChildProgress(mObserverCallBack, getRequestBodyForString(branch_id), getRequestBodyForString(class_id),
                getRequestBodyForString(student_id), getRequestBodyForString(date.getText().toString()),
                getRequestBodyForString(title.getText().toString().trim()), getRequestBodyForString(description.getText().toString().trim()),
                fileToUpload, getActivity());
    }

    /**
     * The server message is shown even on failure, but the fragment only leaves the form when
     * result is exactly TRUE. A null result or a null response keeps the form and its picked
     * files.
     */
    @Override
    public void onSuccess(Object response, int requestTag) {
        if (requestTag == 1) {
            CommonResponseModel commonResponseModel = (CommonResponseModel) response;
            if (commonResponseModel != null) {
                SingaltonUtill.getInstance().showDialog(commonResponseModel.getMessage(), getActivity(), "");
                if (Boolean.TRUE.equals(commonResponseModel.getResult())) {
                    popBackPressed();
                }
            }
        }
    }

    /**
     * The error is shown in a dialog and the form stays filled, so Save can be pressed again.
     */
    @Override
    public void onError(String error, Throwable throwable) {
        SingaltonUtill.getInstance().showDialog(error, getActivity(), "");
    }
}
