/*
 * Shows a pannable, zoomable network map with TileView, built from 512x512 PNG tiles in the
 * map_tiles folder at five detail levels over an 8192x8192 map. The view is rebuilt on each
 * onCreateView, centred once laid out, paused and resumed with the fragment, and destroyed and
 * nulled in onDestroy, which is why the posted callbacks check tileView for null. Three seconds
 * after creation, if the fragment is visible to the user and the scale is still below initScale, a
 * zoom hint popup appears; a tap on it or a five-second timer dismisses it.
 */
package com.is.android.views.plans;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.calberio.log.Timber;
import com.is.android.R;
import com.qozix.tileview.TileView;

public class NetworkTilesPlanFragment extends Fragment implements View.OnClickListener {

    /**
     * Size of the full map in pixels at scale 1.
     */
    private static final int MAP_WIDTH = 8192;
    private static final int MAP_HEIGHT = 8192;
    private PopupWindow popupWindow;

    private TileView tileView;


    private static final String MAP_TILES_FOLDER = "map_tiles/";
    private static final int MAP_TILES_WIDTH = 512;
    private static final int MAP_TILES_HEIGHT = 512;
    /**
     * Scale threshold: if the user has not zoomed past it within the delay, the zoom hint is
     * shown.
     */
    private float initScale = 0.2f;

    public NetworkTilesPlanFragment() {
    }

    public static NetworkTilesPlanFragment newInstance() {
        Bundle args = new Bundle();
        NetworkTilesPlanFragment fragment = new NetworkTilesPlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Releases the previous TileView when the view is recreated on the same fragment instance.
        if (tileView != null) {
            tileView.destroy();
        }
        tileView = new TileView(getActivity());
        configureTileView();
        // The delay is 3000 ms; getUserVisibleHint keeps the hint from appearing on a page that is
        // not visible.
        new Handler().postDelayed(() -> {
            if (tileView != null && getUserVisibleHint()) {
                float finalScale = tileView.getScale();
                if (initScale > finalScale) {
                    openZoomLayout();
                }
            } else {
                Timber.d("NetworkTilesPlanFragment : titleView null !");
            }
        }, 3000);
        return tileView;
    }

    private void configureTileView() {
        tileView.setSize(MAP_WIDTH, MAP_HEIGHT);
        // Example: scale 1 gives detail 1.0 with folder map_tiles/16/16_%d_%d.png; scale 16 gives
        // detail 0.0625 with map_tiles/1/1_%d_%d.png.
        for (int i : new int[]{1, 2, 4, 8, 16}) {
            addDetailLevel(i, 16);
        }
        // Starts at scale 0, the lower limit, with zooming allowed up to 3.
        tileView.setScale(0);
        tileView.setScaleLimits(0, 3f);
        tileView.setShouldRenderWhilePanning(true);
    }

    private void openZoomLayout() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View customView = inflater.inflate(R.layout.popup_zoom_tiles_plan_layout, null);
        // create the popup window
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        popupWindow = new PopupWindow(customView, width, height);
        customView.setOnClickListener(this);
        popupWindow.showAsDropDown(customView, 0, 0);
        // Dismisses the hint after 5000 ms unless a tap has already closed it.
        new Handler().postDelayed(() -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }, 5000);
    }

    private void addDetailLevel(int scale, int sampleSize) {
        int tiles = sampleSize / scale;
        // The two %d placeholders are filled in for each tile by TileView.
        tileView.addDetailLevel(
                (float) 1 / scale,
                MAP_TILES_FOLDER + tiles + "/" + tiles + "_%d_%d.png",
                MAP_TILES_WIDTH,
                MAP_TILES_HEIGHT
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // frameTo posts the centring so it runs after the TileView has been laid out.
        frameTo(.5d, .5d);
    }

    @Override
    public void onPause() {
        super.onPause();
        tileView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        tileView.resume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tileView.destroy();
        // Nulled so the delayed hint check and any runnable posted by frameTo see the view is
        // gone.
        tileView = null;
    }

    public void frameTo(final double x, final double y) {
        if (tileView == null) {
            return;
        }
        tileView.post(() -> {
            // Checked again because onDestroy may run between posting and execution.
            if (tileView == null) {
                return;
            }
            tileView.scrollToAndCenter(x, y);
        });
    }

    @Override
    public void onClick(View v) {
        // A tap on the hint popup closes it early.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

}
