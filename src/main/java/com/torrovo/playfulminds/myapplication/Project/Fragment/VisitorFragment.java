/*
 * Shows a two-tab visitor screen, with pre-approved visitors on the first tab and walk-in visitors
 * on the second. onCreateView first switches the host activity to its fragment toolbar titled
 * Visitor. It then binds the pager and tabs and installs a pager adapter on the child fragment
 * manager. The back button restores the main toolbar and pops the back stack.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class VisitorFragment extends Fragment {

    ImageView fragement_icon;
    private TextView mTitle, fragemnt_select_category, fragemnt_Done;
    private RelativeLayout mFragemnt_tool, mFragmentBack;
    private View view;
    private Toolbar mToolbar;
    private MyProfileFragment myPagerAdapterAdmin;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private OnFragmentInteractionListener mListener;

    public VisitorFragment() {
        // Required empty public constructor
    }

    public static VisitorFragment newInstance(String param1) {
        VisitorFragment fragment = new VisitorFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.visitor_fragment, container, false);

        // Order matters: getHeaderDetail needs the activity views, and setViewIDs must bind
        // viewPager and tabLayout before setupViewPager uses both.
        getHeaderDetail();
        setViewIDs(view);
        setupViewPager(viewPager);
        return view;
    }

    private void getHeaderDetail() {


        // These ids belong to the host activity's layout, so the activity must supply every one of
        // them.
        fragement_icon = getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        fragemnt_select_category = getActivity().findViewById(R.id.fragemnt_select_category);

        fragemnt_select_category.setVisibility(View.GONE);
        mTitle.setText("Visitor");

        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoBackToPreviousFragment();
            }
        });

        fragement_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the detached fragment keeps no reference to its host.
        mListener = null;
    }

    private void GoBackToPreviousFragment() {

        try {

            // Undoes the toolbar swap made in getHeaderDetail before leaving. With an empty back
            // stack nothing is popped, and any exception is dropped.
            mFragemnt_tool.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);
            if (getFragmentManager().getBackStackEntryCount() != 0) {
                getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    private void setViewIDs(View view) {
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }


    private void setupViewPager(final ViewPager viewPager) {
        // Uses the child fragment manager because the pages are nested in this fragment. The
        // second setupWithViewPager runs after setAdapter, so the tabs are built from the
        // adapter's page titles.
        myPagerAdapterAdmin = new MyProfileFragment(getChildFragmentManager());
        viewPager.setAdapter(myPagerAdapterAdmin);
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Climbs parent fragments recursively until one has no parent. A fragment that is not nested
     * returns itself.
     */
    public static Fragment getRootParentFragment(Fragment f) {
        Fragment parent = f.getParentFragment();
        if (parent == null) {
            return f;
        }
        return getRootParentFragment(parent);
    }


    /**
     * Inner rather than static, because the constructor reads string resources through the
     * enclosing fragment, which must therefore be attached.
     */
    public class MyProfileFragment extends FragmentPagerAdapter {
        private final List<String> fragmentTitleList = new ArrayList<>();
        /**
         * Must match both the number of titles and the getItem cases. Positions past 1 make
         * getItem return null.
         */
        private int NUM_ITEMS = 2;

        public MyProfileFragment(FragmentManager fm) {
            super(fm);
            fragmentTitleList.add(getResources().getString(R.string.pre_approved_visitor_text));
            fragmentTitleList.add(getResources().getString(R.string.unknown_visitors));

        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Nullable
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when its fragment manager has no page for the
            // position yet. After that, the existing page is reattached.
            switch (position) {
                case 0:
                    return PreApprovedVisitors.newInstance("1");
                case 1:
                    return Walk_inVisitors.newInstance("2");
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions index the titles in the same order as getItem: 0 for pre-approved, 1 for
            // walk-in.
            return fragmentTitleList.get(position);
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved, so nothing is handed back for restoring it.
            return null;
        }
    }
}
