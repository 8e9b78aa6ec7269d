/*
 * Holds the list of transport modes for a trip search, with no database column, so it moves only
 * through parcels. The default is the active modes that PreferenceModesHelper picks from the
 * network's trip search modes, or all of those modes when none is active. Two lists count as the
 * same when they have equal size and every mode of the first is found in the second, regardless of
 * order. That comparison decides both whether the value counts as the default and whether a new
 * manual list replaces the current one.
 */
package com.is.android.domain.trip.tripparameteroption;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.core.data.preferences.PreferenceModesHelper;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;

import java.util.ArrayList;
import java.util.List;

public class TripParameterOptionTransportModes extends BaseTripParameterOption<List<Modes>> implements Parcelable {

    public TripParameterOptionTransportModes() {
        setToDefaultValue();
    }

    @Override
    public List<Modes> getDefaultValue() {
        List<Modes> modes = PreferenceModesHelper.getActiveModes(Contents.get().getNetwork().getTripSearchModes());
        // An empty active list falls back to every trip search mode of the network, so the default
        // is not empty unless the network's list is.
        return modes.isEmpty() ? Contents.get().getNetwork().getTripSearchModes() : modes;
    }

    @Override
    public boolean isDefaultValue() {
        // True when the option is fixed on its default, or when value holds the same modes as the
        // default, which is recomputed on each call.
        return fixedOnDefaultValue || areSameModes(getDefaultValue(), value);
    }

    /**
     * A null on either side gives false, so even two nulls differ. With equal sizes, each mode of
     * listA is searched in listB by ==, that is, by reference. For example, [A, B] against [B, A]
     * is true, while [A] against [A, B] fails on size.
     */
    private boolean areSameModes(List<Modes> listA, List<Modes> listB) {
        //compares the lists without caring about the order of elements
        if (listB == null) {
            return false;
        } else if (listA == null) {
            return false;
        } else if (listA.size() != listB.size()) {
            return false;
        }
        for (Modes modeA : listA) {
            boolean found = false;
            for (Modes modeB : listB) {
                if (modeA == modeB) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setManualValueIfChanged(List<Modes> manualValue) {
        // A null list is ignored, and a list with the same modes as value keeps the current value,
        // so setManualValue runs only for a different set.
        if (manualValue != null && !areSameModes(value, manualValue)) {
            setManualValue(manualValue);
        }
    }

    private TripParameterOptionTransportModes(Parcel in) {
        fixedOnDefaultValue = in.readInt() == 1;
        // A fresh ArrayList is filled by readList, using the Modes class loader to rebuild the
        // elements.
        value = new ArrayList<>();
        in.readList(value, Modes.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fixedOnDefaultValue ? 1 : 0);
        // The fixed flag is written before the list, matching the read order in the Parcel
        // constructor.
        dest.writeList(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TripParameterOptionTransportModes> CREATOR = new Creator<TripParameterOptionTransportModes>() {
        @Override
        public TripParameterOptionTransportModes createFromParcel(Parcel in) {
            return new TripParameterOptionTransportModes(in);
        }

        @Override
        public TripParameterOptionTransportModes[] newArray(int size) {
            return new TripParameterOptionTransportModes[size];
        }
    };
}
