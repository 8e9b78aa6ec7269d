/*
 * Lets the user pick one stop of a line and returns it to the caller as the activity result.
 * `getIntent` packs the line and an optional starting stop, which `onCreate` reads and passes into
 * a single `LineStopsFragment`. The activity implements `OnStopAreaClickedListener`, so that
 * fragment sends taps here instead of navigating. The tapped stop is then returned under
 * `INTENT_STOP_AREA`. The toolbar shows the line icon and a label chosen from the line's names.
 */
package com.is.android.views.schedules.stops.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calberio.sdk.models.ISTag;
import com.calberio.sdk.tools.KeyboardTools;
import com.calberio.tagmanager.interfaces.Trackable;
import com.calberio.tagmanager.tags.BaseTag;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.network.location.stop.StopArea;
import com.is.android.helper.tracking.xiti.XitiAdapter;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.schedules.stops.LineStopsFragment;
import com.is.android.views.schedules.stops.OnStopAreaClickedListener;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitHelper;

public class LineStopsPickerActivity extends BaseActivity implements OnStopAreaClickedListener, Trackable {

  public static final String TAG_LINE_STOPS_FRAGMENT = "lineStopsFragment";

  private static final String INTENT_KEY_LINE = "intent_key_line";

  /**
   * The same key carries the starting stop in the launch intent and the chosen stop in the result
   * intent.
   */
  public static final String INTENT_STOP_AREA = "intent_stop_area";

  private Line line;
  private StopArea fromStopArea;

  private Toolbar toolbar;

  /**
   * `fromStopArea` is put even when null; `readExtras` only checks that the key exists.
   */
  public static Intent getIntent(Context context, Line line, StopArea fromStopArea) {

    Intent intent = new Intent(context, LineStopsPickerActivity.class);
    intent.putExtra(INTENT_KEY_LINE, line);
    intent.putExtra(INTENT_STOP_AREA, fromStopArea);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    // Extras are read before `super.onCreate`, so `line` and `fromStopArea` are already set when
    // the base class's `onCreate` runs.
    readExtras();
    super.onCreate(savedInstanceState);

    setContentView(R.layout.line_stops_picker_activity);
    toolbar = Tools.configureToolbar(this, R.id.toolbar);
    setCustomToolbarView(getLayoutInflater().inflate(R.layout.line_detail_tab_toolbar, null));
    initFragment();
  }

  private void initFragment() {
    // After recreation the fragment manager restores the fragment under its tag, so a new one is
    // added only when none is found.
    LineStopsFragment lineStopsFragment = (LineStopsFragment) getSupportFragmentManager().findFragmentByTag(TAG_LINE_STOPS_FRAGMENT);
    if (lineStopsFragment == null) {
      lineStopsFragment = LineStopsFragment.newInstance(line, fromStopArea);
      getSupportFragmentManager().beginTransaction()
                                 .replace(R.id.container, lineStopsFragment, TAG_LINE_STOPS_FRAGMENT)
                                 .commit();
    }
  }

  private void readExtras() {

    Intent intent = getIntent();
    if (intent != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {

        line = bundle.getParcelable(INTENT_KEY_LINE);
        if(bundle.containsKey(INTENT_STOP_AREA)) {
          fromStopArea = bundle.getParcelable(INTENT_STOP_AREA);
        }
      }
    }
  }

  /**
   * With no line, the plain title is used instead and no custom view is added.
   */
  private void setCustomToolbarView(View toolbarView) {
    if (line != null) {
      LineIconView lineIconView = toolbarView.findViewById(R.id.line_icon_view);
      lineIconView.build(line, true);

      // Autofit is attached before the text is set, so the label is sized to fit.
      AutofitHelper.create((TextView) toolbarView.findViewById(R.id.operatorName));

      // The label uses the subnetwork name if there is one, then the operator name, then the
      // line's long name.
      if(!TextUtils.isEmpty(line.getSubnetworkname())) {
        ((TextView) toolbarView.findViewById(R.id.operatorName)).setText((line.getSubnetworkname()));
      }
      else if (!TextUtils.isEmpty(line.getOperatorname())) {
        ((TextView) toolbarView.findViewById(R.id.operatorName)).setText(line.getOperatorname());
      }
      else {
        ((TextView) toolbarView.findViewById(R.id.operatorName)).setText(line.getLname());
      }

      toolbar.addView(toolbarView);
      Tools.configureToolbar(this, toolbar, R.id.operatorName);

    } else {
      setTitle(setLineDisplay());
    }
  }

  /**
   * Returns null when there is no line.
   */
  private String setLineDisplay() {
    return line == null ? null : line.getLname();
  }

  @Override
  public void onStopAreaClicked(Line line, StopArea stopArea) {

    // The line argument is not used; the result intent carries only the tapped stop.
    KeyboardTools.Companion.hideKeyboard(this);

    Intent intent = new Intent();
    intent.putExtra(INTENT_STOP_AREA, stopArea);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  public String getMapped(String label) { return "notification_add"; }

  @Override
  public List<ISTag> getContext(String page, String mode) {

    List<ISTag> tags = new ArrayList<>();
    tags.add(new BaseTag("chapter1", "info_trafic"));
    tags.add(new BaseTag("chapter2", XitiAdapter.getMode(line.getMode())));
    tags.add(new BaseTag("chapter3", XitiAdapter.getMainLine(line.getId())));

    return tags;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home closes the picker without calling `setResult`, so the caller gets Android's default
    // cancelled result.
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }
}
