/*
 * Assigns the activity's annotated view fields by looking each id up in a view tree, and nulls
 * them again on unbind. The one-argument constructor searches the window's decor view, so it must
 * run after setContentView. img_back has no annotation and is not touched here.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovo.playfulminds.myapplication.R;

public class EventDetailActivity_ViewBinding implements Unbinder {
  private EventDetailActivity target;

  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    // The decor view holds the whole window content, so every id set by setContentView is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type. A layout change must therefore keep these ids and types.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mdescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mdescription'", TextView.class);
    target.msite = Utils.findRequiredViewAsType(source, R.id.site, "field 'msite'", TextView.class);
    target.mclass_ = Utils.findRequiredViewAsType(source, R.id.class_, "field 'mclass_'", TextView.class);
    target.start_date = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'start_date'", TextView.class);
    target.end_date = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'end_date'", TextView.class);
    target.venue = Utils.findRequiredViewAsType(source, R.id.venue, "field 'venue'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.pdf_view = Utils.findRequiredViewAsType(source, R.id.pdf, "field 'pdf_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mdescription = null;
    target.msite = null;
    target.mclass_ = null;
    target.start_date = null;
    target.end_date = null;
    target.venue = null;
    target.imageView = null;
    target.progressbar = null;
    target.pdf_view = null;
  }
}
