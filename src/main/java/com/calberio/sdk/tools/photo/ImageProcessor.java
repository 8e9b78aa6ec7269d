/*
 * Loads an image from a content Uri, scales it to a maximum width with Glide, and hands the result
 * to a callback as a Bitmap, a Base64 PNG string, or the same Uri after overwriting it.
 * processImage stores the context, Uri, quality and callback in fields, which the shared
 * resizeTarget reads when Glide delivers the bitmap. The result form is chosen at delivery time
 * from the callback class's generic type argument. Encoding and file writes run on the disk
 * executor, and each success or failure from that stage is posted to the main thread.
 */
package com.calberio.sdk.tools.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.calberio.log.Timber;
import com.calberio.sdk.tools.AppExecutors;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ImageProcessor<T> {

    /**
     * Supplies the disk-IO executor for encoding and writing, and the main-thread executor for
     * delivering callbacks.
     */
    private AppExecutors executors = AppExecutors.getInstance();
    private Context context;
    /**
     * Set by processImage and read by resizeTarget, so a new processImage call redirects any
     * pending delivery to the newest callback.
     */
    private ImageOperationCallback<T> callback;
    private Uri imageUri;
    /**
     * Passed to Bitmap.compress; the output is always PNG, a lossless format for which Android
     * ignores the quality value.
     */
    private int quality;

    void processImage(Context context, Uri imageUri, int maxWidth, int quality, ImageOperationCallback<T> callback) {

        // A null Uri fails at once with a null Throwable, before any field is set, so callers must
        // accept onFailure(null).
        if (imageUri == null) {
            callback.onFailure(null);
            return;
        }
        this.quality = quality;
        this.callback = callback;
        this.imageUri = imageUri;
        // Stores the application context, whose ContentResolver the Uri write-back uses later; the
        // Glide load below still receives the caller's context.
        this.context = context.getApplicationContext();

        try (final InputStream input = context.getContentResolver().openInputStream(imageUri)) {

            final ExifInterface ei;
            // Above API 23 the EXIF data is read from the open stream; older versions pass
            // imageUri.getPath() to ExifInterface as a file path.
            if (Build.VERSION.SDK_INT > 23)
                ei = new ExifInterface(input);
            else
                ei = new ExifInterface(imageUri.getPath());

            // The orientation is read but not applied
            ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        } catch (FileNotFoundException e) {
            // A missing file is only logged and processing goes on to the Glide load. This catch
            // must stay before the IOException one, since FileNotFoundException is its subclass.
            Timber.e(e);
        } catch (IOException e) {
            Timber.e(e);
            // After this failure the Glide load is not started, so the callback receives only
            // onFailure.
            callback.onFailure(e);
            return;
        }

        // Width is capped at maxWidth while height is left free, and FIT_CENTER keeps the aspect
        // ratio, so a 4000x3000 photo with maxWidth 1000 should arrive at about 1000x750; the
        // result is delivered to resizeTarget.
        Glide.with(context)
                .asBitmap()
                .load(imageUri)
                .override(maxWidth, Target.SIZE_ORIGINAL)
                .downsample(DownsampleStrategy.FIT_CENTER)
                .into(resizeTarget);

    }

    /**
     * One target per processor instance; loading into it again makes Glide clear the previous
     * request held by this target.
     */
    private Target resizeTarget = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
            if (callback != null) {
                // The result type is taken from the callback's generic type argument
                Type[] listenerClassGenericInterfaces = ImageProcessor.this.callback.getClass().getGenericInterfaces();
                for (Type behaviors : listenerClassGenericInterfaces) {
                    if (behaviors instanceof ParameterizedType) {
                        Type[] typeArgs = ((ParameterizedType) behaviors).getActualTypeArguments();

                        for (Type type : typeArgs) {
                            if (type.equals(Bitmap.class) || type.equals(String.class)) {
                                // Bitmap and String results both start from the same PNG byte
                                // array, compressed off the main thread.
                                executors.diskIO().execute(() -> {
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    try {
                                        bitmap.compress(Bitmap.CompressFormat.PNG, quality, stream);
                                        if (type.equals(String.class)) {
                                            // NO_WRAP produces a single-line Base64 string with no
                                            // line breaks.
                                            String function = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
                                            executors.mainThread().execute(() -> callback.onSuccess((T) function));
                                        } else {
                                            // Decoding the PNG bytes yields a new Bitmap, separate
                                            // from the one Glide delivered.
                                            Bitmap function = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));
                                            executors.mainThread().execute(() -> callback.onSuccess((T) function));
                                        }
                                        // Runs after the success has been posted; close has no
                                        // effect on a ByteArrayOutputStream.
                                        stream.flush();
                                        stream.close();
                                    } catch (IOException e) {
                                        Timber.e(e);
                                        // This failure call is posted to the main thread,
                                        // like onSuccess.
                                        executors.mainThread().execute(() -> callback.onFailure(e));
                                    }
                                });

                            } else if (type.equals(Uri.class)) {
                                executors.diskIO().execute(() -> {
                                    // The resized image is written back to the source Uri,
                                    // so the input file is replaced and the same Uri is
                                    // returned.
                                    try (OutputStream out = context.getContentResolver().openOutputStream(imageUri)) {
                                        // openOutputStream can return null; throwing
                                        // FileNotFoundException sends that case down the same
                                        // onFailure path as write errors.
                                        if (out == null) {
                                            throw new FileNotFoundException(imageUri.toString());
                                        }
                                        // The bytes written are PNG regardless of the source
                                        // image's format.
                                        bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
                                        out.flush();
                                        executors.mainThread().execute(() -> callback.onSuccess((T) imageUri));
                                    } catch (IOException | SecurityException e) {
                                        // SecurityException is caught as well, covering a provider
                                        // that refuses write access to the Uri.
                                        Timber.e(e);
                                        executors.mainThread().execute(() -> callback.onFailure(e));
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            // Glide passes no exception here, so load failures reach the callback as
            // onFailure(null).
            if (callback != null) {
                callback.onFailure(null);
            }
        }
    };

}
