/*
 * Extends the parking model for park-and-ride sites by adding the stop areas served from the site
 * and resolving their transit lines through the shared stop-area manager. It overrides getPark()
 * to return its own nested parkAndRide object, so the inherited fromChild() copies from that
 * object instead of from the park field. Marker and circle icons use the PARKANDRIDE mode with the
 * same free-space thresholds as Park. Its parcel form is the full Park data followed by the
 * stop-area list.
 */
package com.is.android.domain.network.location.parks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.Expose;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.network.location.stop.StopArea;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandInterface;

import java.util.ArrayList;
import java.util.List;

public class ParkAndRide extends Park<ParkAndRide> implements TimelineStandInterface {

    /**
     * Preset instance filled once in the static block below with a fixed id, name, coordinates,
     * address and city. It is a single shared object, so setters called on it affect every user.
     */
    public static final ParkAndRide BUTTINIERE = new ParkAndRide();
    static {
        BUTTINIERE.setId("BRDXPR:ParkAndRide:5416");
        BUTTINIERE.setName("Parc-Relais Buttinière");
        BUTTINIERE.setLat(44.86469);
        BUTTINIERE.setLon(-0.52454);
        BUTTINIERE.setAddress("Route de bordeaux");
        BUTTINIERE.setCity("Lormont");
    }

    @Expose
    private List<StopArea> stopareas = new ArrayList<>();

    /**
     * Returned by getPark(), so fromChild reads from it. It is not parceled, so it is null after
     * unparceling.
     */
    private ParkAndRide parkAndRide;

    public ParkAndRide() {
    }

    public Park getPark() {
        return parkAndRide;
    }

    public List<StopArea> getStopareas() {
        return stopareas;
    }

    public void setStopareas(List<StopArea> stopareas) {
        this.stopareas = stopareas;
    }

    /**
     * The stored stop areas are used only for their ids. Each full stop area is fetched from the
     * stop-area manager and skipped when the manager does not know it. Lines are kept in
     * first-seen order and deduplicated with List.contains, which relies on Line.equals. Example:
     * areas with lines L1, L2 and L2, L3 give L1, L2, L3.
     */
    public List<Line> getNearLines() {
        List<Line> lines = new ArrayList<>();

        for(StopArea stopArea : stopareas) {
            stopArea = Contents.get().getStopAreaManager().getStopArea(stopArea.getId());
            if(stopArea != null) {
                for (Line line : stopArea.getLinesObject()) {
                    if (!lines.contains(line))
                        lines.add(line);
                }
            }
        }

        return lines;
    }

    @Override
    public BitmapDescriptor getMarkerIcon() {
        return BitmapDescriptorFactory.fromBitmap(getParkIconColor());
    }

    /**
     * Uses the same thresholds as Park.getParkIconColor, but with the PARKANDRIDE drawable and
     * color. Ten or more free spaces give green, 1 to 9 orange, 0 red, and no live data the mode
     * color.
     */
    public Bitmap getParkIconColor() {
        int drawable = ModesKt.getDrawable(Modes.PARKANDRIDE);
        int color = CompatsKt.getCompatColor(ISApp.getAppContext(), ModesKt.getColorRes(Modes.PARKANDRIDE, R.color.black));
        if (capacity == NO_CAPACITY) {
            return getBitmap(drawable, color);
        } else {
            if (availability == 0) {
                return getBitmap(drawable, color);
            } else {
                if (this.availableparks >= 10) {
                    return getBitmap(drawable, CompatsKt.getCompatColor(ISApp.getAppContext(), R.color.real_time_green));
                } else if (this.availableparks < 10 && this.availableparks > 0) {
                    return getBitmap(drawable, CompatsKt.getCompatColor(ISApp.getAppContext(), R.color.real_time_orange));
                } else if (this.availableparks == 0) {
                    return getBitmap(drawable, CompatsKt.getCompatColor(ISApp.getAppContext(), R.color.real_time_red));
                }
            }
        }
        return getBitmap(drawable, color);
    }

    /**
     * Duplicates Park's helper, because the parent's version is private and cannot be called from
     * here.
     */
    private Bitmap getBitmap(@DrawableRes int drawable, @ColorInt int color) {
        Drawable powerMap = ModesKt.getDrawableMap(ISApp.getAppContext(), drawable, color);
        return ConvertersKt.toBitmap(powerMap);
    }

    @Override
    public Bitmap getBitmapIcon(Context context) {
        Drawable drawable = ModesKt.getDrawableCircle(Modes.PARKANDRIDE, context);
        return ConvertersKt.toBitmap(drawable);
    }

    @Override
    public String getType() {
        return "PARKANDRIDE";
    }

    /**
     * Recreates a ParkAndRide, so unparceling yields this subtype with its stop areas rather than
     * a plain Park.
     */
    public static final Parcelable.Creator<ParkAndRide> CREATOR = new Parcelable.Creator<ParkAndRide>() {
        @Override
        public ParkAndRide createFromParcel(Parcel in) {
            return new ParkAndRide(in);
        }

        @Override
        public ParkAndRide[] newArray(int size) {
            return new ParkAndRide[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Stop areas are appended after all Park data, and the Parcel constructor reads them from
        // that same position.
        super.writeToParcel(parcel, i);
        parcel.writeTypedList(stopareas);
    }

    protected ParkAndRide(Parcel in) {
        super(in);
        // Must run after super(in) has consumed every Park field, matching the write order in
        // writeToParcel.
        stopareas = in.createTypedArrayList(StopArea.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
