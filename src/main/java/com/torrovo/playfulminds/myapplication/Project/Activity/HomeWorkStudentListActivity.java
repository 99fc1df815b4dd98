/*
 * Displays the homework students passed in by the caller under the "student_list_array" extra, in
 * a two-column vertical grid. ButterKnife.bind fills the RecyclerView and toolbar title, while the
 * back control, the no-data text and the Done button are looked up directly. The screen only shows
 * the list: Done is hidden and back just finishes it.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovo.playfulminds.myapplication.Project.Adapter.StudentListAdapterHomeWork;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworkStudent;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;

public class HomeWorkStudentListActivity extends AppCompatActivity {
    RelativeLayout img_back;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.recyler)
    RecyclerView mRecyclerView;
    TextView no_data_found, done_button;

    private StudentListAdapterHomeWork mhomeworkAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_student_list_activity);
        // Must follow setContentView because it looks up mRecyclerView and mToolbarTitle in the
        // inflated layout; without it mRecyclerView would still be null on the next lines.
        ButterKnife.bind(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        img_back=(RelativeLayout)findViewById(R.id.img_back);
        no_data_found = (TextView) findViewById(R.id.no_data_found);
        done_button = (TextView) findViewById(R.id.student_Done);

        done_button.setVisibility(View.GONE);

        /*getting the student list passed in the intent*/
        ArrayList<HomeworkStudent> mHomeworkListResponse = (ArrayList<HomeworkStudent>) getIntent().getSerializableExtra("student_list_array");

        // The extra must be a serializable ArrayList of HomeworkStudent. It goes to the adapter as
        // is, with no empty check, and no_data_found keeps the visibility its layout gives it.
        BindDataToList(mHomeworkListResponse );

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }

    //Binding Student Data to the list
    private void BindDataToList(ArrayList<HomeworkStudent> mHomeworkListResponse )
    {
        // Each call replaces the adapter; the "StudentListHomeWork" string is passed to the
        // adapter unchanged, along with the application context.
        mhomeworkAdapter = new StudentListAdapterHomeWork(getApplicationContext(), mHomeworkListResponse, "StudentListHomeWork");
        mRecyclerView.setAdapter(mhomeworkAdapter);

    }



}
