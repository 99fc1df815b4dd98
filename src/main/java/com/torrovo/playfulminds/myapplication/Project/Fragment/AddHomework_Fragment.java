/*
 * Collects a homework entry for an already chosen class and student list and posts it as a
 * multipart request. The constructor receives the students, the class, the tapped category and,
 * for some callers, the site. The form adds picked sub-categories (request 666), a due date from
 * DatePickerFragment and any number of attachments, each copied to the cache by
 * AddAnnouncement_Fragment.copyToCache (request 7). Save checks the due date and the comment, then
 * callApiAddHomework turns the picks into id lists and file parts and sends them with tag 1. A
 * successful reply removes this fragment and pops the back stack, and the same onResume retry is
 * used if that throws.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import static com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper.getRequestBodyForString;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovo.playfulminds.myapplication.Project.Activity.HomeWorkSelectSubCategoryActivity;
import com.torrovo.playfulminds.myapplication.Project.Adapter.HomeWorkCategoryListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Adapter.ImageListAdapterHomework;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ImageModel;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.Category;
import com.torrovo.playfulminds.myapplication.Project.Model.students.StudentList;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The homework form for the students and class picked before HomeworkCategoryListFragment, under
 * the category tapped there: its sub-categories (HomeWorkSelectSubCategoryActivity and
 * HomeWorkLastSubcategoryActivity, result 666), a due date, a comment and attachments, posted to
 * homework/save.
 */
public class AddHomework_Fragment extends Fragment implements View.OnClickListener, ObserverCallBack.ServiceCallback {
    /**
     * The header widgets belong to the hosting activity, and getHeaderDetail looks them up on
     * every onCreateView.
     */
    private Toolbar mToolbar;
    private TextView mTitle, fragemnt_Done, fragemnt_select_category;
    private RelativeLayout mFragmentBack, mFragemnt_tool;
    ImageView fragement_icon;
    /**
     * Inflated once per instance; later onCreateView calls return it with the picks, attachments
     * and comment still in place.
     */
    private View view;
    TextView category_title, select_sub_category, due_date, attach_file;
    EditText comment;
    RecyclerView category_recyler, image_recyler;
    /**
     * Set only by the constructor; its ids become the students part.
     */
    ArrayList<StudentList> studentLists;
    /**
     * class_id and hc_id are sent as given, and category_name labels both the form and the
     * sub-category list.
     */
    String class_id, hc_id, category_name;
    /**
     * Set only for roles 1 to 8, who pick the site; the others post for the session's branch.
     */
    String site_id;
    /**
     * Due date as sent, "yyyy-MM-dd".
     */
    String dueDate = "";
    /**
     * Each sub-category answer replaces it rather than adding to it; when it is empty, the tapped
     * category alone is sent.
     */
    List<Category> selectedCategory = new ArrayList<>();
    /**
     * Shared with the attachment adapter, which removes rows from it, so Save uploads whatever is
     * left in the list.
     */
    List<ImageModel> mImageList = new ArrayList<>();
    /**
     * Set when going back threw; onResume retries the navigation.
     */
    private boolean pendingGoBack;

    /**
     * Used when the framework recreates the fragment; it leaves studentLists, class_id, hc_id,
     * category_name and site_id null.
     */
    public AddHomework_Fragment() {
        // Required empty public constructor
    }

    /**
     * Leaves site_id null, so the request falls back to the session's active branch.
     */
    @SuppressLint("ValidFragment")
    public AddHomework_Fragment(ArrayList<StudentList> studentLists, String class_id, String hc_id, String category_name) {
        this.studentLists = studentLists;
        this.class_id = class_id;
        this.hc_id = hc_id;
        this.category_name = category_name;
    }

    @SuppressLint("ValidFragment")
    public AddHomework_Fragment(ArrayList<StudentList> studentLists, String class_id, String hc_id, String category_name, String site_id) {
        // Sets the shared fields through the four-argument constructor, then adds the site chosen
        // by the caller.
        this(studentLists, class_id, hc_id, category_name);
        this.site_id = site_id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_add_homework, container, false);
            category_title = (TextView) view.findViewById(R.id.category_title);
            select_sub_category = (TextView) view.findViewById(R.id.select_sub_category);
            due_date = (TextView) view.findViewById(R.id.due_date);
            attach_file = (TextView) view.findViewById(R.id.attach_file);
            comment = (EditText) view.findViewById(R.id.comment);
            category_recyler = (RecyclerView) view.findViewById(R.id.category_recyler);
            image_recyler = (RecyclerView) view.findViewById(R.id.image_recyler);
            // The category name is written once, when the view is first built.
            category_title.setText(category_name);
            category_recyler.setLayoutManager(new LinearLayoutManager(getActivity()));
            category_recyler.setItemAnimator(new DefaultItemAnimator());
            // A horizontal layout, so the attachments scroll sideways.
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity());
            horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            image_recyler.setLayoutManager(horizontalLayoutManager);
            // The adapter removes deleted rows from mImageList itself.
            image_recyler.setAdapter(new ImageListAdapterHomework(getActivity(), mImageList));
            select_sub_category.setOnClickListener(this);
            due_date.setOnClickListener(this);
            attach_file.setOnClickListener(this);
        }
        // Runs on every onCreateView because the header views are shared with other screens, which
        // change them.
        getHeaderDetail();
        return view;
    }

    /**
     * Completes a back navigation that threw earlier.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingGoBack) {
            pendingGoBack = false;
            GoBackToPreviousFragment();
        }
    }

    /**
     * Sets the shared header up for this form: the fragment bar is shown, the main toolbar, add
     * icon and category picker are hidden, Save is shown and the title is fixed. The Save and back
     * listeners set here replace the previous screen's.
     */
    private void getHeaderDetail() {
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.VISIBLE);
        fragemnt_Done.setText("Save");
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mTitle.setText("Add HomeWork");
        fragemnt_Done.setOnClickListener(this);
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoBackToPreviousFragment();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Save and the three form fields share this listener; the clicked id picks the action.
        switch (v.getId()) {
            case R.id.select_sub_category:
                Intent intent = new Intent(getActivity(), HomeWorkSelectSubCategoryActivity.class);
                // The sub-category screen is asked for the children of the tapped category's
                // hc_id.
                intent.putExtra("hc_id", hc_id);
                startActivityForResult(intent, 666);
                break;
            case R.id.due_date:
                // Opens on today and allows today and later.
                DatePickerFragment date = new DatePickerFragment();
                Calendar calendar = Calendar.getInstance();
                Bundle args = new Bundle();
                // The picker starts from these values. month is Calendar's zero-based month, the
                // same scale onDateSet receives.
                args.putInt("year", calendar.get(Calendar.YEAR));
                args.putInt("month", calendar.get(Calendar.MONTH));
                args.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
                date.setArguments(args);
                // The chosen date comes back through ondate.
                date.setCallBack(ondate);
                date.show(getFragmentManager(), "Date Picker");
                break;
            case R.id.attach_file:
                Intent file_intent = new Intent(Intent.ACTION_GET_CONTENT);
                file_intent.setType("*/*");
                // Images and PDFs are offered together, and each pick adds one attachment.
                file_intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                startActivityForResult(file_intent, 7);
                break;
            case R.id.fragemnt_Done:
                // Only the due date and a comment that is not blank are required; sub-categories
                // and attachments may stay empty.
                if (dueDate.equals("")) {
                    Toast.makeText(getActivity(), "Select due date", Toast.LENGTH_SHORT).show();
                } else if (comment.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Enter comment", Toast.LENGTH_SHORT).show();
                } else if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                    callApiAddHomework();
                } else {
                    // When offline, a dialog is shown and nothing is sent.
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                }
                break;
        }
    }

    /**
     * Keeps the chosen date in two forms: year-first for the request and day-first for the label
     * on screen.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // The picker's month counts from 0.
            dueDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
            // Example: month 2 and day 5 give a request date ending in -03-05 and a label starting
            // with 05/03/. The %02d pads single digits with a zero.
            due_date.setText(String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, month + 1, year));
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a missing Intent is filtered out here; each branch checks its own result code.
        if (data == null) {
            return;
        }
        // The sub-category screens answer with result code 666; "category" is the name of the
        // second level when the picks come from HomeWorkLastSubcategoryActivity.
        if (requestCode == 666 && resultCode == 666) {
            // A new answer replaces the earlier sub-categories and the list adapter that shows
            // them.
            selectedCategory = (ArrayList<Category>) data.getSerializableExtra("array_data");
            category_recyler.setAdapter(new HomeWorkCategoryListAdapter(getActivity(), selectedCategory, category_name, data.getStringExtra("category")));
        } else if (requestCode == 7 && resultCode == android.app.Activity.RESULT_OK) {
            // Unlike the announcement form, each pick adds another attachment; a failed copy adds
            // nothing.
            File file = AddAnnouncement_Fragment.copyToCache(getActivity(), data.getData());
            if (file != null) {
                ImageModel imageModel = new ImageModel();
                imageModel.setImage(file.getAbsolutePath());
                mImageList.add(imageModel);
                // The adapter holds mImageList itself, so a refresh is enough to show the new row.
                image_recyler.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the category and student id lists and the file parts, chooses the branch, then sends
     * all parts with request tag 1.
     */
    private void callApiAddHomework() {
        // hcs holds the picked sub-categories, or the tapped category itself when none was
        // picked; students and hcs go as their toString() text, for example "[3, 7]".
        ArrayList<String> hcs = new ArrayList<>();
        for (int i = 0; i < selectedCategory.size(); i++) {
            hcs.add(String.valueOf(selectedCategory.get(i).getHcId()));
        }
        // Example: with no sub-category picked and hc_id 12, hcs becomes [12] and is sent as the
        // text [12].
        if (hcs.size() == 0) {
            hcs.add(hc_id);
        }
        ArrayList<String> students = new ArrayList<>();
        for (int i = 0; i < studentLists.size(); i++) {
            students.add(String.valueOf(studentLists.get(i).getId()));
        }
        // Each attachment is one "file_name[]" part, as in the learning upload.
        MultipartBody.Part[] fileToUpload = new MultipartBody.Part[mImageList.size()];
        // The array has one slot per attachment; with no attachments, an empty array is sent.
        for (int index = 0; index < mImageList.size(); index++) {
            File file = new File(mImageList.get(index).getImage());
            String type = file.getName().toLowerCase().endsWith(".pdf") ? "application/pdf" : "image/*";
            fileToUpload[index] = MultipartBody.Part.createFormData("file_name[]", file.getName(), RequestBody.create(MediaType.parse(type), file));
        }
        // site_id is used when set; otherwise the branch comes from the session's active branch.
        String branch_id = site_id != null ? site_id : SessionManagerPlayfulMinds.getInstance(getActivity()).getACTIVE_BRANCH();
        // A second network check; if it fails here, only the server_error toast appears.
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<CommonResponseModel> callBack = new ObserverCallBack<>(getActivity());
            callBack.setLoading(true);
            callBack.setListener(this);
            callBack.setRequestTag(1);
            // The parts go by position: branch, class, comment, due date, category ids, files,
            // students.
            WebServiceCallHelper.callWebServiceaddHomework(callBack, getRequestBodyForString(branch_id), getRequestBodyForString(class_id),
                    getRequestBodyForString(comment.getText().toString()), getRequestBodyForString(dueDate),
                    getRequestBodyForString(hcs.toString()), fileToUpload, getRequestBodyForString(students.toString()), getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object successObject, int requestTag) {
        // Only tag 1, the save request, is handled.
        if (requestTag == 1) {
            CommonResponseModel commonResponseModel = (CommonResponseModel) successObject;
            if (commonResponseModel != null) {
                // The server's message is shown either way, but only a true result leaves the
                // form.
                SingaltonUtill.getInstance().showDialog(commonResponseModel.getMessage(), getActivity(), "");
                if (commonResponseModel.getResult()) {
                    GoBackToPreviousFragment();
                }
            }
        }
    }

    @Override
    public void onError(String message, Throwable t) {
        // After an error the form keeps its values, so Save can be tried again.
        SingaltonUtill.getInstance().showDialog(message, getActivity(), "");
    }

    /**
     * The category list replaced itself with this form off the back stack, so this form is
     * removed before the pop brings the homework list back.
     */
    private void GoBackToPreviousFragment() {
        try {
            // The removal is committed before the pop. If either step throws, the whole method
            // runs again from onResume.
            getFragmentManager().beginTransaction().remove(this).commit();
            // With an empty back stack, only the removal happens.
            if (getFragmentManager().getBackStackEntryCount() != 0) {
                getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            pendingGoBack = true;
        }
    }
}
