/*
 * Shows a two-sided virtual ID card for the signed-in user and flips between its faces. On
 * creation it reads an id from the launching intent and picks the student or the teacher/admin web
 * call by the session's active role. The reply comes back through onSuccess, which hands it to
 * setData and then to setDataToUi. setDataToUi fills the front and back faces, choosing fields and
 * labels by role ID and loading the signature, profile and QR images with Glide. The two flip
 * animators and the mIsBackVisible flag are shared state that flipCard swaps on each tap of either
 * flip icon.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torrovo.playfulminds.myapplication.R;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ModerationRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.virtualcardteacheradmin.VirtualCardAdminTeacherModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as its own ServiceCallback, so both web calls report back to onSuccess or onError in this
 * class, each carrying the tag it was given when sent.
 */
public class VirtualIdCardActivity extends AppCompatActivity implements ObserverCallBack.ServiceCallback {
    /**
     * Read for the active role ID in onCreate and again in setDataToUi, so the same role that
     * chose which web call to send also decides how the reply is laid out on the card.
     */
    SessionManagerPlayfulMinds sessionManager;

    /**
     * Views are assigned by ButterKnife.bind in onCreate and are null until that call, so nothing
     * may touch them before it runs.
     */
    @BindView(R.id.student_number)
    TextView student_number;
    @BindView(R.id.class_name)
    TextView class_name;
    @BindView(R.id.userProfileImages)
    CircleImageView userProfileImages;
    @BindView(R.id.student_name)
    TextView student_name;
    @BindView(R.id.session)
    TextView session;
    @BindView(R.id.student_name_view)
    LinearLayout student_name_view;
    @BindView(R.id.qr_image)
    ImageView qr_image;
    @BindView(R.id.student_name_back)
    TextView student_name_back;
    @BindView(R.id.dob_view)
    LinearLayout dob_view;
    @BindView(R.id.dob)
    TextView dob;
    @BindView(R.id.gender_view)
    LinearLayout gender_view;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.mother_view)
    LinearLayout mother_view;
    @BindView(R.id.mothers_name)
    TextView mothers_name;
    @BindView(R.id.mobile_view)
    LinearLayout mobile_view;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.father_view)
    LinearLayout father_view;
    @BindView(R.id.father_name)
    TextView father_name;
    @BindView(R.id.father_mobile_view)
    LinearLayout father_mobile_view;
    @BindView(R.id.father_mob_no)
    TextView father_mob_no;
    @BindView(R.id.mother_mob_no)
    TextView mother_mob_no;
    @BindView(R.id.mother_mobile_view)
    LinearLayout mother_mobile_view;
    @BindView(R.id.gardian_view)
    LinearLayout gardian_view;
    @BindView(R.id.gardian_name)
    TextView gardian_name;
    @BindView(R.id.address)
    TextView address;
    /**
     * front and back are the two card faces; both are targets of the flip animators, and both get
     * their camera distance set once in onCreate.
     */
    @BindView(R.id.front)
    LinearLayout front;
    @BindView(R.id.flip)
    ImageView flip;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.flip_back)
    ImageView flip_back;
    /**
     * Each face has its own close control; flipCard keeps only the visible face's one clickable.
     */
    @BindView(R.id.cancel_front)
    TextView cancel_front;
    @BindView(R.id.cancel_back)
    TextView cancel_back;
    @BindView(R.id.address_back)
    TextView address_back;
    /**
     * Label views that setDataToUi rewrites for staff roles, turning the layout's captions into
     * employee ones such as Employee Name and Date of Joining.
     */
    @BindView(R.id.str_mother_name)
    TextView str_mother_name;
    @BindView(R.id.str_mobile)
    TextView str_mobile;
    @BindView(R.id.str_gender)
    TextView str_gender;
    @BindView(R.id.str_doj)
    TextView str_doj;
    @BindView(R.id.str_name)
    TextView str_name;
    @BindView(R.id.str_address)
    TextView str_address;
    /**
     * Each image has its own spinner, shown just before its Glide load starts and hidden by that
     * load's listener on either success or failure.
     */
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.qr_view)
    RelativeLayout qr_view;
    @BindView(R.id.progressbar_qr)
    ProgressBar progressbar_qr;
    @BindView(R.id.signature_image)
    ImageView signature_image;
    @BindView(R.id.progressbar_signature)
    ProgressBar progressbar_signature;

    /**
     * Both sets are reused for every flip: flipCard points mSetRightOut at the face leaving and
     * mSetLeftIn at the face arriving, then starts both together.
     */
    private AnimatorSet mSetRightOut;
    private AnimatorSet mSetLeftIn;

    /**
     * True once the back face is showing; it selects which way flipCard turns the card. It starts
     * false because the front face shows first.
     */
    private boolean mIsBackVisible = false;

    /**
     * Taken from the launching intent's "id" extra and sent unchanged in either web request; it is
     * null if the extra was not supplied.
     */
    String id;

    /**
     * Sets up views and animators before any network call, so the reply, which lands in setData,
     * always finds bound views and loaded animators.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.virtual_id_card_activity);
        ButterKnife.bind(this);
        sessionManager = SessionManagerPlayfulMinds.getInstance(this);
        id = getIntent().getStringExtra("id");

        // Animators and camera distance must be ready before the first tap on a flip icon, since
        // flipCard uses them without any check.
        loadAnimations();
        changeCameraDistance();
        // With no connection neither request is sent and only an offline dialog appears, so the
        // card keeps the state the layout gives it.
        if (SingaltonUtill.getInstance().CheckInternetConnection(this)) {
            // Role "13" takes the student endpoint; every other role, including roles setDataToUi
            // has no branch for, takes the teacher/admin endpoint.
            if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")) {
                callApiVirtualCardStudent();
            } else {
                callApiVirtualCardTeacherAdmin();
            }
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",
                    VirtualIdCardActivity.this, "");
        }

        // Both flip icons call the same toggle; which way the card turns is decided by
        // mIsBackVisible, not by which icon was tapped.
        flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipCard();
            }
        });

        flip_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipCard();
            }
        });

        // Either close control simply ends the activity.
        cancel_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        cancel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    /**
     * Moves the virtual camera used for 3D rotation far from both faces so the rotation's
     * perspective stays mild mid-turn; the distance scales with screen density, e.g. density 2.0
     * gives 2.0 × 8000 = 16000.
     */
    private void changeCameraDistance() {
        int distance = 8000;
        float scale = getResources().getDisplayMetrics().density * distance;
        front.setCameraDistance(scale);
        back.setCameraDistance(scale);
    }

    /**
     * Inflates the two animator sets once. The casts require each animator resource to have a set
     * at its root, or a ClassCastException is thrown here during onCreate.
     */
    private void loadAnimations() {
        mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.out_animation);
        mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.in_animation);

    }

    /**
     * Turns the card toward its hidden face. The same two sets are retargeted on every call, so a
     * front-to-back run and a back-to-front run use one pair of animations with the faces swapped.
     */
    public void flipCard() {
        if (!mIsBackVisible) {
            mSetRightOut.setTarget(front);
            mSetLeftIn.setTarget(back);
            mSetRightOut.start();
            mSetLeftIn.start();
            mIsBackVisible = true;
            // Only the visible face's flip and close controls stay clickable, so the face that has
            // turned away does not react to taps.
            flip_back.setClickable(true);
            flip.setClickable(false);
            cancel_front.setClickable(false);
            cancel_back.setClickable(true);

        } else {
            mSetRightOut.setTarget(back);
            mSetLeftIn.setTarget(front);
            mSetRightOut.start();
            mSetLeftIn.start();
            mIsBackVisible = false;
            flip_back.setClickable(false);
            flip.setClickable(true);
            cancel_front.setClickable(true);
            cancel_back.setClickable(false);
        }
    }

    /**
     * Fills both faces from the reply according to the active role: roles "1" to "8" and "14" show
     * teacher info, "13" shows student info, and any other role gets only the signature image. It
     * is called from setData, and only when the reply's result flag is true.
     */
    public void setDataToUi(VirtualCardAdminTeacherModel virtualCardAdminTeacherModel) {
        // The signature loads for every role, before the role branches; its spinner is hidden by
        // the listener on success or failure.
        progressbar_signature.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(virtualCardAdminTeacherModel.getPrinciple_signature())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .animate(R.anim.fade_in)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        progressbar_signature.setVisibility(View.GONE);
                        // Returning false leaves Glide to draw the error or the loaded image into
                        // the target as usual; the listener only hides the spinner.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        progressbar_signature.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(signature_image);

        // Roles "1" through "8" share one layout; the nested test below splits them further for
        // the branch address.
        if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("1")
                || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("2")
                || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("3")
                || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("4")
                || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("5")
                || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("6")
                || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("7")
                || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("8")) {
            // The branch address on the back is set only for roles "5" to "8"; roles "1" to "4"
            // keep whatever the layout holds there.
            if (!sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("1") &&
                    !sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("2") &&
                    !sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("3") &&
                    !sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("4")
                    ) {
                address_back.setText(virtualCardAdminTeacherModel.getBranchInfo().getFulladdress());
            }

            // Each front line becomes visible only when its value is non-empty; an empty value
            // leaves that view's visibility untouched. In this branch the class line carries the
            // phone number and the number line the employee code.
            if (!virtualCardAdminTeacherModel.getTeacherInfo().getFullName().equalsIgnoreCase("")) {
                student_name.setVisibility(View.VISIBLE);
                student_name.setText(virtualCardAdminTeacherModel.getTeacherInfo().getFullName());
            }

            if (!virtualCardAdminTeacherModel.getTeacherInfo().getPhoneNumber().equalsIgnoreCase("")) {
                class_name.setVisibility(View.VISIBLE);
                class_name.setText(virtualCardAdminTeacherModel.getTeacherInfo().getPhoneNumber());
            }

            if (!virtualCardAdminTeacherModel.getTeacherInfo().getEmployeeCode().equalsIgnoreCase("")) {
                student_number.setVisibility(View.VISIBLE);
                student_number.setText(virtualCardAdminTeacherModel.getTeacherInfo().getEmployeeCode());
            }

            // These roles never show the session line, unlike role "14", which uses it for the
            // phone number.
            session.setVisibility(View.GONE);

            progressbar.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(virtualCardAdminTeacherModel.getTeacherInfo().getProfileImagePath())
                    .placeholder(R.mipmap.profile_picture)
                    .error(R.mipmap.profile_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .animate(R.anim.fade_in)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            progressbar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            progressbar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(userProfileImages);

            // Staff backs reuse the mother row to show the phone and hide the father and guardian
            // rows.
            mother_view.setVisibility(View.VISIBLE);
            father_view.setVisibility(View.GONE);
            gardian_view.setVisibility(View.GONE);

            str_name.setText("Employee Name");
            student_name_back.setText(virtualCardAdminTeacherModel.getTeacherInfo().getFullName());
            str_doj.setText("Date of Joining");
            dob.setText(virtualCardAdminTeacherModel.getTeacherInfo().getJoiningDate());
            gender.setText(virtualCardAdminTeacherModel.getTeacherInfo().getGender());
            // The mother-name and mobile rows are relabelled so they read as Mobile and Email for
            // an employee.
            str_mother_name.setText("Mobile");
            mothers_name.setText(virtualCardAdminTeacherModel.getTeacherInfo().getPhoneNumber());
            str_mobile.setText("Email");
            mobile.setText(virtualCardAdminTeacherModel.getTeacherInfo().getEmail());
            // The three address parts are joined with single spaces, e.g. "12 Main St", "Block B"
            // and "" give "12 Main St Block B " with a trailing space.
            address.setText(virtualCardAdminTeacherModel.getTeacherInfo().getAddress1() + " " +
                    virtualCardAdminTeacherModel.getTeacherInfo().getAddress2() + " " +
                    virtualCardAdminTeacherModel.getTeacherInfo().getAddress3());
        } else if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("14")) {
            // Role "14" always sets the branch address, and fills the front from teacher info with
            // the site name on the class line and the phone on the session line.
            address_back.setText(virtualCardAdminTeacherModel.getBranchInfo().getFulladdress());

            if (!virtualCardAdminTeacherModel.getTeacherInfo().getFullName().equalsIgnoreCase("")) {
                student_name.setVisibility(View.VISIBLE);
                student_name.setText(virtualCardAdminTeacherModel.getTeacherInfo().getFullName());
            }

            if (!virtualCardAdminTeacherModel.getTeacherInfo().getSiteName().equalsIgnoreCase("")) {
                class_name.setVisibility(View.VISIBLE);
                class_name.setText(virtualCardAdminTeacherModel.getTeacherInfo().getSiteName());
            }

            if (!virtualCardAdminTeacherModel.getTeacherInfo().getEmployeeCode().equalsIgnoreCase("")) {
                student_number.setVisibility(View.VISIBLE);
                student_number.setText(virtualCardAdminTeacherModel.getTeacherInfo().getEmployeeCode());
            }

            if (!virtualCardAdminTeacherModel.getTeacherInfo().getPhoneNumber().equalsIgnoreCase("")) {
                session.setVisibility(View.VISIBLE);
                session.setText(virtualCardAdminTeacherModel.getTeacherInfo().getPhoneNumber());
            }

            progressbar.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(virtualCardAdminTeacherModel.getTeacherInfo().getProfileImagePath())
                    .placeholder(R.mipmap.profile_picture)
                    .error(R.mipmap.profile_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .animate(R.anim.fade_in)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            progressbar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            progressbar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(userProfileImages);

            str_name.setText("Employee Name");
            student_name_back.setText(virtualCardAdminTeacherModel.getTeacherInfo().getFullName());
            str_doj.setText("Date of Joining");
            dob.setText(virtualCardAdminTeacherModel.getTeacherInfo().getJoiningDate());
            gender.setText(virtualCardAdminTeacherModel.getTeacherInfo().getGender());

            mother_view.setVisibility(View.VISIBLE);
            father_view.setVisibility(View.GONE);
            gardian_view.setVisibility(View.GONE);

            str_mother_name.setText("Mobile");
            mothers_name.setText(virtualCardAdminTeacherModel.getTeacherInfo().getPhoneNumber());
            str_mobile.setText("Email");
            mobile.setText(virtualCardAdminTeacherModel.getTeacherInfo().getEmail());
            address.setText(virtualCardAdminTeacherModel.getTeacherInfo().getAddress1() + " " +
                    virtualCardAdminTeacherModel.getTeacherInfo().getAddress2() + " " +
                    virtualCardAdminTeacherModel.getTeacherInfo().getAddress3());

        } else if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")) {

            // A student's back face hides the name, date and mobile rows.
            student_name_view.setVisibility(View.GONE);
            dob_view.setVisibility(View.GONE);
            mobile_view.setVisibility(View.GONE);

            address_back.setText(virtualCardAdminTeacherModel.getBranchInfo().getFulladdress());

            if (!virtualCardAdminTeacherModel.getStudentInfo().getFullName().equalsIgnoreCase("")) {
                student_name.setVisibility(View.VISIBLE);
                student_name.setText(virtualCardAdminTeacherModel.getStudentInfo().getFullName());
            }

            if (!virtualCardAdminTeacherModel.getStudentInfo().getClassNameValue().equalsIgnoreCase("")) {
                class_name.setVisibility(View.VISIBLE);
                class_name.setText(virtualCardAdminTeacherModel.getStudentInfo().getClassNameValue());
            }

            if (!virtualCardAdminTeacherModel.getStudentInfo().getStudentNumber().equalsIgnoreCase("")) {
                student_number.setVisibility(View.VISIBLE);
                // The admission number is shown with a fixed prefix, e.g. "1024" becomes
                // "Admission No. 1024".
                student_number.setText("Admission No. " + virtualCardAdminTeacherModel.getStudentInfo().getStudentNumber());
            }

            if (!virtualCardAdminTeacherModel.getStudentInfo().getAcademicyear().equalsIgnoreCase("")) {
                session.setVisibility(View.VISIBLE);
                session.setText(virtualCardAdminTeacherModel.getStudentInfo().getAcademicyear());
            }

            progressbar.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(virtualCardAdminTeacherModel.getStudentInfo().getProfileImagePath())
                    .placeholder(R.mipmap.profile_picture)
                    .error(R.mipmap.profile_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .animate(R.anim.fade_in)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            progressbar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            progressbar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(userProfileImages);

            // The QR path is the one field in this branch checked for null as well as empty; with
            // no path the whole QR block is hidden instead of showing a placeholder.
            if (virtualCardAdminTeacherModel.getStudentInfo().getQr_image_path() != null && !virtualCardAdminTeacherModel.getStudentInfo().getQr_image_path().equalsIgnoreCase("")) {
                qr_view.setVisibility(View.VISIBLE);
                progressbar_qr.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(virtualCardAdminTeacherModel.getStudentInfo().getQr_image_path())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .animate(R.anim.fade_in)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                progressbar_qr.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                progressbar_qr.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(qr_image);
            } else {
                qr_view.setVisibility(View.GONE);
            }

            student_name_back.setText(virtualCardAdminTeacherModel.getStudentInfo().getFullName());
            dob.setText(virtualCardAdminTeacherModel.getStudentInfo().getDob());

            // Gender is hidden at three levels for students: the row, its value and its label.
            gender_view.setVisibility(View.GONE);
            gender.setVisibility(View.GONE);
            str_gender.setVisibility(View.GONE);

            // Walks the parent list in order. The row for each matched relation is shown, and
            // because address and mobile are overwritten on every match, the last matching parent
            // in the list supplies them. Relations compare without case, so "mother" matches too;
            // a parent matching none of the three is skipped.
            for (int i = 0; i < virtualCardAdminTeacherModel.getStudentInfo().getParents().size(); i++) {
                if (virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getRelation().equalsIgnoreCase("Mother")) {
                    mother_view.setVisibility(View.VISIBLE);
                    mother_mobile_view.setVisibility(View.VISIBLE);
                    mothers_name.setText(virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getFullName());
                    address.setText(virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getAddress1() + " " +
                            virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getAddress2() + " " +
                            virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getAddress3());
                    // Both the shared mobile line and the mother's own mobile take the first phone
                    // entry of that parent.
                    mobile.setText(virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getPhone().get(0).getPhone());
                    mother_mob_no.setText(virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getPhone().get(0).getPhone());
                }

                if (virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getRelation().equalsIgnoreCase("Father")) {
                    father_view.setVisibility(View.VISIBLE);
                    father_mobile_view.setVisibility(View.VISIBLE);
                    father_name.setText(virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getFullName());
                    address.setText(virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getAddress1() + " " +
                            virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getAddress2() + " " +
                            virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getAddress3());
                    mobile.setText(virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getPhone().get(0).getPhone());
                    father_mob_no.setText(virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getPhone().get(0).getPhone());
                }

                if (virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getRelation().equalsIgnoreCase("Guardian")) {
                    gardian_view.setVisibility(View.VISIBLE);
                    gardian_name.setText(virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getFullName());
                    address.setText(virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getAddress1() + " " +
                            virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getAddress2() + " " +
                            virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getAddress3());
                    // A guardian's first phone sets the mobile line only when its type is
                    // "Mobile", in any case; otherwise the mobile set by an earlier parent in the
                    // list stays.
                    if (virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getPhone().get(0).getPhoneType().equalsIgnoreCase("Mobile")) {
                        mobile.setText(virtualCardAdminTeacherModel.getStudentInfo().getParents().get(i).getPhone().get(0).getPhone());
                    }
                }

            }
        }
    }

    /**
     * Asks the teacher/admin endpoint for the card of id, tagging the request 1 so onSuccess can
     * tell the replies apart; with no network it only shows a server-error toast.
     */
    private void callApiVirtualCardTeacherAdmin() {
        if (ConnectionUtils.isNetworkAvailable(this)) {
            ObserverCallBack<VirtualCardAdminTeacherModel> dynamicResponseDataModelObserverCallBack = new ObserverCallBack<>(this);
            dynamicResponseDataModelObserverCallBack.setLoading(true);
            // The activity registers itself here so the reply reaches onSuccess or onError below.
            dynamicResponseDataModelObserverCallBack.setListener(VirtualIdCardActivity.this);
            dynamicResponseDataModelObserverCallBack.setRequestTag(1);

            // The request carries only the id taken from the intent.
            ModerationRequest moderationRequest = new ModerationRequest();
            moderationRequest.id = id;

            WebServiceCallHelper.callWebServiceVirtualCardAdminTeacher(dynamicResponseDataModelObserverCallBack,
                    moderationRequest, VirtualIdCardActivity.this);

        } else {
            CommonUtils.showToast(VirtualIdCardActivity.this, getString(R.string.server_error));
        }
    }

    /**
     * Same flow as the teacher/admin call, but against the student endpoint and with tag 2; both
     * replies are parsed into the same model type.
     */
    private void callApiVirtualCardStudent() {
        if (ConnectionUtils.isNetworkAvailable(this)) {
            ObserverCallBack<VirtualCardAdminTeacherModel> dynamicResponseDataModelObserverCallBack = new ObserverCallBack<>(this);
            dynamicResponseDataModelObserverCallBack.setLoading(true);
            dynamicResponseDataModelObserverCallBack.setListener(VirtualIdCardActivity.this);
            dynamicResponseDataModelObserverCallBack.setRequestTag(2);

            ModerationRequest moderationRequest = new ModerationRequest();
            moderationRequest.id = id;

            WebServiceCallHelper.callWebServiceVirtualCardStudent(dynamicResponseDataModelObserverCallBack,
                    moderationRequest, VirtualIdCardActivity.this);

        } else {
            CommonUtils.showToast(VirtualIdCardActivity.this, getString(R.string.server_error));
        }

    }

    /**
     * Both known tags go to setData, because one model type and one filling method serve both
     * replies; any other tag is ignored.
     */
    @Override
    public void onSuccess(Object data, int requestTag) {
        // 1: teacher/admin card, 2: student card
        switch (requestTag) {
            case 1:
                setData(data);
                break;
            case 2:
                setData(data);
                break;
            default:
                break;

        }
    }

    /**
     * Any web error is shown as a dialog with the given message; on this path the card faces are
     * not made visible by this class.
     */
    @Override
    public void onError(String errorMessage, Throwable e) {
        SingaltonUtill.getInstance().showDialog(errorMessage, VirtualIdCardActivity.this, "");
    }

    /**
     * Casts the reply, and only when its result flag is true shows both faces and fills them; a
     * false flag shows the server's message in a dialog, and a null reply does nothing.
     */
    private void setData(Object dataObject) {
        // Any exception from the cast or from filling the UI is caught and dropped, so no message
        // appears and the card may be left partly filled.
        try {
            VirtualCardAdminTeacherModel virtualCardAdminTeacherModel = (VirtualCardAdminTeacherModel) dataObject;
            if (virtualCardAdminTeacherModel != null) {
                if (virtualCardAdminTeacherModel.getResult()) {
                    // Both faces become visible only here, on a true result flag; on every other
                    // path they keep the visibility the layout gives them.
                    front.setVisibility(View.VISIBLE);
                    back.setVisibility(View.VISIBLE);
                    setDataToUi(virtualCardAdminTeacherModel);
                } else {
                    SingaltonUtill.getInstance().showDialog(virtualCardAdminTeacherModel.getMessage(), VirtualIdCardActivity.this, "");
                }
            }
        } catch (Exception e) {

        }
    }
}
