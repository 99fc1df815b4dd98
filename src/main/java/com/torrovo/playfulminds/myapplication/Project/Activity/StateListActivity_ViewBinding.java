/*
 * Assigns StateListActivity's mRecyclerView and mToolbarTitle from its view tree and clears them
 * again on unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one searches a given root view. img_back and no_data_found are not set here; onCreate looks
 * those up itself.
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

public class StateListActivity_ViewBinding implements Unbinder {
  private StateListActivity target;

  @UiThread
  public StateListActivity_ViewBinding(StateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateListActivity_ViewBinding(StateListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view type fails here, and the quoted field
    // name identifies it in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateListActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbarTitle = null;
  }
}
