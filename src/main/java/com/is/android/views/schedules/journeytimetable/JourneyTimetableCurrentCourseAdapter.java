/*
 * Binds each Timetable of the list to a recycled journeytimetable_item_view row through a
 * JourneyTimetableViewHolder. The holder receives the line id, line colour, current stop point id,
 * selected index and the row's own index. The owning fragment sets the selected index and the
 * display mode before calling update or notifyDataSetChanged. getView reads those fields again for
 * every row it binds.
 */
package com.is.android.views.schedules.journeytimetable;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.is.android.R;
import com.is.android.domain.schedules.vehiclejourney.Timetable;
import com.is.android.views.base.adapter.UpdatableAdapter;

/**
 * Adapter used to {@link JourneyTimetableCurrentCourseFragment}
 */
public class JourneyTimetableCurrentCourseAdapter extends UpdatableAdapter<Timetable> {

    /**
     * Both ids default to an empty string, so the colour-only constructor still passes non-null
     * ids to bindView.
     */
    protected String lineId = "";
    protected String stoppointid = "";
    protected String timestamp;
    /**
     * Index in the adapter's own data, not in the list view, so any header offset must already be
     * removed by the caller.
     */
    private int positionSelected;
    private int lineColor;
    private boolean displayLastMinutes;

    /**
     * Adapter constructor
     *
     * @param activity the activity in which this adpater will be displayed
     */
    public JourneyTimetableCurrentCourseAdapter(Activity activity, int lineColor) {
        super(activity);
        this.lineColor = lineColor;
        timestamp = "";
    }

    /**
     * Adapter constructor
     *
     * @param currentActivity        the activity in which this adpater will be displayed
     * @param lineId                 line id displayed with this adapter
     * @param stoppointid            current stoppoint id
     */
    public JourneyTimetableCurrentCourseAdapter(Activity currentActivity, String lineId, String stoppointid, String timestamp) {
        super(currentActivity);
        this.lineId = lineId;
        this.stoppointid = stoppointid;
        // This constructor has no colour argument, so -1 is what the holder receives as lineColor.
        lineColor = -1;
        this.timestamp = timestamp;
    }

    public void setPositionSelected(final int position) {
        positionSelected = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JourneyTimetableViewHolder holder;
        // The holder is kept in the view tag, so a recycled row skips inflation and the holder's
        // view lookups.
        if (convertView == null) {
            convertView = getActivity().getLayoutInflater().inflate(R.layout.journeytimetable_item_view, parent,
                    false);
            holder = new JourneyTimetableViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (JourneyTimetableViewHolder) convertView.getTag();
        }
        final Timetable timetable = getItem(position);
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (timetable != null && holder != null) {
            holder.setDisplayLastMinutes(displayLastMinutes);
            holder.setThermometerViewImagePosition(getThermometerImagePosition(timetable.getSequence(), position));
            holder.bindView(getContext(), timetable, lineId, lineColor, stoppointid, positionSelected, position);
        }
        return convertView;
    }

    /**
     * Picks the thermometer image index for a row. A sequence of 0 gives 0, the last row gives 3
     * and any other row gives 2. The sequence test runs first, so a one-row list whose item has
     * sequence 0 gets 0, not 3.
     */
    private int getThermometerImagePosition(int sequence, int position) {
        if (sequence == 0) {
            return 0;
        }
        if (position == getCount() - 1) {
            return 3;
        }
        if (isDeparture(sequence - getItem(0).getSequence())) {

        }
        return 2;
    }

    /**
     * Compares the stop point id of the item at that index with this adapter's stoppointid. An
     * index with no item gives false.
     */
    private boolean isDeparture(int position) {
        return getItem(position) != null && getItem(position).getStoppointid().equals(stoppointid);
    }

    @Override
    public String getEmptyListMessage() {
        return getActivity().getResources().getString(R.string.no_timetables);
    }

    /**
     * Read only when a row is bound, so visible rows change only after notifyDataSetChanged, as
     * onChangeFormatClicked does.
     */
    public void setDisplayLastMinutes(boolean displayLastMinutes) {
        this.displayLastMinutes = displayLastMinutes;
    }
}
