package com.qozix.tileview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for TileView (com.qozix:tileview, not served here): a big image cut into tiles read from
 * the app's assets, one tile set per detail level, that the user pans and pinches. A level's pattern
 * names a tile by its column then its row ("folder/%d_%d.png"); the level drawn is the one whose
 * scale is closest above the current scale.
 */
public class TileView extends View {

    private static final class DetailLevel {
        final float scale;
        final String pattern;
        final int tileWidth;
        final int tileHeight;

        DetailLevel(float scale, String pattern, int tileWidth, int tileHeight) {
            this.scale = scale;
            this.pattern = pattern;
            this.tileWidth = tileWidth;
            this.tileHeight = tileHeight;
        }
    }

    private final List<DetailLevel> levels = new ArrayList<>();
    private final LruCache<String, Bitmap> tiles = new LruCache<>(48);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector panDetector;
    private final Rect dst = new Rect();
    private int baseWidth;
    private int baseHeight;
    private float scale = 1f;
    private float minScale = 0f;
    private float maxScale = 1f;
    private boolean renderWhilePanning = true;
    private boolean paused;
    private boolean panning;

    public TileView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                panning = true;
                scrollBy((int) dx, (int) dy);
                return true;
            }
        });
    }

    /** The size of the whole image at scale 1. */
    public void setSize(int width, int height) {
        baseWidth = width;
        baseHeight = height;
        invalidate();
    }

    public float getScale() {
        return scale;
    }

    /** Clamped to the limits, and never below the scale at which the image fills the view (the library's default). */
    public void setScale(float scale) {
        float fill = baseWidth <= 0 || baseHeight <= 0 ? 0f : Math.max((float) getWidth() / baseWidth, (float) getHeight() / baseHeight);
        this.scale = Math.max(Math.max(minScale, fill), Math.min(maxScale, scale));
        clampScroll();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setScale(scale);
    }

    public void setScaleLimits(float min, float max) {
        minScale = min;
        maxScale = max;
        setScale(scale);
    }

    public void setShouldRenderWhilePanning(boolean render) {
        renderWhilePanning = render;
    }

    /** Tiles to draw from scale (1 = full size) down; data is the asset path pattern of the tiles. */
    public void addDetailLevel(float detailScale, Object data, int tileWidth, int tileHeight) {
        levels.add(new DetailLevel(detailScale, String.valueOf(data), tileWidth, tileHeight));
        Collections.sort(levels, (a, b) -> Float.compare(a.scale, b.scale));
        invalidate();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        invalidate();
    }

    public void destroy() {
        tiles.evictAll();
        levels.clear();
    }

    /** Centres the view on a point given as a fraction of the image's width and height. */
    public void scrollToAndCenter(double x, double y) {
        scrollTo((int) (x * baseWidth * scale - getWidth() / 2.0), (int) (y * baseHeight * scale - getHeight() / 2.0));
        clampScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        panDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            panning = false;
            clampScroll();
            invalidate();
        }
        return true;
    }

    private void clampScroll() {
        int maxX = Math.max(0, (int) (baseWidth * scale) - getWidth());
        int maxY = Math.max(0, (int) (baseHeight * scale) - getHeight());
        scrollTo(Math.max(0, Math.min(getScrollX(), maxX)), Math.max(0, Math.min(getScrollY(), maxY)));
    }

    private DetailLevel levelFor(float scale) {
        DetailLevel chosen = null;
        for (DetailLevel level : levels) {
            chosen = level;
            if (level.scale >= scale) break;
        }
        return chosen;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DetailLevel level = levelFor(scale);
        if (level == null || paused || (panning && !renderWhilePanning) || scale <= 0f) return;
        // A tile covers tileWidth pixels of the level's image, that is tileWidth / level.scale of the
        // full image, drawn at the current scale.
        float tileOnScreenW = level.tileWidth / level.scale * scale;
        float tileOnScreenH = level.tileHeight / level.scale * scale;
        int firstCol = (int) (getScrollX() / tileOnScreenW);
        int firstRow = (int) (getScrollY() / tileOnScreenH);
        int lastCol = (int) ((getScrollX() + getWidth()) / tileOnScreenW);
        int lastRow = (int) ((getScrollY() + getHeight()) / tileOnScreenH);
        for (int row = firstRow; row <= lastRow; row++) {
            for (int col = firstCol; col <= lastCol; col++) {
                Bitmap tile = tile(String.format(Locale.ROOT, level.pattern, col, row));
                if (tile == null) continue;
                dst.set((int) (col * tileOnScreenW), (int) (row * tileOnScreenH),
                        (int) ((col + 1) * tileOnScreenW), (int) ((row + 1) * tileOnScreenH));
                canvas.drawBitmap(tile, null, dst, null);
            }
        }
    }

    private Bitmap tile(String path) {
        Bitmap cached = tiles.get(path);
        if (cached != null) return cached;
        try (InputStream in = getContext().getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) tiles.put(path, bitmap);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
