/*
 * Collects an announcement's text, audience and optional attachment and posts them as one
 * multipart request. Taps on the form open the site-and-class picker (request 333), the student
 * picker (444) or the system document picker (7). onActivityResult turns each answer into id lists
 * and label text, and copyToCache brings the picked document into the cache folder as a File. Save
 * validates the fields in a fixed order; callApiAdd then builds the parts and passes them to
 * callWebServiceAdd, which a subclass can aim at another endpoint. A successful reply pops the
 * back stack, and the pop is put off to onResume if it throws.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import static com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper.getRequestBodyForString;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovo.playfulminds.myapplication.Project.Activity.SiteActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.StudentListActivity;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.classes.ClassList;
import com.torrovo.playfulminds.myapplication.Project.Model.students.StudentList;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The announcement form: title, description, the audience (a site and its classes picked through
 * SiteActivity and SelectClassActivity, then students of those classes picked in
 * StudentListActivity) and one optional attachment (an image or a PDF), posted to
 * announcement/store. AddConcentFormFragment posts the same parts to consent-form/store.
 */
public class AddAnnouncement_Fragment extends Fragment implements View.OnClickListener, ObserverCallBack.ServiceCallback {
    /**
     * Null until the first onCreateView; after that, the same widgets are handed back each time.
     */
    private View view;
    private Toolbar mToolbar;
    /**
     * These header widgets live in the hosting activity, not in this fragment's layout, and
     * getHeaderDetail looks them up again on each onCreateView.
     */
    private TextView mTitle, fragemnt_Done, fragemnt_select_category;
    private RelativeLayout mFragmentBack, mFragemnt_tool;
    ImageView fragement_icon;
    EditText et_title, et_description;
    TextView select_class, select_students, attach_file;
    /**
     * Empty until classes are picked; the class picker's answer sets it together with the classes.
     */
    String site_id = "";
    /**
     * Ids of the picked classes and students. Both are sent as their toString() text, for example
     * "[4, 9]".
     */
    ArrayList<String> class_id_list = new ArrayList<>();
    /**
     * Cleared each time classes are picked again, so it holds only students chosen for the current
     * classes.
     */
    ArrayList<String> student_id_list = new ArrayList<>();
    /**
     * The single attachment: a new pick replaces it, and null means the request carries no file
     * part.
     */
    File mFile;
    /**
     * Header of the screen; AddConcentFormFragment sets its own.
     */
    String screenTitle = "Add Announcement";

    /**
     * Needed so the framework can recreate the fragment.
     */
    public AddAnnouncement_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept across the picker screens, so the typed values stay.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_add_announcement, container, false);
            et_title = (EditText) view.findViewById(R.id.et_title);
            et_description = (EditText) view.findViewById(R.id.et_description);
            select_class = (TextView) view.findViewById(R.id.select_class);
            select_students = (TextView) view.findViewById(R.id.select_students);
            attach_file = (TextView) view.findViewById(R.id.attach_file);
            select_class.setOnClickListener(this);
            select_students.setOnClickListener(this);
            attach_file.setOnClickListener(this);
        }
        // Runs on every onCreateView, not only the first, because the list screen sets the same
        // shared header up for itself while it is showing.
        getHeaderDetail();
        return view;
    }

    /**
     * Switches the shared header to this form: the fragment bar is shown, the main toolbar, add
     * icon and category picker are hidden, Save is shown, and the title comes from screenTitle.
     * The Save and back listeners set here replace whatever the previous screen had put on those
     * views.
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
        mTitle.setText(screenTitle);
        fragemnt_Done.setOnClickListener(this);
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoBackToPreviousFragment();
            }
        });
    }

    /**
     * One listener serves the three form fields and the activity's Save button; the clicked id
     * decides the action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_class:
                // SiteActivity hands the site on to SelectClassActivity's multi-select and returns
                // the classes ("array_data") with the site id.
                Intent site_intent = new Intent(getActivity(), SiteActivity.class);
                site_intent.putExtra("from_announcement", "Announcement");
                // Started from the fragment, so the answer returns to this fragment's
                // onActivityResult with request code 333.
                startActivityForResult(site_intent, 333);
                break;
            case R.id.select_students:
                // Students can be picked only after classes, because the student list is requested
                // for the chosen site and class ids.
                if (class_id_list.size() == 0) {
                    Toast.makeText(getActivity(), "Select site and class", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), StudentListActivity.class);
                    intent.putExtra("from_announcement", "Announcement");
                    intent.putExtra("branch_id", site_id);
                    intent.putExtra("class_id_list", class_id_list);
                    startActivityForResult(intent, 444);
                }
                break;
            case R.id.attach_file:
                Intent file_intent = new Intent(Intent.ACTION_GET_CONTENT);
                file_intent.setType("*/*");
                file_intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                startActivityForResult(file_intent, 7);
                break;
            case R.id.fragemnt_Done:
                // The checks run in this order and stop at the first failure, each with its own
                // toast: title, description, classes, students, then the connection. Text that is
                // only whitespace counts as empty, and the attachment is optional.
                if (et_title.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Enter title", Toast.LENGTH_SHORT).show();
                } else if (et_description.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Enter description", Toast.LENGTH_SHORT).show();
                } else if (class_id_list.size() == 0) {
                    Toast.makeText(getActivity(), "Select site and class", Toast.LENGTH_SHORT).show();
                } else if (student_id_list.size() == 0) {
                    Toast.makeText(getActivity(), "Select students", Toast.LENGTH_SHORT).show();
                } else if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                    callApiAdd();
                } else {
                    // When offline, a dialog with an empty heading is shown and nothing is sent.
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker, or one that returns no Intent, leaves the current picks as they are.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 333) {
            // A fresh pick replaces the earlier classes entirely. Example: classes A and B with
            // ids 4 and 9 give class_id_list [4, 9] and the label A, B.
            ArrayList<ClassList> classLists = (ArrayList<ClassList>) data.getSerializableExtra("array_data");
            // The site id is read from the same answer, so site and classes change together.
            site_id = data.getStringExtra("site_id");
            class_id_list.clear();
            String names = "";
            for (int i = 0; i < classLists.size(); i++) {
                class_id_list.add(String.valueOf(classLists.get(i).getClassId()));
                // The separator goes only before the second and later names, so a single class
                // shows just its name with no comma.
                names = names + (i == 0 ? "" : ", ") + classLists.get(i).getClassName();
            }
            select_class.setText(names);
            // Students picked for the earlier classes no longer match.
            student_id_list.clear();
            select_students.setText("");
        } else if (requestCode == 444) {
            // Students also replace the earlier pick rather than adding to it; ids and full names
            // are collected in the same order.
            ArrayList<StudentList> studentLists = (ArrayList<StudentList>) data.getSerializableExtra("array_data");
            student_id_list.clear();
            String names = "";
            for (int i = 0; i < studentLists.size(); i++) {
                student_id_list.add(String.valueOf(studentLists.get(i).getId()));
                names = names + (i == 0 ? "" : ", ") + studentLists.get(i).getFullName();
            }
            select_students.setText(names);
        } else if (requestCode == 7) {
            // A failed copy returns null, which clears both the attachment and its label, so the
            // request then goes without a file.
            mFile = copyToCache(getActivity(), data.getData());
            attach_file.setText(mFile != null ? mFile.getName() : "");
        }
    }

    /**
     * Builds the optional file part, then sends the six parts through callWebServiceAdd with
     * request tag 1, the tag onSuccess checks for.
     */
    private void callApiAdd() {
        MultipartBody.Part body = null;
        if (mFile != null) {
            String type = mFile.getName().toLowerCase().endsWith(".pdf") ? "application/pdf" : "image/*";
            // The part is named file and carries the cached copy's name as its file name.
            body = MultipartBody.Part.createFormData("file", mFile.getName(), RequestBody.create(MediaType.parse(type), mFile));
        }
        // A second network check; if it fails here, only a toast with the server_error text
        // appears.
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<CommonResponseModel> callBack = new ObserverCallBack<>(getActivity());
            callBack.setLoading(true);
            callBack.setListener(this);
            callBack.setRequestTag(1);
            // The id lists go as their list text, so the ids arrive inside brackets, separated by
            // a comma and a space.
            callWebServiceAdd(callBack, getRequestBodyForString(site_id), getRequestBodyForString(et_title.getText().toString()),
                    getRequestBodyForString(et_description.getText().toString()), getRequestBodyForString(class_id_list.toString()),
                    body, getRequestBodyForString(student_id_list.toString()));
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    /**
     * The parts go by position: branch_id, title, description, class_id, file, students.
     */
    void callWebServiceAdd(ObserverCallBack callBack, RequestBody branch_id, RequestBody title, RequestBody description,
                           RequestBody class_id, MultipartBody.Part file, RequestBody students) {
        // Package-private so that a subclass in this package can send the same parts elsewhere;
        // AddConcentFormFragment overrides it.
        WebServiceCallHelper.callWebServiceaddAnnouncement(callBack, branch_id, title, description, class_id, file, students, getActivity());
    }

    /**
     * Copies a picked document into the cache folder under its display name (the last path
     * segment when the provider gives none), so it can travel as a file part. The other forms
     * (homework, learning, event) use it too. Returns null when the document can't be read.
     */
    static File copyToCache(Context context, Uri uri) {
        // The fallback name, used when the provider reports no display name.
        String name = uri.getLastPathSegment();
        // If the cursor is null, or the DISPLAY_NAME column is missing or null, the fallback name
        // is kept.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            // moveToFirst must succeed before a value is read, and index is -1 when the column is
            // absent.
            if (cursor.moveToFirst() && index >= 0 && cursor.getString(index) != null) {
                name = cursor.getString(index);
            }
            cursor.close();
        }
        InputStream in = null;
        OutputStream out = null;
        File file = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // Only the last part of the name is used, so a name such as a/b/report.pdf lands as
            // report.pdf directly in the cache folder. A file of the same name already there is
            // replaced.
            file = new File(context.getCacheDir(), new File(name).getName());
            out = new FileOutputStream(file);
            // The data is copied 8192 bytes at a time; read returns -1 at the end of the stream,
            // which ends the loop.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The file is returned only after both streams have closed without error.
            in.close();
            out.close();
            return file;
        } catch (Exception e) {
            // Any failure ends here, including a null stream from the provider, which fails at the
            // first read. Both streams are closed, the partial copy is deleted and null is
            // returned.
            closeQuietly(in);
            closeQuietly(out);
            if (file != null) {
                file.delete();
            }
            return null;
        }
    }

    /**
     * Close errors are swallowed because the copy has already failed and null is being returned.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Tag 1 marks the save request from callApiAdd; other tags are ignored.
     */
    @Override
    public void onSuccess(Object successObject, int requestTag) {
        if (requestTag == 1) {
            CommonResponseModel commonResponseModel = (CommonResponseModel) successObject;
            if (commonResponseModel != null) {
                // The server's message is shown whether or not the save succeeded.
                SingaltonUtill.getInstance().showDialog(commonResponseModel.getMessage(), getActivity(), "");
                // Only a saved form leaves the screen.
                if (commonResponseModel.getResult()) {
                    GoBackToPreviousFragment();
                }
            }
        }
    }

    @Override
    public void onError(String message, Throwable t) {
        // After a failure the form keeps its values, so Save can be tried again.
        SingaltonUtill.getInstance().showDialog(message, getActivity(), "");
    }

    /**
     * Set when the pop after a save could not run; onResume tries the pop again.
     */
    private boolean pendingGoBack;

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the retry, so a second failure sets it again instead of looping.
        if (pendingGoBack) {
            pendingGoBack = false;
            GoBackToPreviousFragment();
        }
    }

    /**
     * Back to the list, which sets the header up again and reloads page 1.
     */
    private void GoBackToPreviousFragment() {
        try {
            // With an empty back stack nothing is popped and the form stays on screen.
            if (getFragmentManager().getBackStackEntryCount() != 0) {
                getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            // If the fragment manager throws, the pop is put off until the next onResume.
            pendingGoBack = true;
        }
    }
}
