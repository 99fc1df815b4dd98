/*
 * Collects the learning record for a list of students: picked milestones, a comment, and picked
 * photos and videos. Everything is posted together as one multipart request. Milestone picks live
 * in the static mLearningSelectedTexts, which the picker screens fill while this fragment is
 * replaced in the container. The kept view means that on return, onCreateView only rebuilds the
 * milestone adapter and resets the shared activity toolbar. Save checks the picks and the
 * connection, then uploads; onSuccess (tag 1) shows the server message and pops back on a true
 * result, and onDestroy empties the static list.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import static com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper.getRequestBodyForString;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Adapter.LearnigImageAdapter;
import com.torrovo.playfulminds.myapplication.Project.Adapter.LearningModerationTextAdapter;
import com.torrovo.playfulminds.myapplication.Project.Adapter.VideoAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.LearningImage;
import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.SelectedLearningText;
import com.torrovo.playfulminds.myapplication.Project.Model.students.StudentList;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.Utils.SwipeListner;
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
 * The learning form for the students of the class picked in the site, class and student screens:
 * learning milestones (picked in LeaningSelectCategoryFragment and LearningSubElectFragment, which
 * add them to mLearningSelectedTexts), a comment, photos and videos, posted to learning/save.
 */
public class AddLearningFragment extends Fragment implements SwipeListner.SwipeListnerListener, ObserverCallBack.ServiceCallback {
    /**
     * Views of the activity's shared toolbar, looked up from getActivity() in showAllParameter
     * rather than from this fragment's own view.
     */
    private RelativeLayout toolbar_layout, mFragemnt_tool, mFragmentBack;
    private TextView fragemnt_select_category, mfragment_title, mfragemnt_Done, mfragemnt_Submit;
    private ImageView fragemnt_add_icon;
    /**
     * Root view kept across onCreateView calls, so returning from the milestone screens through
     * the back stack reuses the typed comment and the file lists instead of inflating anew.
     */
    private View view;
    private EditText et_AddComment;
    private RecyclerView mdetail_recyler, mImageRecyler, mVideoRecyler;
    private LearningModerationTextAdapter learningModerationTextAdapter;
    /**
     * Static, so LearningSubElectFragment can add the picks while this screen is off the
     * container. Emptied when this form goes away.
     */
    public static List<SelectedLearningText> mLearningSelectedTexts = new ArrayList<>();
    /**
     * Picked photos, each holding only a cache file path; in the upload they take the first parts,
     * before every video.
     */
    List<LearningImage> arrayList = new ArrayList<>();
    /**
     * Picked videos; uploaded after all photos, in the order picked.
     */
    List<LearningImage> arrayListVideo = new ArrayList<>();
    /**
     * Set only by the three-argument constructor; callWebServiceaddLearning reads its size and
     * ids, so it must be set before Save is pressed.
     */
    ArrayList<StudentList> studentLists;
    /**
     * site_id may be null, in which case the session's active branch is sent in its place.
     */
    String class_id, site_id;

    /**
     * The framework uses this when rebuilding the fragment; it leaves studentLists, class_id and
     * site_id null.
     */
    public AddLearningFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments go into fields, not a Bundle, so a fragment rebuilt by the system through the
     * empty constructor would not have them.
     */
    @SuppressLint("ValidFragment")
    public AddLearningFragment(ArrayList<StudentList> studentLists, String class_id, String site_id) {
        this.studentLists = studentLists;
        this.class_id = class_id;
        this.site_id = site_id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same views as the moderator's edit screen. Kept while the milestone screens are
        // shown, so the comment and the picked files stay.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_edit_moderation, container, false);
            et_AddComment = view.findViewById(R.id.comment);
            mdetail_recyler = view.findViewById(R.id.list_recyler);
            mImageRecyler = view.findViewById(R.id.image_recyler);
            mVideoRecyler = view.findViewById(R.id.video_recyler);
            // Vertical list of the picked milestones.
            mdetail_recyler.setLayoutManager(new LinearLayoutManager(getActivity()));
            mdetail_recyler.setItemAnimator(new DefaultItemAnimator());
            // A left swipe drops a milestone.
            new ItemTouchHelper(new SwipeListner(0, ItemTouchHelper.LEFT, this)).attachToRecyclerView(mdetail_recyler);
            // Photos and videos each get their own horizontal layout manager, since one layout
            // manager can serve only one RecyclerView.
            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity());
            horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
            mImageRecyler.setLayoutManager(horizontalLayoutManagaer);
            // The adapters hold the same list objects this fragment adds to, so an add followed by
            // notifyDataSetChanged is enough to show a new file.
            mImageRecyler.setAdapter(new LearnigImageAdapter(getActivity(), arrayList, "Add"));
            LinearLayoutManager horizontalLayoutManagaer1 = new LinearLayoutManager(getActivity());
            horizontalLayoutManagaer1.setOrientation(LinearLayoutManager.HORIZONTAL);
            mVideoRecyler.setLayoutManager(horizontalLayoutManagaer1);
            mVideoRecyler.setAdapter(new VideoAdapter(getActivity(), arrayListVideo, "Add"));
            view.findViewById(R.id.Image_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/mp4"});
                    startActivityForResult(intent, 1);
                }
            });
        }
        // The milestone picker leaves the moderator edit flag set when it closes; it belongs to
        // the edit screen, not to this one.
        EditModerationFragment.value = false;
        // Rebuilt on every show, wrapping the static list directly, so picks added while the
        // milestone screens were up appear here.
        learningModerationTextAdapter = new LearningModerationTextAdapter(getActivity(), mLearningSelectedTexts, "");
        mdetail_recyler.setAdapter(learningModerationTextAdapter);
        // Reapplied on each show because other screens change the same activity toolbar and its
        // listeners.
        showAllParameter();
        return view;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // The adapter does the removal at the position the swipe callback reports.
        learningModerationTextAdapter.removeItem(position);
    }

    /**
     * Hides the main toolbar and shows the fragment toolbar with a "Learning Milestones" button
     * that opens the picker and a "Save" button. The listeners are set anew on every call,
     * replacing those left by earlier screens.
     */
    private void showAllParameter() {
        toolbar_layout = getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title = getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool = getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack = getActivity().findViewById(R.id.img_back);
        mfragemnt_Done = getActivity().findViewById(R.id.fragemnt_Done);
        mfragemnt_Submit = getActivity().findViewById(R.id.fragemnt_Submit);
        fragemnt_add_icon = getActivity().findViewById(R.id.fragemnt_add_icon);
        fragemnt_select_category = getActivity().findViewById(R.id.fragemnt_select_category);
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        fragemnt_select_category.setVisibility(View.GONE);
        fragemnt_add_icon.setVisibility(View.GONE);
        mfragment_title.setText("");
        mfragemnt_Done.setVisibility(View.VISIBLE);
        mfragemnt_Done.setText("Learning Milestones");
        mfragemnt_Submit.setVisibility(View.VISIBLE);
        mfragemnt_Submit.setText("Save");
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoBackToPreviousFragment();
            }
        });
        mfragemnt_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "AddLearning" tells the category screen which form it picks for; replace with
                // addToBackStack lets Back return to this same instance and its kept view.
                LeaningSelectCategoryFragment someFragment = LeaningSelectCategoryFragment.newInstance("AddLearning");
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container, someFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        mfragemnt_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: at least one milestone first, then the connection, and only
                // then the upload.
                if (mLearningSelectedTexts.size() == 0) {
                    SingaltonUtill.getInstance().showDialog("Select Learning Milestones", getActivity(), "");
                } else if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                    callWebServiceaddLearning();
                } else {
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the Image_btn picker; cancelled picks and results without data are
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The pick is copied into the app cache so the upload can read a plain File; a null
            // result drops the pick.
            File file = AddAnnouncement_Fragment.copyToCache(getActivity(), data.getData());
            if (file != null) {
                LearningImage learningImage = new LearningImage();
                learningImage.setFilePath(file.getAbsolutePath());
                String type = getActivity().getContentResolver().getType(data.getData());
                // The file counts as a video when the resolver reports a video type, or when the
                // name ends in ".mp4" after lowercasing; for example, a null type with "clip.MP4"
                // goes to the video list, and "image/jpeg" with "a.jpg" goes to the photo list.
                if ((type != null && type.startsWith("video")) || file.getName().toLowerCase().endsWith(".mp4")) {
                    arrayListVideo.add(learningImage);
                    mVideoRecyler.getAdapter().notifyDataSetChanged();
                } else {
                    arrayList.add(learningImage);
                    mImageRecyler.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * students and elects go as List.toString text, for example "[3, 7]"; each photo and video is
     * one "file_name[]" part, as in the edit upload.
     */
    private void callWebServiceaddLearning() {
        ArrayList<String> mStudent = new ArrayList<>();
        for (int i = 0; i < studentLists.size(); i++) {
            mStudent.add(String.valueOf(studentLists.get(i).getId()));
        }
        ArrayList<String> mElects = new ArrayList<>();
        for (int i = 0; i < mLearningSelectedTexts.size(); i++) {
            mElects.add(String.valueOf(mLearningSelectedTexts.get(i).getId()));
        }
        // Photos fill indexes 0 to n-1 and videos follow. For example, 2 photos and 1 video give a
        // length of 3, and index 2 maps to arrayListVideo index 2 - 2 = 0.
        MultipartBody.Part[] fileToUpload = new MultipartBody.Part[arrayList.size() + arrayListVideo.size()];
        for (int index = 0; index < fileToUpload.length; index++) {
            boolean video = index >= arrayList.size();
            File file = new File(video ? arrayListVideo.get(index - arrayList.size()).getFilePath() : arrayList.get(index).getFilePath());
            RequestBody requestFile = RequestBody.create(MediaType.parse(video ? "video/mp4" : "image/*"), file);
            fileToUpload[index] = MultipartBody.Part.createFormData("file_name[]", file.getName(), requestFile);
        }
        // A null site_id falls back to the session's active branch.
        String branch_id = site_id != null ? site_id : SessionManagerPlayfulMinds.getInstance(getActivity()).getACTIVE_BRANCH();
        // Second connectivity check after the one in the Save listener; offline here shows the
        // server_error toast instead of the dialog.
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<CommonResponseModel> mObserverCallBack = new ObserverCallBack<>(getActivity());
            mObserverCallBack.setLoading(true);
            mObserverCallBack.setListener(this);
            // Tag 1 is the value onSuccess checks for this upload.
            mObserverCallBack.setRequestTag(1);
            // Arguments are passed by position: branch, class, comment, file parts, students,
            // milestones.
            WebServiceCallHelper.callWebServiceaddLearning(mObserverCallBack, getRequestBodyForString(branch_id), getRequestBodyForString(class_id),
                    getRequestBodyForString(et_AddComment.getText().toString()), fileToUpload,
                    getRequestBodyForString(mStudent.toString()), getRequestBodyForString(mElects.toString()), getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object object, int requestTag) {
        // This screen issues only tag 1 requests.
        if (requestTag == 1) {
            CommonResponseModel mModel = (CommonResponseModel) object;
            if (mModel != null) {
                // The message shows whether the result is true or false; a null model shows
                // nothing.
                SingaltonUtill.getInstance().showDialog(mModel.getMessage(), getActivity(), "");
                if (mModel.getResult()) {
                    // Only a true result leaves the form; on false, the entries stay so the user
                    // can retry.
                    GoBackToPreviousFragment();
                }
            }
        }
    }

    @Override
    public void onError(String message, Throwable e) {
        // Any request error shows its message, and the form keeps everything entered.
        SingaltonUtill.getInstance().showDialog(message, getActivity(), "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs when the fragment itself goes, not when the picker replaces it on the back stack
        // (that destroys only the view), so picks survive the trip to the picker but the next form
        // starts empty.
        mLearningSelectedTexts.clear();
    }

    /**
     * Set when popBackStack throws, for example after the activity state was saved; onResume
     * retries the pop once.
     */
    private boolean pendingGoBack;

    @Override
    public void onResume() {
        super.onResume();
        if (pendingGoBack) {
            pendingGoBack = false;
            GoBackToPreviousFragment();
        }
    }

    /**
     * Pops only when the back stack has an entry; with an empty stack, nothing happens.
     */
    private void GoBackToPreviousFragment() {
        try {
            if (getFragmentManager().getBackStackEntryCount() != 0) {
                getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            pendingGoBack = true;
        }
    }
}
