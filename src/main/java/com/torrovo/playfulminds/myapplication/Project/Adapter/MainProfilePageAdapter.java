/*
 * Supplies the profile tabs to a ViewPager from a single ProfileModel. Any type other than
 * "Parent" gets a Personal Info tab and a Health Info tab; "Parent" gets only Personal Info.
 * getCount and getPageTitle follow the same rule, so positions and titles stay in step.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torrovo.playfulminds.myapplication.Project.Fragment.MedicalHealthFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.PersonalInfoFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.ProfileModel;

public class MainProfilePageAdapter extends FragmentPagerAdapter {
    private int size;
    private ProfileModel mLoginUserProfile_response;
    private String type;

    public MainProfilePageAdapter(FragmentManager fragmentManager, ProfileModel mLoginUserProfile_response, String type) {
        super(fragmentManager);
        this.mLoginUserProfile_response = mLoginUserProfile_response;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 produce a fragment; any other position returns null, but getCount
        // never lets the pager ask beyond 1.
        Fragment fragment = null;
        if (position == 0){
            fragment = PersonalInfoFragment.newInstance(mLoginUserProfile_response);
        }else if(position == 1) {
            fragment = MedicalHealthFragment.newInstance(mLoginUserProfile_response);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // The match ignores case, so "parent" also gives 1 tab. A null type throws a
        // NullPointerException here.
        if(!type.equalsIgnoreCase("Parent")){
            size = 2;
        }else {
            size = 1;
        }
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles mirror getCount: position 1 is titled only when two tabs exist, and any other
        // position gets null.
        if(!type.equalsIgnoreCase("Parent")){
            if (position == 0) {
                return "Personal Info";
            } else if (position == 1) {
                return "Health Info";
            }
        }else if(type.equalsIgnoreCase("Parent")){
            if (position == 0) {
                return "Personal Info";
            }
        }
        return null;
    }
}
