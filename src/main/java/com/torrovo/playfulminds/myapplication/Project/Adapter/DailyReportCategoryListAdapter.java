/*
 * Shows daily-report categories as groups of an ExpandableListView, with each group's sub-items as
 * child rows that carry a title, a comment and a delete icon. The constructor stores the group
 * list, sizes an expand-state array from its length and installs expand and collapse listeners on
 * the given list view, replacing any listeners set on it earlier. Child rows are read from
 * mGroupCollection, but the delete action removes from
 * AddDailyReportFragment.mAddDailyReport_MainList at the same positions and then asks the list to
 * redraw. setNewItems swaps the backing list reference and refreshes.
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

import com.torrovo.playfulminds.myapplication.Project.Fragment.AddDailyReportFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.AddDailyReport_ParentList;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class DailyReportCategoryListAdapter  extends BaseExpandableListAdapter {

    private Context mContext;
    private ExpandableListView mExpandableListView;
    public List<AddDailyReport_ParentList> mGroupCollection;
    /**
     * One slot per group, 1 while expanded and 0 while collapsed; its length is fixed at
     * construction, so it covers only the groups present then.
     */
    private int[] groupStatus;

    public DailyReportCategoryListAdapter(Context context, ExpandableListView expandableListView, List<AddDailyReport_ParentList> groupCollection) {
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
        // The child value is the sub-item's id as text, so id 7 gives "7".
        return String.valueOf((mGroupCollection.get(groupPosition).msubDailyReport.get(childPosition)).id);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so after a delete the children that followed take the lower
        // ids.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View view, ViewGroup parent) {

        ChildHolder mChildHolder;

        // A fresh view is inflated only when none is passed for reuse; the holder kept as its tag
        // saves the lookups. The delete icon is made visible only on inflation, and nothing here
        // hides it again.
        if(view == null){

            view = LayoutInflater.from(mContext).inflate(R.layout.daily_sub_report_layout, null);
            mChildHolder = new ChildHolder();
            mChildHolder.tv_dailySubTitle = (TextView) view.findViewById(R.id.title);
            mChildHolder.tv_comment = (TextView) view.findViewById(R.id.comment);
            mChildHolder.mDetlet_icon = (ImageView) view.findViewById(R.id.delete);
            mChildHolder.mDetlet_icon.setVisibility(View.VISIBLE);
            view.setTag(mChildHolder);

        }else{
            mChildHolder = (ChildHolder) view.getTag();
        }

        mChildHolder.tv_dailySubTitle.setText(mGroupCollection.get(groupPosition).msubDailyReport.get(childPosition).name);
        mChildHolder.tv_comment.setText(mGroupCollection.get(groupPosition).msubDailyReport.get(childPosition).comment);

        // The listener is set again on every bind so it captures the current group and child
        // positions rather than those from the view's first use.
        mChildHolder.mDetlet_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mTest_id = AddDailyReportFragment.mAddDailyReport_MainList.get(groupPosition).name;
                String mvalue = String.valueOf(AddDailyReportFragment.mAddDailyReport_MainList.get(groupPosition).msubDailyReport.get(childPosition).id);

                // This removes from the fragment's static list, not from mGroupCollection itself.
                // notifyDataSetChanged then redraws from mGroupCollection, so the row disappears
                // when both names refer to the same list.
                AddDailyReportFragment.mAddDailyReport_MainList.get(groupPosition).msubDailyReport.remove(childPosition);
                notifyDataSetChanged();

            }
        });

        return view;
    }

    @Override
    public int getChildrenCount(int arg0) {
        int mValue=0;
        // Any exception here, such as a missing group or a null sub list, is swallowed, and the
        // group reports zero children.
        try{
          if(mGroupCollection.get(arg0).msubDailyReport.size() > 0 && mGroupCollection.get(arg0).msubDailyReport!= null){
              mValue= mGroupCollection.get(arg0).msubDailyReport.size();
          }
        }catch (Exception e){

        }
         return mValue;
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

            view = LayoutInflater.from(mContext).inflate(R.layout.daily_parent_report_list, null);
            mGroupHolder = new GroupHolder();
            mGroupHolder.mTextView = (TextView) view.findViewById(R.id.header);
            view.setTag(mGroupHolder);

        }else{

            mGroupHolder = (GroupHolder) view.getTag();
        }

        // If reading the name fails, the header keeps the text it already had; for a reused view
        // that is the previous group's name.
        try{
            mGroupHolder.mTextView.setText(mGroupCollection.get(groupPosition).name);

        }catch (Exception err){

        }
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

    /**
     * Only the reference changes, and groupStatus keeps its old length.
     */
    public void setNewItems(List<AddDailyReport_ParentList> groupCollection) {
        mGroupCollection = groupCollection;

        notifyDataSetChanged();
    }

    /**
     * Caches the header TextView of a group row.
     */
    class GroupHolder{

        public TextView mTextView;

    }

    /**
     * Caches the views of a child row, so findViewById runs once per inflated view.
     */
    class ChildHolder {

        public TextView  tv_dailySubTitle;
        public TextView  tv_comment;
        ImageView mDetlet_icon;

    }
}
