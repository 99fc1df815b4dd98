/*
 * Loads homework categories from a web service and shows them in a vertical list; tapping a
 * category opens the screen for adding homework in that category. onCreateView starts the request,
 * sets up the list and reconfigures the activity's shared header bar. The response comes back
 * through onSuccess, which swaps in the category list and builds the adapter. The click handler
 * reads the same list by position, so adapter rows and list indexes stay in step. The student
 * list, class id and site id given to the constructors are passed on unchanged to
 * AddHomework_Fragment.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Adapter.HomeworkCategoryAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.Category;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworkCategoryModel;
import com.torrovo.playfulminds.myapplication.Project.Model.students.StudentList;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the service callback so that the ObserverCallBack created in
 * callApiSelectHomeworkCategory delivers its result to onSuccess or onError here.
 */
public class HomeworkCategoryListFragment extends Fragment implements ObserverCallBack.ServiceCallback {

    private OnFragmentInteractionListener mListener;
    private TextView mTitle, fragemnt_Done,fragemnt_select_category;
    private Toolbar mToolbar;
    private RelativeLayout mFragmentBack;
    RecyclerView mRecyclerView;
    private RelativeLayout fragemnt_add_tool;
    TextView no_data_found;
    /**
     * These three values are set only by the constructors and are only read when building
     * AddHomework_Fragment; after the empty constructor they stay null.
     */
    ArrayList<StudentList> studentLists;
    String class_id;
    String site_id;
    public HomeworkCategoryListFragment() {

    }

    /**
     * The lint suppression allows a constructor with arguments; its values are kept in fields
     * rather than in an arguments bundle.
     */
    @SuppressLint("ValidFragment")
    public HomeworkCategoryListFragment(ArrayList<StudentList> studentLists, String class_id) {
        this.studentLists = studentLists;
        this.class_id = class_id;
    }
    /**
     * Also keeps site_id, which is forwarded only when the active role is one of "1" to "8".
     */
    @SuppressLint("ValidFragment")
    public HomeworkCategoryListFragment(ArrayList<StudentList> studentLists, String class_id,String site_id) {
        this.studentLists = studentLists;
        this.class_id = class_id;
        this.site_id= site_id;
    }
    private SessionManagerPlayfulMinds sessionManager;
    private HomeworkCategoryAdapter mhomeworkAdapter;
    /**
     * Starts empty and is replaced as a whole in onSuccess, and the same list object is handed to
     * the adapter.
     */
    private List<Category> mHomeworkListResponse = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    ImageView fragement_icon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_category, container,
                false);
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyler);
        // Offline here shows a dialog and sends no request; callApiSelectHomeworkCategory checks
        // the network again and shows a toast instead.
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            callApiSelectHomeworkCategory();
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
        }
        // The layout manager is attached now, but the adapter only arrives in onSuccess, so the
        // list is empty until the response comes.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        no_data_found = (TextView) view.findViewById(R.id.no_data_found);
        // Reads views from the activity's layout, not from this fragment's view, so the host
        // activity must hold those ids.
        getHeaderDetail();
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The position indexes mHomeworkListResponse, which is the list the current
                // adapter was built from.
                final Category mCaregrotRecord = mHomeworkListResponse.get(position);
                AddHomework_Fragment fragment = null;
                // Role ids "1" through "8" are compared ignoring case and pick the constructor
                // that also takes site_id; any other id, for example "9", uses the one without it.
                if(sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("1")||sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("2")||sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("3")||sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("4")||sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("5")||sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("6")||sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("7")||sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("8")) {
                     // The numeric category id is turned into a string with String.valueOf before
                     // it is passed along.
                     fragment = new AddHomework_Fragment(studentLists,class_id,String.valueOf(mCaregrotRecord.getHcId()),mCaregrotRecord.getName(),site_id);
                }
                else {
                    fragment = new AddHomework_Fragment(studentLists,class_id,String.valueOf(mCaregrotRecord.getHcId()),mCaregrotRecord.getName());
                }
                // The replace is not added to the back stack, so popping the stack later does not
                // reverse this transaction.
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, fragment);
                fragmentTransaction.commit();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return view;
    }

    /**
     * Forwards the uri only when a listener is set; otherwise nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Shows the fragment toolbar and hides the main toolbar, the Done label, the category selector
     * and the add icon, then sets the title. The add icon gets its image but stays hidden.
     */
    private void getHeaderDetail() {
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        fragemnt_add_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        fragemnt_add_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_add);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);
        mTitle.setText("Add HomeWork");
        // Back restores the main toolbar and pops the back stack only when it has entries; any
        // exception here is swallowed.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    fragemnt_add_tool.setVisibility(View.GONE);
                    mToolbar.setVisibility(View.VISIBLE);
                    if (getFragmentManager().getBackStackEntryCount() != 0) {
                        getFragmentManager().popBackStack();
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    private void callApiSelectHomeworkCategory() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack observerCallBack = new ObserverCallBack(getActivity());
            observerCallBack.setListener(this);
            // Tag 1 is the only request code onSuccess handles; results with any other code are
            // ignored.
            observerCallBack.setRequestTag(1);
            observerCallBack.setLoading(true);
            WebServiceCallHelper.callWebServiceSelectHomeworkCategory(observerCallBack, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    /**
     * Casts the result to the category model, and any exception while doing so or while updating
     * views is swallowed. If result is true the list and adapter are replaced. For example, zero
     * categories shows the no-data text and hides the list, while three categories hide the text
     * and show three rows.
     */
    @Override
    public void onSuccess(Object object, int requestCode) {
        if (requestCode == 1) {
            try {
                HomeworkCategoryModel mCategoryModel = (HomeworkCategoryModel) object;
                if (mCategoryModel != null) {
                    if (mCategoryModel.getResult()) {
                        mHomeworkListResponse = mCategoryModel.getCategory();
                        mhomeworkAdapter = new HomeworkCategoryAdapter(getActivity(), mHomeworkListResponse, "CategoryList");
                        mRecyclerView.setAdapter(mhomeworkAdapter);
                        if (mHomeworkListResponse.size() == 0) {
                            no_data_found.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            no_data_found.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        SingaltonUtill.getInstance().showDialog(mCategoryModel.getMessage(), getActivity(), "");
                        no_data_found.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ex) {

            }
        }

    }

    /**
     * Only the message is shown; the Throwable is not used.
     */
    @Override
    public void onError(String message, Throwable e) {
        SingaltonUtill.getInstance().showDialog(message, getActivity(), "");
    }
}
