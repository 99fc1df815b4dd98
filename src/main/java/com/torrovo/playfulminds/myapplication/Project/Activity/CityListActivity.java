/*
 * Lists the cities of a state named by the launching intent and returns the tapped city's name and
 * id as an activity result. onCreate binds the views, starts the city-list request if the internet
 * check passes, and sets up the RecyclerView. The reply arrives in onSuccess, which replaces
 * mListResponse and installs a new CityListAdapterAdapter over that same list. A tap reads its row
 * from mListResponse by position, so the list being tapped and the one the adapter shows must stay
 * the same object. The result code is 28 when the intent carries a from_update_activity extra and
 * 301 otherwise.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovo.playfulminds.myapplication.Project.Adapter.CityListAdapterAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.SwitchSiteListRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.city.City;
import com.torrovo.playfulminds.myapplication.Project.Model.city.CityListModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends AppCompatActivity implements ObserverCallBack.ServiceCallback {
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recyler)
    RecyclerView mRecyclerView;

    private CityListAdapterAdapter mCityAdapter;
    /**
     * Starts empty, and each successful response replaces it rather than adding to it; tap
     * handling indexes into it by position.
     */
    private List<City> mListResponse = new ArrayList<>();
    /**
     * Looked up with findViewById rather than bound, so these two fields are assigned only after
     * the request has been started in onCreate.
     */
    RelativeLayout img_back;
    TextView no_data_found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.city_activity);
        ButterKnife.bind(this);
        // Connectivity is checked twice: a failure here shows an offline dialog, and
        // callApiCityList checks again and shows a toast if its own check fails.
        if (SingaltonUtill.getInstance().CheckInternetConnection(this)) {
            callApiCityList();
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", this, "");
        }
        // A vertical linear list, with default item animations when rows change.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        img_back = findViewById(R.id.img_back);
        no_data_found = findViewById(R.id.no_data_found);

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Whether from_update_activity is present, not its value, selects result code 28;
                // every other caller gets 301. Both branches return city_name and city_id, with
                // the id converted to a String.
                if (getIntent().getStringExtra("from_update_activity") != null) {
                    Intent businessIntent = new Intent();
                    businessIntent.putExtra("city_name", mListResponse.get(position).getCity_name());
                    businessIntent.putExtra("city_id", String.valueOf(mListResponse.get(position).getCity_id()));
                    setResult(28, businessIntent);
                    businessIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                } else {
                    Intent businessIntent = new Intent();
                    businessIntent.putExtra("city_name", mListResponse.get(position).getCity_name());
                    businessIntent.putExtra("city_id", String.valueOf(mListResponse.get(position).getCity_id()));
                    setResult(301, businessIntent);
                    businessIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void callApiCityList() {
        if (ConnectionUtils.isNetworkAvailable(this)) {
            ObserverCallBack observerCallBack = new ObserverCallBack(this);
            observerCallBack.setLoading(true);
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(1);
            SwitchSiteListRequest businesseRequest = new SwitchSiteListRequest();
            // state_id is copied straight from the launching intent; if that extra is absent, the
            // request carries null.
            businesseRequest.state_id = getIntent().getStringExtra("state_id");
            WebServiceCallHelper.callWebServiceCityList(observerCallBack, businesseRequest, this);
        } else {
            CommonUtils.showToast(this, getString(R.string.server_error));
        }
    }
    @Override
    public void onSuccess(Object data, int requestTag) {
        // Only tag 1 is handled, matching the tag set in callApiCityList.
        if (requestTag == 1) {
            try {
                CityListModel mresponse = (CityListModel) data;
                if (mresponse != null) {
                    if (mresponse.getResult()) {
                        // Example: a response with three cities shows the list and hides
                        // no_data_found, while an empty list does the reverse. A failed result
                        // shows the server's message together with the empty-state view.
                        mListResponse = mresponse.getCityList();
                        mCityAdapter = new CityListAdapterAdapter(this.getApplicationContext(), mListResponse, "StateList");
                        mRecyclerView.setAdapter(mCityAdapter);
                        if (mListResponse.size() == 0) {
                            no_data_found.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }else {
                            no_data_found.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }else {
                        SingaltonUtill.getInstance().showDialog(mresponse.getMessage(), this, "");
                        no_data_found.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onError(String e, Throwable throwable) {
        // Errors reported by the network layer are shown as a dialog, and the current list is left
        // unchanged.
        SingaltonUtill.getInstance().showDialog(e, this, "");
    }
}
