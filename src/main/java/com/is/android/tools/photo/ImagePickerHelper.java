package com.is.android.tools.photo;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.annotation.IntDef;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calberio.log.Timber;
import com.is.android.R;
import com.is.android.helper.PermissionsHelper;
import com.is.android.tools.Tools;
import com.is.android.tools.date.DateFormat;
import com.is.android.views.base.fragments.ItemPickerDialogFragment;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Helper class to easily pick an image
 *
 * using either external apps or camera
 *
 * Will result to a picture with a 500px width
 *
 */
public class ImagePickerHelper<T> implements Parcelable {
    public static final String IMAGE_PICKER_HELPER = "com.is.android.tools.photo.ImagePickerHelper";

    //Source types.
    public static final int SRC_GALLERY = 0;
    public static final int SRC_CAMERA = 1;
    /**
     * Restricts int parameters annotated with SourceType to these two values. Each value also
     * serves as the request code for its intent, so getBitmapFromResult can tell sources apart by
     * requestCode alone.
     */
    @IntDef({SRC_GALLERY, SRC_CAMERA})
    @Retention(RetentionPolicy.SOURCE)
    private @interface SourceType {}

    /**
     * Request code handed to requestPermission; handleRequestPermissionResult only reopens the
     * camera when this code comes back with a grant.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 0;
    private static final int REQUEST_CODE_APP_SETTINGS = 16;
    private static final int REQUEST_CHECK_SETTINGS = 17;

    private static final String PROVIDER_SUFFIX = ".provider";

    //Target width for image compression
    private static final int TARGET_WIDTH = 500;

    //Various constants for temporary image file naming
    private static final String FILE_EXTENSION = ".png";
    private static final String FILENAME_PATTERN = "yyyyMMddHHmmss";

    /**
     * Content Uri of the file the camera app writes into. It is the only link to the photo,
     * because camera results carry it in EXTRA_OUTPUT rather than in the returned Intent, so it
     * must survive parcelling across process death.
     */
    private Uri tmpImageFileUri;

    //Possible sources to display in user choice. Default to either Gallery or Camera
    private List<Integer> sourceTypes;

    /**
     * Not parcelled: a helper rebuilt from a Parcel has a null listener, and every call through it
     * is guarded by a null check.
     */
    private ImagePickerHelperInterface mListener;
    private ImageProcessor<T> imageProcessor;

    /**
     * Interface definition for a callback to be invoked when a {@link Intent} is to be started from this ImagePicker Helper
     * by an {@link Activity} or a {@link Fragment}
     */
    public interface ImagePickerHelperInterface {
        /**
         * Callback method invoked when a {@link Intent} is to be started. The {@link Intent#resolveActivity(PackageManager)} should be first check
         * to ensure an {@link Activity} exists.
         * @param intent The {@link Intent} of the activity to display, with its attached data.
         * @param requestCode requestCode used to start the {@link Intent}
         */
        void openSourceForResult(Intent intent, int requestCode);

        /**
         * Callback method invoked when a permission is asked by this Helper to the {@link Activity} or {@link Fragment}
         * Will call {@link ActivityCompat#requestPermissions(Activity, String[], int)} or {@link Fragment#requestPermissions(String[], int)}
         * @param permission Permission to open on the activity, ie : Manifest.permission.CAMERA
         * @param requestCode requestCode of the permission
         */
        void requestPermission(String permission, int requestCode);
    }

    public ImagePickerHelper(ImagePickerHelperInterface listener)
    {
        // Wrapped in a new ArrayList so the list is mutable and can be written by
        // Parcel.writeList. The default order puts gallery first in the dialog.
        this(new ArrayList<>(Arrays.asList(SRC_GALLERY, SRC_CAMERA)), listener, false);
    }

    /**
     * Creates a new helper instance.
     * @param typesAccepted List of the accepted sources for the image, can be {@link #SRC_CAMERA} or {@link #SRC_GALLERY}
     * @param loadRawImage Flag handed to the {@link ImageProcessor}.
     */
    public ImagePickerHelper(List<Integer> typesAccepted, ImagePickerHelperInterface listener, boolean loadRawImage)
    {
        sourceTypes = typesAccepted;
        mListener = listener;
        imageProcessor = new ImageProcessor<>(loadRawImage);
    }

    //********************************************************* PARCELLABLE **********************************************************************


    private ImagePickerHelper(Parcel source)
    {
        // Read order must match writeToParcel exactly: Uri, then list, then processor.
        sourceTypes = new ArrayList<Integer>();
        tmpImageFileUri = source.readParcelable(Uri.class.getClassLoader());
        // A null class loader is enough here, because the list holds only boxed Integers.
        source.readList(sourceTypes, null);
        imageProcessor = source.readParcelable(ImageProcessor.class.getClassLoader());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(tmpImageFileUri, flags);
        dest.writeList(sourceTypes);
        dest.writeParcelable(imageProcessor, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImagePickerHelper> CREATOR = new Parcelable.Creator<ImagePickerHelper>() {

        @Override
        public ImagePickerHelper createFromParcel(Parcel source)
        {
            return new ImagePickerHelper(source);
        }

        @Override
        public ImagePickerHelper[] newArray(int size)
        {
            return new ImagePickerHelper[size];
        }
    };

    //***************************************************************** ACTIONS ******************************************************************************

    /**
     * Displays a {@link ItemPickerDialogFragment} using options passed in the construction,
     * and will process the chosen option
     * @param parentFragment The {@link Fragment} from which this helper is called.
     * @param callback {@link ImageOperationCallback} callback invoked when results have been processed, or exception occurred
     */
    public void show(Fragment parentFragment, ImageOperationCallback<T> callback)
    {
        ArrayList<ItemPickerDialogFragment.Item> items = buildItems(parentFragment.getContext());

        // A -1 selection index means no item is preselected. The chosen item's int value is a
        // SourceType constant.
        ItemPickerDialogFragment dialogFragment = ItemPickerDialogFragment.newInstance(
                parentFragment,
                parentFragment.getString(R.string.pick_user_photo),
                items,
                -1,
                (rootFragment, positiveItem, position) -> openSource(positiveItem.getIntValue(), parentFragment.getContext(), callback));

        // Showing a dialog can throw, for example after the fragment's state has been saved. The
        // failure is only logged, so the callback is not invoked.
        try {
            dialogFragment.show(parentFragment.getParentFragmentManager(), "ItemPicker");
        }
        catch (Exception ex)
        {
            Timber.w(ex);
        }
    }

    /**
     * Displays a {@link ItemPickerDialogFragment} using options passed in the construction,
     * and will process the chosen option
     * @param activity The {@link FragmentActivity} from which this helper is called.
     * @param callback {@link ImageOperationCallback} callback invoked when results have been processed, or exception occurred
     */
    public void show(FragmentActivity activity, ImageOperationCallback<T> callback)
    {
        ArrayList<ItemPickerDialogFragment.Item> items = buildItems(activity);

        ItemPickerDialogFragment fragment = ItemPickerDialogFragment.newInstance(
                activity.getString(R.string.pick_user_photo),
                items,
                -1,
                (rootFragment, positiveItem, position) -> openSource(positiveItem.getIntValue(), activity, callback));

        if(activity.getSupportFragmentManager() != null) {
            fragment.show(activity.getSupportFragmentManager(), "ItemPicker");
        }
    }

    private ArrayList<ItemPickerDialogFragment.Item> buildItems(Context context)
    {
        ArrayList<ItemPickerDialogFragment.Item> items = new ArrayList<>();
        for(Integer type : sourceTypes)
        {
            // Unknown source values are skipped silently, so an empty or invalid list yields a
            // dialog with no items.
            switch (type)
            {
                case SRC_CAMERA:
                    items.add(new ItemPickerDialogFragment.Item(context.getString(R.string.from_camera), type));
                    break;

                case SRC_GALLERY:
                    items.add(new ItemPickerDialogFragment.Item(context.getString(R.string.from_gallery), type));
                    break;
            }
        }
        return items;
    }

    private void openSource(int sourceType, Context context, ImageOperationCallback<T> callback)
    {
        // The callback is not used here. Results arrive later through getBitmapFromResult with the
        // caller's own callback.
        switch (sourceType)
        {
            case SRC_CAMERA:
                openCamera(context);
                break;

            case SRC_GALLERY:
                openGallery(context);
                break;
        }
    }

    private void openGallery(Context context)
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if(mListener != null)
            mListener.openSourceForResult(Intent.createChooser(intent, context.getString(R.string.from_gallery)), SRC_GALLERY);
    }

    private void openCamera(Context context)
    {
        // Without the grant, control returns after requesting it. handleRequestPermissionResult
        // calls openCamera again once the grant arrives.
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            if(mListener != null)
                mListener.requestPermission(Manifest.permission.CAMERA, REQUEST_PERMISSION_CAMERA);
            return;
        }

        //Cleaning prior file
        tmpImageFileUri = null;

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null)
        {
            // The external files directory can be null, for example when shared storage is
            // unavailable. In that case no intent is started.
            File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if(storageDir != null)
            {
                // Create the File where the photo should go
                try {
                    File photoFile = createImageFile(storageDir);
                    // Continue only if the File was successfully created
                    tmpImageFileUri = FileProvider.getUriForFile(context, context.getPackageName() + PROVIDER_SUFFIX, photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,tmpImageFileUri);

                    // Putting the output Uri in ClipData as well lets the URI grant flags apply to
                    // it. This is needed because EXTRA_OUTPUT alone receives no grant.
                    ClipData clipData = new ClipData(photoFile.getName(), new String[]{"image/" + FILE_EXTENSION.substring(1)},new ClipData.Item(tmpImageFileUri));
                    takePictureIntent.setClipData(clipData);

                    takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    if(mListener != null)
                        mListener.openSourceForResult(takePictureIntent, SRC_CAMERA);
                }
                catch (RuntimeException e)
                {
                    Timber.w(e);
                }
            }
        }
    }

    /**
     * The file name has one-second resolution, for example 20240101120000.png. Two captures within
     * the same second reuse the same file. The file itself is not created here; the camera app
     * writes it.
     */
    private static File createImageFile(File storageDir) {
        // Create an image file name
        String timeStamp = new DateFormat(FILENAME_PATTERN).format(new Date());
        String imageFileName = timeStamp + FILE_EXTENSION;

        return new File(storageDir, imageFileName);
    }

    /**
     * Main method processing Activity result, to be called from the parent {@link Activity} or {@link Fragment}
     * on {@link Activity#onActivityResult(int, int, Intent)}
     * Will check {@link #SRC_GALLERY} and {@link #SRC_CAMERA} request codes, in case of they arriving here.
     * @param context Context for I/O access
     * @param resultCode Result code from {@link Activity#onActivityResult(int, int, Intent)}
     * @param data {@link Intent} from {@link Activity#onActivityResult(int, int, Intent)}
     * @param callback {@link ImageOperationCallback} callback invoked when results have been processed, or exception occurred
     */
    public void getBitmapFromResult(Context context, int requestCode, int resultCode, Intent data, ImageOperationCallback<T> callback)
    {
        // A cancelled result, an unknown request code, or RESULT_OK for the gallery with null data
        // all end in onFailure(null).
        if (resultCode == Activity.RESULT_OK)
        {
            if(requestCode == SRC_GALLERY)
            {
                if(data != null) {
                    imageProcessor.processImage(context, data.getData(), TARGET_WIDTH, 100, callback);
                    return;
                }
            }
            else if(requestCode == SRC_CAMERA)
            {
                // Relies on tmpImageFileUri still being set from openCamera, or restored from the
                // Parcel. If it is null, processImage reports onFailure(null).
                imageProcessor.processImage(context, tmpImageFileUri, TARGET_WIDTH, 100, callback);
                return;
            }
        }
        callback.onFailure(null);
    }

    /**
     * Handles the callback of the {@link #REQUEST_PERMISSION_CAMERA} permission request
     * @param activity the {@link Activity} or {@link Fragment}
     * @param requestCode the code provided in :
     * {@link Activity#requestPermissions(String[], int)} or
     * {@link Activity#requestPermissions(String[], int)}
     * @param permissions The requested permissions.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     */
    public void handleRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults)
    {
        // Assumes grantResults has at least one entry. An empty array, which happens when the
        // request is interrupted, throws here.
        if (requestCode == REQUEST_PERMISSION_CAMERA
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            openCamera(activity);
        }
        else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA))
        {
            PermissionsHelper.showRationale(activity, Manifest.permission.CAMERA,
                    REQUEST_CODE_APP_SETTINGS, activity.getString(R.string.request_manual_camera_settings), true,
                    (dialog, which) -> {});
        }
        else if(Manifest.permission.CAMERA.equals(permissions[0]))
        {
            PermissionsHelper.showRationale(activity, Manifest.permission.CAMERA, REQUEST_CHECK_SETTINGS, activity.getString(R.string.request_manual_camera_settings), (dialog, which) -> {});
        }
        else
        {
            Tools.toast(activity, activity.getString(R.string.error_photo_camera_impossible));
        }
    }
}
