/*
 * Shows one student's reply to an announcement, fetched from the server by student id, and offers
 * a link that opens the full announcement. onCreate reads the two arguments. onCreateView binds
 * the views and sends the request in getID, then takes over the host activity's shared toolbar in
 * showAllParameter. When the response arrives, onSuccess fills the header, the title and the
 * parent-reply section, and stores the announcement id. The link's click handler reads that stored
 * id and the title text at click time. The back button either pops the back stack or swaps the
 * container to a fresh TimeLineFragment.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Activity.AnnoncemetDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Model.announcement.AnnouncementReplyDetailResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.MyFirebaseMessagingService;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnnouncementViewReplyDetailFragment extends Fragment implements ObserverCallBack.ServiceCallback {
    /**
     * Bundle keys: param1 carries the student id sent with the reply-detail request, and param2 a
     * marker compared against "viewannouncement" in getID.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String student_id;
    private String from_value;
    private RelativeLayout toolbar_layout;
    private RelativeLayout mFragemnt_tool, mFragmentBack;
    private TextView mfragemnt_Done, mfragemnt_Submit, fragemnt_select_category;
    private ImageView fragemnt_add_icon;
    private CircleImageView userprofile;
    private TextView name, site_name, class_name, date_, reply_father, father_name,
            mfragment_title, father_reply_date;
    TextView view_announcement;
    private LinearLayout main_layout;
    /**
     * Set by onSuccess from the response and read by the announcement link; it stays null until a
     * response has been handled.
     */
    String announcemet_id_;

    public AnnouncementViewReplyDetailFragment() {
        // Required empty public constructor
    }


    /**
     * Values go into the arguments bundle rather than fields, so the fragment manager can restore
     * them when it re-creates the fragment with the empty constructor.
     */
    public static AnnouncementViewReplyDetailFragment newInstance(String param1, String param2) {
        AnnouncementViewReplyDetailFragment fragment = new AnnouncementViewReplyDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, student_id and from_value both stay null.
        if (getArguments() != null) {
            student_id = getArguments().getString(ARG_PARAM1);
            from_value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.view_replies_detail_layout, container, false);
        // getID issues the request while binding views, so showAllParameter runs after the request
        // is sent and blanks the shared title, which only onSuccess fills again.
        getID(mView);
        showAllParameter();
        return mView;
    }

    private void getID(View view) {
        /*[Upper Part _View]*/
        userprofile = (CircleImageView) view.findViewById(R.id.userProfileImages);
        name = (TextView) view.findViewById(R.id.name);
        site_name = (TextView) view.findViewById(R.id.site_name);
        class_name = (TextView) view.findViewById(R.id.class_name);
        date_ = (TextView) view.findViewById(R.id.date_);
        /*[midlle Part _View]*/
        reply_father = (TextView) view.findViewById(R.id.reply_father);
        father_name = (TextView) view.findViewById(R.id.father_name);
        view_announcement = (TextView) view.findViewById(R.id.view_announcement);
        father_reply_date = (TextView) view.findViewById(R.id.father_reply_date);
        /*[layout]*/
        main_layout = (LinearLayout) view.findViewById(R.id.main_layout);
        // The request is sent once every fragment view it writes to has been bound above.
        callApiConcentReplyDetail();
        // The link is made visible only when from_value matches "viewannouncement" ignoring case;
        // otherwise it keeps the visibility the layout gives it.
        if (from_value.equalsIgnoreCase("viewannouncement")) {
            view_announcement.setVisibility(View.VISIBLE);
        }
        // The title and id are read when tapped, not when the listener is set, so the activity
        // receives whatever onSuccess last wrote, e.g. id "42" and the announcement title.
        view_announcement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent i = new Intent(getActivity(), AnnoncemetDetailActivity.class);
                    i.putExtra("title", mfragment_title.getText().toString());
                    i.putExtra("id",announcemet_id_);
                    startActivity(i);
            }
        });
    }


    /**
     * Looks these views up in the host activity, not in this fragment's layout, so the host must
     * contain all these ids. It hides the main toolbar and leaves only the back button and title
     * visible on the fragment toolbar. The Edit and Done labels are written while those views are
     * hidden.
     */
    private void showAllParameter() {
        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title = (TextView) getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragmentBack.setVisibility(View.VISIBLE);
        mfragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mfragemnt_Submit = (TextView) getActivity().findViewById(R.id.fragemnt_Submit);
        fragemnt_add_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mfragment_title.setVisibility(View.VISIBLE);
        // Blank until onSuccess writes the announcement title here.
        mfragment_title.setText("");
        mfragemnt_Done.setVisibility(View.GONE);
        mfragemnt_Done.setText("Edit");
        fragemnt_add_icon.setVisibility(View.GONE);
        mfragemnt_Submit.setVisibility(View.GONE);
        mfragemnt_Submit.setText("Done");
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mFragemnt_tool.setVisibility(View.VISIBLE);
                    toolbar_layout.setVisibility(View.GONE);

                    // With a back stack entry the previous screen is restored; with none, the
                    // container is replaced by a new TimeLineFragment, and
                    // MyFirebaseMessagingService.checkValue is first reset to 0.
                    if (getFragmentManager().getBackStackEntryCount() != 0) {
                        getFragmentManager().popBackStack();
                    }
                    else {
                        MyFirebaseMessagingService.checkValue=0;
                        // The cast requires the host to be an AppCompatActivity; any exception in
                        // this handler is caught and only its stack trace printed.
                        AppCompatActivity activity = (AppCompatActivity) getActivity();
                        Fragment fragment = TimeLineFragment.newInstance("", "jii");
                        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container, fragment);
                        fragmentTransaction.commit();

                    }
                } catch (Exception exce) {
                    exce.printStackTrace();
                }
            }
        });
    }

    /**
     * When offline, only a toast is shown and no request is made, so the views keep their inflated
     * state. Tag 1 is the value onSuccess checks before reading the result.
     */
    private void callApiConcentReplyDetail() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack mServiceCallback = new ObserverCallBack(getActivity());
            mServiceCallback.setListener(this);
            mServiceCallback.setRequestTag(1);
            mServiceCallback.setLoading(true);
            WebServiceCallHelper.callWebServiceAnnouncementReplyDetail(mServiceCallback, student_id, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object object, int requestTag) {
        // Only the tag set in callApiConcentReplyDetail is handled; any other tag is ignored.
        if (requestTag == 1) {
            AnnouncementReplyDetailResponseModel s = (AnnouncementReplyDetailResponseModel) object;
            if (s != null) {
                // Converted with String.valueOf so it can travel as a string extra, e.g. an id of
                // 42 becomes "42".
                announcemet_id_ = String.valueOf(s.getStudentInfo().getAnnouncementId());
                main_layout.setVisibility(View.VISIBLE);
                name.setText(s.getStudentInfo().getFullName());
                mfragment_title.setText(s.getStudentInfo().getAnnouncementTitle());
                site_name.setText(s.getStudentInfo().getStudentSiteName());
                class_name.setText(s.getStudentInfo().getClassNameText());
                date_.setText(s.getStudentInfo().getParentRepliedOn());
                // Shows the default profile picture while loading and also when loading fails; the
                // disk cache keeps both original and resized images.
                Glide.with(getActivity())
                        .load(s.getStudentInfo().getProfileImagePath())
                        .placeholder(R.mipmap.profile_picture)
                        .error(R.mipmap.profile_picture)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .dontAnimate()
                        .into(userprofile);
                // The reply section appears only when the message is neither null nor empty. Its
                // date is written while its view stays hidden, and the same reply date is shown in
                // the header date_ instead.
                if ((s.getStudentInfo().getParentReplyMessage() != null) && !s.getStudentInfo().getParentReplyMessage().equalsIgnoreCase("")) {
                    reply_father.setVisibility(View.VISIBLE);
                    father_name.setVisibility(View.VISIBLE);
                    father_reply_date.setVisibility(View.GONE);
                    reply_father.setText(s.getStudentInfo().getParentReplyMessage());
                    father_name.setText(s.getStudentInfo().getParentName());
                    father_reply_date.setText(s.getStudentInfo().getParentRepliedOn());
                } else {
                    reply_father.setVisibility(View.GONE);
                    father_name.setVisibility(View.GONE);
                    father_reply_date.setVisibility(View.GONE);
                }

            }

        }
    }

    @Override
    public void onError(String errorMessage, Throwable t) {
        // Any request failure is shown as a dialog with the message supplied by the network layer.
        SingaltonUtill.getInstance().showDialog(errorMessage,getActivity(),"");
    }
}
