/*
 * The photo step. Tapping the photo opens the picker helper, which asks this fragment to start
 * pickers and request permissions and then gets their results back. A picked bitmap is shown and
 * sent to the activity, while a failure only shows a toast and keeps the step. The skip text moves
 * on without a photo.
 */
package com.is.android.views.authentication.registration.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import com.is.android.R;
import com.is.android.tools.photo.ImageOperationCallback;
import com.is.android.tools.photo.ImagePickerHelper;
import com.is.android.views.authentication.registration.callbacks.RegistrationFlowCallback;

/**
 * Last step: a photo of the user from the gallery or the camera, or none.
 */
public class RegisterUserPhotoFragment extends RegistrationFlowBaseFragment<RegistrationFlowCallback>
        implements ImagePickerHelper.ImagePickerHelperInterface, ImageOperationCallback<Bitmap> {

    private ImagePickerHelper<Bitmap> pickerHelper;
    private ImageView photo;

    @Override
    protected boolean hasSubmitButton() {
        // No submit button here; the step ends only through a sent photo or the skip text.
        return false;
    }

    @Override
    protected void init() {
        pickerHelper = new ImagePickerHelper<>(this);
        photo = rootView.findViewById(R.id.user_photo);
        // The fragment is passed as both the picker host and the result callback.
        photo.setOnClickListener(v -> pickerHelper.show(this, this));
        rootView.findViewById(R.id.ignore_photo_step_text).setOnClickListener(v -> manager.skipPhotoUpload());
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        photo.setImageBitmap(bitmap);
        // Only the bitmap is sent; the path is null.
        manager.sendPhoto(bitmap, null);
    }

    @Override
    public void onFailure(Throwable exception) {
        // The step stays in place, so the user can tap the photo again or skip.
        Toast.makeText(getContext(), R.string.pick_user_photo_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openSourceForResult(Intent intent, int requestCode) {
        // Starting from the fragment rather than the activity sends the result back to
        // onActivityResult below.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void requestPermission(String permission, int requestCode) {
        // Fragment-level requests send the answer to onRequestPermissionsResult below.
        requestPermissions(new String[]{permission}, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, and the helper tells its own requests apart by requestCode.
        pickerHelper.getBitmapFromResult(getContext(), requestCode, resultCode, data, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pickerHelper.handleRequestPermissionResult(getActivity(), requestCode, permissions, grantResults);
    }

    @Override
    protected void onSubmit() {
    }

    @Override
    protected boolean validate() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.register_chooseuserphoto_fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.registration_photo_title);
    }
}
