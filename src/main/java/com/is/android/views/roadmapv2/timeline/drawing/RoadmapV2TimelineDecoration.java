/*
 * Draws a vertical trip timeline in the margin beside RecyclerView rows. Item offsets reserve the
 * space for it. On every draw it first collects marker Y coordinates from the visible view holders
 * that implement TimelineStepDecoratable, keyed by adapter position. It then paints three passes
 * in order: line segments between steps, small intermediate stop dots, and the step markers on
 * top. The adapter supplies the Step for each position and the departure and arrival indices, and
 * colours and icons follow from each step's class and mode. Marker bitmaps are cached across
 * frames, while the position maps are rebuilt on each frame.
 */
package com.is.android.views.roadmapv2.timeline.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.core.util.LineIconLoader;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.trip.results.step.BikeSharingStationStep;
import com.is.android.domain.trip.results.step.BikeStep;
import com.is.android.domain.trip.results.step.CarStep;
import com.is.android.domain.trip.results.step.FreeFloatingVehicleInformationStep;
import com.is.android.domain.trip.results.step.PTStep;
import com.is.android.domain.trip.results.step.ParkStep;
import com.is.android.domain.trip.results.step.PrivateBikeStep;
import com.is.android.domain.trip.results.step.Step;
import com.is.android.domain.trip.results.step.WalkStep;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.sharedextensions.ViewsKt;
import com.is.android.tools.MapTools;
import com.is.android.tools.Tools;
import com.is.android.views.roadmapv2.timeline.RoadMapV2TimelineAdapter;

import java.util.HashMap;

/**
 * Per-frame position maps and long-lived bitmap caches live side by side here, so only the maps
 * are cleared between draws.
 */
public class RoadmapV2TimelineDecoration extends RecyclerView.ItemDecoration {

    /**
     * Raw pixel offsets, not scaled by screen density, used to size and place the end-of-step
     * marker box and the gaps around icons drawn on the rail.
     */
    private static final int PADDING_END_STEP = 5;
    private static final int SEPARATE_LINE_AND_BITMAP = 30;
    private static final int DRAWABLE_MARGIN_TOP_BOTTOM = 5;

    /**
     * When true, fully visible intermediate stops lying far enough below the top are drawn with
     * the cached marker bitmap instead of the drawn circle.
     */
    private static final boolean FIXED_POINT = true;

    private RoadMapV2TimelineAdapter adapter;
    private final boolean isRTL;

    /**
     * Y coordinates reported by the visible holders, keyed by adapter position; cleared and
     * refilled on every draw, so entries exist only for rows that are laid out.
     */
    private SparseIntArray departurePointsMap;
    private SparseIntArray arrivalPointsMap;
    private SparseArrayCompat<float[]> intermediatePointsVisibilityMap;
    private SparseArrayCompat<int[]> intermediatePointsMap;
    /**
     * Caches kept for the decoration's lifetime: icons keyed by drawable resource id, transit
     * markers keyed by line id and short name (created on first use), and intermediate stop
     * bitmaps keyed by colour value.
     */
    private SparseArrayCompat<Bitmap> departureResBitmapsCache;
    private HashMap<String, Bitmap> ptLinesBitmapsCache;
    private SparseArrayCompat<Bitmap> intermediateBitmaps;
    private LineIconLoader lineIconLoader;

    private int timelineLineWidth;
    private int decorationWidth;
    /**
     * Horizontal centre of the rail; 0 means it has not been computed yet.
     */
    private int timelineCenterX;

    private int departurePointsBitmapSize;
    private int departurePointsMargin;
    /**
     * Example: a 24 px marker with an 8 px margin gives 8 + 24 / 2 = 20.
     */
    private int halfDepartureBitmapSizeAndMargin;

    private int stopPointSize;
    private int stopDefaultBorderSize;

    /**
     * Scratch objects shared by every drawing method; each user overwrites rect or resets path
     * before drawing with it.
     */
    private Rect rect;
    private Path path;
    /**
     * Stroke paint for rail segments; configurePaintForStep changes its colour and dash effect per
     * step, and it is also passed when drawing bitmaps.
     */
    private Paint paintMain;
    /**
     * Paint whose style and colour drawIntermediatePoints switches between a white fill and a
     * coloured ring for each dot.
     */
    private Paint paintFirstStop;
    private DashPathEffect dashPathEffect;
    private Paint paintBackground;

    /**
     * Reads all sizes in pixels from dimension resources and prepares the paints; the caches and
     * point maps start empty.
     */
    public RoadmapV2TimelineDecoration(Context context, RoadMapV2TimelineAdapter adapter) {
        this.adapter = adapter;
        isRTL = context.getResources().getBoolean(R.bool.is_rtl);
        lineIconLoader = LineIconLoader.getInstance();

        departurePointsMap = new SparseIntArray();
        arrivalPointsMap = new SparseIntArray();
        intermediatePointsMap = new SparseArrayCompat<>();
        intermediatePointsVisibilityMap = new SparseArrayCompat<>();
        departureResBitmapsCache = new SparseArrayCompat<>();
        intermediateBitmaps = new SparseArrayCompat<>();
        timelineLineWidth = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_timeline_line_width);

        decorationWidth = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_timeline_margin_left);

        departurePointsBitmapSize = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_timeline_main_marker_size);
        departurePointsMargin = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_timeline_main_marker_margin);
        halfDepartureBitmapSizeAndMargin = departurePointsMargin + departurePointsBitmapSize / 2;

        stopPointSize = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_timeline_small_marker_size);
        stopDefaultBorderSize = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_marker_border_width);

        rect = new Rect();
        path = new Path();
        paintMain = new Paint();
        paintMain.setAntiAlias(true);
        paintMain.setFilterBitmap(true);
        paintMain.setStyle(Paint.Style.STROKE);
        paintMain.setStrokeWidth(timelineLineWidth);
        paintMain.setStrokeCap(Paint.Cap.ROUND);

        paintFirstStop = new Paint();
        paintFirstStop.setAntiAlias(true);
        paintFirstStop.setFilterBitmap(true);
        paintFirstStop.setStyle(Paint.Style.FILL);
        paintFirstStop.setStrokeWidth(stopDefaultBorderSize);

        paintBackground = new Paint();
        paintBackground.setColor(context.getResources().getColor(R.color.grey_100));
    }

    /**
     * The rows that the timeline marks start after it (decorationWidth), so its rail and markers
     * don't cover their texts: on the left, or on the right in RTL.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (recyclerView.getChildViewHolder(view) instanceof TimelineStepDecoratable) {
            if (isRTL) outRect.right = decorationWidth; else outRect.left = decorationWidth;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(canvas, recyclerView, state);

        // The cast assumes a LinearLayoutManager; any other manager type makes it throw
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() <= 0 || adapter == null) {
            return;
        }

        // Fails fast when padding clipping is off while a top padding is set.
        if (!recyclerView.getClipToPadding() && recyclerView.getPaddingTop() > 0) {
            throw new RuntimeException("RoadmapV2TimelineDecoration can't work properly with a RecyclerView that sets clipToPadding to true");
        }

        // Must run before the passes below, which read only the maps filled here; with no
        // departure point on screen nothing is drawn.
        getTimelinePoints(recyclerView, layoutManager);

        if (departurePointsMap.size() == 0)
            return;

        initTimelineCenterXIfNeeded(recyclerView);

        // The call order sets the layering: lines first, then stop dots, then main markers painted
        // over both.
        drawLines(canvas, recyclerView, layoutManager);
        drawIntermediatePoints(canvas, recyclerView, layoutManager);
        drawMainPoints(canvas, recyclerView, layoutManager);
    }

    /**
     * Computed once, on the first frame that has a departure point. In RTL the rail sits near the
     * right edge: a width of 1080 with decorationWidth 120 gives 1020.
     */
    private void initTimelineCenterXIfNeeded(RecyclerView recyclerView) {
        if (timelineCenterX == 0) {
            timelineCenterX = decorationWidth / 2;
            if (isRTL) {
                timelineCenterX = recyclerView.getMeasuredWidth() - timelineCenterX;
            }
        }
    }

    /**
     * For each visible position, draws the segment from this step's start to the next step's
     * start. Transit steps, and walks followed by waiting, also get a small coloured end marker
     * just above the next row's point, and their segment stops short of it. Segments whose start
     * lies below their end are skipped.
     */
    private void drawLines(Canvas canvas, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        int startPos = layoutManager.findFirstVisibleItemPosition();
        int endPos = layoutManager.findLastVisibleItemPosition();
        for (int pos = startPos; pos <= endPos; pos++) {
            Step step = adapter.getStepForAdapterPos(pos);
            if (step == null) {
                continue;
            }

            int startY;
            int endY;

            // Walk steps other than position 1 start at this row's arrival point; the lookup falls
            // back to Integer.MIN_VALUE when the row reported none.
            if ((step.getMode() == Modes.WALK) && pos != 1) {
                startY = arrivalPointsMap.get(pos, Integer.MIN_VALUE);
            } else {
                startY = getLineYFrom(pos);
            }

            // Gap in pixels left between an end marker and the next main marker.
            int itemMargin = 20;

            if (step.getNextMode() != null) {
                if (Modes.Companion.isPT(step.getMode().getMode())) {
                    int endDrawable = arrivalPointsMap.get(pos + 1, Integer.MIN_VALUE);

                    // Example: with halfDepartureBitmapSizeAndMargin at 20, the box spans centre -
                    // 5 to centre + 5 and endDrawable - 45 to endDrawable - 35, so a 10 px square
                    // sits 35 px above the next row's arrival point.
                    rect.set(timelineCenterX - (halfDepartureBitmapSizeAndMargin) / 2 + PADDING_END_STEP,
                            endDrawable - halfDepartureBitmapSizeAndMargin - SEPARATE_LINE_AND_BITMAP + DRAWABLE_MARGIN_TOP_BOTTOM,
                            timelineCenterX + (halfDepartureBitmapSizeAndMargin) / 2 - PADDING_END_STEP,
                            endDrawable - SEPARATE_LINE_AND_BITMAP - DRAWABLE_MARGIN_TOP_BOTTOM);

                    int color = getColorForStep(recyclerView.getContext(), step);
                    Bitmap bitmap = MapTools.getColoredMarkerBitmap(recyclerView.getResources(), color,
                            recyclerView.getResources().getDimensionPixelSize(R.dimen.roadmap_last_stop_icon));
                    canvas.drawBitmap(bitmap, null, rect, paintMain);

                    // The segment stops above that marker: with a 24 px marker this is 24 + 20 =
                    // 44 px above the arrival point.
                    endY = endDrawable - departurePointsBitmapSize - itemMargin;
                } else if (step.getMode() == Modes.WALK && step.getNextMode() == Modes.WAITING) {
                    int endDrawable = getLineYFrom(pos + 1);
                    int color = recyclerView.getContext().getResources().
                            getColor(ModesKt.getColorRes(Modes.WAITING, R.color.black));
                    rect.set(timelineCenterX - halfDepartureBitmapSizeAndMargin / 2 + PADDING_END_STEP,
                            endDrawable - halfDepartureBitmapSizeAndMargin - SEPARATE_LINE_AND_BITMAP + DRAWABLE_MARGIN_TOP_BOTTOM,
                            timelineCenterX + halfDepartureBitmapSizeAndMargin / 2 - PADDING_END_STEP,
                            endDrawable - SEPARATE_LINE_AND_BITMAP - DRAWABLE_MARGIN_TOP_BOTTOM);

                    Bitmap bitmap = MapTools.getColoredMarkerBitmap(recyclerView.getResources(), color,
                            recyclerView.getResources().getDimensionPixelSize(R.dimen.roadmap_last_stop_icon));
                    canvas.drawBitmap(bitmap, null, rect, paintMain);

                    endY = endDrawable - departurePointsBitmapSize - itemMargin;
                } else {
                    // Any other step, and the last step with no next mode, runs to just above the
                    // next departure marker or to the list bottom.
                    endY = getLineYTo(recyclerView, pos);
                }
            } else {
                endY = getLineYTo(recyclerView, pos);
            }

            if (startY > endY) {
                continue;
            }

            drawLine(recyclerView, canvas, step, pos, startY, endY);
        }
    }

    /**
     * Walks get a dashed line broken by a walking icon at its midpoint. Park steps get a plain
     * dashed line, and waiting steps a solid line broken by the mode icon. All other steps get one
     * straight line.
     */
    private void drawLine(RecyclerView recyclerView, Canvas canvas, Step step, int pos, int fromY, int toY) {
        configurePaintForStep(recyclerView, step);

        boolean useDashEffect = shouldUseDashEffect(step);
        if (useDashEffect && step.getMode() == Modes.WALK) {
            int startY = fromY;
            // At position 1 the start is raised by one marker height, so the dashes reach up to
            // the marker above.
            if (pos == 1) startY -= departurePointsBitmapSize;

            Drawable drawableDashPath = recyclerView.getContext().getResources().getDrawable(R.drawable.ic_mode_walk);
            drawableDashPath.setColorFilter(CompatsKt.getCompatColor(recyclerView.getContext(), R.color.black), PorterDuff.Mode.SRC_IN);

            int xShift = drawableDashPath.getIntrinsicHeight();
            int size = drawableDashPath.getIntrinsicWidth();
            // x holds the vertical midpoint of the segment. Example: startY 100, toY 300 and a
            // 24x24 icon give dashes from 100 to 171, an icon box 48 px wide spanning 176 to 224,
            // then dashes from 229 to 300.
            int x = (toY + startY) / 2;
            int top = x - xShift;
            drawPath(startY, top - DRAWABLE_MARGIN_TOP_BOTTOM, canvas);

            rect.set(timelineCenterX - size, top,
                    timelineCenterX + size, x + xShift);

            final Bitmap bitmapActivityDashPath = ConvertersKt.toBitmap(drawableDashPath);
            if (bitmapActivityDashPath != null)
                canvas.drawBitmap(bitmapActivityDashPath, null, rect, paintMain);

            drawPath(x + xShift + DRAWABLE_MARGIN_TOP_BOTTOM, toY, canvas);
        } else if (useDashEffect) {
            drawPath(fromY, toY, canvas);
        } else if (step.getMode() == Modes.WAITING) {
            int startY = fromY;
            // Unless the previous step is a walk, the start is raised by one marker height, as for
            // walks at position 1.
            if (step.getPreviousMode() != Modes.WALK) startY -= departurePointsBitmapSize;

            Drawable waitingDrawable = recyclerView.getContext().getResources().getDrawable(ModesKt.getDrawable(step.getMode()));
            // The icon box is 24 dp square (12 dp on each side of the centre) around the midpoint,
            // with 10 px gaps cut into the line above and below it.
            int size = ViewsKt.dp2px(recyclerView.getContext(), 12);
            int x = (toY + startY) / 2;
            int top = x - size;
            drawPath(startY, top - DRAWABLE_MARGIN_TOP_BOTTOM * 2, canvas);


            rect.set(timelineCenterX - size, top,
                    timelineCenterX + size, x + size);
            canvas.drawBitmap(ConvertersKt.toBitmap(waitingDrawable, size, size), null, rect, paintMain);

            drawPath(x + size + DRAWABLE_MARGIN_TOP_BOTTOM * 2, toY, canvas);
        } else {
            canvas.drawLine(timelineCenterX, fromY, timelineCenterX, toY, paintMain);
        }


    }

    /**
     * The shared path is reset first, so each call draws one separate segment that inherits
     * paintMain's current dash effect.
     */
    private void drawPath(int startY, int endY, Canvas canvas) {
        path.reset();
        path.moveTo(timelineCenterX, startY);
        path.lineTo(timelineCenterX, endY);
        canvas.drawPath(path, paintMain);
    }

    /**
     * Start of a segment: half a marker plus margin below this row's departure point, but never
     * higher than halfDepartureBitmapSizeAndMargin + departurePointsBitmapSize, where a marker
     * pinned at the top ends. With 20 and 24, a departure at -100 gives -80, clamped to 44. A
     * missing entry (Integer.MIN_VALUE) also clamps to 44.
     */
    private int getLineYFrom(int pos) {

        int result = departurePointsMap.get(pos, Integer.MIN_VALUE) + halfDepartureBitmapSizeAndMargin;

        if (result < halfDepartureBitmapSizeAndMargin + departurePointsBitmapSize) {
            result = halfDepartureBitmapSizeAndMargin + departurePointsBitmapSize;
        }

        return result;
    }

    /**
     * End of a segment: halfDepartureBitmapSizeAndMargin above the next row's departure point.
     * When the next row has no recorded point, it ends at the RecyclerView's bottom edge, so the
     * line runs off screen.
     */
    private int getLineYTo(RecyclerView recyclerView, int pos) {
        int lineYTo = departurePointsMap.get(pos + 1, Integer.MIN_VALUE);
        if (lineYTo == Integer.MIN_VALUE) {
            lineYTo = recyclerView.getBottom();
        } else {
            lineYTo -= halfDepartureBitmapSizeAndMargin;
        }

        return lineYTo;
    }

    /**
     * Rebuilds all four maps from the laid-out children. A holder returning Integer.MIN_VALUE or
     * null for a point leaves no entry for it. Rows that don't implement TimelineStepDecoratable
     * contribute nothing.
     */
    private void getTimelinePoints(RecyclerView recyclerView, LinearLayoutManager layoutManager) {

        final int childCount = layoutManager.getChildCount();

        departurePointsMap.clear();
        arrivalPointsMap.clear();
        intermediatePointsMap.clear();
        intermediatePointsVisibilityMap.clear();

        for (int i = 0; i < childCount; i++) {
            View view = layoutManager.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            int adapterPos = recyclerView.getChildAdapterPosition(view);

            if (viewHolder instanceof TimelineStepDecoratable) {
                TimelineStepDecoratable decoratable = ((TimelineStepDecoratable) viewHolder);

                int arrivalPointY = decoratable.getEndStepPoint();
                if (arrivalPointY != Integer.MIN_VALUE) arrivalPointsMap.put(adapterPos, arrivalPointY);

                int departurePoint = decoratable.getDeparturePointY();
                if (departurePoint != Integer.MIN_VALUE) departurePointsMap.put(adapterPos, departurePoint);

                int intermediatesPointsY[] = decoratable.getIntermediatesPointsY();
                if (intermediatesPointsY != null) intermediatePointsMap.put(adapterPos, intermediatesPointsY);

                float intermediatesPointsAlpha[] = decoratable.getIntermediatesPointsYVisibility();
                if (intermediatesPointsAlpha != null)
                    intermediatePointsVisibilityMap.put(adapterPos, intermediatesPointsAlpha);
            }
        }
    }

    /**
     * Draws one marker per departure point, from the first visible position up to one past the
     * last, never past the arrival index. The extra position is drawn only when that child was
     * laid out and recorded.
     */
    private void drawMainPoints(Canvas canvas, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        int startPos = layoutManager.findFirstVisibleItemPosition();
        int endPos = layoutManager.findLastVisibleItemPosition();

        for (int pos = startPos; pos <= endPos + 1; pos++) {

            int arrivalIndex = adapter.getArrivalItemIndex();
            if (pos < 0 || pos > arrivalIndex) {
                continue;
            }

            int departurePoint = departurePointsMap.get(pos, Integer.MIN_VALUE);
            if (departurePoint == Integer.MIN_VALUE) {
                continue;
            }

            Bitmap bitmap = getBitmap(pos, recyclerView.getContext());

            if (bitmap == null) {
                continue;
            }

            Step step = adapter.getStepForAdapterPos(pos);

            // Transit and walk markers fit a marker-sized box; other modes get a 32 dp height cap
            // and a wider width cap built from two dimension resources.
            int maxHeight = departurePointsBitmapSize;
            int maxWidth = decorationWidth;

            if (step != null && !(step instanceof PTStep) && !(step instanceof WalkStep)) {
                maxHeight = ViewsKt.dp2px(recyclerView.getContext(), 32);
                maxWidth = recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen_9x) +
                        recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen_6x);
            }

            int calculatedWidth;
            int calculatedHeight;
            // Square bitmaps fill the height cap exactly. Others shrink to the height cap and
            // then, if still too wide, to the width cap minus the margin. Example: a 60x30 bitmap
            // with caps 24 and 40 and margin 8 becomes 48x24, then 32x16.
            if (bitmap.getWidth() == bitmap.getHeight()) {
                calculatedHeight = calculatedWidth = maxHeight;
            } else {
                calculatedHeight = bitmap.getHeight();
                calculatedWidth = bitmap.getWidth();

                if (calculatedHeight > maxHeight) {
                    float ratio = (float) maxHeight / bitmap.getHeight();
                    calculatedHeight = maxHeight;
                    calculatedWidth *= ratio;
                }

                if (calculatedWidth > maxWidth) {
                    int newMaxWidth = maxWidth - departurePointsMargin;
                    float ratio = (float) newMaxWidth / calculatedWidth;
                    calculatedWidth = newMaxWidth;
                    calculatedHeight *= ratio;
                }
            }

            int halfHeight = calculatedHeight / 2;
            int halfWidth = calculatedWidth / 2;
            int top = departurePoint - halfHeight;
            int left = timelineCenterX - halfWidth;

            // The first visible marker sticks at the top: its top stays at least
            // departurePointsMargin. If the next departure point lies less than a marker plus
            // margin below this marker's centre, it is pushed up by the shortfall. Example: top 8,
            // half height 12, next point at 40 gives a gap of 20 against 32, so top becomes -4. A
            // missing next point reads as Integer.MAX_VALUE and never pushes.
            if (pos == startPos && pos < arrivalIndex) {
                top = top >= departurePointsMargin ? top : departurePointsMargin;
                int gapBottom = departurePointsMap.get(pos + 1, Integer.MAX_VALUE) - (halfHeight + top);
                if (gapBottom < departurePointsBitmapSize + departurePointsMargin) {
                    top -= departurePointsBitmapSize + departurePointsMargin - gapBottom;
                }
            }

            rect.set(left, top, left + calculatedWidth, top + calculatedHeight);

            // Coloured modes get a filled circle in the mode's colour with the icon tinted white
            // on top; with no colour resource the circle keeps the new Paint's default colour.
            // Both paints are created anew for each such marker.
            if (step != null && !(step instanceof WalkStep) && !(step instanceof PTStep) && step.getMode() != null
                    && isIconModeColored(step)) {

                Modes mode = step.getMode();

                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);

                Integer colorId = ModesKt.getColorRes(mode);
                if (colorId != null) {
                    int color = recyclerView.getResources().getColor(colorId);
                    paint.setColor(color);
                }

                canvas.drawCircle(rect.centerX(), rect.centerY(), (float) rect.width() / 2, paint);

                Paint mPaint = new Paint();
                mPaint.setColorFilter(
                        new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, null, rect, mPaint);

            } else {
                canvas.drawBitmap(bitmap, null, rect, paintMain);
            }
        }
    }

    /**
     * Walk and waiting icons are drawn as they are, without a coloured disc behind them.
     */
    private boolean isIconModeColored(Step step) {
        return step.getMode() != Modes.WALK && step.getMode() != Modes.WAITING;
    }

    /**
     * Draws the small stop dots of each visible row before the arrival index in that step's
     * colour, caching one marker bitmap per colour.
     */
    private void drawIntermediatePoints(Canvas canvas, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        if (intermediatePointsMap == null || intermediatePointsMap.size() == 0) {
            return;
        }

        int startPos = layoutManager.findFirstVisibleItemPosition();
        int endPos = layoutManager.findLastVisibleItemPosition();

        for (int pos = startPos; pos <= endPos; pos++) {
            int arrivalIndex = adapter.getArrivalItemIndex();
            if (pos < 0 || pos >= arrivalIndex) {
                continue;
            }

            int[] intermediatePoints = intermediatePointsMap.get(pos, null);
            if (intermediatePoints == null) {
                continue;
            }

            Step step = adapter.getStepForAdapterPos(pos);
            int color = getColorForStep(recyclerView.getContext(), step);

            Bitmap bitmap = intermediateBitmaps.get(color);
            if (bitmap == null) {
                bitmap = MapTools.getColoredMarkerBitmap(recyclerView.getResources(), color);
                intermediateBitmaps.put(color, bitmap);
            }

            if (bitmap == null) {
                continue;
            }

            int halfSize = stopPointSize / 2;
            // Dots are hidden above firstStopTopLimit, the space under a marker pinned at the top,
            // and grow across the next marker height down to firstStopBottomLimit. Example: margin
            // 8 and marker 24 give limits 40 and 64.
            int firstStopTopLimit = (2 * departurePointsMargin) + departurePointsBitmapSize;
            int firstStopBottomLimit = firstStopTopLimit + departurePointsBitmapSize;

            for (int i = 0; i < intermediatePoints.length; i++) {
                int top = intermediatePoints[i] - halfSize;

                if (top < firstStopTopLimit || top > recyclerView.getBottom()) {
                    continue;
                }

                rect.set(timelineCenterX - halfSize, top, timelineCenterX + halfSize, top + stopPointSize);

                // Expects this position to have a visibility array at least as long as its points
                // array.
                float visibility = intermediatePointsVisibilityMap.get(pos)[i];

                boolean useFixedPoint = FIXED_POINT && visibility == 1f && top > firstStopBottomLimit;

                if (useFixedPoint) {
                    canvas.drawBitmap(bitmap, null, rect, paintMain);
                } else {
                    // Fully visible points near the top shrink according to their distance to the first stop
                    if (!(Math.abs(visibility - 1f) > 0.0000001f)) {
                        // Example: a top of 52 between the limits 40 and 64 gives 0.5.
                        visibility = ((float) top - firstStopTopLimit) / (firstStopBottomLimit - firstStopTopLimit);
                    }

                    float reverseVisibility = 1f - visibility;

                    // The inset shrinks the dot from full size at visibility 1 down to the line
                    // width at 0. Example: a 16 px dot, a 4 px line and visibility 0.5 give an
                    // inset of 12 * 0.5 / 2 = 3 per side, so a 10 px dot.
                    int inset = (int) ((stopPointSize - timelineLineWidth) * reverseVisibility / 2);

                    rect.inset(inset, inset);

                    int size = rect.width() / 2;

                    paintFirstStop.setColor(Color.WHITE);
                    paintFirstStop.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(rect.centerX(), rect.centerY(), size, paintFirstStop);

                    paintFirstStop.setColor(color);
                    paintFirstStop.setStyle(Paint.Style.STROKE);
                    // The ring radius is reduced by half the stroke width so the border stays
                    // within the white disc.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), size - stopDefaultBorderSize / 2, paintFirstStop);
                }

            }
        }
    }

    /**
     * Walk and waiting steps get no main marker. Transit steps use the per-line cache. Other steps
     * resolve a drawable id through getResImage and cache its bitmap by that id. Null or
     * non-positive ids are never loaded or stored, so they yield null.
     */
    private Bitmap getBitmap(int position, Context context) {
        int departureIndex = adapter.getDepartureItemIndex();
        int arrivalIndex = adapter.getArrivalItemIndex();

        boolean isDeparture = position == departureIndex;
        boolean isArrival = position == arrivalIndex;
        Step step = adapter.getStepForAdapterPos(position);

        if (step != null && (step.getMode() == Modes.WALK || step.getMode() == Modes.WAITING)) {
            return null;
        }

        if (step instanceof PTStep) {
            // Created here because getPTStepBitmap reads this cache without a null check.
            if (ptLinesBitmapsCache == null) {
                ptLinesBitmapsCache = new HashMap<>();
            }

            return getPTStepBitmap(context, (PTStep) step);
        }

        Integer resImage = getResImage(isDeparture, isArrival, step);
        Bitmap bitmap = departureResBitmapsCache.get(resImage != null ? resImage : 0);

        if (bitmap == null && resImage != null && resImage > 0) {
            bitmap = ConvertersKt.bitmapFromVectorDrawable(context, resImage);
            departureResBitmapsCache.put(resImage, bitmap);
        }

        return bitmap;
    }

    /**
     * Built from the mode's circle drawable and cached under the line's id and short name. When no
     * circle drawable exists, nothing is cached and the next call tries again.
     */
    private Bitmap getPTStepBitmap(Context context, PTStep step) {
        String key = step.getLine().getId() + ":" + step.getLine().getSname();
        Bitmap bitmap = ptLinesBitmapsCache.get(key);
        if (bitmap != null) {
            return bitmap;
        }

        LayerDrawable drawableCircle = ModesKt.getDrawableCircle(step.getMode(), context);

        if (drawableCircle != null) {
            bitmap = ConvertersKt.toBitmap(drawableCircle);
            ptLinesBitmapsCache.put(key, bitmap);
        }

        return bitmap;
    }

    /**
     * Resolution order: the walk icon for walk steps, nothing for ridesharing check-in and
     * check-out, then the mode's drawable, then the bike station start or end icon, then the
     * free-floating vehicle's mode. Without a step, the departure and arrival positions get place
     * pins and anything else yields null.
     */
    private Integer getResImage(boolean departure, boolean arrival, Step step) {
        Integer resId = null;

        if (step != null) {
            if (!(step instanceof PTStep)) {
                if (step instanceof WalkStep) {
                    resId = R.drawable.ic_mode_walk;
                } else if (step.getMode() == Modes.RIDESHARINGCHECKIN || step.getMode() == Modes.RIDESHARINGCHECKOUT) {
                    return null;
                }
            }

            // An id of 0 counts like null, meaning the mode has no drawable, so the fallbacks
            // below are tried.
            if (resId == null || resId == 0) {
                resId = ModesKt.getDrawable(step.getMode());
            }

            if ((resId == null || resId == 0) && step instanceof BikeSharingStationStep) {
                resId = ((BikeSharingStationStep) step).getBikeSharingStation().isBikeSharingStationStart() ? R.drawable.ic_bikestation_start : R.drawable.ic_bikestation_end;
            }

            if ((resId == null || resId == 0) && step instanceof FreeFloatingVehicleInformationStep) {
                FreeFloatingVehicleInformationStep freeFloatingVehicleInformationStep = (FreeFloatingVehicleInformationStep) step;
                resId = ModesKt.getDrawable(Modes.Companion.fromEnum(freeFloatingVehicleInformationStep.getFreeFloatingVehicleInformation().getMode()));
            }
        } else if (departure) {
            resId = R.drawable.ic_place_start_24dp;
        } else if (arrival) {
            resId = R.drawable.ic_place_end_24dp;
        }

        return resId;
    }

    /**
     * Walk and park steps are the only ones drawn dashed.
     */
    private static boolean shouldUseDashEffect(Step step) {
        return step instanceof WalkStep || step instanceof ParkStep;
    }

    private void configurePaintForStep(RecyclerView recyclerView, Step step) {
        int color = getColorForStep(recyclerView.getContext(), step);

        // Cleared first because paintMain is shared: otherwise a dash effect set for an earlier
        // step would carry over to solid segments.
        paintMain.setPathEffect(null);

        if (shouldUseDashEffect(step)) {
            if (dashPathEffect == null) {
                // Created once on first use, with 8 dp dashes and 10 dp gaps converted to pixels
                // using the first context seen.
                dashPathEffect = new DashPathEffect(new float[]{
                        Tools.convertDpToPixel(8, recyclerView.getContext()),
                        Tools.convertDpToPixel(10, recyclerView.getContext())
                }, 0);
            }

            paintMain.setPathEffect(dashPathEffect);
        }

        paintMain.setColor(color);
    }

    /**
     * The step's class decides first: bike steps and car or park steps get fixed mode colours, and
     * transit steps use their line colour only when getColoururl() is non-empty. Otherwise the
     * mode's colour resource is used, with black as its default, and plain black when the step has
     * no mode.
     */
    private static int getColorForStep(Context context, Step step) {
        if (step instanceof PrivateBikeStep || step instanceof BikeStep || step instanceof BikeSharingStationStep) {
            return context.getResources().getColor(R.color.mode_bike);
        } else if (step instanceof CarStep || step instanceof ParkStep) {
            return context.getResources().getColor(R.color.mode_car);
        } else if (step instanceof PTStep) {
            Line line = ((PTStep) step).getLine();
            if (line != null && line.getColoururl() != null && !line.getColoururl().isEmpty()) {
                return line.getLineColor();
            }
        }

        if (step.getMode() != null) {
            return context.getResources().getColor(ModesKt.getColorRes(step.getMode(), R.color.black));
        }

        return Color.BLACK;
    }
}
