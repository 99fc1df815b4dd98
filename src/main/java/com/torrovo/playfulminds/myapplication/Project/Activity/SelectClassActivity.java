/*
 * Lists classes in a two-column grid and, depending on which extra launched it, returns a picked
 * class, collects several classes, or opens a student list and relays that screen's result back.
 * onCreate picks one of two requests: classes by site id (tag 1) or target classes for a student
 * transition (tag 2). Both are answered in onSuccess, which swaps in mListResponse and sets
 * visibility. mListResponse and selected_class are shared by the tap, select-all and done
 * handlers. Child screens started with request codes 3, 555 and 12 are answered in
 * onActivityResult, which finishes this screen with a mapped result code.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovo.playfulminds.myapplication.Project.Adapter.ClassListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ClassListRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.classes.ClassList;
import com.torrovo.playfulminds.myapplication.Project.Model.classes.ClassListModel;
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

public class SelectClassActivity extends AppCompatActivity implements ObserverCallBack.ServiceCallback {
    @BindView(R.id.recyler)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.class_Done)
    TextView class_Done;
    @BindView(R.id.select_all)
    TextView select_all;
    TextView no_data_found;
    RelativeLayout img_back;
    private SessionManagerPlayfulMinds sessionManager;
    private ClassListAdapter mhomeworkAdapter;
    /**
     * Current class rows; every handler indexes it by adapter position, and onSuccess replaces it
     * with the server list.
     */
    private List<ClassList> mListResponse = new ArrayList<>();
    /**
     * Branch id used for the class list request; it is also forwarded as branch_id to the student
     * list screen.
     */
    private String site_id = "";
    private String student_id = "";
    /**
     * Classes chosen in multi-select mode, returned as array_data by the done button; contains and
     * remove on it depend on how ClassList defines equals.
     */
    List<ClassList> selected_class = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_activity);
        ButterKnife.bind(this);
        sessionManager = SessionManagerPlayfulMinds.getInstance(getApplicationContext());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(),2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        img_back = (RelativeLayout) findViewById(R.id.img_back);
        no_data_found = (TextView) findViewById(R.id.no_data_found);

        // Only the announcement flow picks several classes, so only it shows the done button from
        // the start.
        if (getIntent().getStringExtra("from_announcement") != null) {
            class_Done.setVisibility(View.VISIBLE);
        } else {
            class_Done.setVisibility(View.GONE);
        }

        try {
            // Source of the list: from_transition asks for classes by student id, and every other
            // launch asks by site id.
            if (getIntent().getStringExtra("from_transition") != null) {
                student_id = getIntent().getStringExtra("student_id");
                callApiClassListChildTransition(student_id);
            }else {

                // add_homework_fragment reads the branch from the session; in both remaining cases
                // site_id comes from the intent extra.
                if (getIntent().getStringExtra("add_homework_fragment") != null) {
                    site_id = sessionManager.getACTIVE_BRANCH();
                    callApiClassList(site_id);
                } else if (sessionManager.getcreate_daily_report().equalsIgnoreCase("1")) {
                    site_id = getIntent().getStringExtra("site_id");
                    callApiClassList(site_id);
                } else {
                    site_id = getIntent().getStringExtra("site_id");
                    callApiClassList(site_id);
                }
            }
        } catch (Exception e) {
        }

        // The button label doubles as state. With Select All showing, every class is copied into
        // selected_class and the label flips to Deselect All; with Deselect All showing, they are
        // removed and it flips back. The adapter is told to mark or unmark all rows so the checks
        // match the list.
        select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first means Select All never adds duplicates on top of earlier single
                // taps: two tapped classes followed by Select All gives exactly the full list.
                selected_class.clear();

                if (select_all.getText().toString().equalsIgnoreCase("Select All")) {
                    for (int i = 0; i < mListResponse.size(); i++) {
                        ClassList mClassModel = mListResponse.get(i);
                        selected_class.add(mClassModel);
                        mhomeworkAdapter.selectAllItem(true);
                        mhomeworkAdapter.notifyDataSetChanged();
                    }
                    select_all.setText("Deselect All");

                } else if (select_all.getText().toString().equalsIgnoreCase("Deselect All")) {

                    for (int i = 0; i < mListResponse.size(); i++) {
                        ClassList mClassModel = mListResponse.get(i);
                        selected_class.remove(mClassModel);
                        mhomeworkAdapter.selectAllItem(false);
                        mhomeworkAdapter.notifyDataSetChanged();
                    }
                    select_all.setText("Select All");
                }
            }
        });

        class_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done requires at least one class; otherwise a toast is shown and the screen
                // stays open.
                if (selected_class.size() == 0) {
                    Toast.makeText(SelectClassActivity.this, "Select At Least One Class!", Toast.LENGTH_SHORT).show();
                } else {

                    Intent intent = new Intent();
                    // The cast holds because selected_class is created as an ArrayList; it travels
                    // as a Serializable extra, so ClassList items must be serializable.
                    intent.putExtra("array_data", (ArrayList<ClassList>) selected_class);
                    setResult(RESULT_OK, intent);
                    intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                }
            }
        });


        // The first matching extra decides what a tap means, in this order: add homework,
        // announcement, search, transition, daily report, learning, transition action, attendance,
        // then a default that returns the class. The order matters when a caller sets more than
        // one extra.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (getIntent().getStringExtra("add_homework_fragment") != null) {
                    Intent classIntent = new Intent(getApplicationContext(), StudentListActivity.class);
                    // Class id and name go as strings alongside the branch, so the student list
                    // can load that class.
                    classIntent.putExtra("class_id", String.valueOf(mListResponse.get(position).getClassId()));
                    classIntent.putExtra("class_name", mListResponse.get(position).getClassName());
                    classIntent.putExtra("branch_id", site_id);
                    classIntent.putExtra("add_homework_fragment", "add_homework");
                    // Request code 555 is answered in onActivityResult, which passes the student
                    // screen's selection back with result 555.
                    startActivityForResult(classIntent, 555);
                } else if (getIntent().getStringExtra("from_announcement") != null) {
                    ClassList mClassModel = mListResponse.get(position);
                    // A tap toggles membership and the row's check mark; the second check
                    // reapplies the mark from the final membership so the view and the list agree.
                    if (selected_class.contains(mClassModel)) {
                        selected_class.remove(mClassModel);
                        unhighlightView(view);


                    } else {
                        selected_class.add(mClassModel);
                        highlightView(view);
                    }
                    if (selected_class.contains(mClassModel)) {
                        highlightView(view);

                    } else {
                        unhighlightView(view);
                    }

                } else if (getIntent().getStringExtra("from_search") != null) {
                    ClassList mClassModel = mListResponse.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("result", mClassModel.getClassName());
                    intent.putExtra("class_id", String.valueOf(mClassModel.getClassId()));
                    // Result code 222 carries the class name and id as strings; search, transition
                    // and the default case all return this same shape.
                    setResult(222, intent);
                    intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                } else if (getIntent().getStringExtra("from_transition") != null) {
                    ClassList mClassModel = mListResponse.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("result", mClassModel.getClassName());
                    intent.putExtra("class_id", String.valueOf(mClassModel.getClassId()));
                    setResult(222, intent);
                    intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                } else if (sessionManager.getcreate_daily_report().equalsIgnoreCase("1") && getIntent().getStringExtra("action_dailyreport") != null) {
                    Intent classIntent = new Intent(getApplicationContext(), StudentListActivity.class);
                    classIntent.putExtra("class_id", String.valueOf(mListResponse.get(position).getClassId()));
                    classIntent.putExtra("branch_id", site_id);
                    classIntent.putExtra("action_dailyreport", "dailyreport");
                    startActivityForResult(classIntent, 3);
                } else if (getIntent().getStringExtra("action_learning") != null) {
                    Intent classIntent = new Intent(getApplicationContext(), StudentListActivity.class);
                    classIntent.putExtra("class_id", String.valueOf(mListResponse.get(position).getClassId()));
                    classIntent.putExtra("branch_id", site_id);
                    classIntent.putExtra("action_learning", "learning");
                    // Learning and transition actions share request code 12, which is passed back
                    // to this screen's caller as result 13.
                    startActivityForResult(classIntent, 12);
                } else if (getIntent().getStringExtra("action_transition") != null) {
                    Intent classIntent = new Intent(getApplicationContext(), StudentListActivity.class);
                    classIntent.putExtra("class_id", String.valueOf(mListResponse.get(position).getClassId()));
                    classIntent.putExtra("class_name", mListResponse.get(position).getClassName());
                    classIntent.putExtra("branch_id", site_id);
                    classIntent.putExtra("action_transition", "transition");
                    startActivityForResult(classIntent, 12);
                } else if (getIntent().getStringExtra("action_attendance") != null) {
                    Intent classIntent = new Intent(getApplicationContext(), StudentListActivity.class);
                    classIntent.putExtra("class_id", String.valueOf(mListResponse.get(position).getClassId()));
                    classIntent.putExtra("branch_id", site_id);
                    classIntent.putExtra("action_attendance", "attendance");
                    // Attendance opens the student list without expecting a result, so this screen
                    // stays on the stack.
                    startActivity(classIntent);
                } else {
                    ClassList mClassModel = mListResponse.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("result", mClassModel.getClassName());
                    intent.putExtra("class_id", String.valueOf(mClassModel.getClassId()));
                    setResult(222, intent);
                    intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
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

    /**
     * Shows the check image inside the tapped row, so the row layout must contain R.id.check.
     */
    private void highlightView(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.check);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the same check image when a class leaves the selection.
     */
    private void unhighlightView(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.check);
        imageView.setVisibility(View.GONE);
    }


    /**
     * Relays child results by request code: 3 ends with result 3 and a finish marker, while 555
     * and 12 copy array_data, class_id and class_name into result 555 or 13. The child's result
     * code is not checked. For 555 and 12, a null data intent lands in the catch and this screen
     * stays open.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 3) {
                Intent intent = new Intent();
                intent.putExtra("result", "finish");
                setResult(3, intent);
                finish();
            } else if (requestCode == 555) {
                ArrayList<ClassList> myList = (ArrayList<ClassList>) data.getSerializableExtra("array_data");
                Intent intent = new Intent();
                intent.putExtra("array_data", myList);
                intent.putExtra("class_id", data.getStringExtra("class_id"));
                intent.putExtra("class_name", data.getStringExtra("class_name"));
                setResult(555, intent);
                finish();
            } else if (requestCode == 12) {
                ArrayList<ClassList> myList = (ArrayList<ClassList>) data.getSerializableExtra("array_data");
                Intent intent = new Intent();
                intent.putExtra("array_data", myList);
                intent.putExtra("class_id", data.getStringExtra("class_id"));
                intent.putExtra("class_name", data.getStringExtra("class_name"));
                setResult(13, intent);
                finish();
            }

        } catch (Exception e) {
        }
    }


    /**
     * Requests the classes of one site with tag 1; loading is enabled on the callback before the
     * call goes out.
     */
    private void callApiClassList(String site_id) {
        if (ConnectionUtils.isNetworkAvailable(SelectClassActivity.this)) {
            ObserverCallBack classListCallBack = new ObserverCallBack(SelectClassActivity.this);
            classListCallBack.setListener(this);
            classListCallBack.setRequestTag(1);
            classListCallBack.setLoading(true);
            ClassListRequest classListRequest = new ClassListRequest();
            classListRequest.site_id = site_id;
            WebServiceCallHelper.callWebServiceClassList(classListCallBack, classListRequest, SelectClassActivity.this);
        } else {
            CommonUtils.showToast(SelectClassActivity.this, getString(R.string.server_error));
        }
    }


    /**
     * Requests classes for a student's transition with tag 2, sending the student id instead of a
     * site id; onSuccess reads getToClassList for this tag.
     */
    private void callApiClassListChildTransition(String student_id) {
        if (ConnectionUtils.isNetworkAvailable(SelectClassActivity.this)) {
            ObserverCallBack classListCallBack = new ObserverCallBack(SelectClassActivity.this);
            classListCallBack.setListener(this);
            classListCallBack.setRequestTag(2);
            classListCallBack.setLoading(true);
            ClassListRequest classListRequest = new ClassListRequest();
            classListRequest.student_id = student_id;
            WebServiceCallHelper.callWebServiceClassListChildTransition(classListCallBack, classListRequest, SelectClassActivity.this);
        } else {
            CommonUtils.showToast(SelectClassActivity.this, getString(R.string.server_error));
        }
    }


    /**
     * Both tags install a fresh adapter over the new list; a false result shows the server message
     * and leaves the previous list in place.
     */
    @Override
    public void onSuccess(Object response, int requestTag) {
        switch (requestTag) {
            case 1:
                try {
                    ClassListModel mClassModel = (ClassListModel) response;
                    if (mClassModel != null) {
                        if (mClassModel.getResult()) {
                            mListResponse = mClassModel.getClassList();
                            mhomeworkAdapter = new ClassListAdapter(getApplicationContext(), mListResponse,"ClassList");
                            mRecyclerView.setAdapter(mhomeworkAdapter);
                        } else {
                            SingaltonUtill.getInstance().showDialog(mClassModel.getMessage(), SelectClassActivity.this, "");
                        }
                    }

                } catch (Exception e) {
                }

                break;
            case 2:

                try {
                    ClassListModel mClassModel = (ClassListModel) response;
                    if (mClassModel != null) {
                        if (mClassModel.getResult()) {
                            mListResponse = mClassModel.getToClassList();
                            mhomeworkAdapter = new ClassListAdapter(getApplicationContext(), mListResponse,"ClassList");
                            mRecyclerView.setAdapter(mhomeworkAdapter);
                        } else {
                            SingaltonUtill.getInstance().showDialog(mClassModel.getMessage(), SelectClassActivity.this, "");
                        }
                    }

                } catch (Exception e) {
                }
                break;
        }


        // Visibility is set after either tag from whatever list is now held. An empty list hides
        // everything but no_data_found, announcement mode shows select-all and done, and other
        // modes show only the grid. For example, an empty response with from_announcement still
        // hides done.
        if (mListResponse.size() == 0) {
            class_Done.setVisibility(View.GONE);
            select_all.setVisibility(View.GONE);
            no_data_found.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else if (getIntent().getStringExtra("from_announcement") != null) {
            select_all.setVisibility(View.VISIBLE);
            class_Done.setVisibility(View.VISIBLE);
            no_data_found.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            class_Done.setVisibility(View.GONE);
            select_all.setVisibility(View.GONE);
            no_data_found.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Errors show their message in a dialog; the list and visibility stay as they were.
     */
    @Override
    public void onError(String message, Throwable e) {
        SingaltonUtill.getInstance().showDialog(message, SelectClassActivity.this, "");
    }
}
