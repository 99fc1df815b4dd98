/*
 * A fragment that walks a category tree one level at a time and lets the user tick leaf
 * categories, which are then added to a list kept by another fragment. Each level comes from a web
 * service call keyed by an elect id; its response replaces the list shown, and tapping a row that
 * has sub-categories requests the next level. Tapping a row with no sub-categories toggles its
 * selection and records the full path of names that led to it. Pressing Done copies ticked entries
 * that are not already present into the static list of AddLearningFragment or
 * EditModerationFragment, then removes this fragment. The activity's shared toolbar is restyled
 * while it is shown.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Adapter.LearingElect_Adapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.LoginUserProfile;
import com.torrovo.playfulminds.myapplication.Project.Model.learning.Category;
import com.torrovo.playfulminds.myapplication.Project.Model.learning.ElectCategoryModel;
import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.SelectedLearningText;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the category web service results through the ServiceCallback onSuccess and onError
 * methods.
 */
public class LearningSubElectFragment extends Fragment implements ObserverCallBack.ServiceCallback {

    private RecyclerView mCategoryRecyler;
    private TextView slect_category;
    private ImageView fragemnt_add_icon;
    private LearingElect_Adapter mLearingElect_adapter;
    private TextView fragemnt_select_category;
    private TextView mfragemnt_Done;
    private TextView mfragemnt_Submit;
    private RelativeLayout mFragmentBack;
    private TextView mfragment_title;
    /**
     * The categories of the level currently shown. Row clicks index into this list, so it is
     * replaced together with the adapter on each successful response.
     */
    private List<Category> mElectCategories;
    private RelativeLayout toolbar_layout;
    private RelativeLayout mFragemnt_tool;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * mParam1 is the elect id of the first level to load, mParam2 its heading and the root of the
     * path, and mParam3 chooses which fragment's list receives the selection on Done.
     */
    private String mParam1;
    private String mParam2;
    private String mParam3;
    /**
     * Leaf categories ticked so far, kept across levels while the user drills down.
     */
    private List<Category> select_category=new ArrayList<>();
    private OnFragmentInteractionListener mListener;
    /**
     * Path of category names from the root to the current level, each followed by a newline.
     */
    private String OldString="";

    public LearningSubElectFragment() {
        // Required empty public constructor
    }
    /**
     * Arguments go into a Bundle so that onCreate reads them back the same way after the fragment
     * is recreated.
     */
    public static LearningSubElectFragment newInstance(String param1, String param2,String param3) {
        LearningSubElectFragment fragment = new LearningSubElectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
            // Seeds the path with the root heading, for example "Science" gives "Science\n".
            OldString=OldString+mParam2+"\n";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learning_sub_elect, container, false);
        // The toolbar views are looked up before the list is built because the row click handler
        // shows mfragemnt_Done.
        showAllParameter();
        adapter(view);
        return view;
    }

    private void adapter(View view) {
        mCategoryRecyler=view.findViewById(R.id.category_list);
        slect_category=view.findViewById(R.id.slect_category);
        // The first level is requested only when online. Otherwise a dialog is shown and the list
        // stays empty.
        if(SingaltonUtill.getInstance().CheckInternetConnection(getActivity())){
            callApiSelectLearningSubCategory(mParam1);
        }else{
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",getActivity(),"");
        }
        slect_category.setText(mParam2);
        // The touch listener maps a tap to an adapter position and the tapped row view.
        mCategoryRecyler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mCategoryRecyler, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                TextView view1=view.findViewById(R.id.cat_name);
                ImageView imageView=view.findViewById(R.id.arroe);
                // Acts only when the tapped row's cat_name text matches the category at that
                // position, so a tap is ignored if the row and the data disagree.
                if(mElectCategories.get(position).getName().equalsIgnoreCase(view1.getText().toString())){
                    // A count other than "0" means the category has children. Tapping it requests
                    // that level with its own elect id, shows its name as the heading and appends
                    // it to the path.
                    if(!mElectCategories.get(position).getSub_category_count().equalsIgnoreCase("0")){
                        callApiSelectLearningSubCategory(String.valueOf(mElectCategories.get(position).getElectId()));
                        slect_category.setText(mElectCategories.get(position).getName());
                        // Example: after "Science", tapping "Physics" makes the path
                        // "Science\nPhysics\n".
                        OldString=OldString+mElectCategories.get(position).getName()+"\n";
                    }else{
                        // A leaf tap lets the user confirm, so Done is shown from the first such
                        // tap onward.
                        mfragemnt_Done.setVisibility(View.VISIBLE);
                        Category category=mElectCategories.get(position);
                        // Toggle. A ticked category is cleared and its label emptied, and an
                        // unticked one is added with its full path.
                        if (select_category.contains(category)) {
                            category.full_name_category="";
                            select_category.remove(category);
                            unhighlightView(view);
                        }
                        else {
                            // Continuing the example, ticking "Optics" stores
                            // "Science\nPhysics\n\nOptics", because the path already ends in a
                            // newline before one more is added.
                            category.full_name_category=OldString+"\n"+category.getName();
                            select_category.add(category);
                            highlightView(view);
                        }
                        // Sets the check mark again from the list's final state, so the icon
                        // matches membership whichever branch ran.
                        if (select_category.contains(category)){
                            highlightView(view);
                        }
                        else{
                            unhighlightView(view);
                        }


                    }
                }
            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }
    /**
     * Shows the row's arroe image as a check mark to mark it as selected.
     */
    private void highlightView(View view) {
        ImageView imageView=view.findViewById(R.id.arroe);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.ic_check_black_24dp);
    }

    /**
     * Hides the check mark image entirely, not just its icon.
     */
    private void unhighlightView(View view) {
        ImageView imageView=view.findViewById(R.id.arroe);
        imageView.setVisibility(View.GONE);
    }

    /**
     * Restyles the activity-level toolbar for this screen. It hides the main toolbar and the add
     * and category controls, and keeps Done and Save hidden until needed.
     */
    private void showAllParameter() {
        toolbar_layout=getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title=getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool=getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack=getActivity().findViewById(R.id.img_back);
        mfragemnt_Done=getActivity().findViewById(R.id.fragemnt_Done);
        mfragemnt_Submit=getActivity().findViewById(R.id.fragemnt_Submit);
        fragemnt_add_icon=getActivity().findViewById(R.id.fragemnt_add_icon);
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        fragemnt_select_category=getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mfragment_title.setText("");
        mfragemnt_Done.setVisibility(View.GONE);
        mfragemnt_Done.setText("Done");
        mfragment_title.setText("Choose a Category");
        fragemnt_add_icon.setVisibility(View.GONE);
        mfragemnt_Submit.setVisibility(View.GONE);
        mfragemnt_Submit.setText("Save");
        // Back resets the shared checkvalue flag to false before leaving.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mFragemnt_tool.setVisibility(View.VISIBLE);
                    toolbar_layout.setVisibility(View.GONE);
                    LeaningSelectCategoryFragment.checkvalue=false;
                    // Pops only when the container's current fragment is this class and the back
                    // stack is not empty. Any exception is swallowed, so a failed pop leaves the
                    // screen as it is.
                    if ((getActivity().getSupportFragmentManager().findFragmentById(R.id.container) instanceof LearningSubElectFragment) && getFragmentManager().getBackStackEntryCount() != 0) {
                        getFragmentManager().popBackStack();
                    }
                } catch (Exception e) {
                }
            }
        });
        // Done merges the ticked categories into a static list owned by another fragment and then
        // removes this fragment.
        mfragemnt_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // "AddLearning", compared ignoring case, targets AddLearningFragment's list;
                    // any other value targets EditModerationFragment's list.
                    if (mParam3.equalsIgnoreCase("AddLearning")) {
                        // Each category's value ends false if its id already appears in the target
                        // list and true otherwise. The inner loop breaks on the first match, and
                        // an empty target list means true.
                        for(int i=0;i<select_category.size();i++){
                            if(AddLearningFragment.mLearningSelectedTexts.size()>0){
                                for (int n = 0; n < AddLearningFragment.mLearningSelectedTexts.size(); n++) {
                                    if (AddLearningFragment.mLearningSelectedTexts.get(n).getId()==(select_category.get(i).getElectId())) {
                                        select_category.get(i).value=false;
                                        break;
                                    }else{
                                        select_category.get(i).value=true;
                                    }
                                }
                            }else{
                                select_category.get(i).value=true;
                            }
                        }

                        // Only categories flagged true are appended, each as a new entry holding
                        // the elect id and the stored path title, so repeated ids are not added
                        // twice.
                        for (int i = 0; i < select_category.size(); i++) {
                            if(select_category.get(i).value){
                                SelectedLearningText model=new SelectedLearningText();
                                model.setId(select_category.get(i).getElectId());
                                model.setTitle(select_category.get(i).full_name_category);
                                AddLearningFragment.mLearningSelectedTexts.add(model);
                            }
                        }
                    }else{
                        // Same duplicate check as above. The flag is set true first, so an empty
                        // EditModerationFragment list still lets every category through.
                        for(int i=0;i<select_category.size();i++){
                            select_category.get(i).value=true;
                            for (int n = 0; n < EditModerationFragment.mLearningSelectedTexts.size(); n++) {
                                if (EditModerationFragment.mLearningSelectedTexts.get(n).getId()==(select_category.get(i).getElectId())) {
                                    select_category.get(i).value=false;
                                    break;
                                }else{
                                    select_category.get(i).value=true;
                                }
                            }
                        }
                        for (int i = 0; i < select_category.size(); i++) {
                            if(select_category.get(i).value){
                                SelectedLearningText model=new SelectedLearningText();
                                model.setId(select_category.get(i).getElectId());
                                model.setTitle(select_category.get(i).full_name_category);
                                EditModerationFragment.mLearningSelectedTexts.add(model);
                            }
                        }
                    }

                    // Tells LeaningSelectCategoryFragment through its static flag that a selection
                    // was completed.
                    LeaningSelectCategoryFragment.checkvalue=true;
                    // Removes every LearningSubElectFragment held by the activity's fragment
                    // manager and pops the back stack once for each. This clears all drill-down
                    // levels, not just this one.
                    if(getActivity().getSupportFragmentManager().getFragments()!=null) {
                        if(getActivity().getSupportFragmentManager().getFragments().size() > 0){
                            for (int i = 0; i < getActivity().getSupportFragmentManager().getFragments().size(); i++) {
                                Fragment fragment = getActivity().getSupportFragmentManager().getFragments().get(i);
                                if (fragment != null && fragment instanceof LearningSubElectFragment) {
                                    getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Builds a fresh layout manager and adapter each time, so the previous level's rows are
     * replaced and not appended.
     */
    private void setDataUI(List<Category> electCategory) {
     mCategoryRecyler.setVisibility(View.VISIBLE);
     LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
     mCategoryRecyler.setLayoutManager(linearLayoutManager);
     mCategoryRecyler.setItemAnimator(new DefaultItemAnimator());
     mLearingElect_adapter= new LearingElect_Adapter(getActivity(), electCategory, "");
     mCategoryRecyler.setAdapter(mLearingElect_adapter);
     mLearingElect_adapter.notifyDataSetChanged();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * An empty message falls back to "No Record found.".
     */
    public void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (!message.equalsIgnoreCase("")) {
            builder.setMessage(message);
        } else {
            builder.setMessage("No Record found.");
        }
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog warning = builder.create();
        // Calling setCancelable on the created dialog overrides the builder's false, so back or an
        // outside touch can dismiss it.
        warning.setCancelable(true);
        warning.show();
    }
    /**
     * Requests the children of one elect id. The reply arrives later in onSuccess or onError.
     */
    private void callApiSelectLearningSubCategory(String electid) {

        // A second connectivity check. When it fails, only a toast with the server_error string
        // appears and no request is made.
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack observerCallBack = new ObserverCallBack(getActivity());
            observerCallBack.setListener(this);
            // Tag 1 is the value onSuccess checks before casting the result.
            observerCallBack.setRequestTag(1);
            observerCallBack.setLoading(true);
            LoginUserProfile loginUserProfile = new LoginUserProfile();
            loginUserProfile.elect_id=electid;
            WebServiceCallHelper.callWebServiceSelectLearningSubCategory(observerCallBack, loginUserProfile,getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }
    @Override
    public void onSuccess(Object o, int reqType) {
        // Only tag 1 responses are handled. Any cast or processing exception is swallowed, which
        // leaves the current list unchanged.
        if (reqType== 1) {
            try {
                ElectCategoryModel comment_list = (ElectCategoryModel) o;
                if (comment_list != null) {
                    if (comment_list.getResult()) {
                        // A true result replaces both the data used by the click handler and the
                        // displayed rows. A false result shows the server's message, and a null
                        // model is ignored.
                        mElectCategories=comment_list.getCategory();
                        setDataUI(comment_list.getCategory());
                    } else {
                        SingaltonUtill.getInstance().showDialog(comment_list.getMessage(),getActivity(),"");
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Network or service failures only show the error text in a dialog; the list shown does not
     * change.
     */
    @Override
    public void onError(String errorMessage, Throwable throwable) {
        SingaltonUtill.getInstance().showDialog(errorMessage,getActivity(),"");
    }

}
