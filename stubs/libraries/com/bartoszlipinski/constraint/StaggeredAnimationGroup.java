/*
 * Stand-in written here, from its callers, for the unserved StaggeredAnimationGroup library (the
 * first commit has only its R and internal/Preconditions). A ConstraintLayout Group that, after
 * its first layout, fades its referenced views in one after another.
 */
package com.bartoszlipinski.constraint;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.AttributeSet;
import android.view.View;

public class StaggeredAnimationGroup extends Group {

    private static final long STEP_MS = 80;
    private boolean animated;

    public StaggeredAnimationGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updatePostLayout(ConstraintLayout container) {
        super.updatePostLayout(container);
        if (animated || getVisibility() != VISIBLE) {
            return;
        }
        animated = true;
        int[] ids = getReferencedIds();
        for (int i = 0; i < ids.length; i++) {
            View view = container.getViewById(ids[i]);
            if (view != null) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setStartDelay(i * STEP_MS).setDuration(2 * STEP_MS);
            }
        }
    }
}
