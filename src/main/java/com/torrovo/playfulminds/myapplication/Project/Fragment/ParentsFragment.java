/*
 * Shows the parents from a user's profile in a vertical list, or an error view when no profile is
 * available. The profile comes in as a serializable argument set by newInstance(ProfileModel) and
 * is read back in onCreate. onCreateView then either binds it through setData or shows only the
 * error view.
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
import com.torrovo.playfulminds.myapplication.Project.Model.profile.Parent;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.ProfileModel;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class ParentsFragment extends Fragment {
    /**
     * Bundle key for the profile, shared by both factory methods.
     */
    private static final String ARG_PARAM1 = "profile_detail";
    private static final String ARG_PARAM2 = "param2";

    private ProfileModel mLoginUserProfile;
    private List<Parent> mParentListResponse;
    private ParentListAdapter mParentListAdapter;
    private OnFragmentInteractionListener mListener;
    private RecyclerView mParentRecyler;
    private LinearLayout error_view;

    public ParentsFragment() {
    }

    public static ParentsFragment newInstance(String param1, String param2) {
        ParentsFragment fragment = new ParentsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the profile serialized in the arguments, so it is restored with the fragment after
     * the framework re-creates it.
     */
    public static ParentsFragment newInstance(ProfileModel mLoginUserProfile) {
        ParentsFragment fragment = new ParentsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, mLoginUserProfile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the profile stays null, and onCreateView shows the error view instead
        // of the list.
        if (getArguments() != null) {
            mLoginUserProfile = (ProfileModel) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parents, container, false);

        mParentRecyler = (RecyclerView) view.findViewById(R.id.parentInfo);
        error_view = (LinearLayout) view.findViewById(R.id.error_view);

        // Only a non-null profile reaches setData. Without one, the list is hidden and the error
        // view shown.
        if (mLoginUserProfile != null) {
            setData(mLoginUserProfile);
        } else {
            mParentRecyler.setVisibility(View.GONE);
            error_view.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Makes the list visible and hides the error view, then attaches a linear layout manager and
     * an adapter tagged "PersonalInfo", built directly over whatever getParents returns.
     */
    private void setData(ProfileModel mLoginUserProfile) {

        mParentRecyler.setVisibility(View.VISIBLE);
        error_view.setVisibility(View.GONE);

        mParentListResponse = mLoginUserProfile.getParents();
        RecyclerView.LayoutManager mParentLayoutManager = new LinearLayoutManager(getActivity());
        mParentRecyler.setLayoutManager(mParentLayoutManager);
        mParentRecyler.setItemAnimator(new DefaultItemAnimator());
        mParentListAdapter = new ParentListAdapter(mParentListResponse, "PersonalInfo", getActivity());
        mParentRecyler.setAdapter(mParentListAdapter);

    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference once the fragment leaves its activity, so onButtonPressed
        // no longer forwards anything.
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
