/*
 * Connects the three @BindView fields of Select_SingleTextActivity to views in its layout, and
 * clears them again on unbind.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovo.playfulminds.myapplication.R;

public class Select_SingleTextActivity_ViewBinding implements Unbinder {
  private Select_SingleTextActivity target;

  @UiThread
  public Select_SingleTextActivity_ViewBinding(Select_SingleTextActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Select_SingleTextActivity_ViewBinding(Select_SingleTextActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the given type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'mRecyclerView'", ListView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Select_SingleTextActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbarTitle = null;
    target.img_back = null;
  }
}
