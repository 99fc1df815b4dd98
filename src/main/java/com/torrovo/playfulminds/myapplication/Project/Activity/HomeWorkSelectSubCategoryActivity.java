/*
 * Shows the subcategories of one homework category, given by the "hc_id" extra, and lets the user
 * pick leaf entries to return to the caller. On creation it requests the subcategory list through
 * WebServiceCallHelper with request tag 1, and onSuccess fills the RecyclerView from the response.
 * Tapping a row that has no subcategories toggles it in selected_category, while tapping any other
 * row opens HomeWorkLastSubcategoryActivity with request code 666. Done returns the picked leaves
 * under "array_data" with result code 666. A result from the deeper screen is passed upward
 * together with the tapped parent's name, and this screen closes too.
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

public class HomeWorkSelectSubCategoryActivity extends AppCompatActivity implements ObserverCallBack.ServiceCallback {
    RelativeLayout img_back;

    private HomeworkSubcategoryAdapter mhomeworkAdapter;

    /**
     * Rows currently shown. The server list replaces it wholesale in onSuccess, and the touch
     * handler indexes it by tap position, so it must stay the same list the adapter shows.
     */
    private List<Category> mHomeworkListResponse = new ArrayList<>();
    RecyclerView mRecyclerView;

    TextView no_data_found, _Done;

    /**
     * hc_id_str is the parent category id from the intent, sent in the request and passed on to
     * the deeper screen. category holds the name of the last non-leaf row tapped and is returned
     * with a forwarded result.
     */
    String hc_id_str,category="";

    /**
     * Leaf categories the user has ticked, in tap order; contains and remove depend on Category's
     * equals.
     */
    List<Category>selected_category=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_work_sub_category_list);

        img_back = (RelativeLayout) findViewById(R.id.img_back);

        hc_id_str = getIntent().getStringExtra("hc_id");

        mRecyclerView = (RecyclerView) findViewById(R.id.homeWorkRecyler);

        // The request is made only when online; otherwise a dialog explains and the list stays
        // empty.
        if (SingaltonUtill.getInstance().CheckInternetConnection(HomeWorkSelectSubCategoryActivity.this)) {
            callApiSelectLearningSubCategory();
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", HomeWorkSelectSubCategoryActivity.this, "");
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        _Done=(TextView)findViewById(R.id._Done);

        // Done stays hidden until a leaf row is tapped, and is hidden again whenever a non-leaf
        // row is tapped.
        _Done.setVisibility(View.GONE);

        no_data_found = (TextView) findViewById(R.id.no_data_found);

        _Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection is refused with a dialog, so this button never returns an
                // empty list.
                if(selected_category.size()==0)
                {
                    SingaltonUtill.getInstance().showDialog(
                            "Select At Least One Category!", HomeWorkSelectSubCategoryActivity.this, "");

                }
                else
                {

                    Intent returnIntent = new Intent();
                    // The cast holds because selected_category is only ever the ArrayList created
                    // at its declaration, which can be put as a Serializable extra.
                    returnIntent.putExtra("array_data", (ArrayList<Category>) selected_category);

                    // Same result code and "array_data" key as the forwarding path in
                    // onActivityResult, so both exits report in one shape.
                    setResult(666,returnIntent);

                    returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    finish();
                }
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Leaf categories are toggled in place; others open the next level
                if (mHomeworkListResponse.get(position).getSub_count() == 0)
                {
                    _Done.setVisibility(View.VISIBLE);

                    // Tapping a selected leaf removes it and hides its tick; tapping an unselected
                    // one adds it and shows the tick. For example, tapping the same leaf twice
                    // leaves selected_category as it was and the tick hidden.
                    Category temp = mHomeworkListResponse.get(position);
                    if (selected_category.contains(temp)) {
                        selected_category.remove(temp);
                        unhighlightView(view);
                    } else {
                        selected_category.add(temp);
                        highlightView(view);
                    }

                    // Re-applies the tick from the list's final state so the row view matches
                    // selected_category.
                    if (selected_category.contains(temp)) {
                        highlightView(view);
                    } else {
                        unhighlightView(view);
                    }


                } else {
                    _Done.setVisibility(View.GONE);

                    // Remembered so it can be returned with whatever the deeper screen sends back.
                    category=mHomeworkListResponse.get(position).getName();

                    Intent intent = new Intent(getApplicationContext(), HomeWorkLastSubcategoryActivity.class);
                    // The deeper screen gets both the tapped row's id, as a string, and the
                    // original parent id.
                    intent.putExtra("hc_id_last", String.valueOf(mHomeworkListResponse.get(position).getHcId()));
                    intent.putExtra("hc_id", hc_id_str);
                    startActivityForResult(intent, 666);
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    /**
     * Shows the tick image inside the tapped row; the row layout must contain R.id.selected, which
     * unhighlightView hides again.
     */
    private void highlightView(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.selected);
        imageView.setVisibility(View.VISIBLE);
    }

    private void unhighlightView(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.selected);
        imageView.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 666 is passed straight up: the deeper screen's "array_data" list
        // goes out with the remembered category name under code 666, and this screen closes, so
        // the user lands back past this level. If reading the extras throws, the exception is
        // caught and this screen stays open.
        if (requestCode == 666) {
            try {
                List<Category> categoryList = (ArrayList<Category>) data.getSerializableExtra("array_data");

                Intent returnIntent = new Intent();
                returnIntent.putExtra("array_data", (ArrayList<Category>) categoryList);
                returnIntent.putExtra("category", category);
                setResult(666,returnIntent);

                HomeWorkSelectSubCategoryActivity.this.finish();

            } catch (Exception e) {

            }
        }
    }

    /*Get the subcategories of the selected homework category */
    private void callApiSelectLearningSubCategory() {
        // When offline at this point, the user gets the server_error toast and no request is sent.
        if (ConnectionUtils.isNetworkAvailable(this)) {
            ObserverCallBack observerMemberCode = new ObserverCallBack(this);
            observerMemberCode.setListener(this);
            // Tag 1 is what onSuccess matches to recognise the subcategory response.
            observerMemberCode.setRequestTag(1);
            observerMemberCode.setLoading(true);

            HomeWorkRequest request = new HomeWorkRequest();
            request.hc_id = hc_id_str;


            WebServiceCallHelper.callWebServiceSelectHomeworkSubCategory(observerMemberCode, request, this);
        } else {
            CommonUtils.showToast(this, getString(R.string.server_error));

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSuccess(Object responseObject, int requestTag) {
        // Only tag 1 responses are handled. A null model is ignored, and any cast or UI exception
        // is caught without a message.
        if (requestTag == 1) {
            try {
                HomeworkCategoryModel homeworkCategoryModel = (HomeworkCategoryModel) responseObject;
                if (homeworkCategoryModel != null) {
                    if (homeworkCategoryModel.getResult()) {
                        // A fresh adapter is set on each success. The list reference is swapped
                        // first so that taps index the data the adapter shows, and an empty list
                        // shows the no_data_found text instead of the RecyclerView.
                        mHomeworkListResponse = homeworkCategoryModel.getCategory();
                        mhomeworkAdapter = new HomeworkSubcategoryAdapter(HomeWorkSelectSubCategoryActivity.this, mHomeworkListResponse, "CategoryList");
                        mRecyclerView.setAdapter(mhomeworkAdapter);

                        if (mHomeworkListResponse.size() == 0) {
                            no_data_found.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            no_data_found.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // A false result hides the list and shows the server's message in a
                        // dialog.
                        no_data_found.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);

                        SingaltonUtill.getInstance().showDialog(homeworkCategoryModel.getMessage(), HomeWorkSelectSubCategoryActivity.this, "");
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onError(String errorMessage, Throwable throwable) {
        // Request errors are shown as a dialog, and the list is left as it was.
        SingaltonUtill.getInstance().showDialog(errorMessage, HomeWorkSelectSubCategoryActivity.this, "");
    }

}
