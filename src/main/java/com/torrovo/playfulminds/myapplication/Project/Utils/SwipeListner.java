/*
 * ItemTouchHelper calls these overrides during a gesture. Each override passes the default UI
 * helper the same view chosen by foreground, so the view offset while drawing is the same view
 * that clearView resets. Only onSwiped reaches outside, reporting the holder, the direction and
 * the adapter position to the listener.
 */
package com.torrovo.playfulminds.myapplication.Project.Utils;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.torrovo.playfulminds.myapplication.Project.Adapter.LearningModerationTextAdapter;

/**
 * Swipe callback for ItemTouchHelper that hands each completed swipe to the listener. Rows cannot
 * be moved by dragging. For LearningModerationTextAdapter rows only the foreground layer slides,
 * so the background layer shows underneath while swiping.
 */
public class SwipeListner extends ItemTouchHelper.SimpleCallback {

    /**
     * onSwiped calls this without a null check, so it must be non-null.
     */
    private SwipeListnerListener listener;

    /**
     * dragDirs and swipeDirs are ItemTouchHelper direction flags, for example ItemTouchHelper.LEFT
     * | ItemTouchHelper.RIGHT for swipeDirs. A dragDirs of 0 disables dragging.
     */
    public SwipeListner(int dragDirs, int swipeDirs, SwipeListnerListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    /**
     * Reports every move as accepted without changing the adapter, so rows drag only when dragDirs
     * is nonzero.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null when the selection ends, and this guard skips that call.
        if (viewHolder != null) {
            getDefaultUIUtil().onSelected(foreground(viewHolder));
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        getDefaultUIUtil().onDrawOver(c, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        getDefaultUIUtil().clearView(foreground(viewHolder));
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        getDefaultUIUtil().onDraw(c, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * getAdapterPosition can return RecyclerView.NO_POSITION if the data changed before layout, so
     * the listener should check the position.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    /**
     * Falls back to itemView for other holder types, or when viewForeground is null.
     */
    private View foreground(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof LearningModerationTextAdapter.MyViewHolder
                && ((LearningModerationTextAdapter.MyViewHolder) viewHolder).viewForeground != null) {
            return ((LearningModerationTextAdapter.MyViewHolder) viewHolder).viewForeground;
        }
        return viewHolder.itemView;
    }

    public interface SwipeListnerListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
