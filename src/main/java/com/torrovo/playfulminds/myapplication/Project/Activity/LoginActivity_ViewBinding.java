/*
 * Connects LoginActivity's four annotated view fields to the views in its layout and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view. Each lookup
 * throws, naming the field, when the id is missing or the view has the wrong type.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovo.playfulminds.myapplication.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etUserPassword, "field 'etPassword'", EditText.class);
    target.btnlogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'btnlogin'", Button.class);
    target.tv_forgotpassword = Utils.findRequiredViewAsType(source, R.id.tv_forgotpassword, "field 'tv_forgotpassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // unbind may run only once; the first call clears the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.btnlogin = null;
    target.tv_forgotpassword = null;
  }
}
