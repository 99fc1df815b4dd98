/*
 * Loads the subcategories for the "hc_id_last" extra from the server with request tag 1 and shows
 * them in a vertical list. Each tap adds or removes that row's Category in selected_category and
 * toggles its check icon. Done refuses an empty selection. Offline at start, it shows a dialog and
 * never sends the request. A failed or empty reply shows no_data_found instead of the list.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Adapter.HomeworkSubcategoryAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.HomeWorkRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.Category;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworkCategoryModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists subcategories for the "hc_id_last" extra and lets the user pick several. The picks are returned
 * to the caller with result code 666.
 */
public class HomeWorkLastSubcategoryActivity extends AppCompatActivity implements ObserverCallBack.ServiceCallback {

    RecyclerView mRecyclerView;
    RelativeLayout img_back;
    TextView _Done, no_data_found;
    /**
     * Both are read from the intent; only hc_id_last_str is sent in the request.
     */
    String hc_id_str,hc_id_last_str;
    private HomeworkSubcategoryAdapter mhomeworkAdapter;
    /**
     * Starts empty and is replaced by the server list. Tap positions index into it, so it must
     * stay the same list the adapter shows.
     */
    private List<Category> mHomeworkListResponse = new ArrayList<>();
    /**
     * Picks in tap order; membership uses List.contains and remove, that is Category.equals.
     */
    List<Category> selected_category = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_work_sub_category_list);

        img_back = (RelativeLayout) findViewById(R.id.img_back);
        hc_id_str = getIntent().getStringExtra("hc_id");
        hc_id_last_str = getIntent().getStringExtra("hc_id_last");

        mRecyclerView = (RecyclerView) findViewById(R.id.homeWorkRecyler);

        // The request is made once here; nothing retries it if the connection returns later.
        if (SingaltonUtill.getInstance().CheckInternetConnection(HomeWorkLastSubcategoryActivity.this)) {
            callApiSelectLearningSubCategory();
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", HomeWorkLastSubcategoryActivity.this, "");
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        _Done = (TextView) findViewById(R.id._Done);
        no_data_found = (TextView) findViewById(R.id.no_data_found);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        _Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked, a dialog is shown and the screen stays open.
                if (selected_category.size() == 0) {
                    SingaltonUtill.getInstance().showDialog("Select At Least One Category!", HomeWorkLastSubcategoryActivity.this, "");
                } else {
                    Intent returnIntent = new Intent();
                    // The raw ArrayList cast selects the Serializable putExtra overload, so each
                    // Category must be serializable for the result to reach the caller.
                    returnIntent.putExtra("array_data", (ArrayList) selected_category);
                    // The caller must check for 666; leaving via the back control returns no data.
                    setResult(666, returnIntent);
                    returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                }

            }
        });

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, int position) {
                // Example: the first tap on position 2 adds that Category and shows its icon; a
                // second tap removes it and hides the icon.
                Category current_category = mHomeworkListResponse.get(position);
                if(selected_category.contains(current_category))
                {
                    selected_category.remove(current_category);
                    unhighlightView(view);
                }else{
                    selected_category.add(current_category);
                    highlightView(view);
                }

                // Sets the icon again from the list's final state, so the touched row always
                // matches selected_category.
                if (selected_category.contains(current_category))
                    highlightView(view);
                else
                    unhighlightView(view);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    /**
     * The row layout must contain an ImageView with id selected; its visibility marks a picked
     * row.
     */
    private void highlightView(View view) {

        ((ImageView) view.findViewById(R.id.selected)).setVisibility(View.VISIBLE);
    }

    private void unhighlightView(View view) {
        ((ImageView) view.findViewById(R.id.selected)).setVisibility(View.GONE);
    }

    private void callApiSelectLearningSubCategory() {
        // A connectivity test separate from the one in onCreate; failure here shows a toast
        // instead.
        if (ConnectionUtils.isNetworkAvailable(HomeWorkLastSubcategoryActivity.this)) {
            ObserverCallBack<HomeworkCategoryModel> observerCallback = new ObserverCallBack<HomeworkCategoryModel>(HomeWorkLastSubcategoryActivity.this);
            observerCallback.setListener(this);
            observerCallback.setRequestTag(1);
            observerCallback.setLoading(true);
            HomeWorkRequest homeworkListRequest = new HomeWorkRequest();
            // Only the last-level id is sent, in the request's hc_id field.
            homeworkListRequest.hc_id = hc_id_last_str;
            WebServiceCallHelper.callWebServiceSelectHomeworkSubCategory(observerCallback, homeworkListRequest, HomeWorkLastSubcategoryActivity.this);
        } else {
            CommonUtils.showToast(HomeWorkLastSubcategoryActivity.this, getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object response, int requestTag) {
        if (requestTag == 1) {  //Homework subcategory list
            try {
                HomeworkCategoryModel mHomeworkResponse = (HomeworkCategoryModel) response;
                if (null != mHomeworkResponse) {
                    if (mHomeworkResponse.getResult()) {
                        // A new adapter is built in "CategoryList" mode for each successful reply,
                        // replacing any earlier one.
                        mHomeworkListResponse = mHomeworkResponse.getCategory();
                        mhomeworkAdapter = new HomeworkSubcategoryAdapter(HomeWorkLastSubcategoryActivity.this, mHomeworkListResponse,"CategoryList");
                        mRecyclerView.setAdapter(mhomeworkAdapter);
                        // A successful reply with no items shows the empty-state text instead of
                        // the list.
                        if (mHomeworkListResponse.size() == 0) {
                            no_data_found.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }else {
                            no_data_found.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A false result hides the list and shows the server's message; a null
                        // reply changes nothing, and exceptions in this block are caught and
                        // ignored.
                        no_data_found.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        SingaltonUtill.getInstance().showDialog(mHomeworkResponse.getMessage(), HomeWorkLastSubcategoryActivity.this, "");
                    }

                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onError(String error, Throwable throwable) {
        // Errors show only the dialog; the list and no_data_found visibility stay as they were.
        SingaltonUtill.getInstance().showDialog(error, HomeWorkLastSubcategoryActivity.this, "");
    }
}
