/*
 * Shows the employees that match a search whose "name" and "employee_id" arrive as intent extras.
 * onCreate sends the search request with tag 1 and then sets up a vertical list. When the result
 * arrives, the returned user list replaces the field that the touch listener reads, a new adapter
 * is set, and either the list or the no-data text is shown. Tapping a row opens the timeline
 * screen with that user's id as "_id" and "from_search" set to "User".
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

import com.torrovo.playfulminds.myapplication.Project.Adapter.EmployeeListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.EmployeeListRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.searchemployee.SearchEmployeeListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.searchemployee.UserList;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class SearchEmployeeListActivity extends AppCompatActivity implements ObserverCallBack.ServiceCallback {

    @BindView(R.id.recyler)
    RecyclerView mRecyclerView;
    RelativeLayout img_back;
    /**
     * Starts empty and is replaced as a whole by onSuccess; row taps read the current list, so
     * positions line up with the adapter built from that same list.
     */
    private List<UserList> userlist = new ArrayList<>();
    private EmployeeListAdapter mhomeworkAdapter;
    @BindView(R.id.student_Done)
    TextView student_Done;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    /**
     * Looked up by hand in onCreate; onSuccess toggles it against the recycler view so that only
     * one of the two is visible.
     */
    TextView no_data_found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_student_list_activity);
        ButterKnife.bind(this);
        mToolbarTitle.setText("Employee List");

        // The request is sent before the list views are set up; its result is applied in
        // onSuccess.
        if(SingaltonUtill.getInstance().CheckInternetConnection(SearchEmployeeListActivity.this))
        {
            callApisearchemployee();
        }
        else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",SearchEmployeeListActivity.this,"");
        }

        final LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        img_back = findViewById(R.id.img_back);
        no_data_found = findViewById(R.id.no_data_found);
        // The Done text is hidden on this screen; choosing an employee happens by tapping a row.
        student_Done.setVisibility(View.GONE);

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                UserList userlists = userlist.get(position);
                Intent intent = new Intent(getApplicationContext(), TimeLineActivity.class);
                // The id is passed through String.valueOf, so the extra is always a string,
                // whatever type getId returns.
                intent.putExtra("_id", String.valueOf(userlists.getId()));
                intent.putExtra("from_search","User");
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void callApisearchemployee() {
        if (ConnectionUtils.isNetworkAvailable(this)) {
            ObserverCallBack<SearchEmployeeListModel> observerCallBack = new ObserverCallBack<>(this);
            observerCallBack.setLoading(true);
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(1);
            EmployeeListRequest employeeListRequest = new EmployeeListRequest();
            // Both search fields come straight from the intent extras and are null when the caller
            // did not set them.
            employeeListRequest.name = getIntent().getStringExtra("name");
            employeeListRequest.employee_id = getIntent().getStringExtra("employee_id");

            WebServiceCallHelper.callWebServicesearchEmployeeList(observerCallBack, employeeListRequest, SearchEmployeeListActivity.this);
        } else {
            CommonUtils.showToast(SearchEmployeeListActivity.this, getString(R.string.server_error));
        }
    }


    @Override
    public void onSuccess(Object response, int requestTag) {
        if (requestTag == 1) {
            try {
                final SearchEmployeeListModel studentListModel = (SearchEmployeeListModel) response;
                if (studentListModel != null) {
                    if (studentListModel.getResult()) {
                        // A true result with an empty list still builds the adapter, then switches
                        // to the no-data text.
                        userlist = studentListModel.getUserList();
                        mhomeworkAdapter = new EmployeeListAdapter(getApplicationContext(), userlist,"EmployeeList");
                        mRecyclerView.setAdapter(mhomeworkAdapter);
                        if (userlist.size() == 0) {
                            no_data_found.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        else
                        {
                            no_data_found.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A false result shows the server message and also switches to the no-data
                        // text, hiding the list.
                        SingaltonUtill.getInstance().showDialog(studentListModel.getMessage(),this,"");
                        no_data_found.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
            catch (Exception e)
            {

            }
        }
    }

    @Override
    public void onError(String message, Throwable t) {
        // Transport errors only show a dialog; the list and no-data visibility stay as they were.
        SingaltonUtill.getInstance().showDialog(message,this,"");
    }
}
