/*
 * Shows the states of the country whose id arrives in the launching intent's "country_id" extra,
 * and returns the picked state together with a city chosen in CityListActivity. onCreate fetches
 * the list through WebServiceCallHelper, and the result comes back in onSuccess, which fills the
 * RecyclerView through a StateListAdapter. Tapping a row opens CityListActivity for result 301.
 * onActivityResult then merges the city extras with the remembered state and finishes with result
 * code 27.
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

import com.torrovo.playfulminds.myapplication.Project.Adapter.StateListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.SwitchSiteListRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.state.State;
import com.torrovo.playfulminds.myapplication.Project.Model.state.StateListModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class StateListActivity extends AppCompatActivity implements ObserverCallBack.ServiceCallback {


    @BindView(R.id.recyler)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    private StateListAdapter mStateAdapter;
    /**
     * Rows are read from this field by index on tap, so it must stay the same list the adapter was
     * built from; onSuccess replaces both together.
     */
    private List<State> mListResponse = new ArrayList<>();
    /**
     * Set on tap and read back in onActivityResult, so the pair describes the row most recently
     * opened.
     */
    private String state_name = "";
    private String state_id = "";
    RelativeLayout img_back;
    TextView no_data_found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.state_activity);
        ButterKnife.bind(this);
        // Without a connection no request is made and the list stays empty; only a dialog is
        // shown.
        if (SingaltonUtill.getInstance().CheckInternetConnection(this)) {
            callApiStateList();
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", StateListActivity.this, "");
        }
        RecyclerView.LayoutManager mLayoutManager5 = new LinearLayoutManager(getApplicationContext());
        ((LinearLayoutManager) mLayoutManager5).setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager5);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        img_back = findViewById(R.id.img_back);
        no_data_found = findViewById(R.id.no_data_found);
        // The position is used directly as an index into mListResponse, which matches the adapter
        // because both are set from the same response.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                state_id = String.valueOf(mListResponse.get(position).getState_id());
                state_name = mListResponse.get(position).getState_name();
                Intent intent = new Intent(getApplicationContext(), CityListActivity.class);
                intent.putExtra("state_id", String.valueOf(mListResponse.get(position).getState_id()));
                // Request code 301 is the value onActivityResult checks before forwarding the
                // city.
                startActivityForResult(intent, 301);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StateListActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the city screen returns no Intent, data.getStringExtra throws inside the try. The
        // exception is caught, so no result is set and this activity stays open.
        if (requestCode == 301) {
            try {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("city_name", data.getStringExtra("city_name"));
                returnIntent.putExtra("city_id", data.getStringExtra("city_id"));
                returnIntent.putExtra("state_name", state_name);
                returnIntent.putExtra("state_id", state_id);
                // Result code 27 with city_name, city_id, state_name and state_id is what the
                // caller receives; state values come from the fields saved on tap.
                setResult(27, returnIntent);
                finish();
            } catch (Exception e) {

            }
        }
    }

    //call api state list
    private void callApiStateList() {
        if (ConnectionUtils.isNetworkAvailable(this)) {

            ObserverCallBack<StateListModel> observerCallBack = new ObserverCallBack<>(this);
            observerCallBack.setLoading(true);
            observerCallBack.setListener(this);
            // Tag 1 is echoed back as requestCode in onSuccess; a different tag there would skip
            // the handler.
            observerCallBack.setRequestTag(1);
            SwitchSiteListRequest request = new SwitchSiteListRequest();
            // The incoming "country_id" extra is copied into the request's county_id field.
            request.county_id = getIntent().getStringExtra("country_id");
            WebServiceCallHelper.callWebServiceStateList(observerCallBack, request, this);
        } else {
            CommonUtils.showToast(this, getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        // Only tag 1 responses are handled; the cast below assumes that tag always carries a
        // StateListModel.
        if (requestCode == 1) {
            try {
                StateListModel stateListModel = (StateListModel) response;
                if (stateListModel != null) {
                    if (stateListModel.getResult()) {

                        // A successful response replaces the whole list and builds a new adapter
                        // rather than updating the old one.
                        mListResponse = stateListModel.getStateList();
                        mStateAdapter = new StateListAdapter(getApplicationContext(), mListResponse, "StateList");
                        mRecyclerView.setAdapter(mStateAdapter);
                        // An empty list hides the RecyclerView and shows the no-data label; a
                        // non-empty one does the reverse.
                        if (mListResponse.size() == 0) {
                            no_data_found.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            no_data_found.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // A server-side failure shows the server's message and the no-data state.
                        SingaltonUtill.getInstance().showDialog(stateListModel.getMessage(), StateListActivity.this, "");
                        no_data_found.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void onError(String mMessage, Throwable throwable) {
        // Network or parsing errors only show the message; the list and no-data label are left as
        // they were.
        SingaltonUtill.getInstance().showDialog(mMessage, StateListActivity.this, "");
    }
}
