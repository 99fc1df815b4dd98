/*
 * Shows one learning record: the fragment reads a record id, a type string and a date label from
 * its arguments, asks the server for the record and fills the detail layout when the reply
 * arrives. onCreate unpacks the arguments. onCreateView sets up the host activity's fragment
 * toolbar, issues the detail request with tag 1 and binds the views. onSuccess then routes each
 * reply by its request tag. The loaded record is kept in mLearningResponse_byId and used by the
 * click handlers on the detail view, so approve, reject, edit, the reject-reason link and the
 * student list all need tag 1 to have succeeded first. Approving calls the server with tag 2 after
 * a confirmation dialog; rejecting collects a reason in a second dialog and calls with tag 3;
 * either success shows the server message and pops this fragment off the back stack.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Activity.HomeWorkStudentListActivity;
import com.torrovo.playfulminds.myapplication.Project.Adapter.SimpleLearingTextAdapter;
import com.torrovo.playfulminds.myapplication.Project.Adapter.SlidingImage_Adapter_Learning;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.LoginUserProfile;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ModerationRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworkStudent;
import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.Learning;
import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.LearningDetailModel;
import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.LearningImage;
import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.LearningStudent;
import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.SelectedLearningText;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;
import com.viewpagerindicator.CirclePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ServiceCallback so this one instance is the listener for all three requests; the
 * integer tag set on each observer is what onSuccess switches on.
 */
public class LearningDetailFragment extends Fragment implements ObserverCallBack.ServiceCallback {
    /**
     * Bundle keys for the record id, the type string and the date label, written by newInstance
     * and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * Id of the learning record, sent as the detail request id and converted back from the loaded
     * record for approve, reject and edit.
     */
    private String mParam1;
    /**
     * Type string; onCreateView calls equalsIgnoreCase on it, so it must not be null.
     */
    private String mParam2;
    /**
     * Date label shown as is in the date view once the record loads.
     */
    private String mParam3;
    private OnFragmentInteractionListener mListener;
    private TextView comment;
    TextView date, studentName, siteName,nameOwner;
    TextView view_reject_reason,className;
    private TextView textPending;
    private ViewPager view_pager;
    private RecyclerView detailrecylerview;
    private List<SelectedLearningText> mLearningSelectedTexts;
    /**
     * Record from the last successful detail reply; it stays null until then, and the click
     * handlers dereference it without a check.
     */
    private Learning mLearningResponse_byId;
    private SimpleLearingTextAdapter mSimpleLearingTextAdapter;
    private RelativeLayout toolbar_layout;
    private RelativeLayout mFragemnt_tool;
    private TextView mfragment_title;
    private TextView mfragemnt_Done;
    private TextView mfragemnt_Submit;
    private ImageView fragemnt_add_icon;
    private TextView fragemnt_select_category;
    private RelativeLayout mFragmentBack;
    private CirclePageIndicator indicator;
    /**
     * acceptLayout holds the approve and reject buttons; parent_layout wraps the detail and is set
     * visible when a detail reply succeeds.
     */
    private LinearLayout acceptLayout,parent_layout;
    private TextView tag_approve, tag_reject,tag_edit;
    private CircleImageView userProfileImages;
    private RelativeLayout multi_image_view;

    private SessionManagerPlayfulMinds sessionManager;

    /**
     * Stores the three values in the argument Bundle rather than in fields, so they are still
     * available when the system recreates the fragment.
     */
    public static LearningDetailFragment newInstance(String param1, String param2,String param3) {
        LearningDetailFragment fragment = new LearningDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    public LearningDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are expected here; without them all three fields stay null and mParam2 is
        // dereferenced in onCreateView.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learning_detail, container, false);
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());
        // Runs first and reads views through getActivity(), so the fragment must already be
        // attached to an activity that has the shared toolbar views.
        showAllParameter();

        // Both branches issue the same detail request with the record id.
        if (mParam2.equalsIgnoreCase("learning")) {
            callApiLearningDetail(mParam1);
          } else {
            callApiLearningDetail(mParam1);
         }
        // Binds the view fields and click handlers; onSuccess writes into these fields, so they
        // have to be bound before a reply is delivered.
        adapter(view);
        return view;
    }


    private void adapter(View view) {
        view_reject_reason = (TextView) view.findViewById(R.id.view_reject_reason);
        userProfileImages = (CircleImageView) view.findViewById(R.id.userProfileImages);
        multi_image_view = (RelativeLayout) view.findViewById(R.id.multi_image_view);
        indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        studentName = (TextView) view.findViewById(R.id.name);
        nameOwner=(TextView)view.findViewById(R.id.teacher_name);
        siteName = (TextView) view.findViewById(R.id.site_name);
        className=(TextView)view.findViewById(R.id.class_name);
        date = (TextView) view.findViewById(R.id.date_);
        comment = (TextView) view.findViewById(R.id.comment);
        textPending=(TextView)view.findViewById(R.id.status);
        view_pager = (ViewPager) view.findViewById(R.id.pager);
        detailrecylerview = (RecyclerView) view.findViewById(R.id.recyler);
        acceptLayout = (LinearLayout) view.findViewById(R.id.approved_reject_view);
        parent_layout = (LinearLayout) view.findViewById(R.id.parent_layout);
        tag_approve = (TextView) view.findViewById(R.id.approve);
        tag_reject = (TextView) view.findViewById(R.id.reject);
        tag_edit = (TextView) view.findViewById(R.id.tag_edit);

        tag_approve.setText("Approve");
        tag_reject.setText("Reject");
        tag_edit.setText("Edit");


        studentName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLearningResponse_byId.getLearningStudents().size() != 1) {
                    ArrayList<HomeworkStudent> homeworkStudentArrayList = new ArrayList<>();
                    for (int i = 0; i < mLearningResponse_byId.getLearningStudents().size(); i++) {
                        HomeworkStudent homeworkStudent = new HomeworkStudent();
                        homeworkStudent.setFullName(mLearningResponse_byId.getLearningStudents().get(i).getFullName());
                        homeworkStudent.setProfileImagePath(mLearningResponse_byId.getLearningStudents().get(i).getProfileImagePath());
                        homeworkStudentArrayList.add(homeworkStudent);
                    }
                    Intent intent = new Intent(getActivity(), HomeWorkStudentListActivity.class);
                    intent.putExtra("student_list_array", homeworkStudentArrayList);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });


        tag_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirmation comes first; the approve call is made only from the dialog's
                // positive button.
                ShowAlertDialog("approve");
            }
        });

        tag_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejection goes through the same confirmation and then a second dialog for the
                // reason.
                ShowAlertDialog("reject");

            }
        });

        view_reject_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the server's reject reason; this link is made visible only when the loaded
                // status is 3, rejected.
                SingaltonUtill.getInstance().showDialog(mLearningResponse_byId.getRejectReason(), getActivity(), "Reason for Rejection");

            }
        });
        tag_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The clicked view's context is cast to AppCompatActivity; with any other
                    // context the cast throws and the empty catch ends the click with no effect.
                    final AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    Fragment myFragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
                    // Skips the transaction when an EditModerationFragment already fills the
                    // container, so repeated taps do not stack several editors.
                    if (!(myFragment instanceof EditModerationFragment)) {
                        Fragment fragment_three = EditModerationFragment.newInstance(String.valueOf(mLearningResponse_byId.getLearningId()), "learning");
                        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.container, fragment_three);
                        // Putting the replacement on the back stack lets the back button return to
                        // this detail screen.
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                } catch (Exception e) {
                }
            }
        });

        studentName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list screen opens only for two or more students; one student is already
                // fully shown in the name label, and zero leaves nothing to list. For example,
                // three students build three HomeworkStudent entries carrying only name and image
                // path.
                if (mLearningResponse_byId.getLearningStudents().size() != 1 && mLearningResponse_byId.getLearningStudents().size() != 0) {
                    ArrayList<HomeworkStudent>homeworkStudentArrayList=new ArrayList<>();
                    for (int i = 0; i < mLearningResponse_byId.getLearningStudents().size(); i++) {
                        HomeworkStudent homeworkStudent = new HomeworkStudent();
                        homeworkStudent.setFullName(mLearningResponse_byId.getLearningStudents().get(i).getFullName());
                        homeworkStudent.setProfileImagePath(mLearningResponse_byId.getLearningStudents().get(i).getProfileImagePath());
                        homeworkStudentArrayList.add(homeworkStudent);
                    }

                    Intent intent = new Intent(getActivity(), HomeWorkStudentListActivity.class);
                    intent.putExtra("student_list_array", homeworkStudentArrayList);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                }
            }
        });

    }



    public void onButtonPressed(Uri uri) {
        // Forwards the uri only when a listener is set; otherwise the call does nothing.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * type is "approve" or "reject"; it is both placed in the prompt, e.g. "Are you sure want to
     * reject?", and tested on the positive button to choose what follows.
     */
    private void ShowAlertDialog(String type) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Approve goes straight to the server with tag 2, using the loaded
                        // record's id as a string.
                        if (type.equalsIgnoreCase("approve")) {
                            callApiModerationApprove("learning", String.valueOf(mLearningResponse_byId.getLearningId()));

                        } else if (type.equalsIgnoreCase("reject")) {
                            // Reject needs a reason, so the positive button opens the comment
                            // dialog instead of calling the server.
                            showCommentdialog("learning", String.valueOf(mLearningResponse_byId.getLearningId()));
                            dialog.dismiss();
                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure want to " + type + "?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }


    @Override
    public void onSuccess(Object response, int requestTag) {
        switch (requestTag) {
            case 1:
                // Any exception while binding the detail, such as a failed cast or an empty
                // student list, lands in the empty catch and leaves the remaining views as they
                // were.
                try {
                    LearningDetailModel learningDetailModel = (LearningDetailModel) response;
                    if (learningDetailModel != null) {
                        // A false result shows the server message instead of the detail, and
                        // parent_layout is not made visible.
                        if (learningDetailModel.getResult()) {
                            parent_layout.setVisibility(View.VISIBLE);
                            // Stored before any binding so the click handlers can use it as soon
                            // as the layout becomes visible.
                            mLearningResponse_byId = learningDetailModel.getLearning();
                            comment.setText(learningDetailModel.getLearning().getComment());
                         // One student shows the plain name; several show the first name plus a
                         // count of the others, e.g. four students give "Name + 3". Both branches
                         // call get(0), so at least one student is assumed.
                         if (learningDetailModel.getLearning().getLearningStudents().size() == 1) {
                                studentName.setText(learningDetailModel.getLearning().getLearningStudents().get(0).getFullName());
                            } else {
                                studentName.setText(learningDetailModel.getLearning().getLearningStudents().get(0).getFullName() + " + " + String.valueOf(learningDetailModel.getLearning().getLearningStudents().size() - 1));
                            }
                            siteName.setText(mLearningResponse_byId.getSiteName());
                            className.setText(mLearningResponse_byId.getClassName());
                            nameOwner.setText(mLearningResponse_byId.getUser().getFullName());
                            // Loads the first student's image into the round avatar, falling back
                            // to the default profile picture when loading fails.
                            Glide.with(getActivity())
                                    .load(mLearningResponse_byId.getLearningStudents().get(0).getProfileImagePath())
                                    .error(R.mipmap.profile_picture)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .crossFade()
                                    .animate(R.anim.fade_in)
                                    .into(userProfileImages);


                            // The date label comes from the fragment argument, not from the reply.
                            date.setText(mParam3);

                            // The status label is hidden for the active role id "13" and shown for
                            // every other role; its text and colour are still set below.
                            if(sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")){
                                textPending.setVisibility(View.GONE);
                            }else{
                                textPending.setVisibility(View.VISIBLE);
                            }

                            // Status 1 is approved, 2 pending and 3 rejected. The approve/reject
                            // row can become visible only for a pending record, and only when the
                            // session's update_moderation value is "1". Any other status hides the
                            // reject-reason link and leaves the label text and the row as the
                            // layout had them.
                            if (mLearningResponse_byId.getApprovedStatus()==1){
                                textPending.setText("Approved");
                                textPending.setTextColor(Color.parseColor("#73B51D"));
                                acceptLayout.setVisibility(View.GONE);
                            } else if (mLearningResponse_byId.getApprovedStatus()==2){
                                textPending.setText("Pending");
                                textPending.setTextColor(getResources().getColor(R.color.pending));
                                if (sessionManager.getupdate_moderation().equalsIgnoreCase("1")) {
                                    acceptLayout.setVisibility(View.VISIBLE);
                                }else {
                                    acceptLayout.setVisibility(View.GONE);
                                }
                            }else if (mLearningResponse_byId.getApprovedStatus()==3){
                                textPending.setText("Rejected");
                                view_reject_reason.setVisibility(View.VISIBLE);
                                textPending.setTextColor(getResources().getColor(R.color.rejected));
                                acceptLayout.setVisibility(View.GONE);
                            }else {
                                view_reject_reason.setVisibility(View.GONE);
                            }



                           // Selected learning texts fill a vertical list with dividers; when the
                           // reply has none, no adapter is set and the list stays empty.
                           mLearningSelectedTexts = mLearningResponse_byId.getSelectedLearningText();
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            detailrecylerview.setLayoutManager(mLayoutManager);
                            detailrecylerview.setItemAnimator(new DefaultItemAnimator());
                            detailrecylerview.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                            if (mLearningSelectedTexts != null) {
                                mSimpleLearingTextAdapter = new SimpleLearingTextAdapter(getActivity(), mLearningSelectedTexts, "");
                                detailrecylerview.setAdapter(mSimpleLearingTextAdapter);
                            }

                            // Images and videos share one pager
                            if (mLearningResponse_byId.getLearningImage().size()==0
                                    &&mLearningResponse_byId.getLearningVideo().size()==0) {
                                // With neither images nor videos the whole media block is hidden.
                                multi_image_view.setVisibility(View.GONE);
                            } else  {
                                // Pager items are built as LearningImage objects: images first in
                                // reply order, then videos. Only the video entries copy a type as
                                // well as a file path.
                                List<LearningImage> ImagesArray = new ArrayList<>();
                                multi_image_view.setVisibility(View.VISIBLE);

                              if (mLearningResponse_byId.getLearningImage().size() > 0) {
                                    for (int i = 0; i < mLearningResponse_byId.getLearningImage().size(); i++) {
                                        LearningImage simpleImages = new LearningImage();
                                    simpleImages.setFilePath(mLearningResponse_byId.getLearningImage().get(i).getFilePath());
                                        ImagesArray.add(simpleImages);
                                    }
                                }

                                if (mLearningResponse_byId.getLearningVideo().size() > 0) {
                                    for (int i = 0; i < mLearningResponse_byId.getLearningVideo().size(); i++) {
                                        LearningImage simpleImages = new LearningImage();
                                        simpleImages.setFilePath(mLearningResponse_byId.getLearningVideo().get(i).getFilePath());
                                        simpleImages.setType(mLearningResponse_byId.getLearningVideo().get(i).getType());
                                        ImagesArray.add(simpleImages);
                                    }
                                }
                                view_pager.setAdapter(new SlidingImage_Adapter_Learning(getActivity(), ImagesArray));
                                indicator.setViewPager(view_pager);
                                // The indicator dot radius is 4 dp converted to pixels, e.g. 8 px
                                // on a screen with density 2.0.
                                final float density = getResources().getDisplayMetrics().density;
                                indicator.setRadius(4 * density);

                            }

                       } else {
                            SingaltonUtill.getInstance().showDialog(learningDetailModel.getMessage(), getActivity(), "");

                        }
                    }

                } catch (Exception e) {

                }
                break;

            // Approve reply: the server message is shown in both outcomes, and on success the
            // fragment also leaves the screen.
            case 2:
                CommonResponseModel moderationApprovedModel = (CommonResponseModel) response;
                if (moderationApprovedModel != null) {
                    if (moderationApprovedModel.getResult()) {
                        Fragment myFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                        SingaltonUtill.getInstance().showDialog(moderationApprovedModel.getMessage(), getActivity(), "");

                        // Pops only when this detail fragment is the one in the container and
                        // there is an entry to pop, so a user who has already moved elsewhere is
                        // not sent back.
                        if (myFragment instanceof LearningDetailFragment&&getFragmentManager().getBackStackEntryCount() != 0){
                            getFragmentManager().popBackStack();
                        }
                    } else {
                        SingaltonUtill.getInstance().showDialog(moderationApprovedModel.getMessage(), getActivity(), "");
                    }
                }
                break;

            // Reject reply, handled the same way as approve: message first, then a pop when this
            // fragment is still on screen.
            case 3:
                CommonResponseModel moderationRejctedModel = (CommonResponseModel) response;
                if (moderationRejctedModel != null) {
                    if (moderationRejctedModel.getResult()) {
                        SingaltonUtill.getInstance().showDialog(moderationRejctedModel.getMessage(), getActivity(), "");

                        Fragment myFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                        if (myFragment instanceof LearningDetailFragment&&getFragmentManager().getBackStackEntryCount() != 0){
                            getFragmentManager().popBackStack();
                        }
                    } else {
                        SingaltonUtill.getInstance().showDialog(moderationRejctedModel.getMessage(), getActivity(), "");

                    }
                }
                break;
        }
    }

    @Override
    public void onError(String msg, Throwable throwable) {
        // Failures reported for any of the three requests are shown as a dialog; no field or view
        // state is changed.
        SingaltonUtill.getInstance().showDialog(msg, getActivity(), "");
    }

    /**
     * Collects the reject reason; type and id are passed through unchanged to
     * callApiModerationReject.
     */
    private void showCommentdialog(final String type, final String id) {
        final Dialog dialogs = new Dialog(getActivity(), R.style.Theme_AppCompat_Dialog);
        dialogs.setContentView(R.layout.comment_dialog);
        dialogs.setTitle("");
        // Not cancelable, so the only ways out are Close or a successful Save.
        dialogs.setCancelable(false);
        Button dialogButton = (Button) dialogs.findViewById(R.id.btnSave);
        final EditText etText = (EditText) dialogs.findViewById(R.id.edit_text);

        Button dialogCancel = (Button) dialogs.findViewById(R.id.btnClose);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is refused and the dialog stays open. The reason sent is
                // trimmed, e.g. "  late  " is sent as "late". The length check is already implied
                // by the trimmed test.
                if (!etText.getText().toString().trim().equalsIgnoreCase("")&&etText.getText().length()>0){
                    callApiModerationReject(type, id, etText.getText().toString().trim());
                    // Dismissed right after the request is issued; the outcome arrives later as
                    // tag 3 in onSuccess.
                    dialogs.dismiss();
                }
            }
        });

        dialogs.show();
    }

    /**********************
     * set common toolbar
     *******************************/
    private void showAllParameter() {
        // Every view here belongs to the host activity's layout, not the fragment's, so the
        // activity must contain all these ids or the calls on them throw.
        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title = (TextView) getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragmentBack.setVisibility(View.VISIBLE);
        mfragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mfragemnt_Submit = (TextView) getActivity().findViewById(R.id.fragemnt_Submit);
        fragemnt_add_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);

        // Swaps the main toolbar for the fragment toolbar, titled "Learning", with back visible
        // and the category, done, add and submit controls hidden.
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);

        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mfragment_title.setText("Learning");
        mfragment_title.setVisibility(View.VISIBLE);
        mfragemnt_Done.setVisibility(View.GONE);
        mfragemnt_Done.setText("Learning");
        fragemnt_add_icon.setVisibility(View.GONE);
        mfragemnt_Submit.setVisibility(View.GONE);
        mfragemnt_Submit.setText("Save");
        // The back button is a shared activity view, so this listener replaces whatever listener
        // an earlier fragment set on it.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mFragemnt_tool.setVisibility(View.VISIBLE);
                    toolbar_layout.setVisibility(View.GONE);

                    Fragment myFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                    // Same pop guard as after approve or reject: only when this fragment is shown
                    // and the back stack is not empty.
                    if (myFragment instanceof LearningDetailFragment&&getFragmentManager().getBackStackEntryCount() != 0){
                        getFragmentManager().popBackStack();
                    }
                } catch (Exception e) {
                }
            }

        });
     }

    /**
     * Fetches the learning detail; the reply comes back to onSuccess with tag 1. Without a network
     * connection a toast is shown, no request is made and the detail layout stays unfilled.
     */
    private void callApiLearningDetail(String learningID) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            final ObserverCallBack<LearningDetailModel> apiLoginObserver = new ObserverCallBack<>(getActivity());
            apiLoginObserver.setLoading(true);
            apiLoginObserver.setListener(this);
            apiLoginObserver.setRequestTag(1);
            LoginUserProfile loginUserProfile = new LoginUserProfile();
            // The learning id travels in the studentID field of the profile request object.
            loginUserProfile.studentID= learningID;
            WebServiceCallHelper.callWebServiceLearningDetail(apiLoginObserver, loginUserProfile, getActivity());

        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    /**
     * Sends approval with tag 2; the only caller, ShowAlertDialog, always passes "learning" as
     * typeString. Without a network connection only a toast is shown.
     */
    private void callApiModerationApprove(String typeString, String idString) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            final ObserverCallBack<CommonResponseModel> apiLoginObserver = new ObserverCallBack<>(getActivity());
            apiLoginObserver.setLoading(true);
            apiLoginObserver.setListener(this);
            apiLoginObserver.setRequestTag(2);
            ModerationRequest loginUserProfile = new ModerationRequest();
            loginUserProfile.id = idString;
            loginUserProfile.type = typeString;

            WebServiceCallHelper.callWebServiceModerationApproved(apiLoginObserver, loginUserProfile, getActivity());

        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }


    /**
     * Sends rejection with the trimmed reason and tag 3. Without a network connection only a toast
     * appears, and the typed reason is not kept because the comment dialog is dismissed right
     * after this call.
     */
    private void callApiModerationReject(String type, String id, String rejectString) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            final ObserverCallBack<CommonResponseModel> apiLoginObserver = new ObserverCallBack<>(getActivity());
            apiLoginObserver.setLoading(true);
            apiLoginObserver.setListener(this);
            apiLoginObserver.setRequestTag(3);
            ModerationRequest loginUserProfile = new ModerationRequest();
            loginUserProfile.id = id;
            loginUserProfile.type = type;
            loginUserProfile.reason = rejectString;
            WebServiceCallHelper.callWebServiceModerationReject(apiLoginObserver, loginUserProfile, getActivity());

        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    /**
     * Callback for passing interactions from this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Host callback for a uri, reached through onButtonPressed when mListener is set.
         */
        void onFragmentInteraction(Uri uri);
    }


}
