/*
 * Shows one child progress entry. It takes a progress id and a student id as fragment arguments,
 * fetches the entry from the server, and fills the title, date, description, an image pager and an
 * optional view-replies link. The request goes through WebServiceCallHelper with this fragment as
 * the ObserverCallBack listener, and the answer comes back through onSuccess or onError. Both the
 * view-replies link and a pending notification flag can replace this fragment with a
 * ViewRepliesFragment built from the same two arguments.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.MyFirebaseMessagingService;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class ChildProgressDetailFragment extends Fragment implements ObserverCallBack.ServiceCallback {

    /**
     * Bundle keys for the two arguments; newInstance writes them and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * mParam1 is the progress id sent with the detail request; both values are passed on to
     * ViewRepliesFragment.
     */
    private String mParam1, mParam2;
    /**
     * These toolbar views belong to the host activity, not to this fragment's layout, and are
     * looked up in showAllParameter.
     */
    private RelativeLayout toolbar_layout, mFragemnt_tool, mFragmentBack,multi_image_view;
    private TextView mfragment_title, mfragemnt_Submit, mfragemnt_Done, fragemnt_select_category;
    private ImageView fragemnt_add_icon;
    TextView date, description, title;
    private LinearLayout parent_layout;
    private CirclePageIndicator indicator;
    private ViewPager view_pager;
    TextView view_replies;

    /**
     * Stores the ids in the argument bundle, so onCreate gets them back even after the system
     * recreates the fragment.
     */
    public static ChildProgressDetailFragment newInstance(String param1, String param2) {
        ChildProgressDetailFragment fragment = new ChildProgressDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_progress_detail_fragment, container, false);
        // The toolbar and the view fields are set before any request starts, because onSuccess
        // writes into them; showAllParameter also needs the fragment attached, since it looks up
        // views through getActivity().
        showAllParameter();
        adapter(view);
        // When both ids are present and the static flag on MyFirebaseMessagingService holds 17,
        // the flag is cleared first so the redirect happens once, and the user is sent straight to
        // the replies screen.
        if (mParam1 != null && mParam2 != null && MyFirebaseMessagingService.checkValue == 17) {
            MyFirebaseMessagingService.checkValue = 0;
            Fragment frg = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
            // If the replies screen is already in the container, no second copy is pushed and this
            // fragment loads its own details instead.
            if (!(frg instanceof ViewRepliesFragment)) {
                ViewRepliesFragment viewRepliesFragment = new ViewRepliesFragment(mParam1, mParam2);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container, viewRepliesFragment);
                // Added to the back stack so Back returns to this detail screen.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            } else {
                callApiChildProgressDetail(mParam1);
            }
        } else {
            callApiChildProgressDetail(mParam1);
        }
        return view;
    }

    private void adapter(View view) {
        parent_layout = (LinearLayout) view.findViewById(R.id.parent_layout);
        multi_image_view = (RelativeLayout)view. findViewById(R.id.multi_image_view);
        indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        date = (TextView) view.findViewById(R.id.date);
        description = (TextView) view.findViewById(R.id.description);
        title = (TextView) view.findViewById(R.id.title);
        view_pager = (ViewPager) view. findViewById(R.id.pager);
        view_replies = (TextView) view.findViewById(R.id.view_replies);
        // Opens replies only when SingaltonUtill reports a connection; otherwise a dialog says the
        // device is offline and the screen stays as it is.
        view_replies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                    Fragment frg = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                    if (!(frg instanceof ViewRepliesFragment)) {
                        ViewRepliesFragment viewRepliesFragment = new ViewRepliesFragment(mParam1, mParam2);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container, viewRepliesFragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                } else {
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                }
            }
        });
    }

    /**
     * Reuses the activity's shared toolbar: the main toolbar is hidden, the fragment toolbar with
     * its back button is shown, and the done, submit, category and add controls are hidden. The
     * title is cleared here and set later from the response.
     */
    private void showAllParameter() {
        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title = (TextView) getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragmentBack.setVisibility(View.VISIBLE);
        mfragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mfragemnt_Submit = (TextView) getActivity().findViewById(R.id.fragemnt_Submit);
        fragemnt_add_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);

        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mfragment_title.setText("");
        mfragment_title.setVisibility(View.VISIBLE);
        mfragemnt_Done.setVisibility(View.GONE);
        mfragemnt_Done.setText("");
        fragemnt_add_icon.setVisibility(View.GONE);
        mfragemnt_Submit.setVisibility(View.GONE);
        mfragemnt_Submit.setText("Save");
        // Back pops one entry only while this fragment is the one in the container and the back
        // stack is not empty, so it never pops an empty stack.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mFragemnt_tool.setVisibility(View.VISIBLE);
                    toolbar_layout.setVisibility(View.GONE);
                    Fragment frg = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                    if (frg instanceof ChildProgressDetailFragment) {
                        if (getFragmentManager().getBackStackEntryCount() != 0) {
                            getFragmentManager().popBackStack();
                        }
                    }


                } catch (Exception e) {

                }
            }
        });
    }

    private void callApiChildProgressDetail(String child_progress_id) {
        // Without a network no request is made, and a toast with the server_error string is shown.
        if (!ConnectionUtils.isNetworkAvailable(getActivity())) {
            CommonUtils.Toast(getActivity(), getString(R.string.server_error));
            return;
        }
        ObserverCallBack<ChildProgressDetailModel> mObserverCallBack_obj = new ObserverCallBack<ChildProgressDetailModel>(getActivity());
        // Tag 1 is the only tag onSuccess handles, so this value must match the check there.
        mObserverCallBack_obj.setLoading(true);
        mObserverCallBack_obj.setListener(ChildProgressDetailFragment.this);
        mObserverCallBack_obj.setRequestTag(1);
        WebServiceCallHelper.callWebServiceChildProgressDetail(mObserverCallBack_obj, getActivity(), child_progress_id);
    }

    @Override
    public void onSuccess(Object response, int requestTag) {
        if (requestTag == 1) {
            try {
                ChildProgressDetailModel mChildProgressDetailModel_obj = (ChildProgressDetailModel) response;
                if (mChildProgressDetailModel_obj != null) {
                    // A false result shows the server's message in a dialog instead of filling the
                    // screen.
                    if (mChildProgressDetailModel_obj.getResult()) {
                        parent_layout.setVisibility(View.VISIBLE);
                        // Only 1 shows and 0 hides the replies link; any other number leaves its
                        // visibility unchanged.
                        if (mChildProgressDetailModel_obj.getShowReplyButton() == 1) {
                            view_replies.setVisibility(View.VISIBLE);
                        } else if (mChildProgressDetailModel_obj.getShowReplyButton() == 0) {
                            view_replies.setVisibility(View.GONE);
                        }
                        // The title goes into the activity toolbar as well as the page body.
                        mfragment_title.setText(mChildProgressDetailModel_obj.getChildProgressDetail().getTitle());
                        date.setText(mChildProgressDetailModel_obj.getChildProgressDetail().getDate());
                        title.setText(mChildProgressDetailModel_obj.getChildProgressDetail().getTitle());
                        description.setText(mChildProgressDetailModel_obj.getChildProgressDetail().getDescription());
                        // An empty file list hides the whole pager area; otherwise the pager gets
                        // a SlidingImage_Adapter_ChildProgress over those files, and the dot
                        // indicator follows the pager.
                        if (mChildProgressDetailModel_obj.getChildProgressDetail().getChildProgressFile().size() == 0) {
                            multi_image_view.setVisibility(View.GONE);
                        } else {
                            ArrayList<String> fileUrlList = new ArrayList<>();
                            multi_image_view.setVisibility(View.VISIBLE);


                            view_pager.setAdapter(new SlidingImage_Adapter_ChildProgress(getActivity(), mChildProgressDetailModel_obj.getChildProgressDetail().getChildProgressFile()));
                            indicator.setViewPager(view_pager);
                            // The radius is 4 dp converted to pixels: a density of 2.0 gives 8 px,
                            // and 3.0 gives 12 px.
                            final float density = getResources().getDisplayMetrics().density;
                            indicator.setRadius(4 * density);
                        }
                    } else {
                        SingaltonUtill.getInstance().showDialog(mChildProgressDetailModel_obj.getMessage(), getActivity(), "");
                    }

                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onError(String error, Throwable throwable) {
        // Errors reported by the callback are shown in a dialog with their message text.
        SingaltonUtill.getInstance().showDialog(error, getActivity(), "");
    }
}
