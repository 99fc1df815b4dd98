/*
 * Connects the three annotated view fields of SearchStudentList to the views with matching ids,
 * and nulls them again on unbind. The one-argument constructor searches the activity window's
 * decor view. Each lookup is required, so an absent or wrongly typed view fails at bind time
 * rather than later.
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

public class SearchStudentList_ViewBinding implements Unbinder {
  private SearchStudentList target;

  @UiThread
  public SearchStudentList_ViewBinding(SearchStudentList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchStudentList_ViewBinding(SearchStudentList target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.done_button = Utils.findRequiredViewAsType(source, R.id.student_Done, "field 'done_button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStudentList target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbarTitle = null;
    target.done_button = null;
  }
}
