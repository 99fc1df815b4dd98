/*
 * Connects the toolbar, bottom bar and header views of a TimeLineActivity to the activity's
 * fields, and later cuts those links. The constructor finds each view by id under a root view and
 * casts it to the field's type. unbind sets every one of those fields back to null and may run
 * only once per binding.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovo.playfulminds.myapplication.R;
import com.vincent.bottomnavigationbar.BottomNavigationBar;

public class TimeLineActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private TimeLineActivity target;

  @UiThread
  public TimeLineActivity_ViewBinding(TimeLineActivity target) {
    // With no root given, the window's decor view is used, so every id is searched across the
    // whole window. The activity's layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeLineActivity_ViewBinding(TimeLineActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when its id is missing under source or the
    // view has a different class. The layout must therefore hold all eleven ids with matching
    // widget types.
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", ImageView.class);
    target.notify = Utils.findRequiredViewAsType(source, R.id.notify, "field 'notify'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.moderate = Utils.findRequiredViewAsType(source, R.id.moderate, "field 'moderate'", ImageView.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mBottomNavigationView'", BottomNavigationBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolBar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolBar_title'", TextView.class);
    target.mfragment_title = Utils.findRequiredViewAsType(source, R.id.fragment_title, "field 'mfragment_title'", TextView.class);
    target.mFragemnt_tool = Utils.findRequiredViewAsType(source, R.id.fragmenttoolbar, "field 'mFragemnt_tool'", RelativeLayout.class);
    // The field mFragmentBack is looked up by the id img_back, so field names and ids differ here.
    target.mFragmentBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mFragmentBack'", RelativeLayout.class);
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are cleared means any later unbind stops at the
    // null check above.
    this.target = null;

    target.profile = null;
    target.notify = null;
    target.search = null;
    target.moderate = null;
    target.mBottomNavigationView = null;
    target.mToolbar = null;
    target.mToolBar_title = null;
    target.mfragment_title = null;
    target.mFragemnt_tool = null;
    target.mFragmentBack = null;
    target.toolbar_layout = null;
  }
}
