/*
 * Shows the students that match search values passed in through the launching intent, and opens a
 * student's timeline when a row is tapped. onCreate binds the views and checks connectivity, then
 * starts the search request tagged 1. It also sets up a vertical list with tap and back handlers.
 * The network layer answers on onSuccess or onError of this activity. onSuccess replaces the list
 * held in mHomeworkListResponse, which the tap handler reads by position, so the adapter rows and
 * that list must stay in step.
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

import com.torrovo.playfulminds.myapplication.Project.Adapter.StudentListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.StudentListRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.searchstudent.SearchStudentListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.searchstudent.StudentList;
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
 * Acts as its own service callback, so the results of the search request come back to onSuccess
 * and onError below.
 */
public class SearchStudentList extends AppCompatActivity implements ObserverCallBack.ServiceCallback {
    @BindView(R.id.recyler)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.student_Done)
    TextView done_button;
    /**
     * Looked up with findViewById in onCreate rather than bound, so it is only set once the layout
     * is inflated and those lookups have run.
     */
    TextView no_data_found;
    RelativeLayout img_back;
    private StudentListAdapter mhomeworkAdapter;
    /**
     * Starts empty and is swapped for the server's list in onSuccess; the tap handler reads from
     * it by adapter position.
     */
    private List<StudentList> mHomeworkListResponse = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_student_list_activity);
        ButterKnife.bind(this);

        // Two connectivity checks run: this one shows a dialog when offline, and
        // callApisearchstudent repeats its own check and shows a toast instead.
        if (SingaltonUtill.getInstance().CheckInternetConnection(SearchStudentList.this)) {
            callApisearchstudent();
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", SearchStudentList.this, "");
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        img_back = (RelativeLayout) findViewById(R.id.img_back);
        no_data_found = (TextView) findViewById(R.id.no_data_found);

        // This screen only lists search results, so the done action bound from the layout is
        // hidden.
        done_button.setVisibility(View.GONE);


        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position maps straight into the current response list, which is the same
                // list handed to the adapter.
                StudentList mStudmodel = mHomeworkListResponse.get(position);
                Intent _idIntent = new Intent(getApplicationContext(), TimeLineActivity.class);
                // The id is sent as a string, and from_search tells the timeline screen it was
                // opened from a student search.
                _idIntent.putExtra("_id", String.valueOf(mStudmodel.getId()));
                _idIntent.putExtra("from_search","Student");
                startActivity(_idIntent);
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

    /**
     * Builds the search request from four intent extras and sends it with request tag 1, which
     * onSuccess matches; an extra that is absent leaves its request field null.
     */
    private void callApisearchstudent() {

        if (ConnectionUtils.isNetworkAvailable(SearchStudentList.this)) {
            ObserverCallBack loginCallBack = new ObserverCallBack(SearchStudentList.this);
            loginCallBack.setLoading(true);
            loginCallBack.setListener(this);
            loginCallBack.setRequestTag(1);
            StudentListRequest studentListRequest = new StudentListRequest();
            studentListRequest.branch_id = getIntent().getStringExtra("branch_id");
            studentListRequest.name = getIntent().getStringExtra("name");
            studentListRequest.class_id = getIntent().getStringExtra("class_id");
            // The admission_no extra feeds the request's student_number field.
            studentListRequest.student_number = getIntent().getStringExtra("admission_no");
            WebServiceCallHelper.callWebServicesearchstudentlist(loginCallBack, studentListRequest, SearchStudentList.this);

        } else {
            // When offline, the server_error string is shown as a toast and no request is sent.
            CommonUtils.showToast(SearchStudentList.this, getString(R.string.server_error));
        }
    }

    /**
     * Only tag 1 is handled. A response is applied only when it is non-null, has a non-null
     * student list and reports a true result; a false result shows the server message in a dialog
     * along with the empty-state text.
     */
    @Override
    public void onSuccess(Object response, int requestTag) {


        switch (requestTag){
            case 1:

                try {
                    SearchStudentListModel mStudlistModel = (SearchStudentListModel) response;
                    if (mStudlistModel != null) {
                        if (mStudlistModel.getStudentList() != null) {
                            if (mStudlistModel.getResult()) {
                                // A new adapter is built for each response rather than updating
                                // the old one, and the field now points to the very list the
                                // adapter shows.
                                mHomeworkListResponse = mStudlistModel.getStudentList();
                                mhomeworkAdapter = new StudentListAdapter(getApplicationContext(), mHomeworkListResponse,"StudentList");
                                mRecyclerView.setAdapter(mhomeworkAdapter);

                                // A successful but empty list gets the same layout as a failed
                                // search: for zero students, the grid is hidden and no_data_found
                                // is shown.
                                if (mHomeworkListResponse.size() == 0) {
                                    no_data_found.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                } else {
                                    no_data_found.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                }

                            } else {
                                no_data_found.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                                SingaltonUtill.getInstance().showDialog(mStudlistModel.getMessage(), SearchStudentList.this, "");
                            }
                        }
                    }
                } catch (Exception e) {
                }
            break;
        }
    }

    @Override
    public void onError(String message, Throwable e) {
        // Network failures show their message in the same dialog used for a false result.
        SingaltonUtill.getInstance().showDialog(message, SearchStudentList.this, "");
    }

}
