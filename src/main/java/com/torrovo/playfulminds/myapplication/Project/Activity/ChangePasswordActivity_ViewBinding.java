/*
 * Finds the nine views that ChangePasswordActivity declares with @BindView, assigns them to its
 * fields, and nulls them again in unbind. Lookups go through ButterKnife's findRequiredViewAsType,
 * which throws when an id is missing from the layout or the view is of another type. The
 * one-argument constructor searches the activity's decor view, so setContentView must already have
 * run, and unbind can be called only once.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovo.playfulminds.myapplication.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null marks the bindings as cleared.
   */
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Bindings run in this fixed order, so a failure part-way through leaves the fields before it
    // set and the rest unassigned.
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mToolbarBack'", RelativeLayout.class);
    target.mToolBar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolBar_title'", TextView.class);
    target.mToolbar_Done = Utils.findRequiredViewAsType(source, R.id.toolbar_Done, "field 'mToolbar_Done'", TextView.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.conformPassword = Utils.findRequiredViewAsType(source, R.id.conformPassword, "field 'conformPassword'", EditText.class);
    target.oldPasswordLayout = Utils.findRequiredViewAsType(source, R.id.oldPasswordLayout, "field 'oldPasswordLayout'", TextInputLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", TextInputLayout.class);
    target.conformPasswordLayout = Utils.findRequiredViewAsType(source, R.id.conformPasswordLayout, "field 'conformPasswordLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind finds target null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolBar_title = null;
    target.mToolbar_Done = null;
    target.oldPassword = null;
    target.password = null;
    target.conformPassword = null;
    target.oldPasswordLayout = null;
    target.passwordLayout = null;
    target.conformPasswordLayout = null;
  }
}
