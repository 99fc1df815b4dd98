/*
 * Assigns SearchEmployeeListActivity's recycler view, toolbar title and Done text from the layout,
 * and clears them on unbind. When given only the activity, it searches the activity's decor view.
 * Each lookup throws, naming the field, when the id is missing or the view is the wrong type.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovo.playfulminds.myapplication.R;

public class SearchEmployeeListActivity_ViewBinding implements Unbinder {
  private SearchEmployeeListActivity target;

  @UiThread
  public SearchEmployeeListActivity_ViewBinding(SearchEmployeeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchEmployeeListActivity_ViewBinding(SearchEmployeeListActivity target, View source) {
    this.target = target;

    // Only these three fields are bound here; img_back and no_data_found are found by the activity
    // itself in onCreate.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.student_Done = Utils.findRequiredViewAsType(source, R.id.student_Done, "field 'student_Done'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchEmployeeListActivity target = this.target;
    // A second unbind throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbarTitle = null;
    target.student_Done = null;
  }
}
