package com.is.android.tools.photo;

/**
 * Callback invoked when {@link ImagePickerHelper#getBitmapFromResult(Context, int, int, Intent, ImageOperationCallback<T>)}
 * or
 * {@link ImageProcessor#processImage(Context, Uri, int, int, ImageOperationCallback<T>)} has finished
 */
public interface ImageOperationCallback<T> {
    /**
     * Callback method invoked if the image operation succeed
     * @param result Result of the operation :
     *               -Uri of the result image
     *               -{@link String} of the result, formatted in Base64 (from PNG compression)
     *                               One can then use {@link android.util.Base64#decode(String, int)}
     *                               to get bytes array from it
     *               -{@link Bitmap} of the resized image
     */
    void onSuccess(T result);
    /**
     * Callback method invoked if the image operation failed. Exception might be null
     * @param exception Exception thrown during image process.
     */
    void onFailure(Throwable exception);
}
