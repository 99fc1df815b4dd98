/*
 * Binds the annotated view fields of SelectProgressStudent to views in its layout and clears them
 * on unbind. The one-argument constructor uses the activity window's decor view as the root. Each
 * lookup finds a view by id and casts it to the field's type, and unbind nulls the same eight
 * fields.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovo.playfulminds.myapplication.R;

public class SelectProgressStudent_ViewBinding implements Unbinder {
    private SelectProgressStudent target;

    @UiThread
    public SelectProgressStudent_ViewBinding(SelectProgressStudent target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectProgressStudent_ViewBinding(SelectProgressStudent target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, and the quoted field name appears in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);

        target.attendanceLayout = Utils.findRequiredViewAsType(source, R.id.attendanceLayout, "field 'attendanceLayout'", LinearLayout.class);
        target.done_button = Utils.findRequiredViewAsType(source, R.id.student_Done, "field 'done_button'", TextView.class);
        target.totalStudent = Utils.findRequiredViewAsType(source, R.id.totalStudent, "field 'totalStudent'", TextView.class);
        target.dropIn = Utils.findRequiredViewAsType(source, R.id.dropIn, "field 'dropIn'", TextView.class);
        target.pickup = Utils.findRequiredViewAsType(source, R.id.pickup, "field 'pickup'", TextView.class);
        target.absent = Utils.findRequiredViewAsType(source, R.id.absent, "field 'absent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectProgressStudent target = this.target;
        // Because target is cleared first, a second unbind call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mToolbarTitle = null;

        target.attendanceLayout = null;
        target.done_button = null;
        target.totalStudent = null;
        target.dropIn = null;
        target.pickup = null;
        target.absent = null;
    }
}
