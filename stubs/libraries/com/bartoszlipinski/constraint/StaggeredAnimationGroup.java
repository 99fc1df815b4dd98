/*
 * Stand-in written here, from its callers, for the unserved StaggeredAnimationGroup library (the
 * first commit has only its R and internal/Preconditions). A ConstraintLayout Group; the app only
 * declares a field of this type (MenuListAdapter) and neither creates nor calls one.
 */
package com.bartoszlipinski.constraint;

import android.content.Context;
import android.support.constraint.Group;
import android.util.AttributeSet;

public class StaggeredAnimationGroup extends Group {

    public StaggeredAnimationGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
