/*
 * Connects the four annotated view fields of SelectClassActivity to the views with matching ids
 * and nulls them on unbind. The one-argument form searches the activity window's decor view. Every
 * lookup is required, so an absent or wrongly typed view fails during binding rather than at first
 * use.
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

public class SelectClassActivity_ViewBinding implements Unbinder {
  private SelectClassActivity target;

  @UiThread
  public SelectClassActivity_ViewBinding(SelectClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClassActivity_ViewBinding(SelectClassActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.class_Done = Utils.findRequiredViewAsType(source, R.id.class_Done, "field 'class_Done'", TextView.class);
    target.select_all = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'select_all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassActivity target = this.target;
    // target acts as the bound flag, so calling unbind a second time throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbarTitle = null;
    target.class_Done = null;
    target.select_all = null;
  }
}
