/*
 * Shows the personal-info section of a profile as a vertical list. A ProfileModel passed to
 * newInstance travels through the argument bundle and is read back in onCreate. onCreateView then
 * either hands it to setData, which builds the list adapter, or shows the error view when no
 * profile arrived. The adapter is kept in a static field, so the static setUpdateValues can push a
 * fresh list into whichever adapter was built last.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.annotation.SuppressLint;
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

import com.torrovo.playfulminds.myapplication.Project.Adapter.PersonalInfoAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.PersonalInfo;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.ProfileModel;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the profile and onCreate reads it back; both must
     * use the same key.
     */
    private static final String ARG_PARAM1 = "profile_detail";


    private OnFragmentInteractionListener mListener;
    public PersonalInfoFragment() {
        // Required empty public constructor
    }
    private LinearLayout error_view;
    private RecyclerView personalInfoRecyler;
    private List<PersonalInfo>mPersonalList_value=new ArrayList<>();
    private ProfileModel mLoginUserProfile;
    /**
     * Static so that setUpdateValues, which has no instance, can reach it; it points at the
     * adapter built by the most recent setData call and stays null until then.
     */
    private static PersonalInfoAdapter mPersonalInfoAdapter;

    public static PersonalInfoFragment newInstance( ProfileModel param1) {
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1,param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast relies on newInstance having stored a ProfileModel under this key; without
            // arguments the profile stays null and onCreateView shows the error view instead of
            // the list.
            mLoginUserProfile = (ProfileModel) getArguments().getSerializable(ARG_PARAM1);
        }
    }
    private static List<PersonalInfo>listss;
    /**
     * Stores the new list first, then hands it to the current adapter. If setData has not run yet,
     * the adapter is null, the resulting exception is caught and discarded, and only the stored
     * list changes.
     */
    public static void setUpdateValues(List<PersonalInfo>listss){
        try {
            PersonalInfoFragment.listss=listss;

            mPersonalInfoAdapter.setUpdateValue(PersonalInfoFragment.listss);

        }catch (Exception e){}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mPersonalView=inflater.inflate(R.layout.fragment_personal_info, container, false);
        personalInfoRecyler=(RecyclerView)mPersonalView.findViewById(R.id.personalInfo);
        error_view=(LinearLayout)mPersonalView.findViewById(R.id.error_view);
        if (mLoginUserProfile!=null){
            setData(mLoginUserProfile);
        }else {
            personalInfoRecyler.setVisibility(View.GONE);
            error_view.setVisibility(View.VISIBLE);
        }

        return mPersonalView;
    }

    @SuppressLint("RestrictedApi")
    private void setData(ProfileModel mLoginUserProfile) {
        personalInfoRecyler.setVisibility(View.VISIBLE);
        error_view.setVisibility(View.GONE);
        // The field now refers to the list object returned by the profile, and the adapter below
        // is built over that same list.
        mPersonalList_value = mLoginUserProfile.getPersonalInfo();
        LinearLayoutManager mLayout=new LinearLayoutManager(getActivity());
        personalInfoRecyler.setLayoutManager(mLayout);
        personalInfoRecyler.setItemAnimator(new DefaultItemAnimator());
        // Each call builds a new adapter and overwrites the static field, so later setUpdateValues
        // calls reach the list shown by this view.
        mPersonalInfoAdapter=new PersonalInfoAdapter(mPersonalList_value,"PersonalInfo");
        personalInfoRecyler.setAdapter(mPersonalInfoAdapter);
        mPersonalInfoAdapter.notifyDataSetChanged();
    }



    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter unregisters its observer, so the static field no longer holds this view.
        if (personalInfoRecyler != null) {
            personalInfoRecyler.setAdapter(null);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, onButtonPressed does nothing until a new listener is set.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
