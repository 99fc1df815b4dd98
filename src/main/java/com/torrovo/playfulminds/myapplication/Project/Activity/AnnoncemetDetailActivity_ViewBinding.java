/*
 * Looks up nineteen views of an AnnoncemetDetailActivity by resource id, stores each in the
 * matching field of that activity, and clears them again on unbind. The one-argument constructor
 * searches from the activity window's decor view, and the two-argument one searches from any root
 * view it is given. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which
 * throws with the field name in its message when the id is missing or the view has another type.
 * Every one of these ids must therefore exist in the bound layout, and unbind can run only once.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovo.playfulminds.myapplication.R;

public class AnnoncemetDetailActivity_ViewBinding implements Unbinder {
  /**
   * The only reference to the bound activity; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private AnnoncemetDetailActivity target;

  @UiThread
  public AnnoncemetDetailActivity_ViewBinding(AnnoncemetDetailActivity target) {
    // Delegates with the whole window's decor view as the search root, so the activity's content
    // view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnoncemetDetailActivity_ViewBinding(AnnoncemetDetailActivity target, View source) {
    this.target = target;

    // Lookups run in this order, and the first missing or wrongly typed view stops binding with an
    // exception, so fields earlier in the list may already be assigned while later ones are not.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mdescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mdescription'", TextView.class);
    target.msite = Utils.findRequiredViewAsType(source, R.id.site, "field 'msite'", TextView.class);
    target.mclass_ = Utils.findRequiredViewAsType(source, R.id.class_, "field 'mclass_'", TextView.class);
    target.mdate_ = Utils.findRequiredViewAsType(source, R.id.date_, "field 'mdate_'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // The pdf id is bound as a LinearLayout, so the view with that id in the layout must be a
    // LinearLayout or a subclass of it.
    target.pdf_view = Utils.findRequiredViewAsType(source, R.id.pdf, "field 'pdf_view'", LinearLayout.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", Button.class);
    target.announcement_count_view = Utils.findRequiredViewAsType(source, R.id.announcement_count_view, "field 'announcement_count_view'", LinearLayout.class);
    target.total_students_view = Utils.findRequiredViewAsType(source, R.id.total_students_view, "field 'total_students_view'", TextView.class);
    target.total_replied_view = Utils.findRequiredViewAsType(source, R.id.total_replied_view, "field 'total_replied_view'", TextView.class);
    target.total_viewd_view = Utils.findRequiredViewAsType(source, R.id.total_viewd_view, "field 'total_viewd_view'", TextView.class);
    target.total_no_action_view = Utils.findRequiredViewAsType(source, R.id.total_no_action_view, "field 'total_no_action_view'", TextView.class);
    target.total_students = Utils.findRequiredViewAsType(source, R.id.total_students, "field 'total_students'", TextView.class);
    target.replied = Utils.findRequiredViewAsType(source, R.id.replied, "field 'replied'", TextView.class);
    target.viewd = Utils.findRequiredViewAsType(source, R.id.viewd, "field 'viewd'", TextView.class);
    target.no_action = Utils.findRequiredViewAsType(source, R.id.no_action, "field 'no_action'", TextView.class);
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnoncemetDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so once this method has started, any repeat
    // call throws instead of clearing the fields again.
    this.target = null;

    // Nulls every field that the constructor assigned, so the activity no longer holds these
    // views; no other state of the activity is touched.
    target.mToolbarTitle = null;
    target.mdescription = null;
    target.msite = null;
    target.mclass_ = null;
    target.mdate_ = null;
    target.imageView = null;
    target.progressbar = null;
    target.pdf_view = null;
    target.reply = null;
    target.announcement_count_view = null;
    target.total_students_view = null;
    target.total_replied_view = null;
    target.total_viewd_view = null;
    target.total_no_action_view = null;
    target.total_students = null;
    target.replied = null;
    target.viewd = null;
    target.no_action = null;
    target.main_layout = null;
  }
}
