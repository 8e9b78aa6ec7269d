/*
 * Carries the result of a journey search (journeys, error details, paging dates and endpoints) as
 * filled by Gson, and passes it between components as a Parcelable. setJourneys keeps journeycount
 * equal to the list size, and isValid reads that count along with the French error message, so
 * replacing journeys through the setter also changes validity. setJourneyType pushes the type down
 * to the journeys held at that moment, so it has to run after the journeys are set. The parcel
 * format writes a presence byte before each nullable number and list, and the Parcel constructor
 * must read the fields in that same sequence.
 */
package com.is.android.data.remote.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.is.android.data.remote.exception.ErrorResponse;
import com.is.android.domain.network.location.stop.StopPoint;
import com.is.android.domain.trip.results.Journey;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class JourneysReponse implements Parcelable {

    public static final Parcelable.Creator<JourneysReponse> CREATOR = new Parcelable.Creator<JourneysReponse>() {
        @Override
        public JourneysReponse createFromParcel(Parcel source) {
            return new JourneysReponse(source);
        }

        @Override
        public JourneysReponse[] newArray(int size) {
            return new JourneysReponse[size];
        }
    };

    @SerializedName("journeyType")
    private int journeyType;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("journeycount")
    private Long journeycount;

    @SerializedName("errorcode")
    private Long errorcode;

    @SerializedName("errormessagefr")
    private String errormessagefr;

    @SerializedName("errors")
    private List<ErrorResponse> errors = new ArrayList<>();

    @SerializedName("journeys")
    private List<Journey> journeys = new ArrayList<>();

    @SerializedName("previousArrivalDate")
    private String previousArrivalDate;

    @SerializedName("nextStartDate")
    private String nextStartDate;

    @JsonProperty("from")
    @SerializedName("from")
    private StopPoint from;

    @JsonProperty("to")
    @SerializedName("to")
    private StopPoint to;

    public JourneysReponse() {
        // Nothing to do
    }

    /**
     * A 0 flag byte means the field was null when written, and the value follows only when the
     * flag is 1. A null journeycount therefore takes one byte, while a set one takes a byte plus a
     * long.
     */
    protected JourneysReponse(Parcel in) {
        this.timestamp = in.readString();
        this.journeycount = in.readByte() == 0 ? null : in.readLong();
        this.errorcode = in.readByte() == 0 ? null : in.readLong();
        this.errormessagefr = in.readString();
        if (in.readByte() == 0x01) {
            journeys = new ArrayList<>();
            in.readList(journeys, Journey.class.getClassLoader());
        } else {
            journeys = null;
        }
        if (in.readByte() == 0x01) {
            errors = new ArrayList<>();
            in.readList(errors, ErrorResponse.class.getClassLoader());
        } else {
            errors = null;
        }
        this.journeyType = in.readInt();
        this.previousArrivalDate = in.readString();
        this.nextStartDate = in.readString();
    }

    /**
     * Copies the scalar fields and a shallow clone of the journey list, so the Journey objects
     * themselves are shared with the source. An empty timestamp becomes null. errors, journeyType,
     * the paging dates and the endpoints keep their defaults. A null argument leaves every field
     * at its default, with errors and journeys as empty lists.
     */
    public JourneysReponse(JourneysReponse journeysReponse) {
        super();
        if (journeysReponse != null) {
            this.timestamp = TextUtils.isEmpty(journeysReponse.timestamp) ? null
                    : journeysReponse.timestamp;
            this.journeycount = journeysReponse.journeycount;
            this.errorcode = journeysReponse.errorcode;
            this.errormessagefr = journeysReponse.errormessagefr;
            this.journeys = (List<Journey>) ((ArrayList<Journey>) journeysReponse.getJourneys())
                    .clone();
        }
    }

    /**
     * Only the list present now is updated; journeys added later through setJourneys keep whatever
     * type they had. A null list is skipped.
     */
    public void setJourneyType(int journeyType) {
        this.journeyType = journeyType;
        if (journeys != null) {
            for (Journey journey : journeys) {
                journey.setJourneyType(journeyType);
            }
        }
    }

    public int getJourneyType() {
        return journeyType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public Long getJourneycount() {
        return journeycount;
    }

    public void setJourneycount(Long journeycount) {
        this.journeycount = journeycount;
    }

    public Long getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Long errorcode) {
        this.errorcode = errorcode;
    }

    public String getErrormessagefr() {
        return errormessagefr;
    }

    public void setErrormessagefr(String errormessagefr) {
        this.errormessagefr = errormessagefr;
    }

    public List<ErrorResponse> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorResponse> errors) {
        this.errors = errors;
    }

    /**
     * A null list and an empty list both count as no errors.
     */
    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }

    public List<Journey> getJourneys() {
        return journeys;
    }

    /**
     * journeycount follows the list: null gives 0 and a list of three gives 3, and that count
     * feeds isValid.
     */
    public void setJourneys(List<Journey> journeys) {
        this.journeys = journeys;
        this.journeycount = journeys == null ? 0 : (long) journeys.size();
    }

    /**
     * A null journeycount gives false here; it is valid only with no French error message
     * and at least one journey.
     */
    public boolean isValid() {
        return TextUtils.isEmpty(getErrormessagefr()) && getJourneycount() != null
                && getJourneycount() > 0;
    }

    public String getPreviousArrivalDate() {
        return previousArrivalDate;
    }

    public String getNextStartDate() {
        return nextStartDate;
    }

    /**
     * Wraps one journey in a response whose journeycount ends as 1. No French error message is
     * set, so isValid returns true for the result.
     */
    public static JourneysReponse newJourney(Journey journey) {
        final JourneysReponse journeysReponse = new JourneysReponse();
        final ArrayList<Journey> journeys = new ArrayList<>();
        journeys.add(journey);
        journeysReponse.setJourneycount(1L);
        journeysReponse.setJourneys(journeys);
        return journeysReponse;
    }

    public StopPoint getFrom() {
        return from;
    }

    public void setFrom(StopPoint from) {
        this.from = from;
    }

    public StopPoint getTo() {
        return to;
    }

    public void setTo(StopPoint to) {
        this.to = to;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        if (this.journeycount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.journeycount);
        }
        if (this.errorcode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.errorcode);
        }
        dest.writeString(this.errormessagefr);
        // The 0x00/0x01 presence byte lets a null list come back as null rather than as an empty
        // list.
        if (journeys == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(journeys);
        }
        if (errors == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(errors);
        }
        // journeyType and the two paging dates follow the lists, in the same order the Parcel
        // constructor reads them.
        dest.writeInt(this.journeyType);
        dest.writeString(this.previousArrivalDate);
        dest.writeString(this.nextStartDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
