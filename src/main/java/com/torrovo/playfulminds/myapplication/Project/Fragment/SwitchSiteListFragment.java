/*
 * Lists the sites available to switch to, and on a tap stores the chosen site's school id as the
 * active branch in the session, then goes back. onCreateView first takes over the host activity's
 * toolbar area in getHeaderDetail. initView then finds the list views, starts request tag 1 when
 * online, and sets up the layout manager and tap handler. onSuccess replaces mSwitchSiteList with
 * the server's list and builds the adapter from it, and the tap handler reads from the same field,
 * so positions match the rows shown. Both a tap and the back button end in
 * GoBackToPreviousFragment, which restores the main toolbar.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.torrovo.playfulminds.myapplication.Project.Adapter.SiteListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.switchsite.SiteList;
import com.torrovo.playfulminds.myapplication.Project.Model.switchsite.SwitchSiteModel;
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

public class SwitchSiteListFragment extends Fragment implements ObserverCallBack.ServiceCallback {

    private OnFragmentInteractionListener mListener;
    private SiteListAdapter mSwitchSiteAdapter;
    /**
     * Empty until a successful response. onSuccess replaces it outright rather than merging, and
     * the tap handler indexes into it by position.
     */
    private List<SiteList> mSwitchSiteList = new ArrayList<>();
    private RecyclerView mRecyclerView;

    // create all reference here
    private TextView mTitle,no_data_found;

    private RelativeLayout mFragemnt_tool;
    private RelativeLayout mFragmentBack;
    private Toolbar mToolbar;
    private TextView fragemnt_select_category;
    private ImageView fragement_icon;
    private TextView fragemnt_Done;
    private ProgressDialog progressDialog;
    /**
     * Set in initView; the tap handler writes the active branch through it.
     */
    private SessionManagerPlayfulMinds sessionManager;

    public SwitchSiteListFragment() {
        // Required empty public constructor
    }

    public static SwitchSiteListFragment newInstance() {
        SwitchSiteListFragment fragment = new SwitchSiteListFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.switch_site_list_ftagment, container, false);
        // Header setup runs first so that mFragemnt_tool and mToolbar, which
        // GoBackToPreviousFragment uses, are set before initView registers the tap handler.
        getHeaderDetail();
        initView(view);
        return view;
    }

    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.homeWorkRecyler);
        no_data_found = (TextView)view.findViewById(R.id.no_data_found);

        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());
        // When offline, a dialog is shown and no request starts, but the layout manager and tap
        // handler below are still set up.
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {

            // Only the request starts here; the adapter is attached later, in onSuccess.
            callApiSwitchSiteList();


        } else {
            SingaltonUtill.getInstance().showDialog ("Your internet Connection appears to be offline", getActivity(), "");

        }



        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Position matches the adapter's rows because both come from mSwitchSiteList as
                // set in onSuccess.
                SiteList data = mSwitchSiteList.get(position);
                // The school id is stored as a String, so a site with school id 12 becomes the
                // active branch "12".
                sessionManager.setACTIVE_BRANCH(String.valueOf(data.getSchoolId()));
                GoBackToPreviousFragment();

            }

            @Override
            public void onLongClick(View view, int position) {


            }
        }));


    }


    /**
     * Shows the fragment toolbar and hides the main toolbar, the add icon, Done and the category
     * label, then titles the screen "Select Site". The icon gets the share drawable even though it
     * stays hidden.
     */
    private void getHeaderDetail() {
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_share_black);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mTitle.setText("Select Site");

        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoBackToPreviousFragment();
            }
        });

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }



    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * The toolbar swap happens before the pop and takes effect even when the back stack is empty
     * and nothing is popped. Any exception is caught and ignored.
     */
    private void GoBackToPreviousFragment() {
        try {
            mFragemnt_tool.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);
            if (getFragmentManager().getBackStackEntryCount() != 0) {



                getFragmentManager().popBackStack();

            }
        }
        catch (Exception e)
        {

        }
    }




    /**
     * Tag 1 here must match the check in onSuccess; with no network, only a toast is shown.
     */
    private  void callApiSwitchSiteList(){
        if(ConnectionUtils.isNetworkAvailable(getActivity())){
            ObserverCallBack<SwitchSiteModel> observerCallBack = new ObserverCallBack<>(getActivity());
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(1);
            observerCallBack.setLoading(true);

            WebServiceCallHelper.callWebServiceSwitchSiteList(observerCallBack, getActivity());

        }else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }


    }


    @Override
    public void onSuccess(Object response, int requestTag) {

        if (requestTag == 1) {


            SwitchSiteModel model = (SwitchSiteModel) response;
            if (model != null) {
                try {


                    if (model.getResult()) {
                        mSwitchSiteList = model.getSiteList();

                        if(mSwitchSiteList.size() == 0){
                            no_data_found.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }else {

                            // A new adapter, tagged "SwitchSiteList", is built on each successful
                            // non-empty response.
                            mSwitchSiteAdapter = new SiteListAdapter(getActivity(), mSwitchSiteList, "SwitchSiteList");
                            mRecyclerView.setAdapter(mSwitchSiteAdapter);
                            no_data_found.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }

                    }


                    else

                    {

                       SingaltonUtill.getInstance().showDialog(model.getMessage(),getActivity(),"");
                        no_data_found.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);

                    }

                } catch (Exception e) {
                    no_data_found.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);

                }
            }


        }
    }

    @Override
    public void onError(String message, Throwable throwable) {
        // Errors only show a dialog; list and empty-view visibility stay as they were.
        SingaltonUtill.getInstance().showDialog(message, getActivity(),"");

    }

}
