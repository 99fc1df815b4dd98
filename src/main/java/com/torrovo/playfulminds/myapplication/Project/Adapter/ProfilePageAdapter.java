/*
 * Builds the profile pager's tabs from one ProfileModel. Position 0 is the personal info fragment
 * and position 1 is the health fragment. Position 2, the parents fragment, exists only when type
 * is "Student" (ignoring case). getCount and getPageTitle both branch on type, so the number of
 * tabs and their titles stay in step.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torrovo.playfulminds.myapplication.Project.Fragment.ParentsFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.MedicalHealthFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.PersonalInfoFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.ProfileModel;

public class ProfilePageAdapter extends FragmentPagerAdapter {

    private ProfileModel mLoginUserProfile_response;
    private String type;
    /**
     * Only holds the most recent getCount result.
     */
    private int size;


    public ProfilePageAdapter(FragmentManager supportFragmentManager, ProfileModel response, String type) {
        super(supportFragmentManager);
        this.mLoginUserProfile_response = response;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment is created from the same response object. Which one is built depends only
        // on position, not on type.
        if (position == 0) {
            return PersonalInfoFragment.newInstance(mLoginUserProfile_response);
        } else if (position == 1) {
            return MedicalHealthFragment.newInstance(mLoginUserProfile_response);
        } else if (position == 2) {
            return ParentsFragment.newInstance(mLoginUserProfile_response);
        }
        // Reached only for positions past 2. The pager asks only for positions below getCount(),
        // so this does not happen in normal use.
        return null;
    }

    @Override
    public int getCount() {
        // For example, "student" gives 3 tabs; any other type, such as "Teacher", gives 2.
        if (type.equalsIgnoreCase("Student")) {
            size = 3;
        } else {
            size = 2;
        }
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (type.equalsIgnoreCase("Student")) {
            if (position == 0) {
                return "Personal Info";
            } else if (position == 1) {
                return "Health Info";
            } else if (position == 2) {
                return "Parents / Guardian";
            }
        } else {
            if (position == 0) {
                return "Personal Info";
            } else if (position == 1) {
                return "Health Info";
            }
        }
        // Returned for any position that has no title, such as position 2 when the type is not
        // "Student".
        return null;
    }

}
