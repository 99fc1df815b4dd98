/*
 * Lets the user view and edit their profile, replace the profile photo, and upload it all as one
 * multipart request. On start the screen fetches the profile under request tag 1. setDataUI then
 * fills the form and keeps the server image path and the country, state and city ids. Picker
 * screens returning to onActivityResult change gender, phone types, state, city or the photo, and
 * a new photo passes through a crop dialog whose output is recorded in mFile and picturePath. On
 * save, callApiUpdateProfile either sends that file or first downloads the current server image on
 * a background task, and onSuccess tag 2 closes the screen once the server accepts.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.LoginUserProfile;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.UpdateProfile_Request;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.UpdateProfileModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.CustomProgress;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements ServiceCallback so ObserverCallBack hands both the profile fetch and the update
 * result to onSuccess and onError, told apart by the request tag set on each observer before the
 * call.
 */
public class UpdateProfileActivity extends AppCompatActivity implements ObserverCallBack.ServiceCallback {



    @BindView(R.id.userProfileImages) ImageView mUserProfile;
    @BindView(R.id.firstname) EditText firstname;
    @BindView(R.id.middlename) EditText middlename;
    @BindView(R.id.lastname) EditText lastname;
    @BindView(R.id.gender) EditText gender;
    @BindView(R.id.emailname) EditText emailname;
    @BindView(R.id.employeeId) EditText employeeId;
    @BindView(R.id.city) EditText city;
    @BindView(R.id.state) EditText state;
    @BindView(R.id.country) EditText county;
    @BindView(R.id.postalCode) EditText postalCode;
    @BindView(R.id.address) EditText address;
    @BindView(R.id.exprerince) EditText exprerince;
    @BindView(R.id.working_childer) EditText working_childer;
    @BindView(R.id.sparetime) EditText sparetime;
   @BindView(R.id.Allergies) EditText Allergies;
    @BindView(R.id.empergencyMed) EditText empergencyMed;
    @BindView(R.id.emprgencycontact) EditText emprgencycontact;
    @BindView(R.id.emprgencycontact3) EditText emprgencycontact3;
    @BindView(R.id.emprgencycontact3_Parent) EditText emprgencycontact3_Parent;
    @BindView(R.id.emprgencycontact_parent) EditText emprgencycontact_parent;
    @BindView(R.id.medical_layout) LinearLayout medical_layout;
    @BindView(R.id.epin) EditText epin;
    @BindView(R.id.admin_layout) LinearLayout admin_layout;
    @BindView(R.id.spareTimeLayout) TextView spareTimeLayout;
    @BindView(R.id.toolbar_Done) TextView mSave;
    /**
     * File sent as the profile image: set on the UI thread after a crop is written, or by
     * downloadImagesToSdCard when the server image is fetched before an update.
     */
    private File mFile;
    /**
     * Path of the image to upload. While it is empty, callApiUpdateProfile downloads the server
     * image first instead of sending directly, and callApiForUpdateProfile sends an empty image
     * part.
     */
    private String picturePath = "";
    @BindView(R.id.workingChildreLayout) TextView workingChildreLayout;
    @BindView(R.id.ExperienceLayout) TextView ExperienceLayout;
    @BindView(R.id.Parent_contact) LinearLayout Parent_contact;
    @BindView(R.id.img_back)   RelativeLayout mback;
    private SessionManagerPlayfulMinds sessionManager;
    @BindView(R.id.scrollView)   ScrollView scrollView;
    @BindView(R.id.phone1) EditText phone1;
    @BindView(R.id.phone2) EditText phone2;
    @BindView(R.id.phonetype1_value) EditText phonetype1_value;
    @BindView(R.id.phonetype2_value) EditText phonetype2_value;
    /**
     * Source image for the cropper: set by createImageFile for camera shots, or from the result
     * intent by getPickImageResultUri for gallery picks.
     */
    Uri uri;
    /**
     * Shared by the camera launch, the gallery chooser and the permission requests, so
     * onActivityResult handles photos from both sources in one branch.
     */
    public static final int CAPTURE_PHOTO_REQUEST_CODE = 100;
    @BindView(R.id.firstnameLayout) TextInputLayout firstnameLayout;
    @BindView(R.id.emailLayout) TextInputLayout emailLayout;
    @BindView(R.id.phone2Layout) TextInputLayout phone2Layout;
    @BindView(R.id.middleLayout) TextInputLayout middleLayout;
    @BindView(R.id.lastLayout) TextInputLayout lastLayout;
    @BindView(R.id.genderLayout) TextInputLayout genderLayout;
    @BindView(R.id.phoneType1Layout) TextInputLayout phoneType1Layout;
    @BindView(R.id.phoneType2Layout) TextInputLayout phoneType2Layout;
    @BindView(R.id.emergencyconLayout) TextInputLayout emergencyconLayout;
    @BindView(R.id.addressLayout) TextInputLayout addressLayout;
    @BindView(R.id.cityLayout) TextInputLayout cityLayout;
    @BindView(R.id.stateLayout) TextInputLayout stateLayout;
    @BindView(R.id.employeeIdLayout) TextInputLayout employeeIdLayout;
    @BindView(R.id.empergencyMedLayout) TextInputLayout empergencyMedLayout;
    @BindView(R.id.epinLayout) TextInputLayout epinLayout;
    @BindView(R.id.emergencyconLayout3) TextInputLayout emergencyconLayout3;
    @BindView(R.id.AllergiesLayout) TextInputLayout AllergiesLayout;
    @BindView(R.id.postalCodeLayout) TextInputLayout postalCodeLayout;
    /**
     * Created in callApiUpdateProfile and read later by callApiForUpdateProfile, which can run
     * after ImageDownloadAndSave finishes, so it must be set before either upload path starts.
     */
    ObserverCallBack myObserver;
    /**
     * path holds the server image URL from the profile fetch and is the download source when no
     * local image exists; the ids start empty and are filled by setDataUI and then by the state
     * and city pickers.
     */
    String path="", country_id_str="", city_id_str="", state_id_str="";
    /**
     * Built during field initialisation on the UI thread, so Runnables posted from the crop worker
     * thread touch views and fields on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * True while uri already points at the camera output file from createImageFile, so
     * onActivityResult keeps it rather than reading a URI from the result intent; cleared once the
     * crop dialog opens or the result is not OK.
     */
    boolean check_value = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        ButterKnife.bind(this);
        sessionManager = SessionManagerPlayfulMinds.getInstance(getApplicationContext());

        // Asks up front only when camera access is missing and no rationale is due; after a plain
        // denial nothing is asked here and selectImage_crop asks again when the user picks a
        // source.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        CAPTURE_PHOTO_REQUEST_CODE);
            }
        }

        // Chooses which contact and medical sections are visible from the session role before any
        // profile data arrives.
        getId();
        // Lets the experience field scroll its own text; the touch listeners below decide whether
        // the outer ScrollView or the field gets the drag.
        exprerince.setMovementMethod(new ScrollingMovementMethod());
        // Touching the page outside the three long text fields hands scrolling back to the
        // ScrollView; returning false lets the event continue to normal handling.
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                exprerince.getParent().requestDisallowInterceptTouchEvent(false);
                working_childer.getParent().requestDisallowInterceptTouchEvent(false);
                sparetime.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        // While a finger is on this field the parent may not intercept, so a vertical drag scrolls
        // the field's text instead of the page.
        exprerince.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        working_childer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                working_childer.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        sparetime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sparetime.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // Loads the current profile under request tag 1; with no connection the form stays empty
        // and only a dialog is shown.
        if(SingaltonUtill.getInstance().CheckInternetConnection(UpdateProfileActivity.this)){
          callApiProfileDetail();
        }
        else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", UpdateProfileActivity.this, "");

        }

        // Save runs the update only when a connection check passes; the update itself may first
        // download the server image, see callApiUpdateProfile.
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SingaltonUtill.getInstance().CheckInternetConnection(UpdateProfileActivity.this)){
                  callApiUpdateProfile();
                }
                else {
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", UpdateProfileActivity.this, "");
                }
            }
        });
        mback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All three single-choice pickers use request code 1 and the bundle key "Gender"; only the
        // value ("Gender", "phone1", "phone2") tells the picker which list is wanted, and the
        // result's "type" extra routes the answer back.
        gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                String value = "Gender";
                args.putString("Gender", value);

                Intent intent = new Intent(UpdateProfileActivity.this, Select_SingleTextActivity.class);
                intent.putExtras(args);
                startActivityForResult(intent, 1);
            }
        });
        phonetype1_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {              Bundle args = new Bundle();
                String value = "phone1";
                args.putString("Gender", value);

                Intent intent = new Intent(UpdateProfileActivity.this, Select_SingleTextActivity.class);
                intent.putExtras(args);
                startActivityForResult(intent, 1);
            }
        });
        phonetype2_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {              Bundle args = new Bundle();
                String value = "phone2";
                args.putString("Gender", value);

                Intent intent = new Intent(UpdateProfileActivity.this, Select_SingleTextActivity.class);
                intent.putExtras(args);
                startActivityForResult(intent, 1);
            }
        });
        // Tapping the photo opens the source dialog; the chosen image returns through
        // onActivityResult with CAPTURE_PHOTO_REQUEST_CODE.
        mUserProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage_crop();

            }
        });

        // The state list is filtered by the current country id; both the layout and the field
        // start the same request code 27.
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), StateListActivity. class);
                intent.putExtra("country_id", country_id_str);

                startActivityForResult(intent, 27);
            }
        });

        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), StateListActivity. class);
                intent.putExtra("country_id", country_id_str);

                startActivityForResult(intent, 27);
            }
        });
        // The city list needs the current state id, which setDataUI or a state pick provides; it
        // is started with request code 28 from both the layout and the field.
        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), CityListActivity. class);
                intent.putExtra("state_id", state_id_str);
                intent.putExtra("from_update_activity", "from_update_activity");

                startActivityForResult(intent, 28);
            }
        });
        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), CityListActivity. class);
                intent.putExtra("state_id", state_id_str);
                intent.putExtra("from_update_activity", "from_update_activity");

                startActivityForResult(intent, 28);
            }
        });


    }

    /**
     * Shows the photo source dialog and checks the permission each source needs before launching
     * it; when permission is missing the request is made and the user has to choose again after
     * granting.
     */
    public void selectImage_crop() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        final Activity activity = this;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("Take Photo")) {

                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    // Permission is not granted
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            Manifest.permission.CAMERA)) {
                        // On the first ask, and after "don't ask again", the request is made here.
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                CAPTURE_PHOTO_REQUEST_CODE);
                    } else {
                        // After a plain denial, explain and ask again.
                        Toast.makeText(activity, "Camera permission is needed to take a photo.", Toast.LENGTH_SHORT).show();
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                CAPTURE_PHOTO_REQUEST_CODE);
                    }
                } else {
                    // Camera permission is already granted here; openCameraIntent creates the
                    // target file and sets uri and check_value before launching.
                    openCameraIntent();
                }




            } else if (items[item].equals("Choose from Library")) {

                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    // Permission is not granted
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                CAPTURE_PHOTO_REQUEST_CODE);
                    } else {
                        // After a plain denial, explain and ask again.
                        Toast.makeText(activity, "Storage permission is needed to choose a photo.", Toast.LENGTH_SHORT).show();
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                CAPTURE_PHOTO_REQUEST_CODE);
                    }
                } else {
                    // Gallery results use the camera's request code, so both go
                    // through the cropper in onActivityResult.
                    startActivityForResult(getPickImageChooserIntent(1), CAPTURE_PHOTO_REQUEST_CODE);
                }
            } else if (items[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Builds a chooser from every activity that can handle the capture (type 0) or pick (type 1)
     * intent, each as an explicit intent pinned to its package and class.
     */
    public Intent getPickImageChooserIntent(int type) {
        // Determine Uri of camera image to  save.

        PackageManager packageManager = getPackageManager();
        List<Intent> allIntents = new ArrayList<>();

        if (type == 0) {
            // May be null when no external cache directory exists; then the capture intents carry
            // no output location.
            Uri outputFileUri = getCaptureImageOutputUri();
            Intent captureIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            List<ResolveInfo> listCam = packageManager
                    .queryIntentActivities(captureIntent, 0);
            for (ResolveInfo res : listCam) {
                Intent intent = new Intent(captureIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(res.activityInfo.packageName);
                if (outputFileUri != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                }
                allIntents.add(intent);
            }
        }

        if (type == 1) {

            // Picks from the shared image collection, limited to image types.
            Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            galleryIntent.setType("image/*");
            List<ResolveInfo> listGallery = packageManager
                    .queryIntentActivities(galleryIntent, 0);
            for (ResolveInfo res : listGallery) {
                Intent intent = new Intent(galleryIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(res.activityInfo.packageName);
                allIntents.add(intent);
            }
        }

        // Uses the last matching app as the chooser target unless the system documents picker is
        // among them. Example: gallery apps A, B, C in query order with none being the documents
        // picker gives C as target and A, B as extra entries.
        Intent mainIntent = allIntents.get(allIntents.size() - 1);// returns last item from list
        for (Intent intent : allIntents) {
            if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        // The target is removed so it does not appear twice in the chooser.
        allIntents.remove(mainIntent);

        Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));

        return chooserIntent;
    }

    /**
     * Points at pickImageResult.jpeg in the app's external cache, or returns null when that cache
     * directory is unavailable.
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        File getImage = getExternalCacheDir();

        if (getImage != null) {
            outputFileUri = Uri.fromFile(new File(getImage.getPath(), "pickImageResult.jpeg"));
        }
        return outputFileUri;
    }

    /**
     * Check if the given image URI requires READ_EXTERNAL_STORAGE permissions.
     * <p>
     * Only relevant for API version 23 and above.
     *
     * @param uri     the result URI of image pick.
     * @return true if the app from which the image was picked requires read permissions
     */
    public boolean isUriRequiresPermissions(Uri uri) {
        // Probes the URI by opening and closing a stream; success means no extra permission is
        // needed.
        try {
            ContentResolver resolver = getContentResolver();
            InputStream stream = resolver.openInputStream(uri);
            stream.close();
            return false;
        } catch (FileNotFoundException e) {
            // Only a FileNotFoundException that carries a cause counts as a permission problem;
            // one without a cause and any other exception give false.
            if (e.getCause() instanceof Exception) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Treats the result as a camera shot unless the intent carries a data URI whose action is not
     * ACTION_IMAGE_CAPTURE.
     */
    public Uri getPickImageResultUri(Intent data) {
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        // Example: a null intent returns the cache URI; an intent with a content URI and no action
        // returns that content URI.
        return isCamera ? getCaptureImageOutputUri() : data.getData();
    }


    /**
     * Writes the bitmap in PNG form at quality 100 to a timestamp-named file under a Profile
     * folder on external storage and records its path in imagePath.
     */
    private String saveImage(Bitmap finalBitmap) {

        OutputStream fOut = null;
        try {

            File sdCard = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "Profile" + File.separator);

            sdCard.mkdirs();

            File file = new File(sdCard,currentDateFormat()+ ".jpg");
             fOut = new FileOutputStream(file);
            imagePath = file.getAbsolutePath();


        } catch (Exception e) {

            // Reports the failure, but execution continues into the compress step below with
            // whatever fOut holds.
            Toast.makeText(UpdateProfileActivity.this, "Error Occured. Please try again later." + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        try {
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            Toast.makeText(this , "Correct end now",Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this,"Exception"+e.getMessage() , Toast.LENGTH_SHORT).show();
        }
        // The saved location is kept in imagePath, not returned.
        return "";

    }
    /**
     * Written by saveImage with the path of the file it last opened.
     */
    private String imagePath ="";
    /**
     * Timestamp used as the saveImage file name, down to the second, so two saves in the same
     * second share one name.
     */
    private String currentDateFormat() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HH_mm_ss");
        return simpleDateFormat.format(new Date());
    }
    /**
     * Runs on Save when no local image exists: shows CustomProgress, downloads the server image in
     * the background, then sends the update on the UI thread.
     */
    private class ImageDownloadAndSave extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            CustomProgress.getInstance().showProgress(UpdateProfileActivity.this,"Please wait...", false);
        }

        @Override
        protected Bitmap doInBackground(String... param) {
            // Takes the image URL and the file name as its two parameters; the Bitmap result is
            // always null.
            downloadImagesToSdCard(param[0], param[1]);
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap mBitmap) {
            // Sends the update whether or not the download succeeded; picturePath decides if the
            // image part is real or empty.
            callApiForUpdateProfile();

        }
    }

    /**
     * Writes into a folder named "test.jpg" under external storage and deletes any existing file
     * of the same name first. Failures are swallowed. Once past the path setup, mFile and
     * picturePath point at the target even if nothing was written; a non-200 answer clears
     * picturePath and writes nothing.
     */
    private void downloadImagesToSdCard(String downloadUrl, String imageName) {

        try {
            URL url = new URL(downloadUrl);
            String yourFilePath = Environment.getExternalStorageDirectory().toString();

            File yourFile = new File(yourFilePath, "test.jpg");
            if (!yourFile.exists()) {
                yourFile.mkdir();
            }
            // Setting mFile and picturePath here is what makes callApiForUpdateProfile attach the
            // downloaded file.
            mFile = new File(yourFile, imageName);
            picturePath = mFile.getAbsolutePath();

            if (mFile.exists()) {
                mFile.delete();
            }

            URLConnection ucon = url.openConnection();
            InputStream is = null;

            HttpURLConnection httpConn = (HttpURLConnection) ucon;

            httpConn.setRequestMethod("GET");

            httpConn.connect();

            // Only a 200 response opens the stream. On any other code picturePath is cleared and
            // no file is written.
            if (httpConn

                    .getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = httpConn.getInputStream();


            } else {
                picturePath = "";
                httpConn.disconnect();
                return;
            }

            // Created only after a 200 answer, so a failed request never truncates an existing
            // file.
            FileOutputStream fos = new FileOutputStream(mFile);
            try {
            httpConn.getContentLength();
            byte[] buffer = new byte[1024];

            int bufferLength = 0;
            // Copies 1 KB at a time until read returns -1 at end of stream.
            while ((bufferLength = is.read(buffer)) > 0) {
                fos.write(buffer, 0, bufferLength);
            }

            } finally {
                // The nested finally blocks still close the input stream and disconnect when
                // closing the file throws.
                try {
                    fos.close();
                } finally {
                    try {
                        is.close();
                    } finally {
                        httpConn.disconnect();
                    }
                }
            }


        } catch (IOException e) {
            e.printStackTrace();

        } catch (final Exception e) {

        }

    }
    /**
     * Role id "13" shows the parent contact section and hides the medical one; every other role
     * gets the reverse; admin_layout ends hidden in both branches of the second check.
     */
    private void getId(){
        sessionManager = SessionManagerPlayfulMinds.getInstance(UpdateProfileActivity.this);
        if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")){
            medical_layout.setVisibility(View.GONE);
            Parent_contact.setVisibility(View.VISIBLE);

        }else {
            medical_layout.setVisibility(View.VISIBLE);
            Parent_contact.setVisibility(View.GONE);
        }
        if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("14")) {
            admin_layout.setVisibility(View.GONE);
        } else {
            admin_layout.setVisibility(View.GONE);
        }
    }
    /**
     * Handles three kinds of result: photos under CAPTURE_PHOTO_REQUEST_CODE, older codes 1 and 2
     * with RESULT_OK, and picker answers that use custom result codes. Any exception inside is
     * caught and dropped, leaving the form as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == CAPTURE_PHOTO_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    // After a camera shot uri already holds the FileProvider target; a gallery
                    // pick reads the URI from the intent instead.
                    if (!check_value) {
                        uri = getPickImageResultUri(data);
                    }

                    // For API >= 23 we need to check specifically that we have permissions to read external storage,
                    // but we don't know if we need to for the URI so the simplest is to try open the stream and see if we get error.
                    boolean requirePermissions = false;
                    // Only on API 23 and above, with storage permission missing, and only when
                    // opening the URI actually fails. Then permission is requested with code 0 and
                    // the cropper is skipped for this result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED &&
                            isUriRequiresPermissions(uri)) {

                        // request permissions
                        requirePermissions = true;
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                    }

                    if (!requirePermissions) {

                        // Non-cancelable, so only the crop and cancel buttons close it, and the
                        // chosen image is not lost to an outside tap.
                        Dialog cropperDialog = new Dialog(this);
                        cropperDialog.setCancelable(false);
                        cropperDialog.setContentView(R.layout.crop_image);
                        final CropImageView imageView = (CropImageView) cropperDialog.findViewById(R.id.cropedImage);
                        Button testCrop = (Button) cropperDialog.findViewById(R.id.cropButton);
                        Button cancelButton = (Button) cropperDialog.findViewById(R.id.cancelButton);
                        ImageView rotate = (ImageView) cropperDialog.findViewById(R.id.rotate);
                        rotate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap turns the crop view's image a quarter turn.
                                imageView.rotateImage(90);
                            }
                        });
                        cancelButton.setOnClickListener(v -> cropperDialog.dismiss());
                        testCrop.setOnClickListener(v -> {
                            cropperDialog.dismiss();
                            // Save stays disabled until the crop is written and recorded.
                            mSave.setEnabled(false);
                            new Thread(() -> {
                                try {
                                // the cropped bitmap, shown to the user and saved to a file
                                Bitmap cropped = imageView.getCroppedImage();
                                if (cropped != null) {
                                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                    // Example: a 1000×800 crop is encoded as JPEG at quality 80,
                                    // decoded back, then scaled to 500×400 before it is shown and
                                    // saved.
                                    cropped.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
                                    Bitmap decoded = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes.toByteArray()));
                                    final Bitmap output = Bitmap.createScaledBitmap(decoded, decoded.getWidth() / 2, decoded.getHeight() / 2, true);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mUserProfile.setImageBitmap(output);

                                        }
                                    });
                                    // The preview is posted before the file write, so the photo
                                    // appears even if writing fails.
                                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                    // The byteArrayOutputStream holds the shrunken image data.
                                    output.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                                    // This runs on the worker thread. mFile and picturePath are set
                                    // on the UI thread only once the crop is written, and callApiUpdateProfile
                                    // reads picturePath to decide whether a new image is sent.
                                    final File cropFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                                    FileOutputStream fo = null;
                                    try {
                                        // The file is named by the current millisecond in the
                                        // external storage root.
                                        cropFile.createNewFile();
                                        fo = new FileOutputStream(cropFile);
                                        fo.write(byteArrayOutputStream.toByteArray());
                                        fo.close();
                                        // Nulling fo marks the stream as already closed, so the
                                        // catch block does not close it twice.
                                        fo = null;
                                        handler.post(() -> {
                                            mFile = cropFile;
                                            picturePath = cropFile.getAbsolutePath();
                                        });
                                    } catch (IOException e) {
                                        if (fo != null) {
                                            try {
                                                fo.close();
                                            } catch (IOException ignored) {
                                            }
                                        }
                                        handler.post(() -> Toast.makeText(UpdateProfileActivity.this, "Error Occured. Please try again later.", Toast.LENGTH_SHORT).show());
                                    }
                                }
                                } finally {
                                    // Runs even when the crop returns null or writing fails, so
                                    // Save is never left disabled.
                                    handler.post(() -> mSave.setEnabled(true));
                                }
                            }).start();

                        });
                        cropperDialog.show();
                        // The cropper loads the image asynchronously after the dialog is visible.
                        imageView.setImageUriAsync(uri);
                        // Reset so the next photo result reads its URI from the intent unless
                        // another camera file is created.
                        check_value = false;
                    }
                } else {
                    // A cancelled camera or gallery result also drops the camera flag.
                    check_value = false;
                }
            }

            // Runs after the photo branch for every result; with CAPTURE_PHOTO_REQUEST_CODE and
            // RESULT_OK neither code 1 nor 2 matches, so nothing more happens.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 1) {
                    if (requestCode == 1) {


                        // Reads the small bitmap delivered under the "data" extra, shows it and
                        // writes it with saveImage.
                        Bitmap photo = (Bitmap) data.getExtras().get("data");
                        mUserProfile.setImageBitmap(photo);
                        saveImage(photo);

                    }

                } else if (requestCode == 2) {
                    // Looks up the file system path in the MediaStore DATA column and decodes that
                    // file directly.
                    Uri selectedImage = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor c = getApplicationContext().getContentResolver().query(selectedImage, filePath,
                            null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.getString(columnIndex);
                    c.close();
                    Bitmap thumbnail = (BitmapFactory.decodeFile(picturePath));
                    mUserProfile.setImageBitmap(thumbnail);
                    saveImage(thumbnail);

                }

            } else {
                // The single-choice picker answers with result code 3 rather than RESULT_OK, so
                // its reply lands in this branch.
                if (requestCode == 1) {
                    if (resultCode == 3) {

                        String data_string = data.getStringExtra("result");
                        String type = data.getStringExtra("type");
                        // Gender changes only for Male, Female or Other. Example: type "phone2"
                        // with result "Home" sets the second phone type and leaves gender alone.
                        if (data_string.equalsIgnoreCase("Male") || data_string.equalsIgnoreCase("Female") || data_string.equalsIgnoreCase("Other")) {
                            gender.setText(data_string);
                        }
                        if (type.equalsIgnoreCase("phone1")) {
                            phonetype1_value.setText(data_string);
                        }
                        if (type.equalsIgnoreCase("phone2")) {
                            phonetype2_value.setText(data_string);
                        }
                    }
                }
                else if(resultCode==27){
                   // A result code of 27 is read as a state pick: it replaces both state and city
                   // names and their ids, so the city stays consistent with the new state; the
                   // country id is unchanged.
                   Intent data_value = data;
                    String state_name = data_value.getStringExtra("state_name");
                    String city_name = data_value.getStringExtra("city_name");
                    String city_id = data_value.getStringExtra("city_id");
                    String state_id = data_value.getStringExtra("state_id");
                    state.setText(state_name);
                    city.setText(city_name);
                    city_id_str = city_id;
                    state_id_str = state_id;


                }
                else if(resultCode==28){
                    // A result code of 28 replaces only the city name and id.
                    Intent data_value = data;
                    String city_name = data_value.getStringExtra("city_name");
                    String city_id = data_value.getStringExtra("city_id");
                    city.setText(city_name);
                    city_id_str = city_id;

                }
                else {
                    // Any other non-OK result, including a cancelled photo, clears the camera
                    // flag.
                    check_value = false;
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the form from the fetched profile and keeps the server image URL in path; that URL is
     * the download source when Save is pressed without a new photo.
     */
    private void setDataUI(UpdateProfileModel updateProfileModel) {
        if(!updateProfileModel.getProfileImagePath().equalsIgnoreCase("")){
            Glide.with(UpdateProfileActivity.this)
                    .load(updateProfileModel.getProfileImagePath())
                    .placeholder(R.mipmap.profile_picture)
                    .error(R.mipmap.profile_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .animate(R.anim.fade_in)
                    .into(mUserProfile);
            // Left unchanged when the server sends an empty image path.
            path = updateProfileModel.getProfileImagePath();
        }
        firstname.setText(updateProfileModel.getPersonalInfo().getFirstName());
        middlename.setText(updateProfileModel.getPersonalInfo().getMiddleName());
        lastname.setText(updateProfileModel.getPersonalInfo().getLastName());
        emailname.setText(updateProfileModel.getPersonalInfo().getEmail());
        employeeId.setText(updateProfileModel.getPersonalInfo().getEmployeeCode());
        gender.setText(updateProfileModel.getPersonalInfo().getGender());
        phonetype1_value.setText(updateProfileModel.getPersonalInfo().getPhoneType1());
        phone1.setText(updateProfileModel.getPersonalInfo().getPhone1());
        phonetype2_value.setText(updateProfileModel.getPersonalInfo().getPhoneType2());
        phone2.setText(updateProfileModel.getPersonalInfo().getPhone2());
        address.setText(updateProfileModel.getPersonalInfo().getAddress1());
        city.setText(updateProfileModel.getPersonalInfo().getCityName());
        state.setText(updateProfileModel.getPersonalInfo().getStateName());
        county.setText(updateProfileModel.getPersonalInfo().getCountryName());
        postalCode.setText(updateProfileModel.getPersonalInfo().getZipcode());
        exprerince.setText(updateProfileModel.getPersonalInfo().getExperience());
        working_childer.setText(updateProfileModel.getPersonalInfo().getWorkWithChildren());
        sparetime.setText(updateProfileModel.getPersonalInfo().getSpareTime());
        Allergies.setText(updateProfileModel.getMedicalHealth().getAllergies());
        empergencyMed.setText(updateProfileModel.getMedicalHealth().getEmergencyMedication());
        epin.setText(updateProfileModel.getMedicalHealth().getEpiPenStatus());
        // Both the parent and the standard emergency fields get the same values, so whichever
        // section getId made visible shows them.
        emprgencycontact_parent.setText(updateProfileModel.getMedicalHealth().getEmergencyContactName());
        emprgencycontact3_Parent.setText(updateProfileModel.getMedicalHealth().getEmergencyContact());
        emprgencycontact.setText(updateProfileModel.getMedicalHealth().getEmergencyContactName());
        emprgencycontact3.setText(updateProfileModel.getMedicalHealth().getEmergencyContact());
        // Country, state and city ids come from the server, until another state or city is picked.
        country_id_str = String.valueOf(updateProfileModel.getPersonalInfo().getCountryId());
        state_id_str = String.valueOf(updateProfileModel.getPersonalInfo().getStateId());
        city_id_str = String.valueOf(updateProfileModel.getPersonalInfo().getCityId());





    }
    /**
     * Does nothing when no camera app can handle the capture intent, and returns silently if the
     * target file cannot be created.
     */
    private void openCameraIntent() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pictureIntent.resolveActivity(getPackageManager()) != null) {
            //Create a file to store the image
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                return;
            }


            // Exposes the target file to the camera app through the FileProvider registered under
            // the package name plus ".provider".
            Uri photoURI = FileProvider.getUriForFile(UpdateProfileActivity.this, getPackageName() + ".provider", photoFile);
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(pictureIntent, CAPTURE_PHOTO_REQUEST_CODE);
        }
    }
    /**
     * Creates a uniquely named temp file in the app's external Pictures directory; createTempFile
     * adds characters after the prefix, so files made in the same second do not collide.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        // A file Uri for the cropper; check_value tells onActivityResult to keep it instead of
        // reading the result intent.
        uri = Uri.fromFile(image);
        check_value = true;

        return image;
    }
    /**
     * Fetches the profile with request tag 1 with loading on; onSuccess case 1 hands the model to
     * setDataUI.
     */
    private void callApiProfileDetail() {
        if (ConnectionUtils.isNetworkAvailable(UpdateProfileActivity.this)) {
            ObserverCallBack profileObserver = new ObserverCallBack(UpdateProfileActivity.this);
            profileObserver.setLoading(true);
            profileObserver.setListener(UpdateProfileActivity.this);
            profileObserver.setRequestTag(1);
            WebServiceCallHelper.getProfileDetail(profileObserver, new LoginUserProfile(), this);
        } else {
            CommonUtils.showToast(UpdateProfileActivity.this, getString(R.string.server_error));
        }
    }
    /**
     * Uses request tag 2 for the update. With a local image it sends at once; otherwise it sets
     * loading off, since ImageDownloadAndSave shows CustomProgress itself, and onSuccess or
     * onError hides it.
     */
    private void callApiUpdateProfile() {
        if (ConnectionUtils.isNetworkAvailable(UpdateProfileActivity.this)) {
            myObserver = new ObserverCallBack(UpdateProfileActivity.this);
            myObserver.setListener(UpdateProfileActivity.this);
            myObserver.setRequestTag(2);
            if (!picturePath.equalsIgnoreCase("")){
                myObserver.setLoading(true);
                callApiForUpdateProfile();
            }
            else {
                myObserver.setLoading(false);
                // Downloads the server image from path so the update carries the current photo
                // when the user did not pick a new one.
                new ImageDownloadAndSave().execute(path, "");

            }
        } else {
            CommonUtils.showToast(UpdateProfileActivity.this, getString(R.string.server_error));
        }
    }
    /**
     * Dispatches on the request tag: 1 fills the form or shows the server message, 2 reports the
     * update. Any exception, such as a failed cast, is dropped silently.
     */
    @Override
    public void onSuccess(Object result, int requestTag) {
        try {
            switch (requestTag) {
                case 1:

                    UpdateProfileModel updateProfileModel =  (UpdateProfileModel) result;
                    if (updateProfileModel != null) {
                        if(updateProfileModel.getResult()){
                            setDataUI(updateProfileModel);
                        }
                        else {
                            SingaltonUtill.getInstance().showDialog(updateProfileModel.getMessage(), UpdateProfileActivity.this, "");
                        }
                    }

                    break;
                case 2:
                    // Hides the progress shown by either the observer or ImageDownloadAndSave
                    // before reacting to the result.
                    CustomProgress.getInstance().hideProgress();
                    CommonResponseModel commonResponseModel =  (CommonResponseModel) result;
                    if(commonResponseModel.getResult()){
                        // The message is shown as a toast, which outlives the closing screen.
                        CommonUtils.showToast(UpdateProfileActivity.this, commonResponseModel.getMessage());
                        finish();
                    }
                    else {
                        SingaltonUtill.getInstance().showDialog(commonResponseModel.getMessage(), UpdateProfileActivity.this, "");
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides any progress and shows the error text in a dialog; it serves both the fetch and the
     * update.
     */
    @Override
    public void onError(String errorMsg, Throwable throwable) {
        CustomProgress.getInstance().hideProgress();
        SingaltonUtill.getInstance().showDialog(errorMsg, UpdateProfileActivity.this, "");
    }
    /**
     * Wraps a form value as a text/plain part; if creation throws, null is returned for that
     * field.
     */
    private static RequestBody getRequestBodyForString(String string) {
        try {
            return RequestBody.create(MediaType.parse("text/plain"), string);
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * Builds the multipart update. UpdateProfile_Request only collects the values, each of which
     * becomes its own part; first name, last name, email and employee code are not among the parts
     * sent.
     */
    private void callApiForUpdateProfile() {

        UpdateProfile_Request myObj = new UpdateProfile_Request();

        myObj.profile_image = mFile;
        myObj.middle_name = middlename.getText().toString();
        myObj.gender = gender.getText().toString();
        myObj.address1 = address.getText().toString();
        myObj.zipcode = postalCode.getText().toString().trim();
        myObj.experience = exprerince.getText().toString().trim();
        myObj.work_with_children = working_childer.getText().toString().trim();
        myObj.spare_time = sparetime.getText().toString().trim();
        myObj.allergies = Allergies.getText().toString().trim();
        myObj.emergency_medication = empergencyMed.getText().toString().trim();
        myObj.epi_pen_status = epin.getText().toString().trim();
        // The EpiPen field doubles as detail and flag. Example: "Carries one" sends detail
        // "Carries one" with status "Yes"; an empty field sends an empty detail with status "No".
        if(epin.getText().toString().trim().equalsIgnoreCase("")){
            myObj.epi_pen_detail = "";
            myObj.epi_pen_status = "No";
        }
        else {
            myObj.epi_pen_detail = epin.getText().toString().trim();
            myObj.epi_pen_status = "Yes";

        }
        // Role "13" reads the parent contact fields that getId made visible; other roles read the
        // standard emergency fields.
        if(!sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")) {
            myObj.emergency_contact = emprgencycontact3.getText().toString().trim();
            myObj.emergency_contact_name = emprgencycontact.getText().toString().trim();
        }
        else{
            myObj.emergency_contact = emprgencycontact3_Parent.getText().toString().trim();
            myObj.emergency_contact_name = emprgencycontact_parent.getText().toString().trim();
        }
        myObj.phone_type1 = phonetype1_value.getText().toString();
        myObj.phone1 = phone1.getText().toString().trim();
        myObj.phone_type2 = phonetype2_value.getText().toString().trim();
        myObj.phone = phone2.getText().toString().trim();
        myObj.country_id = country_id_str;
        myObj.state_id = state_id_str;
        myObj.city_id = city_id_str;
        File data = null;
        RequestBody requestFile = null;
        // The file body is built even when picturePath is empty; it is attached only in the
        // non-empty case below.
        data = new File(picturePath);
        requestFile = RequestBody.create(MediaType.parse("image/*"), data);
        RequestBody middle_name_data = getRequestBodyForString(myObj.middle_name);
        RequestBody gender_data = getRequestBodyForString(myObj.gender);
        RequestBody address1_data = getRequestBodyForString(myObj.address1);
        RequestBody zipcode_data = getRequestBodyForString(myObj.zipcode);
        RequestBody experience_data = getRequestBodyForString(myObj.experience);
        RequestBody work_with_children_data = getRequestBodyForString(myObj.work_with_children);
        RequestBody spare_time_data = getRequestBodyForString(myObj.spare_time);
        RequestBody allergies_data = getRequestBodyForString(myObj.allergies);
        RequestBody emergency_medication_data = getRequestBodyForString(myObj.emergency_medication);
        RequestBody epi_pen_status_data = getRequestBodyForString(myObj.epi_pen_status);
        RequestBody epi_pen_detail_data = getRequestBodyForString(myObj.epi_pen_detail);
        RequestBody emergency_contact_data = getRequestBodyForString(myObj.emergency_contact);
        RequestBody emergency_contact_name_data = getRequestBodyForString(myObj.emergency_contact_name);
        RequestBody phone_type1_data = getRequestBodyForString(myObj.phone_type1);
        RequestBody phone1_data_data = getRequestBodyForString(myObj.phone1);
        RequestBody phone_type2_data = getRequestBodyForString(myObj.phone_type2);
        RequestBody phone_data = getRequestBodyForString(myObj.phone);
        RequestBody country_id_data = getRequestBodyForString(myObj.country_id);
        RequestBody state_id_data = getRequestBodyForString(myObj.state_id);
        RequestBody city_id_data = getRequestBodyForString(myObj.city_id);
        MultipartBody.Part multiPartProfileImage = null;
        // Example: a non-200 download clears picturePath, so profile_image goes out with an empty
        // file name and an empty text body instead of a file.
        if (picturePath.isEmpty()) {
            multiPartProfileImage = MultipartBody.Part.createFormData("profile_image", "", RequestBody.create(MediaType.parse("text/plain"), ""));

        } else {
            multiPartProfileImage = MultipartBody.Part.createFormData("profile_image", data.getName(), requestFile);
        }
        // Sends all parts under myObserver's tag 2, so the reply arrives in onSuccess case 2 or in
        // onError.
        WebServiceCallHelper.callWebServiceupdateProfile(myObserver, multiPartProfileImage, middle_name_data,
                gender_data,address1_data,zipcode_data,experience_data,work_with_children_data,
                spare_time_data,allergies_data,emergency_medication_data,epi_pen_status_data,
                epi_pen_detail_data,emergency_contact_data,emergency_contact_name_data
                ,phone_type1_data,phone1_data_data,
                phone_type2_data,phone_data,country_id_data,state_id_data,city_id_data,this);

    }
}
