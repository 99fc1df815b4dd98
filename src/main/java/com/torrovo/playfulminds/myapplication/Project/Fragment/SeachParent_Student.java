/*
 * Lists the parents in a profile. onCreate reads a serialized ProfileModel from the arguments
 * bundle. onCreateView then either hands that profile's parent list to a ParentListAdapter in a
 * vertical RecyclerView or, when no profile arrived, hides the list and shows an error view
 * instead.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torrovo.playfulminds.myapplication.Project.Adapter.ParentListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.LoginUserProfile_Response;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.Parent;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.ProfileModel;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class SeachParent_Student extends Fragment {
    /**
     * This key is written by the factories and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "profile_detail";
    private static final String ARG_PARAM2 = "param2";
    private ProfileModel mLoginUserProfile;
    private RecyclerView mParentRecyler;
    private ParentsFragment.OnFragmentInteractionListener mListener;
    private LinearLayout error_view;

    private List<Parent> mParentListResponse;
    private ParentListAdapter mParentListAdapter;

    public SeachParent_Student() {
        // Required empty public constructor
    }
    public static ParentsFragment newInstance(String param1, String param2) {
        ParentsFragment fragment = new ParentsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static ParentsFragment newInstance(LoginUserProfile_Response bus_date_response) {
        ParentsFragment fragment = new ParentsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, bus_date_response);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast requires the value stored under this key to be a ProfileModel, or a
            // ClassCastException is thrown. If the key is absent, getSerializable gives null and
            // onCreateView shows the error view.
            mLoginUserProfile = (ProfileModel) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_parents, container, false);
        mParentRecyler = (RecyclerView) view.findViewById(R.id.parentInfo);
        error_view = (LinearLayout) view.findViewById(R.id.error_view);
        // Only a null profile selects the error view. A profile whose parent list is empty still
        // shows the (empty) list.
        if(mLoginUserProfile != null) {
            setData(mLoginUserProfile);
        }else{
            mParentRecyler.setVisibility(View.GONE);
            error_view.setVisibility(View.VISIBLE);
        }
        return view;
    }
    /**
     * Sets the visibility of both views explicitly, then passes the parents list and the
     * "PersonalInfo" mode string to the adapter together with the activity as context.
     */
    private void setData(ProfileModel loginUserProfile) {
        mParentRecyler.setVisibility(View.VISIBLE);
        error_view.setVisibility(View.GONE);
        mParentListResponse = loginUserProfile.getParents();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mParentRecyler.setLayoutManager(mLayoutManager);
        mParentRecyler.setItemAnimator(new DefaultItemAnimator());
        mParentListAdapter = new ParentListAdapter(mParentListResponse,"PersonalInfo",getActivity());
        mParentRecyler.setAdapter(mParentListAdapter);
    }

    /**
     * Calls back to the host only while a listener is set. onDetach clears it, so a detached
     * fragment makes no callback.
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
}
