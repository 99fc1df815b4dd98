/*
 * Assigns the activity's annotated view fields from its layout and clears them again. Each lookup
 * requires a view with that id and the expected type, so a missing or mismatched view throws when
 * the activity binds. unbind nulls each field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovo.playfulminds.myapplication.R;

public class StudentListActivity_ViewBinding implements Unbinder {
  private StudentListActivity target;

  @UiThread
  public StudentListActivity_ViewBinding(StudentListActivity target) {
    // Reached through ButterKnife.bind(this) in onCreate, after setContentView has filled the
    // decor view that is searched here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentListActivity_ViewBinding(StudentListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.done_button = Utils.findRequiredViewAsType(source, R.id.student_Done, "field 'done_button'", TextView.class);
    target.totalStudent = Utils.findRequiredViewAsType(source, R.id.totalStudent, "field 'totalStudent'", TextView.class);
    target.dropIn = Utils.findRequiredViewAsType(source, R.id.dropIn, "field 'dropIn'", TextView.class);
    target.pickup = Utils.findRequiredViewAsType(source, R.id.pickup, "field 'pickup'", TextView.class);
    target.absent = Utils.findRequiredViewAsType(source, R.id.absent, "field 'absent'", TextView.class);
    target.attendanceLayout = Utils.findRequiredViewAsType(source, R.id.attendanceLayout, "field 'attendanceLayout'", LinearLayout.class);
    target.select_all = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'select_all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentListActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbarTitle = null;
    target.done_button = null;
    target.totalStudent = null;
    target.dropIn = null;
    target.pickup = null;
    target.absent = null;
    target.attendanceLayout = null;
    target.select_all = null;
  }
}
