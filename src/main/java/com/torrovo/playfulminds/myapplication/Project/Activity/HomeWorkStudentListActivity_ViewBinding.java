/*
 * Binds the two annotated views of HomeWorkStudentListActivity, mRecyclerView and mToolbarTitle,
 * from a view tree and clears them again on unbind. The one-argument constructor searches the
 * activity's decor view, and the two-argument one searches the given source.
 * findRequiredViewAsType fails if an id is missing or has the wrong type, naming the field in its
 * message.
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

public class HomeWorkStudentListActivity_ViewBinding implements Unbinder {
  private HomeWorkStudentListActivity target;

  @UiThread
  public HomeWorkStudentListActivity_ViewBinding(HomeWorkStudentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWorkStudentListActivity_ViewBinding(HomeWorkStudentListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkStudentListActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity first, then nulls the activity's bound
    // fields.
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbarTitle = null;
  }
}
