/*
 * Shows one homework entry fetched from the server by the id passed in the "home_work_id" intent
 * extra, and lets a moderator approve or reject it. onCreate checks connectivity and starts the
 * detail request. Each request carries a tag, and onSuccess switches on that tag to either bind
 * the returned Homework into the views or react to a moderation result. The last successful
 * Homework is kept in mHomeworkDetailResponse, which the click handlers and confirmation dialogs
 * read for the homework id, students, PDF files and reject reason. A successful approve or reject
 * triggers a fresh detail request, so the screen is rebound from the server's data.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Adapter.HomeWorkDetailCategoryListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Adapter.SlidingImage_Adapter;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.HomeWorkDetailRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ModerationRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.homeworkdetailresponse.HomeWorkDetailModel;
import com.torrovo.playfulminds.myapplication.Project.Model.homeworkdetailresponse.Homework;
import com.torrovo.playfulminds.myapplication.Project.Model.homeworkdetailresponse.HomeworkFile;
import com.torrovo.playfulminds.myapplication.Project.Model.homeworkdetailresponse.HomeworkStudent;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.MyFirebaseMessagingService;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;
import com.viewpagerindicator.CirclePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class HomeworkDetailActivity extends AppCompatActivity implements ObserverCallBack.ServiceCallback,
        View.OnClickListener {

    // request tags used to tell the responses apart in onSuccess
    private static final int TAG_HOMEWORK_DETAIL = 1;
    private static final int TAG_MODERATION_APPROVE = 2;
    private static final int TAG_MODERATION_REJECT = 3;

    @BindView(R.id.approve)
    TextView approve;
    @BindView(R.id.approved_reject_view)
    LinearLayout approved_reject_view;
    @BindView(R.id.card_view_main)
    CardView card_view_main;
    @BindView(R.id.class_name)
    TextView class_name;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.date_)
    TextView due_date;
    /**
     * Homework id read from the "home_work_id" extra in onCreate. setInfo sends it with every
     * detail request, including the re-fetch after moderation, and it is null when the extra is
     * absent.
     */
    String home_work_id_str;
    @BindView(R.id.img_back)
    RelativeLayout img_back;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    HomeWorkDetailCategoryListAdapter mhomeworkcategoryadapter;
    @BindView(R.id.multi_image_view)
    RelativeLayout multi_image_view;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pdf)
    LinearLayout pdf_view;
    @BindView(R.id.recyler)
    RecyclerView recyclerView;
    @BindView(R.id.reject)
    TextView reject;
    private SessionManagerPlayfulMinds sessionManager;
    @BindView(R.id.site_name)
    TextView site_name;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.teacher_name)
    TextView teacher_name;
    @BindView(R.id.userProfileImages)
    CircleImageView userProfileImages;
    @BindView(R.id.pager)
    ViewPager view_pager;
    @BindView(R.id.view_reject_reason)
    TextView view_reject_reason;
    /**
     * Starts as an empty Homework and is replaced by each successful detail response. Click
     * handlers and ShowAlertDialog read it, so they see the empty model until the first response
     * is bound.
     */
    private Homework mHomeworkDetailResponse = new Homework();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homework_detail_activity);
        // Fills every @BindView field from the inflated layout, so it must run after
        // setContentView and before any bound field below is touched.
        ButterKnife.bind(this);
        sessionManager = SessionManagerPlayfulMinds.getInstance(getApplicationContext());
        home_work_id_str = getIntent().getStringExtra("home_work_id");
        // Two connectivity checks apply: this one shows an offline dialog, and
        // callApiHomeworkDetail checks again with ConnectionUtils and shows a toast instead.
        if (SingaltonUtill.getInstance().CheckInternetConnection(this)) {
            callApiHomeworkDetail();
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", this, "");
        }
        // The main card stays hidden until onSuccess receives a detail response whose result is
        // true.
        card_view_main.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling is disabled and the size is not fixed, since the item count depends on
        // the categories bound later in setDataToView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The activity itself handles clicks for all six views, and onClick dispatches on the view
        // id.
        img_back.setOnClickListener(this);
        pdf_view.setOnClickListener(this);
        view_reject_reason.setOnClickListener(this);
        approve.setOnClickListener(this);
        reject.setOnClickListener(this);
        name.setOnClickListener(this);
    }

    // asks for confirmation before approving or rejecting the homework
    private void ShowAlertDialog(final String type) {
        // Shared by both buttons: No just dismisses. Yes with "approve" sends the approve request
        // at once, while "reject" first opens the reason dialog. Any other type string does
        // nothing on Yes.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        if (type.equalsIgnoreCase("approve")) {
                            callApiModerationApprove("homework",
                                    String.valueOf(mHomeworkDetailResponse.getHomeworkId()));
                        } else if (type.equalsIgnoreCase("reject")) {
                            showCommentdialog("homework",
                                    String.valueOf(mHomeworkDetailResponse.getHomeworkId()));
                            dialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // The type string is inserted into the message, so "approve" reads "Are you sure want to
        // approve?".
        new AlertDialog.Builder(this).setMessage("Are you sure want to " + type + "?").setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener).show();
    }

    // lets the user enter the reason for a rejection
    private void showCommentdialog(final String type, final String id) {
        final Dialog dialog = new Dialog(this, R.style.Theme_AppCompat_Dialog);
        dialog.setContentView(R.layout.comment_dialog);
        dialog.setTitle("");
        // Not cancelable, so the dialog closes only through Close or through a Save with a valid
        // reason.
        dialog.setCancelable(false);
        Button btnSave = (Button) dialog.findViewById(R.id.btnSave);
        final EditText etText = (EditText) dialog.findViewById(R.id.edit_text);
        ((Button) dialog.findViewById(R.id.btnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text must be non-empty after trimming: "  " trims to "" and gets the "Enter
                // reason" toast, while "  late " sends "late".
                if (!etText.getText().toString().trim().equalsIgnoreCase("") && etText.getText().length() > 0) {
                    callApiModerationReject(type, id, etText.getText().toString().trim());
                    dialog.dismiss();
                } else {
                    Toast.makeText(HomeworkDetailActivity.this, "Enter reason", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    private void setDataToView(Homework homework) {
        try {
            // One student shows just the full name, and three show the first name plus " + 2". The
            // try block swallows any exception from the list, leaving the name text unchanged.
            if (homework.getHomeworkStudents().size() == 1) {
                name.setText(((HomeworkStudent) homework.getHomeworkStudents().get(0)).getFullName());
            } else {
                name.setText(((HomeworkStudent) homework.getHomeworkStudents().get(0)).getFullName() + " + "
                        + (homework.getHomeworkStudents().size() - 1));
            }
        } catch (Exception e) {
        }
        // The status label is hidden when the active role id equals "13" and shown otherwise. Its
        // text is still set below either way.
        if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")) {
            status.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
        }
        // 1 = approved, 2 = pending, 3 = rejected
        if (homework.getApprovedStatus().intValue() == 1) {
            status.setText("Approved");
            status.setTextColor(Color.parseColor("#73B51D"));
        } else if (homework.getApprovedStatus().intValue() == 2) {
            status.setText("Pending");
            status.setTextColor(getResources().getColor(R.color.pending));
        } else if (homework.getApprovedStatus().intValue() == 3) {
            status.setText("Rejected");
            status.setTextColor(getResources().getColor(R.color.rejected));
        }
        teacher_name.setText(homework.getUser().getFullName());
        site_name.setText(homework.getSiteName());
        class_name.setText(homework.getClassName());
        due_date.setText(homework.getDueDate());
        comment.setText(homework.getComment());
        // The avatar is the first student's profile image. Glide falls back to the profile_picture
        // mipmap if loading fails, and with DiskCacheStrategy.ALL it caches both the source and
        // the resized image on disk.
        Glide.with(getApplicationContext())
                .load(((HomeworkStudent) homework.getHomeworkStudents().get(0)).getProfileImagePath())
                .error(R.mipmap.profile_picture).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade()
                .animate(R.anim.fade_in).into(userProfileImages);
        // The image pager appears only when there are homework files. The indicator is attached
        // after the adapter so it can read the page count.
        if (homework.getHomeworkFiles().size() == 0) {
            multi_image_view.setVisibility(View.GONE);
        } else {
            multi_image_view.setVisibility(View.VISIBLE);
            view_pager.setAdapter(new SlidingImage_Adapter(this, homework.getHomeworkFiles()));
            indicator.setViewPager(view_pager);
            // The radius is 4 density-independent pixels converted to pixels: for example, a
            // density of 2.0 gives 8.0 px.
            float density = getResources().getDisplayMetrics().density;
            indicator.setRadius(density * 4.0F);
        }
        // A new adapter is built on every bind, so a re-fetch after moderation replaces the
        // category list rather than adding to it.
        mhomeworkcategoryadapter = new HomeWorkDetailCategoryListAdapter(getApplicationContext(),
                homework.getCategory(), "HomeworkCategory");
        recyclerView.setAdapter(mhomeworkcategoryadapter);
        // Visibility follows the PDF file list, whose first entry the click handler opens.
        if (homework.getHomeworkPdfFiles().size() == 0) {
            pdf_view.setVisibility(View.GONE);
        } else {
            pdf_view.setVisibility(View.VISIBLE);
        }
        // Approve and reject appear only when the session's moderation flag is "1" and the
        // homework is pending (status 2). A homework that is already approved or rejected
        // therefore shows no moderation buttons here.
        if (sessionManager.getupdate_moderation().equalsIgnoreCase("1") && homework.getApprovedStatus().intValue() == 2) {
            approved_reject_view.setVisibility(View.VISIBLE);
        } else {
            approved_reject_view.setVisibility(View.GONE);
        }
        // The reject-reason link shows only for rejected homework, and onClick displays the stored
        // reason when it is tapped.
        if (homework.getApprovedStatus().intValue() == 3) {
            view_reject_reason.setVisibility(View.VISIBLE);
        } else {
            view_reject_reason.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. handleMessage then may open the timeline, and it
        // finishes the activity.
        super.onBackPressed();
        handleMessage();
    }

    // when opened from a notification, go back to the timeline instead of leaving the app
    public void handleMessage() {
        // checkValue is a static field on the messaging service. Resetting it to 0 here makes the
        // redirect to TimeLineActivity happen once.
        if (MyFirebaseMessagingService.checkValue == 4) {
            MyFirebaseMessagingService.checkValue = 0;
            startActivity(new Intent(this, TimeLineActivity.class));
        }
        finish();
    }

    /**
     * Builds the detail request, which carries only the homework id taken from the intent.
     */
    private HomeWorkDetailRequest setInfo() {
        HomeWorkDetailRequest request = new HomeWorkDetailRequest();
        request.homework_id = home_work_id_str;
        return request;
    }

    private void callApiHomeworkDetail() {
        if (ConnectionUtils.isNetworkAvailable(this)) {
            // The callback shows loading, reports back to this activity and carries
            // TAG_HOMEWORK_DETAIL, so onSuccess can tell this response from the moderation ones.
            ObserverCallBack callBack = new ObserverCallBack<>(this);
            callBack.setLoading(true);
            callBack.setListener(this);
            callBack.setRequestTag(TAG_HOMEWORK_DETAIL);
            WebServiceCallHelper.callWebServiceHomeWorkDetail(callBack, setInfo(), this);
        } else {
            CommonUtils.showToast(this, getString(R.string.server_error));
        }
    }

    /**
     * Sends the approve request for the given type and id, tagged TAG_MODERATION_APPROVE. Without
     * network it shows the server_error toast instead.
     */
    private void callApiModerationApprove(String type, String id) {
        if (ConnectionUtils.isNetworkAvailable(this)) {
            ObserverCallBack callBack = new ObserverCallBack<>(this);
            callBack.setLoading(true);
            callBack.setListener(this);
            callBack.setRequestTag(TAG_MODERATION_APPROVE);
            ModerationRequest request = new ModerationRequest();
            request.id = id;
            request.type = type;
            WebServiceCallHelper.callWebServiceModerationApproved(callBack, request, this);
        } else {
            CommonUtils.showToast(this, getString(R.string.server_error));
        }
    }

    /**
     * Works like the approve call, but also sends the trimmed reason from showCommentdialog and is
     * tagged TAG_MODERATION_REJECT.
     */
    private void callApiModerationReject(String type, String id, String reason) {
        if (ConnectionUtils.isNetworkAvailable(this)) {
            ObserverCallBack callBack = new ObserverCallBack<>(this);
            callBack.setLoading(true);
            callBack.setListener(this);
            callBack.setRequestTag(TAG_MODERATION_REJECT);
            ModerationRequest request = new ModerationRequest();
            request.id = id;
            request.type = type;
            request.reason = reason;
            WebServiceCallHelper.callWebServiceModerationReject(callBack, request, this);
        } else {
            CommonUtils.showToast(this, getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object response, int requestTag) {
        // The tag set on each callback selects the branch, and an unknown tag is ignored.
        switch (requestTag) {
            case TAG_HOMEWORK_DETAIL:
                try {
                    // Any exception here, including a failed cast or one thrown while binding, is
                    // caught and ignored, so the screen keeps whatever state it had reached.
                    HomeWorkDetailModel model = (HomeWorkDetailModel) response;
                    if (model != null) {
                        if (model.getResult()) {
                            // The Homework is stored before binding, so the click handlers use the
                            // same data the views show.
                            mHomeworkDetailResponse = model.getHomework();
                            card_view_main.setVisibility(View.VISIBLE);
                            setDataToView(mHomeworkDetailResponse);
                        } else {
                            SingaltonUtill.getInstance().showDialog(model.getMessage(), this, "");
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case TAG_MODERATION_APPROVE: {
                CommonResponseModel model = (CommonResponseModel) response;
                if (model != null) {
                    // The server message is shown whether or not moderation succeeded. Only a true
                    // result re-fetches the detail, so the status and buttons are rebound from the
                    // server's new data.
                    SingaltonUtill.getInstance().showDialog(model.getMessage(), this, "");
                    if (model.getResult()) {
                        callApiHomeworkDetail();
                    }
                }
                break;
            }
            case TAG_MODERATION_REJECT: {
                CommonResponseModel model = (CommonResponseModel) response;
                if (model != null) {
                    // A rejection result is handled the same way as an approval result.
                    SingaltonUtill.getInstance().showDialog(model.getMessage(), this, "");
                    if (model.getResult()) {
                        callApiHomeworkDetail();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onError(String message, Throwable throwable) {
        // Errors from any of the three requests are shown in a dialog, and the request is not
        // retried.
        SingaltonUtill.getInstance().showDialog(message, this, "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.approve:
                ShowAlertDialog("approve");
                break;
            case R.id.img_back:
                handleMessage();
                break;
            case R.id.name: {
                // With a single student the name view already shows everything, so no list screen
                // opens.
                if (mHomeworkDetailResponse.getHomeworkStudents().size() == 1) {
                    break;
                }
                // convert the students to the model used by the student list screen
                ArrayList list = new ArrayList<>();
                for (int i = 0; i < mHomeworkDetailResponse.getHomeworkStudents().size(); i++) {
                    com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworkStudent student = new com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworkStudent();
                    student.setFirstName(((HomeworkStudent) mHomeworkDetailResponse.getHomeworkStudents().get(i))
                            .getFullName());
                    student.setProfileImagePath(((HomeworkStudent) mHomeworkDetailResponse.getHomeworkStudents()
                            .get(i)).getProfileImagePath());
                    list.add(student);
                }
                Intent intent = new Intent(getApplicationContext(), HomeWorkStudentListActivity.class);
                intent.putExtra("student_list_array", list);
                // NEW_TASK is set because the activity is started from the application context
                // rather than from this activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            case R.id.pdf: {
                // Opens the first entry of the PDF files list, titled with its file name,
                // along with the first student's name.
                Intent intent = new Intent(getApplicationContext(), WebViewActivityToLoadPdf.class);
                intent.putExtra("url",
                        ((HomeworkFile) mHomeworkDetailResponse.getHomeworkPdfFiles().get(0)).getFilePath());
                intent.putExtra("title",
                        ((HomeworkFile) mHomeworkDetailResponse.getHomeworkPdfFiles().get(0)).getFileName());
                intent.putExtra("student_name",
                        ((HomeworkStudent) mHomeworkDetailResponse.getHomeworkStudents().get(0)).getFullName());
                intent.putExtra("module", "Homework");
                startActivity(intent);
                break;
            }
            case R.id.reject:
                ShowAlertDialog("reject");
                break;
            case R.id.view_reject_reason:
                // Shows the stored reject reason under the title "Reason for Rejection". The link
                // that triggers this is visible only for rejected homework.
                SingaltonUtill.getInstance()
                        .showDialog(mHomeworkDetailResponse.getRejectReason(), this, "Reason for Rejection");
                break;
            default:
                break;
        }
    }
}
