/*
 * Wires the profile-editing screen of an UpdateProfileActivity. Its text inputs, their
 * TextInputLayout wrappers, three section containers, the profile image, the toolbar controls and
 * the scroll view are found by id under one root view and stored in the activity's fields. Lookups
 * run in the order written and stop at the first id that is missing or whose view has another
 * class. The layout must therefore contain every id with the matching widget type. unbind reverses
 * this by nulling each field, once, after which the activity holds no reference into the view
 * tree.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovo.playfulminds.myapplication.R;

public class UpdateProfileActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept so unbind can reach its fields. null marks the binding as already
   * cleared.
   */
  private UpdateProfileActivity target;

  @UiThread
  public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target) {
    // Delegates with the decor view as root, so ids are searched across the whole window. The
    // activity's content view must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target, View source) {
    this.target = target;

    // The first three lookups bind LinearLayout containers rather than single inputs, so the views
    // with these ids must be LinearLayouts or subclasses.
    target.medical_layout = Utils.findRequiredViewAsType(source, R.id.medical_layout, "field 'medical_layout'", LinearLayout.class);
    target.admin_layout = Utils.findRequiredViewAsType(source, R.id.admin_layout, "field 'admin_layout'", LinearLayout.class);
    target.Parent_contact = Utils.findRequiredViewAsType(source, R.id.Parent_contact, "field 'Parent_contact'", LinearLayout.class);
    // The field mUserProfile is found by the id userProfileImages; the field name does not follow
    // the id.
    target.mUserProfile = Utils.findRequiredViewAsType(source, R.id.userProfileImages, "field 'mUserProfile'", ImageView.class);
    // From here most inputs come as an EditText and a TextInputLayout, each bound by its own
    // lookup. Nothing here checks that one sits inside the other; both ids only have to exist with
    // the right class.
    target.firstname = Utils.findRequiredViewAsType(source, R.id.firstname, "field 'firstname'", EditText.class);
    target.firstnameLayout = Utils.findRequiredViewAsType(source, R.id.firstnameLayout, "field 'firstnameLayout'", TextInputLayout.class);
    target.middlename = Utils.findRequiredViewAsType(source, R.id.middlename, "field 'middlename'", EditText.class);
    target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middleLayout, "field 'middleLayout'", TextInputLayout.class);
    target.lastname = Utils.findRequiredViewAsType(source, R.id.lastname, "field 'lastname'", EditText.class);
    target.lastLayout = Utils.findRequiredViewAsType(source, R.id.lastLayout, "field 'lastLayout'", TextInputLayout.class);
    target.emailname = Utils.findRequiredViewAsType(source, R.id.emailname, "field 'emailname'", EditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", TextInputLayout.class);
    target.employeeId = Utils.findRequiredViewAsType(source, R.id.employeeId, "field 'employeeId'", EditText.class);
    target.employeeIdLayout = Utils.findRequiredViewAsType(source, R.id.employeeIdLayout, "field 'employeeIdLayout'", TextInputLayout.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", EditText.class);
    target.genderLayout = Utils.findRequiredViewAsType(source, R.id.genderLayout, "field 'genderLayout'", TextInputLayout.class);
    // In the phone pairs the order of wrapper and field varies, and phone1 has no wrapper bound
    // here. Order only decides which missing id is reported first.
    target.phonetype1_value = Utils.findRequiredViewAsType(source, R.id.phonetype1_value, "field 'phonetype1_value'", EditText.class);
    target.phoneType1Layout = Utils.findRequiredViewAsType(source, R.id.phoneType1Layout, "field 'phoneType1Layout'", TextInputLayout.class);
    target.phone1 = Utils.findRequiredViewAsType(source, R.id.phone1, "field 'phone1'", EditText.class);
    target.phoneType2Layout = Utils.findRequiredViewAsType(source, R.id.phoneType2Layout, "field 'phoneType2Layout'", TextInputLayout.class);
    target.phonetype2_value = Utils.findRequiredViewAsType(source, R.id.phonetype2_value, "field 'phonetype2_value'", EditText.class);
    target.phone2Layout = Utils.findRequiredViewAsType(source, R.id.phone2Layout, "field 'phone2Layout'", TextInputLayout.class);
    target.phone2 = Utils.findRequiredViewAsType(source, R.id.phone2, "field 'phone2'", EditText.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", TextInputLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.cityLayout = Utils.findRequiredViewAsType(source, R.id.cityLayout, "field 'cityLayout'", TextInputLayout.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", TextInputLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", EditText.class);
    target.postalCodeLayout = Utils.findRequiredViewAsType(source, R.id.postalCodeLayout, "field 'postalCodeLayout'", TextInputLayout.class);
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.postalCode, "field 'postalCode'", EditText.class);
    // These two inputs are bound as plain EditTexts with no wrapper field.
    target.emprgencycontact_parent = Utils.findRequiredViewAsType(source, R.id.emprgencycontact_parent, "field 'emprgencycontact_parent'", EditText.class);
    target.emprgencycontact3_Parent = Utils.findRequiredViewAsType(source, R.id.emprgencycontact3_Parent, "field 'emprgencycontact3_Parent'", EditText.class);
    // ExperienceLayout, workingChildreLayout and spareTimeLayout are typed as TextView, not
    // TextInputLayout. A TextInputLayout under one of these ids would fail the type check, since
    // it is not a TextView.
    target.ExperienceLayout = Utils.findRequiredViewAsType(source, R.id.ExperienceLayout, "field 'ExperienceLayout'", TextView.class);
    target.exprerince = Utils.findRequiredViewAsType(source, R.id.exprerince, "field 'exprerince'", EditText.class);
    target.workingChildreLayout = Utils.findRequiredViewAsType(source, R.id.workingChildreLayout, "field 'workingChildreLayout'", TextView.class);
    target.working_childer = Utils.findRequiredViewAsType(source, R.id.working_childer, "field 'working_childer'", EditText.class);
    target.spareTimeLayout = Utils.findRequiredViewAsType(source, R.id.spareTimeLayout, "field 'spareTimeLayout'", TextView.class);
    target.sparetime = Utils.findRequiredViewAsType(source, R.id.sparetime, "field 'sparetime'", EditText.class);
    // The Allergies, empergencyMed, epin and emergency-contact inputs return to the
    // wrapper-and-field pattern.
    target.AllergiesLayout = Utils.findRequiredViewAsType(source, R.id.AllergiesLayout, "field 'AllergiesLayout'", TextInputLayout.class);
    target.Allergies = Utils.findRequiredViewAsType(source, R.id.Allergies, "field 'Allergies'", EditText.class);
    target.empergencyMedLayout = Utils.findRequiredViewAsType(source, R.id.empergencyMedLayout, "field 'empergencyMedLayout'", TextInputLayout.class);
    target.empergencyMed = Utils.findRequiredViewAsType(source, R.id.empergencyMed, "field 'empergencyMed'", EditText.class);
    target.epinLayout = Utils.findRequiredViewAsType(source, R.id.epinLayout, "field 'epinLayout'", TextInputLayout.class);
    target.epin = Utils.findRequiredViewAsType(source, R.id.epin, "field 'epin'", EditText.class);
    target.emergencyconLayout = Utils.findRequiredViewAsType(source, R.id.emergencyconLayout, "field 'emergencyconLayout'", TextInputLayout.class);
    target.emprgencycontact = Utils.findRequiredViewAsType(source, R.id.emprgencycontact, "field 'emprgencycontact'", EditText.class);
    target.emergencyconLayout3 = Utils.findRequiredViewAsType(source, R.id.emergencyconLayout3, "field 'emergencyconLayout3'", TextInputLayout.class);
    target.emprgencycontact3 = Utils.findRequiredViewAsType(source, R.id.emprgencycontact3, "field 'emprgencycontact3'", EditText.class);
    // mSave is bound to the toolbar_Done id, and mback to img_back, the same id the timeline
    // binding uses for its back view.
    target.mSave = Utils.findRequiredViewAsType(source, R.id.toolbar_Done, "field 'mSave'", TextView.class);
    target.mback = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mback'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The field county is found by the id country. This is the last lookup, so every earlier id
    // must have resolved for it to run.
    target.county = Utils.findRequiredViewAsType(source, R.id.country, "field 'county'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateProfileActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means this binding no longer holds the activity
    // once unbind returns.
    this.target = null;

    // Each field bound in the constructor is nulled here, 53 in all. A field added to the
    // constructor must be cleared here too, or the activity keeps that view after unbind.
    target.medical_layout = null;
    target.admin_layout = null;
    target.Parent_contact = null;
    target.mUserProfile = null;
    target.firstname = null;
    target.firstnameLayout = null;
    target.middlename = null;
    target.middleLayout = null;
    target.lastname = null;
    target.lastLayout = null;
    target.emailname = null;
    target.emailLayout = null;
    target.employeeId = null;
    target.employeeIdLayout = null;
    target.gender = null;
    target.genderLayout = null;
    target.phonetype1_value = null;
    target.phoneType1Layout = null;
    target.phone1 = null;
    target.phoneType2Layout = null;
    target.phonetype2_value = null;
    target.phone2Layout = null;
    target.phone2 = null;
    target.addressLayout = null;
    target.address = null;
    target.cityLayout = null;
    target.city = null;
    target.stateLayout = null;
    target.state = null;
    target.postalCodeLayout = null;
    target.postalCode = null;
    target.emprgencycontact_parent = null;
    target.emprgencycontact3_Parent = null;
    target.ExperienceLayout = null;
    target.exprerince = null;
    target.workingChildreLayout = null;
    target.working_childer = null;
    target.spareTimeLayout = null;
    target.sparetime = null;
    target.AllergiesLayout = null;
    target.Allergies = null;
    target.empergencyMedLayout = null;
    target.empergencyMed = null;
    target.epinLayout = null;
    target.epin = null;
    target.emergencyconLayout = null;
    target.emprgencycontact = null;
    target.emergencyconLayout3 = null;
    target.emprgencycontact3 = null;
    target.mSave = null;
    target.mback = null;
    target.scrollView = null;
    target.county = null;
  }
}
