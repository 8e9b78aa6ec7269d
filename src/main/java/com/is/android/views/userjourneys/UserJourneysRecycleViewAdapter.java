/*
 * Turns a list of user journeys into a flat list of month rows, day header rows and journey rows
 * that a SuperSLiM layout draws as sections. setUserJourneys walks the journeys once, skips
 * cancelled ones, and stores on each item the adapter index of the header that opens its section.
 * onBindViewHolder copies that index into the layout params so the layout manager can group the
 * rows. When the first journey after today falls in the current month and none departs today, a
 * placeholder header and an empty row are inserted once to mark that no ride departs today. Header
 * widths depend on mMarginsFixed, and notifyHeaderChanges rebinds header rows when that setting
 * changes.
 */
package com.is.android.views.userjourneys;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.tools.date.DateTools;
import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;

import java.util.ArrayList;
import java.util.List;

public class UserJourneysRecycleViewAdapter extends RecyclerView.Adapter<UserJourneyViewHolder> {

    public static final int VIEW_TYPE_CONTENT = 0;
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_MONTH = 2;
    public static final int VIEW_TYPE_N0_RIDE_TODAY = 3;

    private final Context mContext;
    private ArrayList<UserJourneyItem> mItems;

    private int mHeaderDisplay;
    private boolean mMarginsFixed;

    private OnItemClickListener listener;

    /**
     * Rebuilds mItems from scratch. departureIndex counts journey rows and offset counts month and
     * header rows, so departureIndex + offset equals mItems.size() whenever a header is added,
     * which makes sectionFirstPosition that header's own index. Example: the first journey of a
     * new month and a new day gives a month row at 0 (section 0), a day header at 1 (section 1)
     * and the journey at 2 (section 1), leaving departureIndex 1 and offset 2.
     */
    public void setUserJourneys(List<UserJourney> userJourneys) {
        clear();
        String lastMonthString = "";
        String lastDateHeader = "";
        int departureIndex = 0;
        int sectionFirstPosition = 0;
        int sectionManagerPosition;
        // Set once a journey departing today is seen or the placeholder has been inserted, so
        // after that neither today check runs again and the placeholder is added at most once.
        boolean isJourneyToday = false;
        int offset = 0;
        for (UserJourney userJourney : userJourneys) {
            if (userJourney.getStatus() == UserJourney.STATUS_CANCELED) {
                continue;
            }
            sectionManagerPosition = -1;
            // First placeholder check, made before any month row for this journey. It applies when
            // this is the first journey after today, its month row is already in the list, and
            // that month is the current one. The placeholder header and an empty row then go
            // before this journey's own rows.
            if (!isJourneyToday && !DateTools.beforeToday(userJourney.getDeparture(), userJourney)) {
                if (!DateTools.isToday(userJourney.getDeparture(), userJourney)) {
                    String todaysMonth = DateTools.getMonthAndYear(DateTools.getNowDateAsString(userJourney), userJourney);
                    if (TextUtils.equals(lastMonthString, todaysMonth)) {
                        sectionFirstPosition = departureIndex + offset;
                        // The placeholder header has no journey. Its noRideToday flag lets
                        // getIndexCurrentJourneyItem find it, and the empty row after it counts as
                        // a journey row.
                        UserJourneyItem item = new UserJourneyItem(null, true, sectionManagerPosition, sectionFirstPosition);
                        item.noRideToday = true;
                        mItems.add(item);
                        offset++;

                        item = new UserJourneyItem(null, false, sectionManagerPosition, sectionFirstPosition);
                        mItems.add(item);
                        departureIndex++;

                        isJourneyToday = true;
                    }
                } else {
                    isJourneyToday = true;
                }
            }
            String monthText = userJourney.getMonthText();
            // A month row is added whenever the month text differs from that of the previous kept
            // journey. It is built with isHeader false and isMonth true, and it opens a section at
            // its own index.
            if (!TextUtils.equals(lastMonthString, monthText)) {
                lastMonthString = monthText;
                sectionManagerPosition = -1;
                sectionFirstPosition = departureIndex + offset;
                mItems.add(new UserJourneyItem(userJourney, false, sectionManagerPosition, sectionFirstPosition, true));
                offset++;
            }

            // Second check, made after the month row. It covers the case where the current month's
            // row was only just added for this journey, so the placeholder lands after that month
            // row and before the journey's day header.
            if (!isJourneyToday && !DateTools.beforeToday(userJourney.getDeparture(), userJourney)) {
                if (DateTools.isToday(userJourney.getDeparture(), userJourney)) {
                    isJourneyToday = true;
                } else {
                    String todaysMonth = DateTools.getMonthAndYear(DateTools.getNowDateAsString(userJourney), userJourney);
                    if (TextUtils.equals(lastMonthString, todaysMonth)) {
                        sectionFirstPosition = departureIndex + offset;
                        UserJourneyItem item = new UserJourneyItem(null, true, sectionManagerPosition, sectionFirstPosition);
                        item.noRideToday = true;
                        isJourneyToday = true;
                        mItems.add(item);
                        offset++;

                        item = new UserJourneyItem(null, false, sectionManagerPosition, sectionFirstPosition);
                        mItems.add(item);
                        departureIndex++;
                    }
                }
            }

            String currentDateHeader = userJourney.getDepartureHeader();
            // A day header is added each time the departure header text changes, and it starts a
            // new section at its own index.
            if (!TextUtils.equals(lastDateHeader, currentDateHeader)) {
                lastDateHeader = currentDateHeader;
                sectionFirstPosition = departureIndex + offset;
                UserJourneyItem item = new UserJourneyItem(userJourney, true, sectionManagerPosition, sectionFirstPosition);
                mItems.add(item);
                offset++;
            }

            // Journey rows inherit the sectionFirstPosition of the most recent month row or
            // header.
            UserJourneyItem item = new UserJourneyItem(userJourney, false, sectionManagerPosition, sectionFirstPosition);
            mItems.add(item);
            departureIndex++;
        }
    }

    /**
     * Reuses the existing list when it holds items, and otherwise allocates a new one.
     */
    private void clear() {
        if (mItems == null || mItems.isEmpty())
            mItems = new ArrayList<>();
        else
            mItems.clear();
        notifyHeaderChanges();
        notifyDataSetChanged();
    }

    /**
     * Default constructor.
     *
     * @param context Context within which user journey items will be displayed.
     */
    public UserJourneysRecycleViewAdapter(Context context, int headerDisplay) {
        mContext = context;
        mItems = new ArrayList<UserJourneyItem>();
        mHeaderDisplay = headerDisplay;
    }

    public void setListenerOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public UserJourneyViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
        // Any view type other than header or month uses the journey row layout.
        int layoutId;
        if (viewType == VIEW_TYPE_HEADER) {
            layoutId = R.layout.userjourney_item_header_view;
        } else if (viewType == VIEW_TYPE_MONTH) {
            layoutId = R.layout.userjourney_item_monthonly_view;
        } else {
            layoutId = R.layout.userjourney_item;
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new UserJourneyViewHolder(view, viewType);
    }

    public void setHeaderDisplay(int headerDisplay) {
        mHeaderDisplay = headerDisplay;
        notifyHeaderChanges();
    }

    public void setMarginsFixed(boolean marginsFixed) {
        mMarginsFixed = marginsFixed;
        notifyHeaderChanges();
    }

    /**
     * Rebinds only rows flagged isHeader, which are the day headers and the placeholder, so that
     * onBindViewHolder recomputes their width. Month rows are not rebound, since their isHeader is
     * false.
     */
    private void notifyHeaderChanges() {
        for (int i = 0; i < mItems.size(); i++) {
            UserJourneyItem bananaItem = mItems.get(i);
            if (bananaItem.isHeader) {
                notifyItemChanged(i);
            }
        }
    }


    /**
     * Returns the index of the first day header that is either the no-ride-today placeholder or
     * belongs to a journey departing today, or -1 if there is none. The placeholder is tested
     * first because its userJourney is null.
     */
    public int getIndexCurrentJourneyItem() {
        int i =0;
        for (UserJourneyItem item : mItems) {
            if (item.isHeader && !item.isMonth) {
                if (item.noRideToday)
                    return i;
                if (DateTools.isToday(item.userJourney.getDeparture(), item.userJourney))
                    return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(UserJourneyViewHolder holder, int position) {
        final UserJourneyItem item = mItems.get(position);
        final View itemView = holder.itemView;
        // Placeholder rows pass a null journey here.
        holder.bindItem(mContext, item.userJourney);

        // Every row with isHeader false gets this listener, including month rows and the
        // placeholder's empty row. The listener field is read at click time, so one set after
        // binding is still used.
        if (!item.isHeader) {
            itemView.setOnClickListener(v -> {
                if (listener != null)
                    listener.onItemClick(item);
            });
        }

        final GridSLM.LayoutParams lp
                = GridSLM.LayoutParams.from(itemView.getLayoutParams());

        if (item.isHeader) {
            // Headers fill the width when inline, or when margins are fixed and the header does
            // not overlay; otherwise they wrap their content.
            if (lp.isHeaderInline()
                    || (mMarginsFixed && !lp.isHeaderOverlay())) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        lp.setSlm(LinearSLM.ID);
        lp.setColumnWidth(
                mContext.getResources().getDimensionPixelSize(R.dimen.grid_column_width));
        // Ties the row to the section whose header sits at this adapter index, as computed in
        // setUserJourneys.
        lp.setFirstPosition(item.sectionFirstPosition);
        itemView.setLayoutParams(lp);
    }

    @Override
    public int getItemViewType(int position) {
        // Month is tested before header. The placeholder header maps to VIEW_TYPE_HEADER.
        if (mItems.get(position).isMonth)
            return VIEW_TYPE_MONTH;
        if (mItems.get(position).isHeader) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * One adapter row: a month row, a day header, the placeholder header, or a journey row.
     * userJourney is null for the placeholder header and its empty row.
     */
    public class UserJourneyItem {

        private int color;
        public boolean isHeader;
        public boolean noRideToday;
        public boolean isMonth;
        public int sectionManager;
        /**
         * Adapter index of the header or month row that opens this row's section.
         */
        public int sectionFirstPosition;
        public UserJourney userJourney;

        public UserJourneyItem(UserJourney userJourney, boolean isHeader, int sectionManager, int sectionFirstPosition) {
            this(userJourney, isHeader, sectionManager, sectionFirstPosition, false);
        }

        public UserJourneyItem(UserJourney userJourney, boolean isHeader, int sectionManager, int sectionFirstPosition, boolean isMonth) {
            this.isHeader = isHeader;
            this.userJourney = userJourney;
            this.sectionManager = sectionManager;
            this.sectionFirstPosition = sectionFirstPosition;
            this.isMonth = isMonth;
        }

        public void setColor(int color) {
            this.color = color;
        }

    }

    public interface OnItemClickListener {
        void onItemClick(UserJourneyItem item);
    }
}
