/*
 * Lists the sites returned by the site-list web call and routes a tap according to which
 * "from_..." extra launched the screen. onCreate binds the views, starts the call with request tag
 * 1 and sets up the RecyclerView. onSuccess then replaces mHomeworkListResponse and the adapter,
 * and the touch listener indexes that same list by the tapped position. Some taps return the site
 * straight to the caller with result code 111. Others open SelectClassActivity with a request
 * code, and onActivityResult forwards the returned data, plus the remembered site_id, back up and
 * finishes. site_id is the state shared between the click handler and onActivityResult.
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

public class SiteActivity extends AppCompatActivity implements ObserverCallBack.ServiceCallback {
    @BindView(R.id.recyler)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    /**
     * Not bound by ButterKnife. It is assigned with findViewById in onCreate, as is no_data_found.
     */
    RelativeLayout img_back;
    TextView no_data_found;
    private SessionManagerPlayfulMinds sessionManager;
    private SiteListAdapter mhomeworkAdapter;
    /**
     * Replaced wholesale by onSuccess and empty until then. The adapter and the click handler both
     * read from it.
     */
    private List<SiteList> mHomeworkListResponse = new ArrayList<>();
   /**
    * Set when a site is picked for class selection and read back in onActivityResult, which adds
    * it to the forwarded result.
    */
   private String site_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.site_activity);
        ButterKnife.bind(this);
        sessionManager = SessionManagerPlayfulMinds.getInstance(getApplicationContext());
        // The connection is checked here and again in callApiSiteList, which shows a toast instead
        // of this dialog when the check fails.
        if (SingaltonUtill.getInstance().CheckInternetConnection(this)){
            callApiSiteList();
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",this,"");
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        img_back=(RelativeLayout)findViewById(R.id.img_back);
        no_data_found=(TextView)findViewById(R.id.no_data_found);
        // RecyclerView has no built-in item click callback, so RecyclerTouchListener maps touches
        // to an adapter position and passes it to onClick.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The extras are tested in this order and the first non-null one wins. For
                // example, an intent carrying both "from_announcement" and "from_search" takes the
                // announcement path.
                if (SiteActivity.this.getIntent().getStringExtra("from_announcement")!=null){
                    SiteList homeworkResult = mHomeworkListResponse.get(position);
                    Intent intent=new Intent(getApplicationContext(),SelectClassActivity.class);
                    intent.putExtra("from_announcement","Announcement");
                    site_id=String.valueOf(homeworkResult.getSchoolId());
                    intent.putExtra("site_id",site_id);
                    // onActivityResult answers request 333 by forwarding array_data and site_id to
                    // the caller.
                    startActivityForResult(intent,333);

                }else if (SiteActivity.this.getIntent().getStringExtra("from_learning")!=null){
                    Intent  intent=new Intent(getApplicationContext(),SelectClassActivity.class);
                    intent.putExtra("site_id",String.valueOf(mHomeworkListResponse.get(position).getSchoolId()));
                    site_id=String.valueOf(mHomeworkListResponse.get(position).getSchoolId());
                    intent.putExtra("action_learning","learning");
                    // The learning and transition paths both use request 13 and differ only in the
                    // action extra sent to SelectClassActivity.
                    startActivityForResult(intent,13);

                }else if (SiteActivity.this.getIntent().getStringExtra("from_transition")!=null){
                    Intent  intent=new Intent(getApplicationContext(),SelectClassActivity.class);
                    intent.putExtra("site_id",String.valueOf(mHomeworkListResponse.get(position).getSchoolId()));
                    site_id=String.valueOf(mHomeworkListResponse.get(position).getSchoolId());
                    intent.putExtra("action_transition","transition");
                    startActivityForResult(intent,13);

                }else if (SiteActivity.this.getIntent().getStringExtra("from_search")!=null){
                    SiteList homeworkResult = mHomeworkListResponse.get(position);
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("result", homeworkResult.getSchoolName());
                    resultIntent.putExtra("site_id",String.valueOf(homeworkResult.getSchoolId()));
                    // 111 is a custom result code checked by the caller. The result carries the
                    // site name under "result" and the site id as a string.
                    setResult(111, resultIntent);
                    finish();

                }else if (SiteActivity.this.getIntent().getStringExtra("from_attendance")!=null){
                    Intent  intent=new Intent(getApplicationContext(),SelectClassActivity.class);
                    intent.putExtra("site_id",String.valueOf(mHomeworkListResponse.get(position).getSchoolId()));
                    site_id=String.valueOf(mHomeworkListResponse.get(position).getSchoolId());
                    intent.putExtra("action_attendance","attendance");
                    // Started without a result request, so this screen stays open after the class
                    // picker returns.
                    startActivity(intent);
            }else if (sessionManager.getcreate_daily_report().equalsIgnoreCase("1") && SiteActivity.this.getIntent().getStringExtra("from_dailyreport")!=null){
                    Intent intent=new Intent(getApplicationContext(),SelectClassActivity.class);
                    intent.putExtra("site_id",String.valueOf(mHomeworkListResponse.get(position).getSchoolId()));
                    intent.putExtra("action_dailyreport","dailyreport");
                    // site_id is not recorded here, because request 3 only finishes this screen on
                    // return.
                    startActivityForResult(intent,3);

            }else{
                    // Default when no known extra is present. It gives the same result as the
                    // search path.
                    SiteList homeworkResult = mHomeworkListResponse.get(position);
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("result", homeworkResult.getSchoolName());
                    resultIntent.putExtra("site_id",String.valueOf(homeworkResult.getSchoolId()));
                    setResult(111, resultIntent);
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
     * resultCode is never checked, so every listed branch runs whatever the child returned. When
     * data is null, the first getter throws, the empty catch swallows it, and for requests 333 and
     * 13 the screen stays open without setting a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request 3, the daily-report path, closes this screen no matter what the child
            // returned.
            if (requestCode == 3) {
                finish();
            }
            if (requestCode==333){
                // The announcement path forwards the child's array_data list; otherwise the single
                // class fields are passed on. Both add the site_id remembered at click time and
                // use -1, the value of RESULT_OK.
                if (getIntent().getStringExtra("from_announcement")!=null){
                    Intent intent = new Intent();
                    intent.putExtra("array_data", (ArrayList)data.getSerializableExtra("array_data"));
                    intent.putExtra("site_id",site_id);
                    setResult(-1, intent);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("result",data.getStringExtra("result"));
                    intent.putExtra("class_id_",data.getStringExtra("class_id_"));
                    intent.putExtra("site_id",site_id);
                    setResult(-1, intent);
                }

                finish();
            }
            if (requestCode==13){
                Intent intent = new Intent();
                intent.putExtra("array_data", (ArrayList)data.getSerializableExtra("array_data"));
                intent.putExtra("class_id",data.getStringExtra("class_id"));
                intent.putExtra("class_name",data.getStringExtra("class_name"));
                intent.putExtra("site_id",site_id);
                // The following setResult replaces this one, so the caller receives -1 with the
                // same intent.
                setResult(14, intent);
                setResult(-1, intent);
                finish();
            }
        } catch (Exception ex) {}
    }


    /**
     * Tag 1 is the value onSuccess checks before casting the response to SwitchSiteModel.
     */
    private void callApiSiteList() {
        if (ConnectionUtils.isNetworkAvailable(this)) {
            ObserverCallBack callBack = new ObserverCallBack(this);
            callBack.setListener(this);
            callBack.setRequestTag(1);
            callBack.setLoading(true);
            WebServiceCallHelper.callWebSiteList(callBack, this);
        } else {
            CommonUtils.showToast(this, getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object response, int requestTag) {
        try {
            if (requestTag == 1) {
                SwitchSiteModel switchSiteModel=(SwitchSiteModel)response;
                try {
                    if (switchSiteModel!=null){
                        if (switchSiteModel.getResult()){
                            // The adapter is built on the same list object the click handler
                            // reads, so adapter positions and list indices match.
                            mHomeworkListResponse=switchSiteModel.getBranchList();
                            mhomeworkAdapter =new SiteListAdapter(getApplicationContext(), mHomeworkListResponse,"SiteList");
                            mRecyclerView.setAdapter(mhomeworkAdapter);
                            // An empty branch list shows the no-data text in place of the list.
                            if (mHomeworkListResponse.size()== 0){
                                no_data_found.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                no_data_found.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A false result shows the server message and the empty state.
                            // mHomeworkListResponse is not replaced in this case.
                            SingaltonUtill.getInstance().showDialog(switchSiteModel.getMessage(),this,"");
                            no_data_found.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception ex){

                }
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Any failure reported through the callback is shown as a dialog with its message, and the
     * list is left as it was.
     */
    @Override
    public void onError(String errorMessage, Throwable error) {
        SingaltonUtill.getInstance().showDialog(errorMessage,this,"");

    }
}
