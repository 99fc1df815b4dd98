/*
 * Shows one student's class transition: name, branch with the from and to classes, teacher, date,
 * comment and profile photo. newInstance stores the ClassTransition both in the arguments bundle
 * and in the public static transitionListList_, and onCreate copies the bundle value back into
 * that static field. getHeaderDetail reads the static field to fill the views, so the most
 * recently created instance decides what every instance shows. onCreateView has to find the detail
 * views before calling getHeaderDetail, because that method sets up the host's toolbar and also
 * writes into those views.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Model.classtransition.ClassTransition;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TransitionDetailFragment extends Fragment {

    /**
     * Typed with AboutSchoolBaxFragment's listener interface; onButtonPressed uses it and onDetach
     * clears it.
     */
    private AboutSchoolBaxFragment.OnFragmentInteractionListener mListener;



    // create all reference here
   public static ClassTransition transitionListList_;

    TextView name, site_name, teacher_name, comment, date_;


    private RelativeLayout mFragemnt_tool;
    private RelativeLayout mFragmentBack;
    private Toolbar mToolbar;
    private TextView fragemnt_select_category;
    ImageView fragement_icon;
    private TextView fragemnt_Done;
    private TextView mTitle;
    CircleImageView userProfileImages;
    public TransitionDetailFragment() {
        // Required empty public constructor
    }

    /**
     * putSerializable accepts only a Serializable, so ClassTransition must implement it.
     */
    public static TransitionDetailFragment newInstance(ClassTransition student_data) {
        TransitionDetailFragment fragment = new TransitionDetailFragment();
        // The transition is kept in the arguments too, so onCreate of a fragment that the system
        // restores sets the static field again.
        Bundle args = new Bundle();
        args.putSerializable("transition", student_data);
        fragment.setArguments(args);
        // Setting the static field here means it holds the value even before onCreate runs.
        transitionListList_ = student_data;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null for an instance made with the no-argument constructor, so this
        // line relies on creation through newInstance or a restore that keeps the arguments.
        transitionListList_ = (ClassTransition) getArguments().getSerializable("transition");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = (View) inflater.inflate(R.layout.transition_detail_fragment, container, false);

        // init all view
        userProfileImages = (CircleImageView) view.findViewById(R.id.userProfileImages);
        name = (TextView)view.findViewById(R.id.name);
        site_name = (TextView)view.findViewById(R.id.site_name);
        teacher_name = (TextView)view.findViewById(R.id.teacher_name);
        comment = (TextView)view.findViewById(R.id.comment);
        date_ = (TextView)view.findViewById(R.id.date_);
        // Must follow the findViewById calls above, because getHeaderDetail writes into name,
        // site_name, teacher_name, comment and date_.
        getHeaderDetail();


        return view;
    }
    private void getHeaderDetail() {
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_share_black);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mTitle.setText("Student Class Transition");

        // Concatenating with "" turns the value into a String, so a null name is shown as the text
        // null.
        name.setText("" + transitionListList_.getStudentName());
        // Branch "North", from class "Nursery" and to class "KG1" display as "North, Nursery to
        // KG1".
        site_name.setText(transitionListList_.getBranchName()+", "+transitionListList_.getFromClassName()+ " to " +transitionListList_.getToClassName());
        teacher_name.setText(transitionListList_.getTeacherName());
        date_.setText(transitionListList_.getDatetime());
        comment.setText(transitionListList_.getComment());
        // The profile_picture drawable is shown while the image loads and again if the load fails.
        // DiskCacheStrategy.ALL caches both the original and the resized image.
        Glide.with(getActivity())
                .load(transitionListList_.getProfileImagePath())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate()
                .into(userProfileImages);

        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoBackToPreviousFragment();
            }
        });

    }





    /**
     * Forwards to mListener only while it is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }



    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * The toolbar swap happens before the pop and applies even when the back stack is empty.
     * Exceptions are caught and ignored.
     */
    private void GoBackToPreviousFragment() {
        try {
            mFragemnt_tool.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);
            if (getFragmentManager().getBackStackEntryCount() != 0) {



                getFragmentManager().popBackStack();

            }
        }
        catch (Exception e)
        {

        }
    }





}
