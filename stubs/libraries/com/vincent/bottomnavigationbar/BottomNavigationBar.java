/*
 * Stand-in written here, from its callers, for the unserved BottomNavigationBar library
 * (com.vincent.bottomnavigationbar): a horizontal bar of BottomItem tabs. Only the members
 * TimeLineActivity calls. Tabs are built by initialize(); a tap selects a tab and tells every
 * OnSelectedListener; setSelectedPosition before initialize() only sets the first selection,
 * after it acts as a tap. The selected tab shows its active icon and text colour, the others their
 * inactive icon and grey text. setBadgeNumber shows a count on a tab, hidden at 0.
 */
package com.vincent.bottomnavigationbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends LinearLayout {

    /** Told of every tap on a tab, including a tap on the tab already selected. */
    public interface OnSelectedListener {
        void OnSelected(int previousIndex, int index);
    }

    private final List<BottomItem> items = new ArrayList<>();
    private final List<OnSelectedListener> listeners = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> labels = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private int selectedPosition;
    private boolean initialized;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(BottomItem item) {
        items.add(item);
    }

    public void addOnSelectedListener(OnSelectedListener listener) {
        listeners.add(listener);
    }

    /** Builds one view per added item and shows the current selection and badges. */
    public void initialize() {
        removeAllViews();
        icons.clear();
        labels.clear();
        badges.clear();
        for (int i = 0; i < items.size(); i++) {
            addView(buildTab(items.get(i), i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        initialized = true;
        refresh();
    }

    public void setSelectedPosition(int position) {
        if (initialized) {
            select(position);
        } else {
            selectedPosition = position;
        }
    }

    public void setBadgeNumber(int index, int number) {
        items.get(index).badgeNumber = number;
        if (initialized) {
            refresh();
        }
    }

    private void select(int index) {
        int previous = selectedPosition;
        selectedPosition = index;
        refresh();
        for (OnSelectedListener listener : new ArrayList<>(listeners)) {
            listener.OnSelected(previous, index);
        }
    }

    private View buildTab(BottomItem item, final int index) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, dp(4), 0, dp(4));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
            }
        });

        FrameLayout iconFrame = new FrameLayout(getContext());
        ImageView icon = new ImageView(getContext());
        icon.setVisibility(item.getMode() == BottomItem.DRAWABLE_MODE ? VISIBLE : GONE);
        iconFrame.addView(icon, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        TextView badge = new TextView(getContext());
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setShape(GradientDrawable.OVAL);
        badgeBackground.setColor(Color.RED);
        badge.setBackground(badgeBackground);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setMinHeight(dp(16));
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        iconFrame.setPadding(dp(8), 0, dp(8), 0);
        iconFrame.addView(badge, badgeParams);
        tab.addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView label = new TextView(getContext());
        label.setText(item.getText());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        tab.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        icons.add(icon);
        labels.add(label);
        badges.add(badge);
        return tab;
    }

    private void refresh() {
        for (int i = 0; i < icons.size(); i++) {
            BottomItem item = items.get(i);
            boolean active = i == selectedPosition;
            int iconRes = active ? item.getActiveIconResID() : item.getInactiveIconResID();
            if (iconRes != 0) {
                icons.get(i).setImageResource(iconRes);
            } else {
                icons.get(i).setImageDrawable(null);
            }
            labels.get(i).setTextColor(active ? item.getActiveTextColor() : BottomItem.INACTIVE_TEXT_COLOR);
            getChildAt(i).setSelected(active);
            TextView badge = badges.get(i);
            badge.setText(String.valueOf(item.badgeNumber));
            badge.setVisibility(item.badgeNumber > 0 ? VISIBLE : GONE);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
