/*
 * Connects each view field of HomeworkDetailActivity to its view in the layout, and clears the
 * fields again on unbind. The one-argument constructor uses the window's decor view as the search
 * root and delegates to the two-argument one, which looks up each id and casts it to the field's
 * type. The fields are assigned directly, so they must be visible from this package. unbind nulls
 * the target reference and every field.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovo.playfulminds.myapplication.R;
import com.viewpagerindicator.CirclePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeworkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. It is null afterwards, which marks the binding as cleared.
   */
  private HomeworkDetailActivity target;

  @UiThread
  public HomeworkDetailActivity_ViewBinding(HomeworkDetailActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkDetailActivity_ViewBinding(HomeworkDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message. Several ids differ from the field names: date_ fills
    // due_date, pdf fills pdf_view and recyler fills recyclerView.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", RelativeLayout.class);
    target.card_view_main = Utils.findRequiredViewAsType(source, R.id.card_view_main, "field 'card_view_main'", CardView.class);
    target.userProfileImages = Utils.findRequiredViewAsType(source, R.id.userProfileImages, "field 'userProfileImages'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.teacher_name = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacher_name'", TextView.class);
    target.site_name = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'site_name'", TextView.class);
    target.class_name = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'class_name'", TextView.class);
    target.due_date = Utils.findRequiredViewAsType(source, R.id.date_, "field 'due_date'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.multi_image_view = Utils.findRequiredViewAsType(source, R.id.multi_image_view, "field 'multi_image_view'", RelativeLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'view_pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyclerView'", RecyclerView.class);
    target.view_reject_reason = Utils.findRequiredViewAsType(source, R.id.view_reject_reason, "field 'view_reject_reason'", TextView.class);
    target.pdf_view = Utils.findRequiredViewAsType(source, R.id.pdf, "field 'pdf_view'", LinearLayout.class);
    target.approved_reject_view = Utils.findRequiredViewAsType(source, R.id.approved_reject_view, "field 'approved_reject_view'", LinearLayout.class);
    target.approve = Utils.findRequiredViewAsType(source, R.id.approve, "field 'approve'", TextView.class);
    target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still
    // referenced.
    target.img_back = null;
    target.card_view_main = null;
    target.userProfileImages = null;
    target.name = null;
    target.status = null;
    target.teacher_name = null;
    target.site_name = null;
    target.class_name = null;
    target.due_date = null;
    target.comment = null;
    target.multi_image_view = null;
    target.view_pager = null;
    target.indicator = null;
    target.recyclerView = null;
    target.view_reject_reason = null;
    target.pdf_view = null;
    target.approved_reject_view = null;
    target.approve = null;
    target.reject = null;
  }
}
