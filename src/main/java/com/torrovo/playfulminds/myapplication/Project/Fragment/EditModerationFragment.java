/*
 * Edits an existing learning entry. It fetches the entry's detail under request tag 1 and shows
 * its comment, a swipeable list of selected texts, and horizontal image and video strips. The user
 * can add cropped photos and short recorded videos, and Save posts a multipart edit under request
 * tag 2. Screen contents live in static lists: the ImageConstant image and video lists back the
 * strips, arrayList and arrayListVideo hold only files added on this screen for upload, and
 * mLearningSelectedTexts backs the text list. The static flag value marks a return from the
 * category picker; in that case onCreateView rebuilds from those statics instead of fetching
 * again. The image, video and upload lists are cleared on detach, on destroy, when going back and
 * after a successful save.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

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
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.torrovo.playfulminds.myapplication.Project.Adapter.LearnigImageAdapter;
import com.torrovo.playfulminds.myapplication.Project.Adapter.LearningModerationTextAdapter;
import com.torrovo.playfulminds.myapplication.Project.Adapter.VideoAdapter;
import com.torrovo.playfulminds.myapplication.Project.Constant.ImageConstant;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.LoginUserProfile;
import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.LearningDetailModel;
import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.LearningImage;
import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.SelectedLearningText;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.Utils.SwipeListner;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the swipe callback for the selected-text list and as the web service listener. onSuccess
 * tells the two calls apart by request tag: 1 is the detail load and 2 is the edit submit.
 */
public class EditModerationFragment extends Fragment implements SwipeListner.SwipeListnerListener, ObserverCallBack.ServiceCallback {
    /**
     * These toolbar views are looked up in the host activity, not in this fragment's layout, by
     * showAllParameter. Changing their visibility or text therefore affects the activity's shared
     * toolbar.
     */
    private RelativeLayout toolbar_layout, mFragemnt_tool, mFragmentBack;
    private TextView fragemnt_select_category, mfragment_title, mfragemnt_Done, mfragemnt_Submit;
    private ImageView fragemnt_add_icon;
    private EditText et_AddComment;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * mParam1 is sent as studentID in the detail request and as learning_id in the edit request.
     * onCreateView compares mParam2 case-insensitively with "learning" to decide whether to fetch,
     * so mParam2 must be non-null by then.
     */
    private String mParam1;
    private String mParam2;
    private VideoAdapter mVideoAdapter;
    private LearningModerationTextAdapter learningModerationTextAdapter;
    private RecyclerView mdetail_recyler;
    private RecyclerView mVideoRecyler;

    private ImageView upload_image;
    /**
     * Photo picks and camera photos both return under request code 1, not
     * CAPTURE_PHOTO_REQUEST_CODE. That constant is only passed to permission requests.
     * REQUEST_ID_MULTIPLE_PERMISSIONS is the only permission code that onRequestPermissionsResult
     * reacts to.
     */
    public static final int CAPTURE_PHOTO_REQUEST_CODE = 100;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 102;
    private static final int VIDEO_CAPTURE = 101;
    /**
     * This is the image that the crop dialog loads. createImageFile sets it to the camera output
     * file; otherwise onActivityResult derives it from the result intent.
     */
    Uri uri;
    String picturePath = "";
    /**
     * createImageFile sets this to true so that onActivityResult keeps the camera file uri instead
     * of reading the result intent. It is reset to false before a gallery pick and after the crop
     * dialog is shown.
     */
    boolean check_value = false;
    /**
     * Set to true just before opening the category picker and reset to false in
     * GoBackToPreviousFragment and onDestroy. It is static so the next onCreateView of this fragment can see it.
     */
    public static Boolean value = false;
    /**
     * Holds the detail response from tag 1 and is null until that call succeeds. Save reads the
     * student ids and selected-text ids from it.
     */
    LearningDetailModel mLearningResponse;
    /**
     * Static so that the rebuild after the category picker still has the texts. onSwiped reads
     * items from it by adapter position.
     */
    public static List<SelectedLearningText> mLearningSelectedTexts;
    File mFile;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment. The
     * crop worker thread posts its list and adapter update through it.
     */
    Handler handler = new Handler();
    /**
     * Filled from the detail response in onSuccess. If Save runs before the detail arrives, both
     * are sent as empty strings.
     */
    String class_id = "", branch_id = "";
    RecyclerView mImageRecyler;
    LearnigImageAdapter mLearnigImageAdapter;
    /**
     * arrayList collects only files added on this screen, which are uploaded as parts.
     * arrayListVideo collects new videos and is merged into arrayList on Save. Server items are
     * shown from the ImageConstant lists and are not uploaded again.
     */
    public static List<LearningImage> arrayList = new ArrayList<>();
    public static List<LearningImage> arrayListVideo = new ArrayList<>();

    public EditModerationFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle, so onCreate can read them back when the
     * fragment is recreated.
     */
    public static EditModerationFragment newInstance(String param1, String param2) {
        EditModerationFragment fragment = new EditModerationFragment();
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
        View root = inflater.inflate(R.layout.fragment_edit_moderation, container, false);
        // showAllParameter runs first so the activity toolbar shows this screen's Save and
        // category buttons before any data loads. adapter(root) must bind the recyclers before
        // either branch below uses them.
        showAllParameter();
        adapter(root);
        // A first opening with "learning" fetches the entry. A return from the category picker,
        // where value is true, skips the fetch and rebuilds the text, image and video lists from
        // the statics filled earlier.
        if (mParam2.equalsIgnoreCase("learning") && !value) {
            if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                callApiLearningDetail(mParam1);
            } else {
                // The offline check here and the one inside callApiLearningDetail are separate;
                // both must pass for the request to be sent.
                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
            }
        } else {
            if (value) {
                if (value) {
                    // Same setup as the one onSuccess performs after a fetch. It is repeated here
                    // because the fetch is skipped on this path.
                    LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity());
                    mdetail_recyler.setLayoutManager(horizontalLayoutManagaer);
                    mdetail_recyler.setItemAnimator(new DefaultItemAnimator());
                    mdetail_recyler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                    learningModerationTextAdapter = new LearningModerationTextAdapter(getActivity(), mLearningSelectedTexts, "");
                    mdetail_recyler.setAdapter(learningModerationTextAdapter);
                    // image
                    if (ImageConstant.arrayList_image != null) {
                        mLearnigImageAdapter = new LearnigImageAdapter(getActivity(), ImageConstant.arrayList_image, "Edit");
                        mImageRecyler.setAdapter(mLearnigImageAdapter);
                    }
                    // video
                    if (ImageConstant.arrayList_video != null) {
                        mVideoAdapter = new VideoAdapter(getActivity(), ImageConstant.arrayList_video, "Edit");
                        mVideoRecyler.setAdapter(mVideoAdapter);
                    }
                }
            }
        }
        // The image and video strips get horizontal layout managers on every path, after any
        // adapter set above. An adapter assigned later, in onSuccess or onActivityResult, reuses
        // these managers.
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity());
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
        mImageRecyler.setLayoutManager(horizontalLayoutManagaer);
        mImageRecyler.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager horizontalLayoutManagaer1 = new LinearLayoutManager(getActivity());
        horizontalLayoutManagaer1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mVideoRecyler.setLayoutManager(horizontalLayoutManagaer1);
        mVideoRecyler.setItemAnimator(new DefaultItemAnimator());

        return root;
    }

    /**
     * Works from viewHolder.getAdapterPosition rather than the position argument. The removed item
     * and its index are kept so that Undo can put the item back at the same index. For example,
     * swiping the third row stores index 2, and UNDO calls restoreItem with index 2.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof LearningModerationTextAdapter.MyViewHolder) {
            // Read before removeItem, because after removal the same position holds the next item.
            String name = ((mLearningSelectedTexts.get(viewHolder.getAdapterPosition()).getTitle()));
            // backup of removed item for undo purpose
            final SelectedLearningText deletedItem = mLearningSelectedTexts.get(viewHolder.getAdapterPosition());
            final int deletedIndex = viewHolder.getAdapterPosition();
            // remove the item from recycler view
            learningModerationTextAdapter.removeItem(viewHolder.getAdapterPosition());

            // showing snack bar with Undo option
            Snackbar snackbar = Snackbar
                    .make(getView(), name + " removed from cart!", Snackbar.LENGTH_LONG);
            snackbar.setAction("UNDO", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // undo is selected, restore the deleted item
                    learningModerationTextAdapter.restoreItem(deletedItem, deletedIndex);
                }
            });
            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * Binds the recyclers and the comment field from this fragment's layout and attaches a swipe
     * helper that allows only left swipes (drag directions 0). Any exception while attaching the
     * helper is swallowed, so the list then simply does not swipe.
     */
    private void adapter(View root) {
        et_AddComment = root.findViewById(R.id.comment);
        mdetail_recyler = root.findViewById(R.id.list_recyler);
        mImageRecyler = root.findViewById(R.id.image_recyler);
        mVideoRecyler = root.findViewById(R.id.video_recyler);
        try {
            SwipeListner.SwipeListnerListener listner = this;
            SwipeListner itemTouchHelperCallback = new SwipeListner(0, ItemTouchHelper.LEFT, listner);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
            itemTouchHelper.attachToRecyclerView(mdetail_recyler);
        } catch (Exception e) {
        }
        upload_image = root.findViewById(R.id.Image_btn);
        upload_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkAndRequestPermissions fires the request itself when camera or storage
                // access is missing and returns false. Nothing opens here in that case; what
                // follows a grant is decided in onRequestPermissionsResult.
                boolean granted = checkAndRequestPermissions(getActivity());
                if (!granted) {

                } else {
                    selectImage_crop();
                }

            }
        });

    }

    /**
     * Shows a four-item chooser. For Take Photo and Choose from Library, a missing grant leads to
     * a permission request and nothing else, unless the system says a rationale should be shown,
     * in which case nothing happens at all. Only with the grant present does the camera or gallery
     * actually open. Record Video goes straight to openCamera without a check here.
     */
    public void selectImage_crop() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Record Video",
                "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("Take Photo")) {
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Should we show an explanation?

                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.CAMERA)) {

                    } else {

                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                                CAPTURE_PHOTO_REQUEST_CODE);
                    }
                } else {
                    openCameraIntent();
                }
            } else if (items[item].equals("Choose from Library")) {
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {

                    } else {

                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                CAPTURE_PHOTO_REQUEST_CODE);
                    }
                } else {
                    // Cleared so that onActivityResult takes the picked image's uri from the
                    // result intent rather than a stale camera file.
                    check_value = false;
                    startActivityForResult(getPickImageChooserIntent(1), 1);

                }
            } else if (items[item].equals("Record Video")) {
                openCamera();
            } else if (items[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * param 0 builds one capture intent per camera app, each targeting the fixed cache file. param
     * 1 builds one pick intent per gallery app. Any other value adds nothing. At least one
     * activity must match, otherwise get(size - 1) throws IndexOutOfBoundsException. For example,
     * with gallery apps A and B plus the documents UI, the documents UI becomes the main intent
     * and A and B go into EXTRA_INITIAL_INTENTS.
     */
    public Intent getPickImageChooserIntent(int param) {

        // Determine Uri of camera image to save.
        PackageManager packageManager = getActivity().getPackageManager();
        List<Intent> allIntents = new ArrayList<>();

        if (param == 0) {
            Uri outputFileUri = getCaptureImageOutputUri();
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            List<ResolveInfo> listCam1 = packageManager.queryIntentActivities(captureIntent, 0);
            for (ResolveInfo res : listCam1) {
                Intent intent = new Intent(captureIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(res.activityInfo.packageName);
                if (outputFileUri != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                }
                allIntents.add(intent);
            }
        }
        if (param == 1) {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            galleryIntent.setType("image/*");
            List<ResolveInfo> listGallery = packageManager.queryIntentActivities(galleryIntent, 0);

            for (ResolveInfo res : listGallery) {
                Intent intent = new Intent(galleryIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(res.activityInfo.packageName);
                allIntents.add(intent);
            }
        }
        // Main intent is the last in the list; prefer the documents UI if it is present.
        Intent mainIntent = allIntents.get(allIntents.size() - 1);
        for (Intent intent : allIntents) {
            if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        // The main intent is removed from the extra list so the chooser does not show it twice.
        allIntents.remove(mainIntent);

        // Create a chooser from the main intent
        Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");

        // Add all other intents
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));

        return chooserIntent;
    }

    /**
     * Uses one fixed file name in the external cache directory, so each camera capture replaces
     * the previous one. Returns null when the external cache directory is unavailable.
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        File getImage = getActivity().getExternalCacheDir();
        if (getImage != null) {
            outputFileUri = Uri.fromFile(new File(getImage.getPath(), "pickImageResult.jpeg"));

        }
        return outputFileUri;
    }

    /**
     * Opens and immediately closes a stream on the uri to probe access. It returns true only when
     * the open fails with FileNotFoundException whose cause is an Exception. A successful open and
     * every other failure return false.
     */
    public boolean isUriRequiresPermissions(Uri uri) {

        try {
            ContentResolver resolver = getActivity().getContentResolver();
            InputStream stream = resolver.openInputStream(uri);
            stream.close();
            return false;
        } catch (FileNotFoundException e) {
            if (e.getCause() instanceof Exception) {
                return true;
            }
        } catch (Exception e) {

            return false;
        }
        return false;
    }


    /**
     * Data that is null or has no uri counts as a camera result, as does an intent whose action is
     * ACTION_IMAGE_CAPTURE. Both return the fixed cache file uri; anything else returns the
     * intent's own uri.
     */
    public Uri getPickImageResultUri(Intent data) {
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        return isCamera ? getCaptureImageOutputUri() : data.getData();
    }

    /**
     * Uses the default locale and one-second resolution, so two saves within the same second
     * produce the same name and the later file overwrites the earlier one.
     */
    private String currentDateFormat() {
        SimpleDateFormat currentDate = new SimpleDateFormat("yyyyMMdd_HH_mm_ss");
        return currentDate.format(new Date());
    }

    private void showAllParameter() {
        toolbar_layout = getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title = getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool = getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack = getActivity().findViewById(R.id.img_back);
        mfragemnt_Done = getActivity().findViewById(R.id.fragemnt_Done);
        mfragemnt_Submit = getActivity().findViewById(R.id.fragemnt_Submit);
        fragemnt_add_icon = getActivity().findViewById(R.id.fragemnt_add_icon);

        // Hides the activity's main toolbar and shows the fragment toolbar with the two actions
        // used here: the category button and Save.
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        fragemnt_select_category = getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mfragment_title.setText("");
        mfragemnt_Done.setVisibility(View.VISIBLE);
        mfragemnt_Done.setText("Learning Milestones");
        fragemnt_add_icon.setVisibility(View.GONE);
        mfragemnt_Submit.setVisibility(View.VISIBLE);
        mfragemnt_Submit.setText("Save");

        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoBackToPreviousFragment();
            }
        });
        mfragemnt_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the replace. The replace is added to the back stack, so this fragment
                // loses only its view and is not destroyed, and value stays true. When the user
                // comes back, onCreateView skips the fetch and rebuilds from the statics.
                value = true;
                LeaningSelectCategoryFragment someFragment = LeaningSelectCategoryFragment.newInstance("EditModeration");
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container, someFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        mfragemnt_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // removeAll before addAll means a second press of Save does not append the same
                // videos again. For example, images [i1] with videos [v1] become [i1, v1] on the
                // first press and stay [i1, v1] on the second.
                ImageConstant.arrayList_image.removeAll(ImageConstant.arrayList_video);
                ImageConstant.arrayList_image.addAll(ImageConstant.arrayList_video);
                arrayList.removeAll(arrayListVideo);
                arrayList.addAll(arrayListVideo);
                // Uploads still depend on mLearningResponse from the detail load, so
                // callWebServiceeditLearning runs whether or not that load has finished.
                if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                    callWebServiceeditLearning(mLearningResponse);
                } else {
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the statics when the fragment leaves its activity, so a later opening of this
        // screen starts with empty image, video and upload lists.
        ImageConstant.arrayList_image.clear();
        ImageConstant.arrayList_video.clear();
        arrayList.clear();
        arrayListVideo.clear();
        SingaltonUtill.imagearray.clear();
        ImageConstant.videoarray.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A recorded video's path is resolved through getPath and added both to the displayed
        // video list and to arrayListVideo for upload. A new adapter is created each time, so the
        // strip shows the full list again.
        if (requestCode == VIDEO_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri videoUri = data.getData();
                LearningImage learningImages = new LearningImage();
                learningImages.setFilePath(getPath(videoUri));
                ImageConstant.arrayList_video.add(learningImages);
                arrayListVideo.add(learningImages);
                mVideoAdapter = new VideoAdapter(getActivity(), ImageConstant.arrayList_video, "Edit");
                mVideoRecyler.setAdapter(mVideoAdapter);

            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), "Video Recording Cancelled.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "Failed To Record Video", Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // When check_value is true, uri already points at the file made by createImageFile
                // for the camera, so the result intent is ignored.
                if (!check_value)
                    uri = getPickImageResultUri(data);


                boolean requirePermissions = false;
                // Only on API 23 and later, and only when storage read is missing and probing the
                // uri fails with the wrapped FileNotFoundException, is permission requested. That
                // request uses code 0, the crop dialog is skipped for this pick, and
                // onRequestPermissionsResult does nothing for code 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                        isUriRequiresPermissions(uri)) {

                    requirePermissions = true;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }
                if (!requirePermissions) {

                    // Not cancelable, so only the Cancel or Crop buttons close it. Rotate turns
                    // the image by 90 degrees each press.
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.crop_image);
                    final CropImageView imageView = dialog.findViewById(R.id.cropedImage);
                    final Button crop_button = dialog.findViewById(R.id.cropButton);
                    final Button cancel = dialog.findViewById(R.id.cancelButton);
                    final ImageView rotate = dialog.findViewById(R.id.rotate);
                    rotate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            imageView.rotateImage(90);
                        }
                    });
                    cancel.setOnClickListener(v -> dialog.dismiss());
                    crop_button.setOnClickListener(v -> {
                        dialog.dismiss();
                        // Compressing and file I/O run on a separate thread. The crop is
                        // compressed to JPEG at 80, decoded again, halved with truncation and
                        // saved as JPEG at 90. For example, a 1201x800 crop becomes 600x400. The
                        // file goes to the external storage root, named by the current millisecond
                        // time.
                        new Thread(() -> {
                            Bitmap cropped = imageView.getCroppedImage();
                            if (cropped != null) {
                                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                                cropped.compress(Bitmap.CompressFormat.JPEG, 80, bao);
                                byte[] jpegBytes = bao.toByteArray();
                                Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(jpegBytes));
                                Bitmap resized = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / (double) 2), (int) (bitmap.getHeight() / (double) 2), true);
                                ByteArrayOutputStream bao1 = new ByteArrayOutputStream();
                                resized.compress(Bitmap.CompressFormat.JPEG, 90, bao1);
                                mFile = new File(android.os.Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                                picturePath = mFile.getAbsolutePath();
                                try {
                                    mFile.createNewFile();
                                    FileOutputStream fos = new FileOutputStream(mFile);
                                    fos.write(bao1.toByteArray());
                                    fos.close();
                                } catch (IOException ex) {
                                    // On a write failure the thread stops without adding anything
                                    // or telling the user.
                                    return;
                                }
                                // The list and adapter changes are posted through the handler so
                                // they run on its looper, not on the worker thread.
                                handler.post(new Runnable() {
                                    public void run() {
                                        LearningImage learningImages = new LearningImage();
                                        learningImages.setFilePath(picturePath);
                                        ImageConstant.arrayList_image.add(learningImages);
                                        arrayList.add(learningImages);
                                        if (ImageConstant.arrayList_image != null) {
                                            mLearnigImageAdapter = new LearnigImageAdapter(getActivity(), ImageConstant.arrayList_image, "Edit");
                                            mImageRecyler.setAdapter(mLearnigImageAdapter);
                                        }

                                    }
                                });

                            }
                        }).start();

                    });
                    dialog.show();
                    // Loads after the dialog is shown. CropImageView decodes the uri
                    // asynchronously.
                    imageView.setImageUriAsync(uri);
                    check_value = false;
                }
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 1) {
                    Bitmap photo;
                    if (requestCode == 1) {
                        try {
                            photo = (Bitmap) data.getExtras().get("data");
                            saveImage(photo);
                        } catch (Exception e) {

                        }
                    }
                } else {
                    try {
                        // Resolves the picked image's path through the MediaStore DATA column,
                        // decodes it and hands the bitmap to saveImage. Any exception here,
                        // including a null cursor, is swallowed.
                        if (requestCode == 2) {
                            final Uri selectedImage = data.getData();
                            final String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            final Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                            cursor.moveToFirst();
                            final int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            picturePath = cursor.getString(columnIndex);
                            final Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                            cursor.close();
                            saveImage(bitmap);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * Returns true only when both camera and storage read are already granted. Otherwise it
     * requests the missing ones under REQUEST_ID_MULTIPLE_PERMISSIONS and returns false at once.
     * Camera is requested when camera is missing, and WRITE_EXTERNAL_STORAGE is requested when
     * READ_EXTERNAL_STORAGE is missing.
     */
    public static boolean checkAndRequestPermissions(Activity activity) {
        int check_readstoraga = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int check_camara = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (check_camara != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (check_readstoraga != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Checks the current grants again instead of reading grantResults. Camera is checked
        // first, then write storage; only when both are held does it start video recording.
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "FlagUp Requires Access to Camara.", Toast.LENGTH_SHORT).show();
            } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "FlagUp Requires Access to Your Storage.", Toast.LENGTH_SHORT).show();
            } else {
                openCamera();
            }
        }
    }

    /**
     * Recording is capped at 10 seconds, and EXTRA_VIDEO_QUALITY 1 asks for high quality. The
     * result returns under VIDEO_CAPTURE.
     */
    public void openCamera() {
        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(videoIntent, VIDEO_CAPTURE);
    }

    /**
     * With a null cursor, no data column or no row, this falls back to the URI's own path. The
     * cursor is closed either way.
     */
    public String getPath(Uri uri) {
        return BaseFragment.getPath(getActivity(), uri);
    }

    /**
     * Writes the bitmap as PNG, where the quality argument of 100 has no effect, into a Profile
     * folder under external storage. The folder is created when missing, and the file is named by
     * currentDateFormat. A toast reports success or the exception message, and the method always
     * returns an empty string.
     */
    private String saveImage(Bitmap finalBitmap) {
        OutputStream fOut = null;
        try {
            File dir = new File(Environment.getExternalStorageDirectory() + File.separator
                    + "Profile" + File.separator);
            dir.mkdirs();
            File file = new File(dir, currentDateFormat() + ".jpg");
            fOut = new FileOutputStream(file);

            file.getAbsolutePath();

        } catch (Exception e) {
            Toast.makeText(getActivity(), "Error Occured. Please try again later." + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
        try {
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            Toast.makeText(getActivity(), "Correct end now", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            Toast.makeText(getActivity(), "Exception" + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }

        return "";
    }

    /**
     * Set when GoBackToPreviousFragment throws. onResume then clears it and tries the same back
     * navigation once more.
     */
    private boolean pendingGoBack;

    @Override
    public void onResume() {
        super.onResume();
        if (pendingGoBack) {
            pendingGoBack = false;
            GoBackToPreviousFragment();
        }
    }

    /**
     * Clears every shared list, restores the toolbar and resets value. It pops the back stack only
     * when this fragment is the one in the container and the stack is not empty. If that fails
     * because the screen is in the background, it is done again on resume.
     */
    private void GoBackToPreviousFragment() {
        try {
            ImageConstant.arrayList_image.clear();
            ImageConstant.arrayList_video.clear();
            arrayList.clear();
            arrayListVideo.clear();
            SingaltonUtill.imagearray.clear();
            ImageConstant.videoarray.clear();
            mFragemnt_tool.setVisibility(View.VISIBLE);
            toolbar_layout.setVisibility(View.GONE);
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof EditModerationFragment) {
                value = false;
                int count = getFragmentManager().getBackStackEntryCount();
                if (count != 0) {
                    getFragmentManager().popBackStack();
                }
            }
        } catch (Exception e) {
            pendingGoBack = true;

        }
    }


    /**
     * Does nothing unless some activity can handle ACTION_IMAGE_CAPTURE and the output file is
     * created. The file is shared through a FileProvider whose authority is the package name plus
     * ".provider". The result returns under request code 1, so the photo goes through the same
     * crop dialog as a gallery pick.
     */
    private void openCameraIntent() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            //Create a file to store the image
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        getActivity().getPackageName() + ".provider",
                        photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(pictureIntent, 1);
            }
        }
    }

    /**
     * createTempFile puts random characters between the prefix and the ".jpg" suffix, so two
     * photos within the same second still get distinct files in the app's external pictures
     * directory. It also stores the file uri and sets check_value for onActivityResult.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        uri = Uri.fromFile(image);
        check_value = true;
        return image;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting value here means a fresh instance created after this one is destroyed fetches
        // from the server again.
        value = false;
        ImageConstant.arrayList_video.clear();
        ImageConstant.arrayList_image.clear();
        arrayList.clear();
        arrayListVideo.clear();
        SingaltonUtill.imagearray.clear();
        ImageConstant.videoarray.clear();
    }

    /**
     * Tag 1 handles the detail load, and tag 2 handles the edit submit.
     */
    @Override
    public void onSuccess(Object object, int requestTag) {
        switch (requestTag) {
            case 1:
                try {
                    mLearningResponse = (LearningDetailModel) object;
                    if (mLearningResponse != null) {
                        // When getResult() is false, only the server message is shown and no list
                        // changes.
                        if (mLearningResponse.getResult()) {
                            class_id = String.valueOf(mLearningResponse.getLearning().getClassId());
                            branch_id = String.valueOf(mLearningResponse.getLearning().getBranchId());
                            et_AddComment.setText(mLearningResponse.getLearning().getComment());
                            ImageConstant.arrayList_image.clear();
                            ImageConstant.arrayList_video.clear();
                            arrayList.clear();
                            arrayListVideo.clear();
                            SingaltonUtill.imagearray.clear();
                            ImageConstant.videoarray.clear();
                            // The static references are replaced by the response's own lists, so
                            // the strips and later additions work on those list objects. Either
                            // can be null, in which case its strip gets no adapter.
                            ImageConstant.arrayList_image = mLearningResponse.getLearning().getLearningImage();
                            ImageConstant.arrayList_video = mLearningResponse.getLearning().getLearningVideo();
                            if (ImageConstant.arrayList_image != null) {
                                // Copies are also kept in SingaltonUtill.imagearray and
                                // ImageConstant.videoarray, which were cleared just above.
                                SingaltonUtill.imagearray.addAll(mLearningResponse.getLearning().getLearningImage());
                                mLearnigImageAdapter = new LearnigImageAdapter(getActivity(), ImageConstant.arrayList_image, "Edit");
                                mImageRecyler.setAdapter(mLearnigImageAdapter);
                            }
                            if (ImageConstant.arrayList_video != null) {
                                ImageConstant.videoarray.addAll(mLearningResponse.getLearning().getLearningVideo());
                                mVideoAdapter = new VideoAdapter(getActivity(), ImageConstant.arrayList_video, "Edit");
                                mVideoRecyler.setAdapter(mVideoAdapter);
                            }
                            mLearningSelectedTexts = mLearningResponse.getLearning().getSelectedLearningText();
                            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity());
                            mdetail_recyler.setLayoutManager(horizontalLayoutManagaer);
                            mdetail_recyler.setItemAnimator(new DefaultItemAnimator());
                            mdetail_recyler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                            learningModerationTextAdapter = new LearningModerationTextAdapter(getActivity(), mLearningSelectedTexts, "");
                            mdetail_recyler.setAdapter(learningModerationTextAdapter);
                        } else
                            SingaltonUtill.getInstance().showDialog(mLearningResponse.getMessage(), getActivity(), "");
                    }
                } catch (Exception e) {

                }
                break;
            case 2:
                CommonResponseModel mModel = (CommonResponseModel) object;
                if (mModel != null) {
                    // On success the shared lists are cleared before the dialog and the back
                    // navigation, so the previous screen never sees this screen's additions.
                    if (mModel.getResult()) {
                        ImageConstant.arrayList_image.clear();
                        ImageConstant.arrayList_video.clear();
                        arrayList.clear();
                        arrayListVideo.clear();
                        SingaltonUtill.imagearray.clear();
                        ImageConstant.videoarray.clear();
                        SingaltonUtill.getInstance().showDialog(mModel.getMessage(), getActivity(), "");
                        GoBackToPreviousFragment();
                    } else {
                        SingaltonUtill.getInstance().showDialog(mModel.getMessage(), getActivity(), "");
                    }
                }
                break;
        }
    }

    @Override
    public void onError(String message, Throwable e) {
        SingaltonUtill.getInstance().showDialog(message, getActivity(), "");
    }

    /**
     * Wraps the string as a text/plain part. Returns null if creating the body throws.
     */
    private static RequestBody getRequestBodyForString(String s) {
        RequestBody body = null;
        try {
            body = RequestBody.create(MediaType.parse("text/plain"), s);
        } catch (Exception e) {

        }
        return body;
    }

    /**
     * The argument is sent as the request's studentID. The loading indicator stays on while the
     * call is pending, and the result arrives in onSuccess under tag 1.
     */
    private void callApiLearningDetail(String studentID) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack mObserverCallBack = new ObserverCallBack(getActivity());
            mObserverCallBack.setLoading(true);
            mObserverCallBack.setListener(this);
            mObserverCallBack.setRequestTag(1);
            LoginUserProfile mUserProfile = new LoginUserProfile();
            mUserProfile.studentID = studentID;
            WebServiceCallHelper.callWebServiceLearningDetail(mObserverCallBack, mUserProfile, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    /**
     * Student ids and selected-text ids are sent as List.toString, for example "[3, 7]". This
     * local list of ids shadows the static field with the same name. A null model or missing
     * learning makes the loop throw, and the catch below drops the whole submit without a message.
     */
    public void callWebServiceeditLearning(LearningDetailModel model) {
        try {
            ArrayList<String> mStudent = new ArrayList<>();
            ArrayList<String> mLearningSelectedTexts = new ArrayList<>();
            for (int i = 0; i < model.getLearning().getLearningStudents().size(); i++) {
                mStudent.add(String.valueOf(model.getLearning().getLearningStudents().get(i).getId()));
            }
            for (int i = 0; i < model.getLearning().getSelectedLearningText().size(); i++) {
                mLearningSelectedTexts.add(String.valueOf(model.getLearning().getSelectedLearningText().get(i).getId()));
            }
            // Only files added on this screen are uploaded. The array has one slot per entry, and
            // an entry whose lowercased path ends in none of the listed extensions leaves its slot
            // null. For example, "clip.MOV" stays null while "photo.JPG" matches as an image.
            MultipartBody.Part[] fileToUpload = new MultipartBody.Part[arrayList.size()];
            if (arrayList.size() != 0) {
                for (int index = 0; index < arrayList.size(); index++) {
                    if (arrayList.get(index).getFilePath().toLowerCase().endsWith(".png") || arrayList.get(index).getFilePath().toLowerCase().endsWith(".jpg") || arrayList.get(index).getFilePath().toLowerCase().endsWith(".jpeg")) {
                        File file = new File(arrayList.get(index).getFilePath());
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                        fileToUpload[index] = MultipartBody.Part.createFormData("file_name[]", file.getName(), requestFile);
                    } else if (arrayList.get(index).getFilePath().toLowerCase().endsWith(".mp4")) {
                        File file = new File(arrayList.get(index).getFilePath());
                        RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), file);
                        fileToUpload[index] = MultipartBody.Part.createFormData("file_name[]", file.getName(), requestFile);
                    }
                }
            }
            RequestBody branch = getRequestBodyForString(branch_id); // branch
            RequestBody class_server = getRequestBodyForString(class_id); // class
            RequestBody comment = getRequestBodyForString(et_AddComment.getText().toString());
            RequestBody student = getRequestBodyForString(mStudent.toString());
            RequestBody selectedLearningTexts = getRequestBodyForString(mLearningSelectedTexts.toString());
            RequestBody learning_id = getRequestBodyForString(mParam1);
            // Status is always sent as "1". learning_id comes from mParam1, and the outcome
            // arrives in onSuccess under tag 2.
            RequestBody status = getRequestBodyForString("1");

            if (ConnectionUtils.isNetworkAvailable(getActivity())) {
                ObserverCallBack mObserverCallBack = new ObserverCallBack(getActivity());
                mObserverCallBack.setLoading(true);
                mObserverCallBack.setListener(this);
                mObserverCallBack.setRequestTag(2);
                WebServiceCallHelper.callWebServiceEditLearning(mObserverCallBack, branch, class_server, comment, fileToUpload, student, selectedLearningTexts, learning_id, status, getActivity());
            } else {
                CommonUtils.showToast(getActivity(), getString(R.string.server_error));
            }
        } catch (Exception e) {

        }

    }
}
