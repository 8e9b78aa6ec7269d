package com.is.android.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.is.android.R;

/**
 * Bitmaps for map markers.
 */
public final class ImageTools {

    private ImageTools() {
    }

    /**
     * The user's picture placeholder (ic_user_image) drawn at the size of a navigation marker, shown until the
     * picture itself loads.
     */
    public static Bitmap bitmapFromDrawable(Context context) {
        int size = context.getResources().getDimensionPixelSize(R.dimen.navigation_user_poi_pickup_dropoff_size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_user_image);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
