/*
 * A pager adapter base that records each fragment the pager instantiates in a position-keyed
 * sparse array and removes it when the pager destroys that page. The array therefore holds only
 * the pages currently alive. Subclasses still supply the items and the count.
 */
package com.torrovo.playfulminds.myapplication.Project.Constant;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Implementation of {@link FragmentStatePagerAdapter} that knows which Fragments are instantiated and alive.
 */
public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    @NonNull
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    @NonNull
    public Object instantiateItem(ViewGroup container, int position) {
        // The instance the superclass returns is registered, rather than a new one from getItem,
        // so the array points at the fragment actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }
}
