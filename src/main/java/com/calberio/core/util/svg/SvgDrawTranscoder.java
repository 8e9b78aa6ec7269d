/*
 * Converts a decoded SVG into a PictureDrawable by recording it once into a Picture, so drawing
 * replays vector commands instead of a bitmap.
 */
package com.calberio.core.util.svg;

import android.graphics.Picture;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

public class SvgDrawTranscoder implements ResourceTranscoder<SVG, android.graphics.drawable.PictureDrawable> {

    @Override
    public Resource<android.graphics.drawable.PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
        // The picture takes its size from the document dimensions, which SvgDecoder may have
        // replaced with the requested size.
        Picture picture = toTranscode.get().renderToPicture();
        android.graphics.drawable.PictureDrawable pictureDrawable = new android.graphics.drawable.PictureDrawable(picture);
        return new SimpleResource<android.graphics.drawable.PictureDrawable>(pictureDrawable);
    }
}
