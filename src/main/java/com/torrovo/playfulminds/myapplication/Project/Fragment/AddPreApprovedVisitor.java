/*
 * Collects and submits a pre-approved visitor: a form of text fields plus a visitor photo, sent to
 * the server as one multipart request. Each picker field opens its own screen or dialog, and the
 * choice comes back through onActivityResult or the date listener into the fragment's fields. The
 * Save button lives in the host activity's toolbar and is wired up in getHeaderDetail on every
 * resume. Its click runs the validation chain in onClick, and only a full pass reaches
 * callApiAddPreapprovedVisitor. onSuccess then tidies up the photo file and leaves the screen.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovo.playfulminds.myapplication.Project.Activity.SiteActivity;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Screen for adding a visitor, and the callback target of its own upload request. Picker results,
 * the chosen photo file and the site id are kept in fields so they survive until Save is pressed.
 */
public class AddPreApprovedVisitor extends BaseFragment implements ObserverCallBack.ServiceCallback {
    CircleImageView visitorsImage;
    TextInputEditText date_of_visit;
    TextInputEditText no_of_visitors;
    TextInputEditText purpose_of_visit;
    TextInputEditText visitorName;
    TextInputEditText visitorMobile;
    TextInputEditText remarks;
    /**
     * The inflated layout is kept after the first onCreateView and handed back on later calls, so
     * typed text survives a round trip through a picker screen.
     */
    private View view;
    private Toolbar mToolbar;
    private TextView fragemnt_Done;
    private TextView mTitle;
    private RelativeLayout mFragmentBack, mFragemnt_tool;
    ImageView fragement_icon, pick_contact;
    private TextView fragemnt_select_category;
    Handler handler = new Handler();
    private int photo_type = 0;
    /**
     * JPEG copy of the picked photo in the app cache; null when no photo is chosen or decoding
     * failed, in which case an empty image part is sent.
     */
    File destinationVisitorImage;
    private String visitorsNameString;
    private String visitorsMobileString;
    private String remarksString;
    /**
     * Stays empty until a site is picked, and only for the roles that must pick one; validation
     * treats the empty string as "no site".
     */
    String site_id = "";
    /**
     * Stays null until the purpose screen returns; validation checks it against null, not against
     * empty text.
     */
    String purpose_of_visitId;
    String purpose_of_visitText;
    TextInputEditText site_name;
    SessionManagerPlayfulMinds sessionManager;
    String no_of_visitorString;
    /**
     * Request code shared by every READ_CONTACTS permission request here, matched again in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSION = 200;
    /**
     * Label returned by the visitor-count screen, put back into its field on each resume.
     */
    String no_of_visitorsno_of_visitors;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A null check makes the inflate, the permission request and the view lookups run once per
        // fragment instance, not on every return from the back stack.
        if (view == null) {
            view = inflater.inflate(R.layout.add_walkin_visitior_layout, container, false);
            sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());

            // Asks for READ_CONTACTS as soon as the form is built; the contact button checks again
            // before use.
            CheckPermission();
            findViewIds(view);
        }
        return view;
    }

    private void findViewIds(View view) {
        pick_contact = (ImageView) view.findViewById(R.id.pick_contact);
        remarks = (TextInputEditText) view.findViewById(R.id.remarks);
        visitorMobile = (TextInputEditText) view.findViewById(R.id.visitorMobile);
        visitorName = (TextInputEditText) view.findViewById(R.id.visitorName);
        visitorsImage = (CircleImageView) view.findViewById(R.id.visitorsImage);
        // Every clickable view, including the toolbar Save button, sends its click to this
        // fragment's onClick, which branches on the view id.
        visitorsImage.setOnClickListener(this);
        purpose_of_visit = (TextInputEditText) view.findViewById(R.id.purpose_of_visit);
        no_of_visitors = (TextInputEditText) view.findViewById(R.id.no_of_visitors);
        date_of_visit = (TextInputEditText) view.findViewById(R.id.date_of_visit);
        site_name = (TextInputEditText) view.findViewById(R.id.site_name);
        no_of_visitors.setOnClickListener(this);
        purpose_of_visit.setOnClickListener(this);
        date_of_visit.setOnClickListener(this);
        pick_contact.setOnClickListener(this);
        // For role ids 1 to 4 the site field becomes a picker with an arrow icon; every other role
        // gets the session's site name and branch without a choice.
        if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("1") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("2") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("3") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("4")) {
            site_name.setOnClickListener(this);
            site_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arraow, 0);
        } else {
            site_name.setText(sessionManager.getSITE_NAME());
            site_id = sessionManager.getACTIVE_BRANCH();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.visitorsImage:
                selectImage();
                photo_type = 1;
                break;
            // Save button: reads the inputs and checks them in a fixed order, so only the first
            // missing value is reported per tap.
            case R.id.fragemnt_Done:
                visitorsNameString = visitorName.getText().toString();
                visitorsMobileString = visitorMobile.getText().toString();
                remarksString = remarks.getText().toString();
                no_of_visitorString = no_of_visitors.getText().toString();

                if (visitorsNameString.equals("")) {
                    Toast.makeText(getActivity(), "Enter visitor name", Toast.LENGTH_SHORT).show();
                } else if (visitorsMobileString.equals("")) {
                    Toast.makeText(getActivity(), "Enter mobile number", Toast.LENGTH_SHORT).show();
                } else if ((sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("1") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("2") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("3") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("4"))&&site_id.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Select Site", Toast.LENGTH_SHORT).show();
                } else if (purpose_of_visitId==null){
                    Toast.makeText(getActivity(), "Select Purpose of visit", Toast.LENGTH_SHORT).show();
                } else if(no_of_visitorString.equals("")){
                    Toast.makeText(getActivity(), "Select Number of visitors", Toast.LENGTH_SHORT).show();
                }else if(date_of_visit.getText().toString().equals("")){
                    Toast.makeText(getActivity(), "Select date of visit", Toast.LENGTH_SHORT).show();
                } else {
                    // The shown date is turned from dd/MM/yyyy into yyyy-MM-dd before sending; the
                    // photo file may be null here.
                    callApiAddPreapprovedVisitor(visitorsNameString, visitorsMobileString, purpose_of_visitId, no_of_visitorString, ChangeDateFormat(date_of_visit.getText().toString()), remarksString, destinationVisitorImage,site_id);
                }
                break;
            case R.id.backIcon:
                popBackPressed();
                break;
            // Site picker activity, with result code 111; its answer is read in onActivityResult
            // whatever the result code is.
            case R.id.site_name:
                Intent site_intent = new Intent(getActivity(), SiteActivity.class);
                site_intent.putExtra("from_visitor","Visitor");
                startActivityForResult(site_intent, 111);
                break;
            case R.id.date_of_visit:
                showDatePicker();
                break;
            case R.id.purpose_of_visit:
                // Both list pickers need a connection, so they are not opened offline and a dialog
                // is shown instead.
                if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                    TypeOfPurpose addTask = new TypeOfPurpose();
                    // Target request code 3 lets the purpose screen hand its choice back through
                    // onActivityResult.
                    addTask.setTargetFragment(this, 3);
                    android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, addTask);
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else {
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                }
                break;
            case R.id.no_of_visitors:
                if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                    SelectNoOfVisitor addTask = new SelectNoOfVisitor();
                    // Request code 6 marks the visitor-count result in onActivityResult.
                    addTask.setTargetFragment(this, 6);
                    android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, addTask);
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else {
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                }
                break;
            case R.id.pick_contact:
                // With the permission granted, the contact chooser opens; if not, the permission
                // is asked for again and the button must be tapped once more.
                if (checkPermission())
                    getContacts(getActivity().getContentResolver());
                else CheckPermission();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The purpose screen returns both an id, which is sent, and a title, which is shown and
        // kept for onResume.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            purpose_of_visitId = data.getStringExtra("listId");
            purpose_of_visitText = data.getStringExtra("listTitle");
            purpose_of_visit.setText(purpose_of_visitText);
        } else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            // Only the title extra is used for the count; that text is what Save sends as the
            // number of visitors.
            no_of_visitorsno_of_visitors = data.getStringExtra("listTitle");
            no_of_visitors.setText(no_of_visitorsno_of_visitors);
        } else if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The photo from selectImage is kept as a JPEG file, which Save sends as the image part.
            try {
                // The photo may come from the helper's own file path or from the intent's URI, as
                // the base class helpers decide.
                Uri picked = imageFilePath() ? getImageURiPath() : getPickImageResultUri(data);
                InputStream in = getActivity().getContentResolver().openInputStream(picked);
                Bitmap photo;
                try {
                    photo = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                // The copy of an earlier pick is no longer sent, so it is removed.
                if (destinationVisitorImage != null) {
                    destinationVisitorImage.delete();
                }
                // A time-stamped name gives each pick a new file, so an old upload never reuses a
                // replaced photo.
                destinationVisitorImage = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".jpg");
                FileOutputStream out = new FileOutputStream(destinationVisitorImage);
                try {
                    // Quality 90 re-encodes whatever format was picked as JPEG before the upload.
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    out.close();
                }
                visitorsImage.setImageBitmap(photo);
            } catch (Exception e) {
                // Any failure in opening, decoding or writing drops the photo, so Save sends the
                // empty image part.
                destinationVisitorImage = null;
            }
        }


        // This check is separate from the chain above, so a photo result is also tested here; it
        // matches none of these branches.
        if (requestCode == 111) {
            if (null != data) { // checking empty selection
                site_id = data.getStringExtra("site_id");
                String site_name_text = data.getStringExtra("result");
                site_name.setText(site_name_text);
            }
        } else if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            // The name and mobile fields are cleared first, so a contact with no phone number
            // leaves them empty.
            visitorName.setText("");
            visitorMobile.setText("");
            Uri uri = data.getData();

            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                // DISPLAY_NAME = The display name for the contact.
                // HAS_PHONE_NUMBER =   An indicator of whether this contact has at least one phone number.
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // HAS_PHONE_NUMBER is read as text and parsed; only the value 1 leads to the phone
                // lookup.
                int hasNumber = Integer.valueOf(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));

                if (hasNumber == 1) {
                    // Phone rows are filtered by the contact's _ID taken from the picked row.
                    Cursor numbers = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                    // Each row overwrites both fields, so with three numbers the last row read is
                    // the one shown.
                    while (numbers.moveToNext()) {
                        String number = numbers.getString(numbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        visitorName.setText(name);
                        visitorMobile.setText(number);
                    }
                    numbers.close();
                }
            }
            cursor.close();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // Only a denial is handled; a grant needs nothing, because the contact button
                // checks again on each tap.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Permission denied: explain why it is needed and ask again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The rationale dialog shows only while the system still allows a
                        // rationale; after a permanent denial nothing more happens.
                        if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_CONTACTS)) {
                            showMessageOKCancel("You need to allow access to the permission",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(new String[]{android.Manifest.permission.READ_CONTACTS},
                                                        REQUEST_PERMISSION);
                                            }
                                        }
                                    });
                            return;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar belongs to the activity and other screens change it, so it is set up again
        // each time this fragment resumes.
        getHeaderDetail();
        // Restores the picker labels after coming back from the purpose or count screen.
        purpose_of_visit.setText(purpose_of_visitText);
        no_of_visitors.setText(no_of_visitorsno_of_visitors);
    }

    private void getHeaderDetail() {
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);

        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // Hides the main toolbar and shows the fragment toolbar with its Save text, hiding the add
        // icon and the category label.
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.VISIBLE);
        fragemnt_Done.setText("Save");
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mTitle.setText("Add Visitor");
        // Save is tied to onClick, where the fragemnt_Done case runs validation and upload.
        fragemnt_Done.setOnClickListener(this);
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackPressed();
            }
        });
    }

    /**
     * Builds a dd/MM/yyyy string with a trailing space, padding one-digit days and months with a
     * zero.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The picker gives a zero-based month; day 5 with month index 2 gives months 3 and the
            // text "05/03/" plus the year and a space.
            int months = month + 1;
            String a = "";
            // Four branches cover the padding: both one digit, only the month, only the day, or
            // neither.
            if (String.valueOf(months).length() == 1 && String.valueOf(dayOfMonth).length() == 1) {
                a = "0" + String.valueOf(dayOfMonth) + "/" + "0" + String.valueOf(months) + "/" + String.valueOf(year) + " ";
            } else {
                if (String.valueOf(months).length() == 1) {
                    a = String.valueOf(dayOfMonth) + "/" + "0" + String.valueOf(months) + "/" + String.valueOf(year) + " ";
                } else {
                    if (String.valueOf(dayOfMonth).length() == 1) {
                        a = "0" + String.valueOf(dayOfMonth) + "/" + String.valueOf(months) + "/" + String.valueOf(year) + " ";
                    } else {
                        a = String.valueOf(dayOfMonth) + "/" + String.valueOf(months) + "/" + String.valueOf(year) + " ";
                    }
                }
            }
            // Its format must match the dd/MM/yyyy pattern that ChangeDateFormat parses.
            date_of_visit.setText(a);
        }
    };
    /**
     * Opens the date dialog on today's date, passing year, zero-based month and day as arguments.
     */
    public void showDatePicker() {
        DatePickerFragment date = new DatePickerFragment();
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        // The chosen date comes back through ondate, which fills the date field.
        date.setCallBack(ondate);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Wraps each value as a text/plain part and the photo as a file part, then starts the upload
     * with request tag 1 when a network is present.
     */
    private void callApiAddPreapprovedVisitor(String visitorsNameString, String visitorsMobileString, String purpose_of_visitId, String no_of_visitorString, String selectedDate, String remarksString, File destinationVisitorImage,String siteId) {
        RequestBody rb_visitorsNameString = null;
        RequestBody rb_visitorsMobileString = null;
        RequestBody rb_purpose_of_visitId = null;
        RequestBody rb_no_of_visitorString = null;
        RequestBody rb_selectedDate = null;
        RequestBody rb_remarksString = null;
        RequestBody rb_site_id = null;

        MultipartBody.Part body = null;
        try {
            rb_visitorsNameString = getRequestBodyForString(visitorsNameString);
            rb_visitorsMobileString = getRequestBodyForString(visitorsMobileString);
            rb_purpose_of_visitId = getRequestBodyForString(purpose_of_visitId);
            rb_no_of_visitorString = getRequestBodyForString(no_of_visitorString);
            rb_selectedDate = getRequestBodyForString(selectedDate);
            rb_remarksString = getRequestBodyForString(remarksString);
            rb_site_id = getRequestBodyForString(siteId);

            // The form always has an "image" part: the JPEG file when there is one, otherwise an
            // empty text part with an empty file name.
            if (destinationVisitorImage != null) {
                RequestBody imageFile = RequestBody.create(MediaType.parse("image/*"), destinationVisitorImage);
                body = MultipartBody.Part.createFormData("image", destinationVisitorImage.getName(), imageFile);
            } else {
                body = MultipartBody.Part.createFormData("image", "", RequestBody.create(MediaType.parse("text/plain"), ""));
            }

            // Offline, no request is made and a toast with the server_error string is shown.
            if (ConnectionUtils.isNetworkAvailable(getActivity())) {
                ObserverCallBack<CommonResponseModel> callBack = new ObserverCallBack<>(getActivity());
                callBack.setLoading(true);
                callBack.setListener(this);
                // Tag 1 sends the reply to the case 1 branch of onSuccess.
                callBack.setRequestTag(1);
                WebServiceCallHelper.callWebServiceaddPreApprovedVisitor(callBack, rb_visitorsNameString, rb_visitorsMobileString, rb_purpose_of_visitId, rb_no_of_visitorString, body, rb_selectedDate, rb_remarksString, rb_site_id,getActivity());
            } else {
                CommonUtils.showToast(getActivity(), getString(R.string.server_error));
            }
        } catch (Exception e) {
            // Any exception while building the parts or starting the call is shown as a toast with
            // its message.
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gives null for a null value, for example when ChangeDateFormat failed, and also when
     * creating the body throws.
     */
    private static RequestBody getRequestBodyForString(String Value) {
        if (Value != null) {
            try {
                return RequestBody.create(MediaType.parse("text/plain"), Value);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public void onSuccess(Object successObject, int requestTag) {
        // Only tag 1 is handled; any other tag is ignored.
        switch (requestTag) {
            case 1:
                CommonResponseModel commonResponseModel = (CommonResponseModel) successObject;
                if (commonResponseModel != null) {
                    if (commonResponseModel.getResult()) {
                        SingaltonUtill.getInstance().showDialog(commonResponseModel.getMessage(), getActivity(), "");
                        // After a successful upload the cached JPEG is deleted and the screen is
                        // left; on a failed result both stay, so Save can be tried again.
                        if (destinationVisitorImage != null) {
                            destinationVisitorImage.delete();
                        }
                        popBackPressed();
                    } else {
                        SingaltonUtill.getInstance().showDialog(commonResponseModel.getMessage(), getActivity(), "");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String message, Throwable t) {
        SingaltonUtill.getInstance().showDialog(message, getActivity(), "");
    }

    /**
     * Changes dd/MM/yyyy text into yyyy-MM-dd; the picker's trailing space is ignored because
     * parsing stops after the year.
     */
    private String ChangeDateFormat(String dateeee) {
        String inputPattern = "dd/MM/yyyy";
        String outputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        String str = null;
        try {
            // Unparseable text, such as an empty field, lands in the empty catch, and the method
            // returns null.
            Date date = inputFormat.parse(dateeee);
            str = outputFormat.format(date);
        } catch (ParseException e) {
        }
        return str;
    }

    /**
     * Opens the system contact picker; the chosen contact comes back as request code 7. The
     * resolver argument is not used.
     */
    public void getContacts(ContentResolver contentResolver) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 7);
    }

    /**
     * Requests READ_CONTACTS with no check first; the answer arrives in
     * onRequestPermissionsResult.
     */
    public void CheckPermission() {
        requestPermissions(
                new String[]{android.Manifest.permission.READ_CONTACTS},
                REQUEST_PERMISSION);
    }

    /**
     * Reports whether READ_CONTACTS is currently granted to the host activity.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_CONTACTS);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Two-button dialog: OK runs the given listener and Cancel just closes it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
}
