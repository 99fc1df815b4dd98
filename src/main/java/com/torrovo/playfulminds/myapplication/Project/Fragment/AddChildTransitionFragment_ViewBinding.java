/*
 * Links AddChildTransitionFragment to its layout for ButterKnife: the constructor finds the
 * student RecyclerView and the transfer TextView in the inflated view and assigns them to the
 * fragment's fields, and unbind nulls those fields.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovo.playfulminds.myapplication.R;

public class AddChildTransitionFragment_ViewBinding implements Unbinder {
  private AddChildTransitionFragment target;

  @UiThread
  public AddChildTransitionFragment_ViewBinding(AddChildTransitionFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view id is missing or has
    // the wrong type.
    target.studentList_recycler = Utils.findRequiredViewAsType(source, R.id.studentList, "field 'studentList_recycler'", RecyclerView.class);
    target.transfer_to_other_class = Utils.findRequiredViewAsType(source, R.id.transfer_to_other_class, "field 'transfer_to_other_class'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChildTransitionFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentList_recycler = null;
    target.transfer_to_other_class = null;
  }
}
