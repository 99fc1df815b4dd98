/*
 * Lets the user pick one student from a two-column grid and returns that student's ids to the
 * caller. onCreate binds views, attaches the adapter to studentLists and requests the list once;
 * onSuccess refills studentLists in place, and onError shows a dialog. A tap puts student_id,
 * class_id and branch_id as strings into the result intent, sets result code 200 and finishes,
 * while the back button finishes with no result data.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class SelectProgressStudent extends AppCompatActivity implements ObserverCallBack.ServiceCallback {

    @BindView(R.id.recyler)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.attendanceLayout)
    LinearLayout attendanceLayout;
    @BindView(R.id.student_Done)
    TextView done_button;
    @BindView(R.id.totalStudent)
    TextView totalStudent;
    @BindView(R.id.dropIn)
    TextView dropIn;
    @BindView(R.id.pickup)
    TextView pickup;
    @BindView(R.id.absent)
    TextView absent;
    RelativeLayout img_back;
    TextView no_data_found;
    private ChildListAdapter madapter;
    private List<StudentList> studentLists = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_student_list_activity);
        // Must run before mRecyclerView and done_button are used; img_back and no_data_found carry
        // no binding and are looked up below.
        ButterKnife.bind(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        img_back = findViewById(R.id.img_back);
        no_data_found = findViewById(R.id.no_data_found);

        mRecyclerView.setVisibility(View.VISIBLE);
        done_button.setVisibility(View.GONE);
        // The adapter holds studentLists itself, so onSuccess refills that same list instead of
        // replacing it.
        madapter = new ChildListAdapter(this, studentLists, "");
        mRecyclerView.setAdapter(madapter);
        getChildList();

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The touch position indexes studentLists directly, matching the order the adapter
                // shows.
                StudentList list = studentLists.get(position);
                Intent intent = new Intent();
                // String.valueOf turns a null id into the text "null" instead of throwing.
                intent.putExtra("student_id", String.valueOf(list.getId()));
                intent.putExtra("class_id", String.valueOf(list.getClass_id()));
                intent.putExtra("branch_id", String.valueOf(list.getBranch_id()));
                // The caller in this package checks only the request code and non-null data, not
                // this result code.
                setResult(200, intent);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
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


    private void getChildList() {
        if (ConnectionUtils.isNetworkAvailable(this)) {
            ObserverCallBack observerCallBack = new ObserverCallBack(this);
            observerCallBack.setListener(this);
            // Tag 1 is checked in onSuccess.
            observerCallBack.setRequestTag(1);
            observerCallBack.setLoading(true);
            WebServiceCallHelper.callWebServiceChildList(observerCallBack, this);
        } else {
            CommonUtils.Toast(this, getString(R.string.server_error));
        }
    }


    @Override
    public void onSuccess(Object response, int tag) {
        if (tag == 1) {
            ChildListResponse childListResponse = (ChildListResponse) response;
            // A null response or a false result shows the no-data text and hides the grid, and the
            // items already in studentLists are kept.
            if (childListResponse != null && childListResponse.getResult()) {
                no_data_found.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                studentLists.clear();
                studentLists.addAll(childListResponse.getStudentList());
                madapter.notifyDataSetChanged();
            } else {
                no_data_found.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(String error, Throwable throwable) {
        // Every error is shown in a dialog, and the grid keeps whatever it held.
        SingaltonUtill.getInstance().showDialog(error, this, "");
    }
}
