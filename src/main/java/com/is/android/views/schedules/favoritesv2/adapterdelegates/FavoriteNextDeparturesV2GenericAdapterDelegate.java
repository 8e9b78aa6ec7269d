/*
 * Binds one RecyclerView row per favorite. Stop-area favorites show a stop icon, an optional city,
 * the schedule group and no departures. Line favorites show the mode icon, the line badge, the
 * stop name, an optional destination and a list of departure rows built into a LinearLayout. The
 * binding is done by public static methods that take the raw views, so any code holding those
 * views can reuse it. displayLastMinutes is static and shared by every instance; building a
 * delegate resets it to true, and departure rows read it when they are built.
 */
package com.is.android.views.schedules.favoritesv2.adapterdelegates;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;
import com.is.android.components.view.ModeIconView;
import com.is.android.data.remote.response.NextDeparturesResponse;
import com.is.android.domain.disruptions.Disruption;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.favorites.domain.ISDestination;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.sharedextensions.StringsKt;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.views.schedules.favoritesv2.FavoriteNextDeparturesV2FragmentViewModel;
import com.is.android.views.schedules.nextdepartures.NextDepartureViewHolder;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectHolder;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeHolder;
import com.is.android.views.schedules.nextdeparturesv2.model.NextDepartureDisplayTimeAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface;
import com.is.android.views.schedules.nextdeparturesv2.model.factory.NextDepartureAdapterItemFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Input and output item types are the same, so every list item reaches this delegate unchanged.
 */
public class FavoriteNextDeparturesV2GenericAdapterDelegate extends AbsListItemAdapterDelegate<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures,
                                                                                                FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures,
                                                                                                FavoriteNextDeparturesV2GenericAdapterDelegate.FavoriteNextDeparturesV2Holder> {

    private LayoutInflater inflater;
    /**
     * One factory is shared by all instances and all static bind calls.
     */
    private static final NextDepartureAdapterItemFactory nextDepartureAdapterItemFactory = new NextDepartureAdapterItemFactory();
    /**
     * Cap on NextDepartureDirectAdapterItem rows per favorite; other row types are not counted
     * against it.
     */
    private static final int THRESHOLD_ND_DIRECT_TO_DISPLAY = 4;
    /**
     * Static, so a setter call on any instance changes later bindings everywhere, including static
     * bindFavoriteNextDeparture calls from other code.
     */
    private static boolean displayLastMinutes = true;
    private OnFavoriteNextDepartureItemListener onFavoriteNextDepartureItemListener;

    public FavoriteNextDeparturesV2GenericAdapterDelegate(LayoutInflater inflater, OnFavoriteNextDepartureItemListener onFavoriteNextDepartureItemListener) {
        this.inflater = inflater;
        this.onFavoriteNextDepartureItemListener = onFavoriteNextDepartureItemListener;
        // Each new delegate resets the shared flag, which undoes an earlier
        // setDisplayLastMinutes(false) made on another instance.
        displayLastMinutes = true;
    }

    public boolean isDisplayLastMinutes() {
        return displayLastMinutes;
    }

    public void setDisplayLastMinutes(boolean displayLastMinutes) {
        FavoriteNextDeparturesV2GenericAdapterDelegate.displayLastMinutes = displayLastMinutes;
    }

    /**
     * Positions come from getAdapterPosition, which is RecyclerView.NO_POSITION (-1) while the
     * holder has no valid adapter position, so implementations should check it before indexing.
     */
    public interface OnFavoriteNextDepartureItemListener {
        void onFavoriteNextDepartureItemMenuOnClick(View view, int position);

        void onFavoriteNextDepartureItemOnClick(View view, int position);

        void onFavoriteNextDepartureStopAreaItemOnClick(View view, int position);
    }

    @Override
    protected boolean isForViewType(@NonNull FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures item, @NonNull List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items, int position) {
        //Always look for this viewType
        return true;
    }

    @NonNull
    @Override
    public FavoriteNextDeparturesV2Holder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        return new FavoriteNextDeparturesV2Holder(inflater.inflate(R.layout.favorites_next_departures_v2_generic_item, parent, false), onFavoriteNextDepartureItemListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures item, @NonNull FavoriteNextDeparturesV2Holder holder, @NonNull List<Object> payloads) {
        FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures fav = item;
        IFavoriteSchedule schedule = fav.getFavoriteSchedule();
        // The type is stored before binding so the holder's row click can route stop-area
        // favorites to their own callback.
        holder.setFavoriteType(schedule.getFavoriteType());
        bindFavoriteNextDeparture(
                schedule,
                fav.getNextDeparture(),
                holder.modeIconView,
                holder.lineInfoLayout,
                holder.stopName,
                holder.toLabel,
                holder.toValue,
                holder.realTimeLayout,
                holder.favoritesStopArea,
                holder.cityStopArea,
                holder.showSchedule,
                holder.menu,
                inflater);
    }

    /**
     * Dispatches on favorite type; nextDepartures may be null for line favorites, which hides the
     * departures area rather than failing.
     */
    public static void bindFavoriteNextDeparture(final IFavoriteSchedule schedule, final NextDeparturesResponse nextDepartures,
                                                 ModeIconView modeIconView, LineInfoLayout lineInfoLayout, TextView stopName, TextView toLabel,
                                                 TextView toValue, LinearLayout nextDeparturesLayout,
                                                 ImageView favoritesStopArea, TextView cityStopArea, Group showSchedule,
                                                 View menu, LayoutInflater inflater) {

        // The destination fields are hidden first because a recycled row may still show them from
        // a line favorite.
        if (schedule.getFavoriteType() == FavoriteType.STOPAREA) {
            toLabel.setVisibility(View.GONE);
            toValue.setVisibility(View.GONE);
            if (schedule.getStopArea() != null) {
                buildStopArea(favoritesStopArea, cityStopArea, schedule, nextDeparturesLayout, stopName, lineInfoLayout, modeIconView, showSchedule, menu);
            }
        } else {
            buildLineFavorite(schedule, nextDepartures, modeIconView, lineInfoLayout, stopName, toLabel,
                    toValue, nextDeparturesLayout, inflater, favoritesStopArea,
                    cityStopArea, showSchedule, menu);
        }
    }

    private static void buildLineFavorite(IFavoriteSchedule schedule, NextDeparturesResponse nextDeparture, ModeIconView modeIconView,
                                          LineInfoLayout lineInfoLayout, TextView stopName, TextView toLabel,
                                          TextView toValue, LinearLayout nextDeparturesLayout, LayoutInflater inflater,
                                          ImageView favoriteStopArea, TextView cityStopArea, Group showSchedule, View menu) {
        // Every visibility is set explicitly in both build paths because holders are reused across
        // favorite types.
        favoriteStopArea.setVisibility(View.GONE);
        cityStopArea.setVisibility(View.GONE);
        modeIconView.setVisibility(View.VISIBLE);
        // The line's mode enum is matched by its name string to the Modes value that draws the
        // icon.
        modeIconView.build(Modes.Companion.fromEnum(schedule.getLine().getMode().name()));
        ISLine lineV3 = schedule.getLine();
        // A disruption level is passed to the badge only when a response exists and carries a
        // current disruption; otherwise null.
        Disruption currentDisruption = nextDeparture != null ? nextDeparture.getCurrentDisruption() : null;
        lineInfoLayout.build(lineV3.getId(),
                lineV3.getOperatorId(),
                StringsKt.parseColor(lineV3.getColor(), Color.BLACK),
                StringsKt.parseColor(lineV3.getTextColor(), Color.WHITE),
                lineV3.getsName(),
                lineV3.getImageTimestamp(),
                currentDisruption != null ? currentDisruption.getLevel() : null,
                false);
        lineInfoLayout.setVisibility(View.VISIBLE);

        // The stop area name is used first, and is replaced by the stop point name only for
        // LINE_STOPPOINT_DIRECTION favorites whose stop point name is not empty.
        String stopNameStr = "";
        if (schedule.getStopArea() != null) {
            stopNameStr = schedule.getStopArea().getName();
        }
        // getStopPoint() is dereferenced without a null check, so this favorite type needs a stop
        // point.
        if (schedule.getFavoriteType() == FavoriteType.LINE_STOPPOINT_DIRECTION && StringTools.isNotEmpty(schedule.getStopPoint().getName())) {
            stopNameStr = schedule.getStopPoint().getName();
        }
        stopName.setText(stopNameStr);

        toLabel.setVisibility(View.VISIBLE);
        toValue.setVisibility(View.VISIBLE);
        // The destination row appears only when the target stop area has a non-empty name; its
        // label is the localized "to" string followed by a colon.
        if (schedule.getToStopArea() != null && StringTools.isNotEmpty(schedule.getToStopArea().getName())) {
            toLabel.setText(toLabel.getContext().getString(R.string.to) + ":");
            toValue.setText(schedule.getToStopArea().getName());
        } else {
            toLabel.setVisibility(View.GONE);
            toValue.setVisibility(View.GONE);
        }
        // Rows from an earlier binding are cleared before new ones are added, so recycled holders
        // do not pile up old departures.
        nextDeparturesLayout.removeAllViews();

        // Three states: a response with results gets departure rows; a response without results
        // gets one placeholder row; no response yet hides the area.
        if(nextDeparture != null && nextDeparture.hasResult()){
            nextDeparturesLayout.setVisibility(View.VISIBLE);
            addNextDeparturesInfo(schedule, nextDeparture, nextDeparturesLayout, inflater);
        } else if(nextDeparture != null && !nextDeparture.hasResult()){
            nextDeparturesLayout.setVisibility(View.VISIBLE);
            addEmptyNextDeparturePlaceHolder(inflater, nextDeparturesLayout);
        } else {
            nextDeparturesLayout.setVisibility(View.GONE);
        }
        // The show-schedule group is shown only for stop-area favorites.
        showSchedule.setVisibility(View.GONE);

        // The menu's accessibility description names the line id and the chosen stop name.
        menu.setContentDescription(menu.getContext().getString(R.string.favorite_line_options, lineV3.getId(), stopNameStr));
    }

    /**
     * Only reached when the stop area is non-null, which lets getCity() be read here without a
     * check.
     */
    private static void buildStopArea(ImageView favoriteStopArea, TextView cityStopArea, IFavoriteSchedule schedule, LinearLayout nextDeparturesLayout,
                                      TextView stopName, LineInfoLayout lineInfoLayout, ModeIconView modeIconView,
                                      Group showSchedule, View menu) {
        modeIconView.setVisibility(View.GONE);
        favoriteStopArea.setVisibility(View.VISIBLE);

        // The city line is hidden when the city is empty, so a recycled row shows no city from an
        // earlier binding.
        if (!StringTools.isEmpty(schedule.getStopArea().getCity())) {
            cityStopArea.setText(schedule.getStopArea().getCity());
            cityStopArea.setVisibility(View.VISIBLE);
        } else {
            cityStopArea.setVisibility(View.GONE);
        }
        // Stop-area favorites show no departures or line badge, only the stop, its city and the
        // schedule shortcut.
        nextDeparturesLayout.setVisibility(View.GONE);
        lineInfoLayout.setVisibility(View.GONE);

        String stopNameStr = "";
        if (schedule.getStopArea() != null) {
            stopNameStr = schedule.getStopArea().getName();
        }
        stopName.setText(stopNameStr);
        showSchedule.setVisibility(View.VISIBLE);
        // The menu description holds only the stop name, unlike line favorites, which also name
        // the line.
        menu.setContentDescription(menu.getContext().getString(R.string.favorite_stop_options, stopNameStr));
    }

    private static void addEmptyNextDeparturePlaceHolder(LayoutInflater inflater, LinearLayout ndLayout){
        View rowView = inflater.inflate(R.layout.favorite_next_departures_empty_item, ndLayout, false);
        // A null inflate result is skipped, so nothing is added and the area stays visible but
        // empty.
        if(rowView != null) {
            rowView.setBackgroundColor(Color.TRANSPARENT);
            ndLayout.addView(rowView);
        }
    }

    /**
     * Reads only the first stop area of the response; the direction type name defaults to OUTWARD
     * when the favorite has no direction.
     */
    private static void addNextDeparturesInfo(IFavoriteSchedule schedule, NextDeparturesResponse nextDepartures, LinearLayout ndLayout, LayoutInflater inflater) {

        //Transform into a list of NextDepartureAdapterInterface
        List<NextDepartureAdapterInterface> nextDepartureAdapterInterfaceList = nextDepartureAdapterItemFactory.getAdapterItems(nextDepartures.getStopAreas().get(0), displayLastMinutes,
                schedule.getDirection() != null ? schedule.getDirection().getType().name() : ISDestination.Direction.OUTWARD.name());

        // At most THRESHOLD_ND_DIRECT_TO_DISPLAY direct rows are kept before the views are built.
        List<NextDepartureAdapterInterface> adapterInterfaceList = getFilteredNextDepartureAdapter(nextDepartureAdapterInterfaceList);

        // Each row gets a new holder built for this bind, and none are reused; items of any other
        // type leave rowView null and are skipped.
        for (NextDepartureAdapterInterface nextDeparture: adapterInterfaceList) {
            View rowView = null;
            if (nextDeparture instanceof NextDepartureDirectAdapterItem) {
                NextDepartureDirectAdapterItem nddItem = (NextDepartureDirectAdapterItem) nextDeparture;
                NextDepartureDirectHolder ndDirectHolder = new NextDepartureDirectHolder(inflater, ndLayout);
                ndDirectHolder.bindView(nddItem);
                rowView = ndDirectHolder.itemView;
            } else if (nextDeparture instanceof NextDepartureDirectionTimeAdapterItem) {
                NextDepartureDirectionTimeAdapterItem ndItem = (NextDepartureDirectionTimeAdapterItem) nextDeparture;
                NextDepartureDirectionTimeHolder ndDirectionTimeHolder = new NextDepartureDirectionTimeHolder(inflater, ndLayout, null);
                ndDirectionTimeHolder.bindView(ndItem);
                rowView = ndDirectionTimeHolder.itemView;
            } else if (nextDeparture instanceof NextDepartureDisplayTimeAdapterItem) {
                NextDepartureDisplayTimeAdapterItem ndItem = (NextDepartureDisplayTimeAdapterItem) nextDeparture;
                // Legacy rows are built with the line shown and the traffic icon hidden, using the
                // same shared displayLastMinutes flag.
                NextDepartureViewHolder holder = new NextDepartureViewHolder.Builder(inflater.inflate(R.layout.nextdepartures_item, ndLayout, false))
                        .showLine(true)
                        .displayLastMinutes(displayLastMinutes)
                        .showTrafficIcon(false)
                        .build();
                final NextDepartures nextDepartures1 = ndItem.getNextDepartures();

                holder.bindView(inflater.getContext(), nextDepartures1);
                // Only the bottom padding is changed, to 4dp converted to pixels; start, end and
                // top keep their layout values, and relative padding respects right-to-left
                // layouts.
                ViewCompat.setPaddingRelative(holder.itemView,
                        ViewCompat.getPaddingStart(holder.itemView), holder.itemView.getPaddingTop(),
                        ViewCompat.getPaddingEnd(holder.itemView), (int) Tools.convertDpToPixel(4f, inflater.getContext()));
                rowView = holder.itemView;
            }

            if(rowView != null) {
                // Added rows get a transparent background so the card's background shows through.
                rowView.setBackgroundColor(Color.TRANSPARENT);
                ndLayout.addView(rowView);
            }
        }
    }

    /**
     * Keeps input order and every non-direct item, and keeps only the first four direct items.
     * Example: D1 X D2 D3 D4 D5 Y D6 gives D1 X D2 D3 D4 Y, because D5 and D6 push the count to 5
     * and 6, past the cap.
     */
    public static List<NextDepartureAdapterInterface> getFilteredNextDepartureAdapter(List<NextDepartureAdapterInterface> adapterInterfaceList) {
        List<NextDepartureAdapterInterface> result = new ArrayList<>();
        int ndDirectCount = 0;
        for (NextDepartureAdapterInterface interface1 : adapterInterfaceList) {
            if(interface1 instanceof NextDepartureDirectAdapterItem) {
                ndDirectCount++;
                if(ndDirectCount <= THRESHOLD_ND_DIRECT_TO_DISPLAY) {
                    result.add(interface1);
                }
            } else {
                result.add(interface1);
            }
        }
        return result;
    }

    /**
     * Looks its views up once and wires the click listeners at construction; binding only changes
     * their contents.
     */
    static class FavoriteNextDeparturesV2Holder extends RecyclerView.ViewHolder {
        ModeIconView modeIconView;
        LineInfoLayout lineInfoLayout;
        TextView stopName;
        TextView toLabel;
        TextView toValue;
        LinearLayout realTimeLayout;

        ImageView favoritesStopArea;
        TextView cityStopArea;

        Group showSchedule;
        View menu;

        /**
         * Set on each bind; while it is null a row click does nothing, but the menu click still
         * fires.
         */
        private FavoriteType favoriteType;

        FavoriteNextDeparturesV2Holder(View itemView, OnFavoriteNextDepartureItemListener onFavoriteNextDepartureItemListener) {
            super(itemView);
            initViews(itemView);

            // The position is read when the click happens, not when the holder is created, so it
            // follows moves in the list.
            menu.setOnClickListener(view -> onFavoriteNextDepartureItemListener.onFavoriteNextDepartureItemMenuOnClick(view, getAdapterPosition()));
            itemView.setOnClickListener(view -> {
                // Row clicks go to the stop-area callback for STOPAREA favorites and to the
                // general item callback for every other type.
                if(favoriteType != null) {
                    if(this.favoriteType == FavoriteType.STOPAREA) {
                        onFavoriteNextDepartureItemListener.onFavoriteNextDepartureStopAreaItemOnClick(view, getAdapterPosition());
                    } else {
                        onFavoriteNextDepartureItemListener.onFavoriteNextDepartureItemOnClick(view, getAdapterPosition());
                    }
                }
            });
        }

        private void initViews(View view) {
            modeIconView = view.findViewById(R.id.mode_icon_view);
            lineInfoLayout = view.findViewById(R.id.line_info_layout);
            stopName = view.findViewById(R.id.stop_name);
            menu = view.findViewById(R.id.menu);
            toLabel = view.findViewById(R.id.to_label);
            toValue = view.findViewById(R.id.to_value);
            // This layout is what bindFavoriteNextDeparture receives as nextDeparturesLayout and
            // fills with departure rows.
            realTimeLayout = view.findViewById(R.id.realtime_layout);
            favoritesStopArea = view.findViewById(R.id.favoriteStopArea);
            cityStopArea = view.findViewById(R.id.cityStopArea);
            showSchedule = view.findViewById(R.id.showScheduleGroup);
        }

        public void setFavoriteType(FavoriteType favoriteType) {
            this.favoriteType = favoriteType;
        }
    }
}
