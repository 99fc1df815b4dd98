/*
 * Shows the categories of a fetched daily-report detail as groups of an ExpandableListView, with
 * each group's Sub entries as read-only child rows showing a title and a comment. Construction
 * sizes an expand-state array from the initial list and installs expand and collapse listeners on
 * the given view, replacing any listeners set on it earlier. Each child access casts the entry
 * from getSub() to Sub before reading it.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.dailyreportDetailresponse.Category;
import com.torrovo.playfulminds.myapplication.Project.Model.dailyreportDetailresponse.Sub;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class DailyReportExpandableList extends BaseExpandableListAdapter {

    private Context mContext;
    private ExpandableListView mExpandableListView;
    public List<Category> mGroupCollection;
    /**
     * 1 for an expanded group and 0 for a collapsed one, with one slot for each group present at
     * construction.
     */
    private int[] groupStatus;

    public DailyReportExpandableList(Context context, ExpandableListView expandableListView, List<Category> groupCollection) {
        mContext = context;
        mGroupCollection = groupCollection;
        mExpandableListView = expandableListView;
        groupStatus = new int[mGroupCollection.size()];
        setListEvent();

    }

    private void setListEvent() {

        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {

                groupStatus[groupPosition] = 1;
            }
        });

        mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                groupStatus[groupPosition] = 0;
            }
        });
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        // Returns the sub-item's id as text, so id 12 gives "12".
        return String.valueOf(((Sub) mGroupCollection.get(groupPosition).getSub().get(childPosition)).getId());
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child and group ids are simply their positions.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View view, ViewGroup parent) {

        ChildHolder mChildHolder;

        // A view is inflated and its holder built only when none is passed for reuse. The delete
        // icon is looked up, but its visibility is left as the layout defines it and no click
        // listener is attached.
        if(view == null){

            view = LayoutInflater.from(mContext).inflate(R.layout.daily_sub_report_layout, null);
            mChildHolder = new ChildHolder();
            mChildHolder.tv_dailySubTitle = (TextView) view.findViewById(R.id.title);
            mChildHolder.tv_comment = (TextView) view.findViewById(R.id.comment);
            mChildHolder.mDetlet_icon = (ImageView) view.findViewById(R.id.delete);
            view.setTag(mChildHolder);

        }else{
            mChildHolder = (ChildHolder) view.getTag();
        }

        // Both texts come from the same Sub at the child position, so that position must fall
        // within the group's getSub() list.
        mChildHolder.tv_dailySubTitle.setText(((Sub) mGroupCollection.get(groupPosition).getSub().get(childPosition)).getTitle());
        mChildHolder.tv_comment.setText(((Sub) mGroupCollection.get(groupPosition).getSub().get(childPosition)).getComment());


        return view;
    }

    @Override
    public int getChildrenCount(int arg0) {
        // The count is the size of the group's sub list, which getChildView then indexes.
        return mGroupCollection.get(arg0).getSub().size();
    }

    @Override
    public Object getGroup(int arg0) {
        return mGroupCollection.get(arg0);
    }

    @Override
    public int getGroupCount() {
        return mGroupCollection.size();
    }

    @Override
    public long getGroupId(int arg0) {
        return arg0;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public View getGroupView(int groupPosition, boolean isExpanded, View view,
                             ViewGroup parent) {

        GroupHolder mGroupHolder;

        if(view == null){

            // Group headers use daily_report_header_layout, while child rows use
            // daily_sub_report_layout.
            view = LayoutInflater.from(mContext).inflate(R.layout.daily_report_header_layout, null);
            mGroupHolder = new GroupHolder();
            mGroupHolder.mTextView = (TextView) view.findViewById(R.id.header);
            view.setTag(mGroupHolder);

        }else{

            mGroupHolder = (GroupHolder) view.getTag();
        }

        mGroupHolder.mTextView.setText(mGroupCollection.get(groupPosition).getName());

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    class GroupHolder{

        public TextView mTextView;

    }

    class ChildHolder {

        public TextView  tv_dailySubTitle;
        public TextView  tv_comment;
        ImageView mDetlet_icon;

    }
}
