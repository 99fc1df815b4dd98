/*
 * Shows a paged list of child progress entries that the user can search, with an add action and a
 * jump to one entry when opened from a notification. onCreateView binds views, sets up the host
 * activity's toolbar, and checks the static notification ids and
 * MyFirebaseMessagingService.checkValue to decide whether to replace itself with
 * ChildProgressDetailFragment. Otherwise onResume resets to page 1 and requests the list;
 * getChildProgressList sends the request and onSuccess or onError receives it. The fields page,
 * loadMore and progressBarVisible are shared between these methods and the scroll listener, which
 * appends each next page to listAddAll, a list the adapter also holds.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.MyFirebaseMessagingService;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class PostChildProgressListFragment extends Fragment implements ObserverCallBack.ServiceCallback {

    /**
     * Shows the server's message when a response has no entries.
     */
    TextView no_record;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mrecyclervie;
    private LinearLayout error_view, search_layout;
    private TextView fragemnt_select_category;
    private TextView mToolBar_title, mfragment_title, mfragemnt_Done, mfragemnt_Submit;
    private RelativeLayout toolbar_layout, mFragemnt_tool, mFragmentBack;
    private ImageView fragemnt_add_icon;
    private ChildProgressListAdapter madapter;
    EditText search;


    /**
     * progressBarVisible marks a full refresh started by onResume, so onSuccess replaces the list
     * instead of appending and onError shows a dialog; loadMore stops the scroll listener from
     * starting another request while one is running.
     */
    private boolean progressBarVisible, loadMore;
    private ProgressBar progressBar;
    /**
     * Passed by reference to the adapter, so every change here is followed by
     * notifyDataSetChanged.
     */
    List<ChildProgressList> listAddAll = new ArrayList<>();
    /**
     * Next page number to request; it starts at 1, onResume resets it to 1, and each successful
     * response raises it by one.
     */
    int page = 1;
    private SessionManagerPlayfulMinds sessionManager;

    public PostChildProgressListFragment() {
        // Required empty public constructor
    }


    public static PostChildProgressListFragment newInstance() {
        PostChildProgressListFragment fragment = new PostChildProgressListFragment();
        Bundle args = new Bundle();
        // The arguments bundle is empty, so nothing is read back from it.
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Static, so these ids are shared by every instance and stay set after the fragment is gone;
     * onCreateView acts on them only when checkValue is 16 or 17.
     */
    static String student_id1 = null;
    static String child_progress_id1 = null;

    /**
     * Stores the ids in the static fields instead of in arguments, and the redirect in
     * onCreateView reads them from there.
     */
    public static PostChildProgressListFragment newInstanceNotification(String child_progress_id, String student_id) {
        PostChildProgressListFragment fragment = new PostChildProgressListFragment();
        PostChildProgressListFragment.student_id1 = student_id;
        PostChildProgressListFragment.child_progress_id1 = child_progress_id;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.post_child_progress_fragment, container, false);
        // sessionManager must be set before showAllParameter reads the create permission, and
        // adapterView must run first because showAllParameter attaches its watcher to the search
        // field found there.
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());

        adapterView(view);
        showAllParameter();

        // Both branches reset checkValue to 0, so the redirect runs once and a later return shows
        // the list.
        if (student_id1 != null && child_progress_id1 != null && MyFirebaseMessagingService.checkValue == 16) {

            MyFirebaseMessagingService.checkValue = 0;

            String id = String.valueOf(child_progress_id1);
            String student_id = String.valueOf(student_id1);

            // Replaces the container only when the detail screen is not already showing; the
            // back-stack entry lets back return to this list.
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
            if (!(fragment instanceof ChildProgressDetailFragment)) {
                ChildProgressDetailFragment next = ChildProgressDetailFragment.newInstance(id, student_id);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, next);
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                getChildProgressList("");
            }
        } else if (student_id1 != null && child_progress_id1 != null && MyFirebaseMessagingService.checkValue == 17) {
            MyFirebaseMessagingService.checkValue = 0;
            String id = String.valueOf(child_progress_id1);
            String student_id = String.valueOf(student_id1);

            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
            if (!(fragment instanceof ChildProgressDetailFragment)) {
                ChildProgressDetailFragment next = ChildProgressDetailFragment.newInstance(id, student_id);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, next);
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                getChildProgressList("");
            }
        }

        mrecyclervie.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // While a request is running loadMore is true, so no further page is requested.
                if (loadMore || linearLayoutManager == null) {
                    return;
                }
                // Fires when the last item is fully visible: with 10 loaded items that is position
                // 9, which requests the current page and appends it.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == listAddAll.size() - 1) {
                    if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                        getChildProgressList("loadmore");
                        // onSuccess or onError clears this flag again.
                        loadMore = true;
                    } else {
                        SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Finds this fragment's own views and attaches an adapter that reads listAddAll directly, so
     * items added later need no new adapter.
     */
    private void adapterView(View view) {
        progressBar = view.findViewById(R.id.progressBarCircular);
        no_record = view.findViewById(R.id.no_record);
        search_layout = view.findViewById(R.id.search_layout);
        search = view.findViewById(R.id.search);
        mrecyclervie = view.findViewById(R.id.dailyReport);
        error_view = view.findViewById(R.id.error_view);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mrecyclervie.setLayoutManager(mLayoutManager);
        mrecyclervie.setItemAnimator(new DefaultItemAnimator());

        madapter = new ChildProgressListAdapter(getActivity(), listAddAll, "");
        mrecyclervie.setAdapter(madapter);
    }

    /**
     * Looks up the toolbar views in the host activity, not in this fragment's view, so the
     * activity layout must contain these ids before this runs.
     */
    private void showAllParameter() {
        toolbar_layout = getActivity().findViewById(R.id.toolbar_layout);
        mToolBar_title = getActivity().findViewById(R.id.toolbar_title);
        mfragment_title = getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool = getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack = getActivity().findViewById(R.id.img_back);
        mfragemnt_Done = getActivity().findViewById(R.id.fragemnt_Done);
        mfragemnt_Submit = getActivity().findViewById(R.id.fragemnt_Submit);
        fragemnt_add_icon = getActivity().findViewById(R.id.fragemnt_add_icon);
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mfragment_title.setText("Child Progress");
        mfragemnt_Submit.setVisibility(View.GONE);
        fragemnt_select_category = getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);

        fragemnt_add_icon.setImageResource(R.drawable.ic_add);

        // Only the session value "1" shows the add icon; any other value hides it, and the Done
        // button is hidden either way.
        if (sessionManager.getcreatechildprogress().equalsIgnoreCase("1")) {
            mfragemnt_Done.setVisibility(View.GONE);
            fragemnt_add_icon.setVisibility(View.VISIBLE);
        } else {
            mfragemnt_Done.setVisibility(View.GONE);
            fragemnt_add_icon.setVisibility(View.GONE);
        }

        fragemnt_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The session value is read again at click time rather than relying on the
                // visibility set above.
                if (sessionManager.getcreatechildprogress().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(getActivity(), SelectProgressStudent.class);
                    // Request code 200 is the value onActivityResult matches to open the add
                    // screen.
                    startActivityForResult(intent, 200);
                } else {
                    Toast.makeText(getActivity(), "No Permission for this action", Toast.LENGTH_SHORT).show();
                }
            }
        });


        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mFragemnt_tool.setVisibility(View.VISIBLE);
                    toolbar_layout.setVisibility(View.GONE);

                    // Pops the back stack only when this fragment is the one in the container and
                    // there is an entry to pop; exceptions are printed and otherwise ignored.
                    Fragment fragmentu = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                    if (fragmentu instanceof PostChildProgressListFragment) {
                        if (getFragmentManager().getBackStackEntryCount() != 0) {
                            getFragmentManager().popBackStack();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (madapter != null) {
                    // Passes every edit straight to the adapter's filter.
                    madapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
    }


    /**
     * An empty fromTab is a full load that turns on the callback's loading flag and hides the
     * inline bar; "loadmore" turns that flag off and shows the inline bar instead; any other value
     * changes neither. The page sent is the field page, so callers set it first. Without a network
     * only a toast is shown and no callback follows.
     */
    private void getChildProgressList(String fromTab) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack observerCallBack = new ObserverCallBack(getActivity());
            observerCallBack.setListener(this);
            // Tag 1 is the value onSuccess checks for this response.
            observerCallBack.setRequestTag(1);


            if (fromTab.equalsIgnoreCase("")) {
                observerCallBack.setLoading(true);
                progressBar.setVisibility(View.GONE);
            } else if (fromTab.equalsIgnoreCase("loadmore")) {
                observerCallBack.setLoading(false);
                progressBar.setVisibility(View.VISIBLE);
            }

            WebServiceCallHelper.callWebServiceChildProgressList(observerCallBack, getActivity(), page);
        } else {
            CommonUtils.Toast(getActivity(), getString(R.string.server_error));
        }
    }


    @Override
    public void onSuccess(Object response, int tag) {

        if (tag == 1) {
            // The cast relies on the helper delivering a ChildProgressListModel for tag 1.
            ChildProgressListModel childProgressListModel = (ChildProgressListModel) response;
            progressBar.setVisibility(View.GONE);
            if (childProgressListModel != null) {
                // A refresh from onResume replaces the items; a scroll load appends to them.
                if (progressBarVisible) {
                    listAddAll.clear();
                }
                listAddAll.addAll(childProgressListModel.getChildProgressList());
                madapter.notifyDataSetChanged();
                loadMore = false;
                progressBarVisible = false;
                // After the first page succeeds, page becomes 2, so the next scroll load asks for
                // page 2.
                page++;

                // Visibility depends on the whole accumulated list, so an empty later page keeps
                // the existing items shown.
                if (listAddAll.size() > 0) {
                    error_view.setVisibility(View.GONE);
                    mrecyclervie.setVisibility(View.VISIBLE);
                    search_layout.setVisibility(View.VISIBLE);
                } else {
                    error_view.setVisibility(View.VISIBLE);
                    no_record.setText(childProgressListModel.getMessage());
                    search_layout.setVisibility(View.GONE);
                    mrecyclervie.setVisibility(View.GONE);
                }
            } else {
                // A null response shows the error view with whatever text no_record already holds.
                error_view.setVisibility(View.VISIBLE);
                search_layout.setVisibility(View.GONE);
                mrecyclervie.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onError(String error, Throwable throwable) {
        // Clearing loadMore lets a later scroll try again. progressBarVisible is left as it is, so
        // the dialog appears only for errors during a full refresh, and the next success still
        // replaces the list.
        loadMore = false;
        progressBar.setVisibility(View.GONE);
        if (progressBarVisible) {
            SingaltonUtill.getInstance().showDialog(error, getActivity(), "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the request code used to start SelectProgressStudent; data is null when that
        // activity closes through its back button, and then nothing happens.
        if (requestCode == 200) {
            if (data != null) {
                // The three ids arrive as strings in the selection screen's result intent.
                AddChildProgressFragment next = new AddChildProgressFragment(data.getStringExtra("student_id"), data.getStringExtra("class_id"), data.getStringExtra("branch_id"));
                FragmentTransaction t = getFragmentManager().beginTransaction();
                t.replace(R.id.container, next);
                t.addToBackStack(null);
                t.commit();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload only while checkValue still holds 16 or 17.
        if (student_id1 != null && child_progress_id1 != null && MyFirebaseMessagingService.checkValue == 16) {

        } else if (student_id1 != null && child_progress_id1 != null && MyFirebaseMessagingService.checkValue == 17) {

        } else {

            // A full refresh starts from page 1, blocks scroll loads until the response arrives,
            // and sets progressBarVisible so onSuccess clears the old items.
            page = 1;
            loadMore = true;
            progressBarVisible = true;
            getChildProgressList("");
            // get all the data
        }
    }
}
