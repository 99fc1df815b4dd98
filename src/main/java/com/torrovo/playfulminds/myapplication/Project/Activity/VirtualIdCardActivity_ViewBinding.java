/*
 * Binds the virtual ID card screen's views into the fields of VirtualIdCardActivity and clears
 * them again. The constructors look up each view by its resource id under a root view and store
 * it, cast, in the matching activity field. unbind later sets each of those fields back to null
 * and drops the reference to the activity. The binding is meant to be made once the activity's
 * layout is set, and unbind may run once: a second call throws.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Used as the Unbinder for the card screen; as long as it has not been unbound, it keeps a
 * reference to the activity.
 */
public class VirtualIdCardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is how a second unbind is detected.
   */
  private VirtualIdCardActivity target;

  /**
   * As the annotation marks, this must run on the main thread, like every lookup here.
   */
  @UiThread
  public VirtualIdCardActivity_ViewBinding(VirtualIdCardActivity target) {
    // Uses the window's decor view as the root, so a view anywhere in the activity's window can be
    // found by id. setContentView must have run first, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets a caller pass any root view that holds the card layout's ids.
   */
  @UiThread
  public VirtualIdCardActivity_ViewBinding(VirtualIdCardActivity target, View source) {
    // Stored before the lookups so that unbind later reaches the same activity.
    this.target = target;

    // Each required lookup throws IllegalStateException when the id is absent under source or the
    // view is not of the given class. The quoted text names the field in that message. A layout
    // change that drops or retypes one of these ids therefore fails at bind time rather than
    // later.
    target.student_number = Utils.findRequiredViewAsType(source, R.id.student_number, "field 'student_number'", TextView.class);
    target.class_name = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'class_name'", TextView.class);
    // The profile picture is bound as a CircleImageView, so the view with this id in the layout
    // must be that widget or a subclass of it.
    target.userProfileImages = Utils.findRequiredViewAsType(source, R.id.userProfileImages, "field 'userProfileImages'", CircleImageView.class);
    target.student_name = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'student_name'", TextView.class);
    target.session = Utils.findRequiredViewAsType(source, R.id.session, "field 'session'", TextView.class);
    // Each *_view row is a LinearLayout bound separately from the TextView that holds its value,
    // for example dob_view and dob.
    target.student_name_view = Utils.findRequiredViewAsType(source, R.id.student_name_view, "field 'student_name_view'", LinearLayout.class);
    target.qr_image = Utils.findRequiredViewAsType(source, R.id.qr_image, "field 'qr_image'", ImageView.class);
    target.student_name_back = Utils.findRequiredViewAsType(source, R.id.student_name_back, "field 'student_name_back'", TextView.class);
    target.dob_view = Utils.findRequiredViewAsType(source, R.id.dob_view, "field 'dob_view'", LinearLayout.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
    target.gender_view = Utils.findRequiredViewAsType(source, R.id.gender_view, "field 'gender_view'", LinearLayout.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.mother_view = Utils.findRequiredViewAsType(source, R.id.mother_view, "field 'mother_view'", LinearLayout.class);
    target.mothers_name = Utils.findRequiredViewAsType(source, R.id.mothers_name, "field 'mothers_name'", TextView.class);
    target.mobile_view = Utils.findRequiredViewAsType(source, R.id.mobile_view, "field 'mobile_view'", LinearLayout.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.father_view = Utils.findRequiredViewAsType(source, R.id.father_view, "field 'father_view'", LinearLayout.class);
    target.father_name = Utils.findRequiredViewAsType(source, R.id.father_name, "field 'father_name'", TextView.class);
    target.father_mobile_view = Utils.findRequiredViewAsType(source, R.id.father_mobile_view, "field 'father_mobile_view'", LinearLayout.class);
    target.father_mob_no = Utils.findRequiredViewAsType(source, R.id.father_mob_no, "field 'father_mob_no'", TextView.class);
    target.mother_mob_no = Utils.findRequiredViewAsType(source, R.id.mother_mob_no, "field 'mother_mob_no'", TextView.class);
    target.mother_mobile_view = Utils.findRequiredViewAsType(source, R.id.mother_mobile_view, "field 'mother_mobile_view'", LinearLayout.class);
    target.gardian_view = Utils.findRequiredViewAsType(source, R.id.gardian_view, "field 'gardian_view'", LinearLayout.class);
    target.gardian_name = Utils.findRequiredViewAsType(source, R.id.gardian_name, "field 'gardian_name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // front and back are LinearLayouts. Each is paired with its own ImageView (flip, flip_back)
    // and its own cancel TextView (cancel_front, cancel_back).
    target.front = Utils.findRequiredViewAsType(source, R.id.front, "field 'front'", LinearLayout.class);
    target.flip = Utils.findRequiredViewAsType(source, R.id.flip, "field 'flip'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.flip_back = Utils.findRequiredViewAsType(source, R.id.flip_back, "field 'flip_back'", ImageView.class);
    target.cancel_front = Utils.findRequiredViewAsType(source, R.id.cancel_front, "field 'cancel_front'", TextView.class);
    target.cancel_back = Utils.findRequiredViewAsType(source, R.id.cancel_back, "field 'cancel_back'", TextView.class);
    target.address_back = Utils.findRequiredViewAsType(source, R.id.address_back, "field 'address_back'", TextView.class);
    target.str_mother_name = Utils.findRequiredViewAsType(source, R.id.str_mother_name, "field 'str_mother_name'", TextView.class);
    target.str_mobile = Utils.findRequiredViewAsType(source, R.id.str_mobile, "field 'str_mobile'", TextView.class);
    target.str_gender = Utils.findRequiredViewAsType(source, R.id.str_gender, "field 'str_gender'", TextView.class);
    target.str_doj = Utils.findRequiredViewAsType(source, R.id.str_doj, "field 'str_doj'", TextView.class);
    target.str_name = Utils.findRequiredViewAsType(source, R.id.str_name, "field 'str_name'", TextView.class);
    target.str_address = Utils.findRequiredViewAsType(source, R.id.str_address, "field 'str_address'", TextView.class);
    // Three separate ProgressBars are bound, one for each id: progressbar, progressbar_qr and
    // progressbar_signature.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // qr_view is a RelativeLayout, while qr_image, bound earlier, is an ImageView; the two ids
    // must keep those types.
    target.qr_view = Utils.findRequiredViewAsType(source, R.id.qr_view, "field 'qr_view'", RelativeLayout.class);
    target.progressbar_qr = Utils.findRequiredViewAsType(source, R.id.progressbar_qr, "field 'progressbar_qr'", ProgressBar.class);
    target.signature_image = Utils.findRequiredViewAsType(source, R.id.signature_image, "field 'signature_image'", ImageView.class);
    target.progressbar_signature = Utils.findRequiredViewAsType(source, R.id.progressbar_signature, "field 'progressbar_signature'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first because the field is nulled before the activity's fields are
    // cleared.
    VirtualIdCardActivity target = this.target;
    // A repeated call fails loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the activity from referring to the views after unbind.
    // Activity code that touches these fields afterwards finds null.
    target.student_number = null;
    target.class_name = null;
    target.userProfileImages = null;
    target.student_name = null;
    target.session = null;
    target.student_name_view = null;
    target.qr_image = null;
    target.student_name_back = null;
    target.dob_view = null;
    target.dob = null;
    target.gender_view = null;
    target.gender = null;
    target.mother_view = null;
    target.mothers_name = null;
    target.mobile_view = null;
    target.mobile = null;
    target.father_view = null;
    target.father_name = null;
    target.father_mobile_view = null;
    target.father_mob_no = null;
    target.mother_mob_no = null;
    target.mother_mobile_view = null;
    target.gardian_view = null;
    target.gardian_name = null;
    target.address = null;
    target.front = null;
    target.flip = null;
    target.back = null;
    target.flip_back = null;
    target.cancel_front = null;
    target.cancel_back = null;
    target.address_back = null;
    target.str_mother_name = null;
    target.str_mobile = null;
    target.str_gender = null;
    target.str_doj = null;
    target.str_name = null;
    target.str_address = null;
    target.progressbar = null;
    target.qr_view = null;
    target.progressbar_qr = null;
    target.signature_image = null;
    target.progressbar_signature = null;
  }
}
