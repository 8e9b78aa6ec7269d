/*
 * Resizes the image behind a Uri to a given width with Glide and hands it to an
 * ImageOperationCallback as a Bitmap, a Base64 PNG String or the same Uri rewritten in place.
 * Which form is used depends on the callback's declared type argument. processImage stores the
 * quality, callback, Uri and application context in fields, then starts the Glide load into
 * resizeTarget, which reads those fields once the bitmap is ready. Encoding and writing run on the
 * disk IO executor, and their success or failure is posted back to the main thread.
 */
package com.is.android.tools.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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

/**
 * Class processing images with {@link Bitmap}s
 *
 */
public class ImageProcessor<T> implements Parcelable {

    private boolean loadRawImage;
    /**
     * These fields hold the state of the latest processImage call. A second call replaces them and
     * loads into the same resizeTarget.
     */
    private int quality;

    private AppExecutors executors;
    private ImageOperationCallback<T> callback;
    private Uri imageUri;
    /**
     * The application context is kept so that this field does not hold an Activity while a load is
     * pending.
     */
    private Context context;

    public void writeToParcel(Parcel dest, int flags) {
        // Only the flag is parcelled. executors is obtained again when the processor is rebuilt.
        dest.writeByte((byte) (this.loadRawImage ? 1 : 0));
    }

    /**
     * Reads the one byte written by writeToParcel. Quality, callback, Uri and context start unset
     * until processImage runs again.
     */
    private ImageProcessor(Parcel in)
    {
        loadRawImage = in.readByte() != 0;
        executors = AppExecutors.getInstance();
    }

    ImageProcessor(boolean loadRawImage)
    {
        this.loadRawImage = loadRawImage;
        executors = AppExecutors.getInstance();
    }

    /**
     * Will process the image pointed by the {@link Uri} given.
     * Callback will be optionally called if an errors occur during the process.
     * @param context Context for I/O access.
     * @param imageUri {@link Uri} pointing to the image.
     * @param targetWidth Desired width for the image.
     * @param quality Quality for PNG compression (see {@link Bitmap#compress(Bitmap.CompressFormat, int, OutputStream)}
     * @param callback {@link ImageOperationCallback} callback invoked when image has been processed, or exception occurred
     */
    void processImage(Context context, Uri imageUri, int targetWidth, int quality, ImageOperationCallback<T> callback)
    {
        // A null Uri fails at once with a null exception on the caller's thread, and no Glide load
        // is started.
        if(imageUri == null)
        {
            callback.onFailure(null);
            return;
        }

        this.quality = quality;
        this.callback = callback;
        this.imageUri = imageUri;
        this.context = context.getApplicationContext();

        try(InputStream in = context.getContentResolver().openInputStream(imageUri))
        {
            ExifInterface ei = new ExifInterface(in);
            ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        }
        catch (FileNotFoundException ex)
        {
            // FileNotFoundException must be caught before its parent IOException. It is only
            // logged, so the Glide load below still runs.
            Timber.e(ex);
        }
        catch (IOException ex)
        {
            // Any other read error is reported with its exception and stops before any load.
            Timber.e(ex);
            if(callback != null)
                callback.onFailure(ex);
            return;
        }

        // The original height is kept as the bound and the image is scaled to fit the target width.
        RequestBuilder<Bitmap> build = Glide.with(context).asBitmap().load(imageUri)
                .override(targetWidth, Target.SIZE_ORIGINAL).downsample(DownsampleStrategy.FIT_CENTER);
        // The bounds are targetWidth wide by the original height, fitted with FIT_CENTER. For
        // example, a 2000x1500 image with width 500 scales by min(500/2000, 1500/1500) = 0.25,
        // giving 500x375.
        build.into(resizeTarget);
    }

    private Target resizeTarget = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
            if(callback != null) {
                // The result type is found by reflection over each parameterized interface the
                // callback's own class implements; for example, an anonymous
                // ImageOperationCallback<String> yields String. If no type argument is Bitmap,
                // String or Uri, neither onSuccess nor onFailure is called.
                for (Type type : callback.getClass().getGenericInterfaces()) {
                    if(type instanceof ParameterizedType) {
                        for(Type typeInside : ((ParameterizedType)type).getActualTypeArguments()) {
                            if(typeInside.equals(Bitmap.class) || typeInside.equals(String.class)) {
                                executors.diskIO().execute(() -> {
                                    try {
                                        //Compressing result to PNG format
                                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                        // PNG is lossless, so Bitmap.compress ignores the quality
                                        // value here.
                                        resource.compress(Bitmap.CompressFormat.PNG, quality, byteArrayOutputStream);

                                        if (typeInside.equals(String.class)) {
                                            final String result = Base64.encodeToString(
                                                    byteArrayOutputStream.toByteArray(),
                                                    Base64.NO_WRAP);
                                            executors.mainThread().execute(() ->
                                                    callback.onSuccess((T) result)
                                            );
                                        } else {
                                            // The Bitmap result is decoded again from the PNG
                                            // bytes. This gives a separate Bitmap from the one
                                            // Glide owns and may reuse after onLoadCleared.
                                            final Bitmap result = BitmapFactory.decodeStream(
                                                    new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
                                            executors.mainThread().execute(() ->
                                                    callback.onSuccess((T) result)
                                            );
                                        }
                                        byteArrayOutputStream.flush();
                                        byteArrayOutputStream.close();
                                    } catch (IOException e) {
                                        Timber.e(e);
                                        // Like the success path, this is posted to the main thread.
                                        executors.mainThread().execute(() -> callback.onFailure(e));
                                    }
                                });
                            }
                            else if(typeInside.equals(Uri.class)) {
                                // The resized PNG overwrites the image the Uri points to, and that
                                // same Uri is returned. For a camera capture, this is the
                                // temporary file created by ImagePickerHelper.
                                executors.diskIO().execute(() -> {
                                    // Writes through the content resolver, so file, FileProvider
                                    // and content Uris all reach the image they point to.
                                    try (OutputStream out = context.getContentResolver().openOutputStream(imageUri)) {
                                        //Compressing result to PNG format
                                        resource.compress(Bitmap.CompressFormat.PNG, quality, out);
                                        out.flush();
                                        executors.mainThread().execute(() -> callback.onSuccess((T) imageUri));
                                    } catch (IOException | SecurityException e) {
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
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }

        @Override
        public void onLoadFailed(@Nullable final Drawable errorDrawable) {
            // Glide calls this when decoding or loading fails; it is reported with a null
            // exception, the same as a null Uri.
            if(callback != null) {
                callback.onFailure(null);
            }
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * ImagePickerHelper uses this when it restores its processor with readParcelable.
     */
    public static final Creator<ImageProcessor> CREATOR = new Creator<ImageProcessor>() {
        @Override
        public ImageProcessor createFromParcel(Parcel source) {
            return new ImageProcessor(source);
        }

        @Override
        public ImageProcessor[] newArray(int size) {
            return new ImageProcessor[size];
        }
    };


}
