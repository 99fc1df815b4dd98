/*
 * Shows a list of daily-report categories fetched from a web service and lets the user either
 * drill into subcategories or attach a comment to a leaf category. The two string arguments carry
 * the starting category id and a type name. onCreateView sets up the toolbar and list, then
 * callApiDailyReportCategory sends a request with tag 1, and onSuccess rebuilds the list from each
 * successful response. Tapping a category that has children reloads the list for that id; tapping
 * a leaf opens a comment dialog. Saving writes into the shared
 * AddDailyReportFragment.mAddDailyReport_MainList and pops the back stack, with Temp_id and
 * namecrresnt carrying the tapped id and parent name from the click to the save.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Adapter.FoodCategoryListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.LoginUserProfile;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.subDailyReport_Response;
import com.torrovo.playfulminds.myapplication.Project.Model.dailyreport.Category;
import com.torrovo.playfulminds.myapplication.Project.Model.dailyreport.DailyReportCategoryModel;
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
 * Receives web-service results through ObserverCallBack.ServiceCallback, so onSuccess and onError
 * run for every request this fragment starts.
 */
public class DailyReportFoodCategory extends Fragment implements ObserverCallBack.ServiceCallback {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mParam1 becomes drc_id for the first request and mParam2 becomes type, which is used both as
     * the title and as the key for matching entries in the shared main list.
     */
    private String mParam1;
    private String mParam2;

    private TextView mfragment_title, fragemnt_select_category;
    private RelativeLayout mFragemnt_tool;
    private RelativeLayout mFragmentBack;
    private TextView mfragemnt_Done, mfragemnt_Submit;
    private ImageView fragemnt_add_icon;
    private RecyclerView mCategoryList;

    private SessionManagerPlayfulMinds sessionManager;
    /**
     * Backs both the adapter and the click handler; it stays null until the first successful
     * response arrives.
     */
    private List<Category> mDailyReportList_InnerResponse;
    private RelativeLayout toolbar_layout;
    private FoodCategoryListAdapter mFoodCategoryListAdapter;
    /**
     * Id of the last tapped category, kept as a string and parsed back with Integer.valueOf on
     * save; it always comes from String.valueOf(getDrcId()), so it is numeric.
     */
    private String Temp_id;
    private String type;

    private String drc_id;
    /**
     * Name of the last parent category drilled into, empty until a parent is tapped; for example,
     * tapping parent "Lunch" and then leaf "Rice" labels the comment "Rice-Lunch".
     */
    private String namecrresnt = "";


    /**
     * The first argument is the category id for the initial request and the second is the type
     * name shown as the title and matched against the main list.
     */
    public static DailyReportFoodCategory newInstance(String param1, String param2) {
        DailyReportFoodCategory fragment = new DailyReportFoodCategory();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public DailyReportFoodCategory() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null and the first request is sent with a null
        // drc_id.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_daily_report_food_category, container, false);
        // sessionManager must be set before showAllParameter runs, because that method reads the
        // active role id from it.
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());
        adapter(view);
        showAllParameter();
        return view;
    }

    private void adapter(View view) {
        mCategoryList = (RecyclerView) view.findViewById(R.id.food_categoryList);
        // drc_id and type are copied before showAllParameter so that the title shows the type.
        drc_id = mParam1;
        type = mParam2;
        showAllParameter();
        // When offline, a dialog is shown here and no request is made; callApiDailyReportCategory
        // also checks connectivity itself, with a toast instead.
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {

            callApiDailyReportCategory(drc_id);

        } else {

            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");

        }

        mCategoryList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mCategoryList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                TextView catName = (TextView) view.findViewById(R.id.cat_name);


                // The tap is acted on only if the row's visible name matches the list item at that
                // position, ignoring case and surrounding spaces.
                if (mDailyReportList_InnerResponse.get(position).getName().equalsIgnoreCase(catName.getText().toString().trim())) {

                    // A category with children replaces the whole list with its subcategories and
                    // takes over the title; only a category with zero children opens the comment
                    // dialog.
                    if (mDailyReportList_InnerResponse.get(position).getChildCount() != 0) {
                        Temp_id = String.valueOf(mDailyReportList_InnerResponse.get(position).getDrcId());
                        callApiDailyReportCategory(String.valueOf(mDailyReportList_InnerResponse.get(position).getDrcId()));
                        namecrresnt = mDailyReportList_InnerResponse.get(position).getName();
                        mfragment_title.setText(mDailyReportList_InnerResponse.get(position).getName());
                    } else {

                        Temp_id = String.valueOf(mDailyReportList_InnerResponse.get(position).getDrcId());

                        if (!namecrresnt.equalsIgnoreCase("")) {

                            showCommentdialog(catName.getText().toString() + "-" + namecrresnt);

                        } else {


                            showCommentdialog(catName.getText().toString());

                        }


                    }
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Builds a non-cancelable comment dialog; name is stored as the label of the entry that is
     * added or updated.
     */
    private void showCommentdialog(final String name) {

        final Dialog dialogs = new Dialog(getActivity(), R.style.Theme_AppCompat_Dialog);

        dialogs.setContentView(R.layout.comment_dialog);

        dialogs.setTitle("");

        dialogs.setCancelable(false);

        Button btnSave = (Button) dialogs.findViewById(R.id.btnSave);
        final EditText etText = (EditText) dialogs.findViewById(R.id.edit_text);
        Button btnClose = (Button) dialogs.findViewById(R.id.btnClose);


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Boolean Isdone = false;
                final List<subDailyReport_Response> subresponse = new ArrayList<>();
                subDailyReport_Response response = new subDailyReport_Response();
                int cross = 0;

                // Every main-list entry whose name equals type, ignoring case, receives the
                // comment; if no entry matches, nothing is saved and the dialog stays open.
                for (int k = 0; k < AddDailyReportFragment.mAddDailyReport_MainList.size(); k++) {

                    if (AddDailyReportFragment.mAddDailyReport_MainList.get(k).name.equalsIgnoreCase(type)) {


                        if (AddDailyReportFragment.mAddDailyReport_MainList.get(k).msubDailyReport.size() > 0) {


                            List<subDailyReport_Response> respons = AddDailyReportFragment.mAddDailyReport_MainList.get(k).msubDailyReport;

                            // update the comment of an existing entry, otherwise add a new one
                            for (int j = 0; j < respons.size(); j++) {

                                // These fields are set on each pass, but the object is only added
                                // when no existing entry has the same id.
                                response.comment = etText.getText().toString().trim();
                                response.id = Integer.valueOf(Temp_id);
                                response.name = name;
                                response.cat_id = Integer.valueOf(Temp_id);

                                // The first entry whose id equals Temp_id wins and its index goes
                                // into cross; for ids 5 and 9 with Temp_id "9", cross becomes 1.
                                if (respons.get(j).id == Integer.parseInt(Temp_id)) {

                                    Isdone = true;
                                    cross = j;
                                    break;

                                } else {

                                    Isdone = false;
                                }
                            }

                            // An update replaces only the comment, leaving the stored name and
                            // cat_id as they were.
                            if (Isdone) {

                                AddDailyReportFragment.mAddDailyReport_MainList.get(k).msubDailyReport.get(cross).comment = etText.getText().toString().trim();

                            } else {
                                AddDailyReportFragment.mAddDailyReport_MainList.get(k).msubDailyReport.add(response);
                            }

                        } else {

                            response.comment = etText.getText().toString().trim();
                            response.id = Integer.valueOf(Temp_id);
                            response.name = name;
                            response.cat_id = Integer.valueOf(Temp_id);
                            AddDailyReportFragment.mAddDailyReport_MainList.get(k).msubDailyReport.add(response);
                        }


                        // The flag is set and the back stack popped only while this fragment is
                        // the one shown in the container.
                        if (getActivity().getSupportFragmentManager().findFragmentById(R.id.container) instanceof DailyReportFoodCategory) {


                            AddDailyReportFragment.flag = true;
                            if (getFragmentManager().getBackStackEntryCount() != 0) {
                                getFragmentManager().popBackStack();
                            }
                        }

                        // The dismiss runs inside the matching branch, so the dialog closes only
                        // after at least one entry has been saved.
                        dialogs.dismiss();


                    }


                }


            }

        });

        dialogs.show();


    }

    /**
     * Looks up the toolbar views in the activity's layout rather than the fragment's view, so the
     * hosting activity must contain these ids; it hides the main toolbar and shows the fragment
     * toolbar titled with type.
     */
    private void showAllParameter() {

        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title = (TextView) getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mfragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        fragemnt_add_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mfragemnt_Submit = (TextView) getActivity().findViewById(R.id.fragemnt_Submit);

        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mfragment_title.setText(type);
        mfragemnt_Submit.setVisibility(View.GONE);
        fragemnt_add_icon.setVisibility(View.GONE);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);

        if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("14")) {

            mfragemnt_Done.setVisibility(View.GONE);
            fragemnt_add_icon.setVisibility(View.GONE);
        } else {

            mfragemnt_Done.setVisibility(View.GONE);
            fragemnt_add_icon.setVisibility(View.GONE);
        }


        // Each call replaces the back button's listener; any exception during the pop is
        // swallowed.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    mFragemnt_tool.setVisibility(View.VISIBLE);
                    toolbar_layout.setVisibility(View.GONE);

                    if (getActivity().getSupportFragmentManager().findFragmentById(R.id.container) instanceof DailyReportFoodCategory) {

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
     * Tag 1 routes the response to the matching case in onSuccess, and setLoading(true) asks the
     * callback to show loading while the request runs.
     */
    private void callApiDailyReportCategory(String drc_id) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack callBack = new ObserverCallBack(getActivity());
            callBack.setListener(this);
            callBack.setRequestTag(1);
            callBack.setLoading(true);
            LoginUserProfile profile = new LoginUserProfile();
            profile.drc_id = drc_id;
            WebServiceCallHelper.callWebServiceDailyreportCategory(callBack, profile, getActivity());

        } else {
            // When there is no network, only a toast is shown and the current list stays
            // unchanged.
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object object, int requestTag) {
        switch (requestTag) {


            case 1:

                // The cast relies on tag-1 responses being DailyReportCategoryModel; a null model
                // is silently ignored.
                DailyReportCategoryModel catModel = (DailyReportCategoryModel) object;
                if (catModel != null) {

                    if (catModel.getResult()) {

                        // Each successful response installs a new layout manager and adapter, so
                        // drilling down discards the previous level entirely.
                        mDailyReportList_InnerResponse = catModel.getCategory();


                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        mCategoryList.setLayoutManager(mLayoutManager);
                        mCategoryList.setItemAnimator(new DefaultItemAnimator());

                        mFoodCategoryListAdapter = new FoodCategoryListAdapter(getActivity(), mDailyReportList_InnerResponse);
                        mCategoryList.setAdapter(mFoodCategoryListAdapter);

                    } else {

                        // When the result flag is false, the server's message is shown in a dialog
                        // and the current list is kept.
                        SingaltonUtill.getInstance().showDialog(catModel.getMessage(), getActivity(), "");
                    }


                }

                break;
        }
    }

    @Override
    public void onError(String error, Throwable t) {

        // Any request failure is shown to the user as a dialog containing the error text.
        SingaltonUtill.getInstance().showDialog(error, getActivity(), "");
    }
}
