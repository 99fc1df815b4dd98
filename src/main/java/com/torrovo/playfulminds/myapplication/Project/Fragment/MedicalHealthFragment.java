/*
 * Shows a profile's medical health entries in a vertical RecyclerView, or an error view when no
 * profile arrived in the arguments. A profile passed to the newInstance factory travels through
 * the argument bundle into onCreate, and onCreateView hands it to setData, which builds the
 * adapter. The adapter sits in a static field, so setUpdateValues can push a new list to the most
 * recently created adapter without holding any fragment instance. onDestroyView detaches that
 * adapter from the RecyclerView.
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

import com.torrovo.playfulminds.myapplication.Project.Adapter.PersonalInfoAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.PersonalInfo;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.ProfileModel;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass showing the medical health entries of a profile.
 * Use the {@link MedicalHealthFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MedicalHealthFragment extends Fragment {

    private OnFragmentInteractionListener mListener;
    private RecyclerView mMedicalRecyler;
    private List<PersonalInfo> mMedicalInfo_value = new ArrayList<>();

    private LinearLayout error_view;

    /**
     * Static, so it is shared by every instance and holds the last list given to setUpdateValues.
     */
    private static List<PersonalInfo> listss;
    /**
     * Static, so each call to setData replaces it, and setUpdateValues reaches only the adapter of
     * the fragment that ran setData last.
     */
    private static PersonalInfoAdapter mMedicalInfoAdapter;
    private static final String ARG_PARAM1 = "profile_detail";
    private static final String ARG_PARAM2 = "param2";

    private ProfileModel mLoginUserProfile;
    public MedicalHealthFragment() {

    }


    public static MedicalHealthFragment newInstance(String param1, String param2) {
        MedicalHealthFragment fragment = new MedicalHealthFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static MedicalHealthFragment newInstance(ProfileModel profileModel) {
        MedicalHealthFragment fragment = new MedicalHealthFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, profileModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read here, before onCreateView runs, so the view can choose between the list and the
            // error layout.
            mLoginUserProfile = (ProfileModel) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_medical_health, container, false);
        mMedicalRecyler=(RecyclerView)view.findViewById(R.id.medicalInfo);
        error_view=(LinearLayout)view.findViewById(R.id.error_view);
        // With a profile the list is shown and the error view hidden; without one the reverse
        // happens, and no adapter is built.
        if(mLoginUserProfile!=null){
            setData(mLoginUserProfile);
        }else{
            mMedicalRecyler.setVisibility(View.GONE);
            error_view.setVisibility(View.VISIBLE);
        }

        return view;
    }


    /**
     * Forwards the uri only when a listener is set; otherwise the press is dropped.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    private void setData(ProfileModel mLoginUserProfile){
        mMedicalRecyler.setVisibility(View.VISIBLE);
        error_view.setVisibility(View.GONE);
        // The adapter gets this same list reference from the profile, so the list and the
        // profile's medical entries stay one object.
        mMedicalInfo_value=mLoginUserProfile.getMedicalHealth();
        LinearLayoutManager eLayoutManager = new LinearLayoutManager(getActivity());
        mMedicalRecyler.setLayoutManager(eLayoutManager);
        mMedicalRecyler.setItemAnimator(new DefaultItemAnimator());
        mMedicalInfoAdapter = new PersonalInfoAdapter(mMedicalInfo_value,"MedicalInfo");
        mMedicalRecyler.setAdapter(mMedicalInfoAdapter);
    }
    @Override
    public void onDestroyView() {
        // Clearing the adapter releases it from the RecyclerView as the view is torn down, while
        // the static field still keeps the adapter for later updates.
        mMedicalRecyler.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    // Pushes new values to the shared adapter; ignored if no adapter has been created yet
    public static void  setUpdateValues(List<PersonalInfo> list){
       try {
           // Stored before the adapter call, so the list is kept even when the update throws and
           // the exception is swallowed.
           listss = list;
           mMedicalInfoAdapter.setUpdateValue(listss);
       }catch (Exception ex){}
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
