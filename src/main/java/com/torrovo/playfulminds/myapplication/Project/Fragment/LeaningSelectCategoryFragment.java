/*
 * Shows a list of learning categories fetched from a web service; tapping one opens
 * LearningSubElectFragment on top of the back stack. newInstance stores one string argument, which
 * onCreate reads and which is later passed on to the sub-screen. onCreateView first reconfigures
 * the activity's header bar, then finds the list and starts the request, whose result arrives in
 * onSuccess. The static checkvalue flag ties a row tap to onResume: when the user comes back from
 * the sub-screen, this fragment sets EditModerationFragment.value and pops itself as well.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Adapter.LearingElect_Adapter;
import com.torrovo.playfulminds.myapplication.Project.Model.learning.Category;
import com.torrovo.playfulminds.myapplication.Project.Model.learning.ElectCategoryModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LeaningSelectCategoryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LeaningSelectCategoryFragment extends Fragment implements ObserverCallBack.ServiceCallback {

    private RecyclerView mCategoryRecyler;
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    /**
     * Null until a successful response; the click handler indexes into it by adapter position.
     */
    private List<Category> mElectCategories;
    private LearingElect_Adapter mLearingElect_adapter;
    private TextView mfragment_title, mfragemnt_Done,mfragemnt_Submit,fragemnt_select_category;
    private RelativeLayout toolbar_layout;
    private RelativeLayout mFragemnt_tool, mFragmentBack;
    private ImageView fragemnt_add_icon;
    /**
     * Static, so it is shared by every instance. A row tap sets it, and onResume or the back
     * button clears it.
     */
    public static Boolean checkvalue = false;
    public LeaningSelectCategoryFragment() {
        // Required empty public constructor
    }

    /**
     * Putting the value in the arguments bundle lets onCreate read it back into mParam1.
     */
    public static LeaningSelectCategoryFragment newInstance(String param1) {
        LeaningSelectCategoryFragment fragment = new LeaningSelectCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mParam1 stays null and is passed on as null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaning_select_category, container, false);
        showAllParameter();
        adapter(view);
        return view;
    }

    private void adapter(View view) {
        mCategoryRecyler = (RecyclerView) view.findViewById(R.id.category_list);
        // Offline shows a dialog and sends no request, so the list stays empty.
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            callApiSelectLearningCategory();
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
        }
        mCategoryRecyler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mCategoryRecyler, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Navigation happens only when the model's name equals the row's cat_name text
                // after trimming the text, ignoring case. For example, model "Math" matches a row
                // showing " math ", but model "Math " does not match a row showing "Math".
                TextView mName = (TextView) view.findViewById(R.id.cat_name);
                if (mElectCategories.get(position).getName().equalsIgnoreCase(mName.getText().toString().trim())) {
                    // Set before the transaction so that this fragment's onResume, on return from
                    // the sub-screen, knows a category was chosen.
                    checkvalue = true;
                    LearningSubElectFragment electFragment = LearningSubElectFragment.newInstance(String.valueOf(mElectCategories.get(position).getElectId()), mElectCategories.get(position).getName(), mParam1);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container, electFragment);
                    // Kept on the back stack so that back from the sub-screen brings this fragment
                    // back and triggers onResume.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Hides the main toolbar layout and shows the fragment toolbar with the title "Choose a
     * Category". Done, Submit, the add icon and the category selector are hidden. The Submit text
     * is set to "Save" while it is hidden.
     */
    private void showAllParameter() {
        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title = (TextView) getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mfragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mfragemnt_Submit = (TextView) getActivity().findViewById(R.id.fragemnt_Submit);
        fragemnt_add_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        fragemnt_select_category=(TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mfragment_title.setText("");
        mfragemnt_Done.setVisibility(View.GONE);
        mfragment_title.setText("Choose a Category");
        fragemnt_add_icon.setVisibility(View.GONE);
        mfragemnt_Submit.setVisibility(View.GONE);
        mfragemnt_Submit.setText("Save");
        // Back clears checkvalue and pops the stack only when the fragment in the container is
        // this class; it then also resets EditModerationFragment.value to false. Exceptions are
        // swallowed.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    checkvalue = false;
                    mFragemnt_tool.setVisibility(View.VISIBLE);
                    toolbar_layout.setVisibility(View.GONE);
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                    if (fragment instanceof LeaningSelectCategoryFragment) {
                        EditModerationFragment.value = false;
                        if (getFragmentManager().getBackStackEntryCount() != 0) {
                            getFragmentManager().popBackStack();
                        }
                    }
                } catch (Exception e) {

                }

            }
        });
    }


    /**
     * On first display checkvalue is false and nothing happens. On return from
     * LearningSubElectFragment it is true, so EditModerationFragment.value becomes true and this
     * fragment pops itself too. The flag is cleared before popping so that a later resume does not
     * pop again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (checkvalue) {
            EditModerationFragment.value = true;
            checkvalue = false;
            if (getFragmentManager().getBackStackEntryCount() != 0) {
                getFragmentManager().popBackStack();
            }

        }
    }

    /**
     * Builds a new layout manager and adapter on each call, so a second response replaces the list
     * rather than appending to it.
     */
    private void setDataUI(List<Category> mElectCategories) {
        mCategoryRecyler.setVisibility(View.VISIBLE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mCategoryRecyler.setLayoutManager(mLayoutManager);
        mCategoryRecyler.setItemAnimator(new DefaultItemAnimator());
        mLearingElect_adapter = new LearingElect_Adapter(getActivity(), mElectCategories, "");
        mCategoryRecyler.setAdapter(mLearingElect_adapter);
        mLearingElect_adapter.notifyDataSetChanged();

    }

    //Web Services
    private void callApiSelectLearningCategory() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack observerCallBack = new ObserverCallBack(getActivity());
            observerCallBack.setListener(this);
            // Tag 1 is the only request code onSuccess handles.
            observerCallBack.setRequestTag(1);
            observerCallBack.setLoading(true);
            WebServiceCallHelper.callWebServiceSelectLearningCategory(observerCallBack, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    /**
     * Casts the result to the category model; any exception during the cast or the view updates is
     * swallowed.
     */
    @Override
    public void onSuccess(Object object, int requestCode) {
        if (requestCode == 1) {
            try {
                ElectCategoryModel scheduleneetingListModel = (ElectCategoryModel) object;
                if (scheduleneetingListModel != null) {
                    if (scheduleneetingListModel.getResult()) {
                        // Stored in the field so that the click handler reads the same list the
                        // adapter shows.
                        mElectCategories = scheduleneetingListModel.getCategory();
                        setDataUI(scheduleneetingListModel.getCategory());
                    } else {
                        // A false result shows the server message only; the list keeps its
                        // previous contents and no empty-state view is shown.
                        SingaltonUtill.getInstance().showDialog(scheduleneetingListModel.getMessage(), getActivity(), "");
                    }
                }
            } catch (Exception ex) {

            }
        }

    }

    /**
     * Shows the error message in a dialog; the Throwable is ignored.
     */
    @Override
    public void onError(String message, Throwable e) {
        SingaltonUtill.getInstance().showDialog(message, getActivity(), "");
    }

}
