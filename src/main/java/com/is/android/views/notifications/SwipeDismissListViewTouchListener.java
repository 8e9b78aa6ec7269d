/*
 * Tracks one touched row from ACTION_DOWN to ACTION_UP or ACTION_CANCEL, and the fields downView,
 * downX, downY, downPosition and swiping hold that gesture's state between events. The paused flag
 * is set only by the listener from makeScrollListener, so that listener has to be installed on the
 * same list. DismissCallbacks decides which rows may be swiped and is told which ones are
 * dismissed.
 */
package com.is.android.views.notifications;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Lets the rows of a list be swiped away sideways: a row dragged past half its width is dismissed
 * when let go; a shorter drag puts it back. No swipe starts while the list scrolls.
 */
public class SwipeDismissListViewTouchListener implements View.OnTouchListener {

    /**
     * canDismiss is asked on touch-down to filter rows. onDismiss receives an array of positions,
     * which this listener always fills with a single element.
     */
    public interface DismissCallbacks {
        boolean canDismiss(int position);

        void onDismiss(ListView listView, int[] reverseSortedPositions);
    }

    private final ListView listView;
    private final DismissCallbacks callbacks;
    /**
     * The system touch slop in pixels: the horizontal travel needed before a drag counts as a
     * swipe.
     */
    private final int slop;
    private boolean paused;
    private float downX;
    private float downY;
    private boolean swiping;
    private View downView;
    private int downPosition = AbsListView.INVALID_POSITION;

    public SwipeDismissListViewTouchListener(ListView listView, DismissCallbacks callbacks) {
        this.listView = listView;
        this.callbacks = callbacks;
        this.slop = android.view.ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
    }

    /**
     * The returned listener must be set as the list's OnScrollListener; paused is then true only
     * while the user drags the list to scroll it.
     */
    public AbsListView.OnScrollListener makeScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                paused = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        };
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false leaves the list free to handle the scroll or click itself.
                if (paused) return false;
                // The hit test uses coordinates relative to the list. The deltas use raw screen
                // coordinates, which do not change as the row is translated.
                downView = childAt((int) event.getX(), (int) event.getY());
                if (downView != null) {
                    downX = event.getRawX();
                    downY = event.getRawY();
                    downPosition = listView.getPositionForView(downView);
                    // A row the callbacks refuse is forgotten here, so the MOVE and UP events of
                    // this gesture are ignored.
                    if (!callbacks.canDismiss(downPosition)) downView = null;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (downView == null || paused) return false;
                float deltaX = event.getRawX() - downX;
                // Example: with a slop of 16 px, moving 30 px right and 10 px down starts a swipe;
                // moving 30 px right and 40 px down does not, and the list scrolls.
                if (!swiping && Math.abs(deltaX) > slop && Math.abs(deltaX) > Math.abs(event.getRawY() - downY)) {
                    swiping = true;
                    // Once a swipe starts, the list is stopped from intercepting the rest of the
                    // gesture as a vertical scroll.
                    listView.requestDisallowInterceptTouchEvent(true);
                }
                if (swiping) {
                    downView.setTranslationX(deltaX);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never dismisses. Example: on a list 1080 px wide, the row
                // must be released more than 540 px from where it was touched.
                boolean dismiss = swiping && event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getRawX() - downX) > listView.getWidth() / 2f;
                // The row is put back before onDismiss is called, whether or not it is dismissed.
                if (downView != null) downView.setTranslationX(0);
                if (dismiss) callbacks.onDismiss(listView, new int[]{downPosition});
                // Only a swipe consumes the release, so a plain tap still reaches the list as a
                // click.
                boolean consumed = swiping;
                swiping = false;
                downView = null;
                downPosition = AbsListView.INVALID_POSITION;
                return consumed;
            default:
                return false;
        }
    }

    /**
     * Checks the visible children one by one; it returns null when the touch falls between rows or
     * below the last one.
     */
    private View childAt(int x, int y) {
        Rect rect = new Rect();
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains(x, y)) return child;
        }
        return null;
    }
}
