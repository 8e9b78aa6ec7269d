/*
 * Carries the optional line, stop, direction and favorite values for the journey timetable screen
 * and flattens them into an Android Parcel so they can be passed wherever a Parcelable is
 * required. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order, because a Parcel is read back in sequence with no field names. Adding, removing or
 * reordering a field therefore means changing both methods together. Nullable values with no
 * direct Parcel support are preceded by an int presence flag.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.os.Parcel
import android.os.Parcelable
import com.`is`.android.domain.network.location.stop.StopPoint
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType

/**
 * Every parameter defaults to null, so callers pass only the values they need as named arguments.
 */
class JourneyTimetableTimesheetParams(val lineId: String? = null,
                         val lineMode: String? = null,
                         val destdisplay: String? = null,
                         val stopareaid: String? = null,
                         val stopPointSelectedName: String? = null,
                         val directToStopAreaId: String? = null,
                         val favoriteType: FavoriteType? = null,
                         val stopPoint: StopPoint? = null,
                         val scheduleDirectionList: List<ScheduleDirection>? = null,
                         val currentScheduleDirection: ScheduleDirection? = null,
                         val stopPointDirection: String? = null,
                         val stopPointId: String? = null,
                         val scheduleSearchMode: String? = null) : Parcelable {


    /**
     * writeString accepts null and the matching readString returns null, so the plain string
     * fields need no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lineId)
        parcel.writeString(lineMode)
        parcel.writeString(destdisplay)
        parcel.writeString(stopareaid)
        parcel.writeString(stopPointSelectedName)
        parcel.writeString(directToStopAreaId)

        // Writes a presence flag (1 present, 0 absent) and then the enum constant's name; the
        // reader rebuilds it with valueOf, so the stored name must match an existing FavoriteType
        // constant.
        if (favoriteType != null) {
            parcel.writeInt(1)
            parcel.writeString(favoriteType.name)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeParcelable(stopPoint, flags)

        // Layout is flag, size, then each element: a two-item list writes 1, 2, elem, elem, an
        // empty list writes 1, 0, and a null list writes only 0, so null and empty stay distinct
        // after a round trip.
        if (scheduleDirectionList != null) {
            parcel.writeInt(1)
            parcel.writeInt(scheduleDirectionList.size)
            for (direction in scheduleDirectionList) {
                parcel.writeParcelable(direction, flags)
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeParcelable(currentScheduleDirection, flags)
        parcel.writeString(stopPointDirection)
        parcel.writeString(stopPointId)
        parcel.writeString(scheduleSearchMode)
    }

    /**
     * Zero means the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<JourneyTimetableTimesheetParams> {
            // Reads the fields in the same order writeToParcel wrote them; any mismatch shifts
            // every later read onto the wrong bytes.
            override fun createFromParcel(parcel: Parcel): JourneyTimetableTimesheetParams {
                val lineId = parcel.readString()
                val lineMode = parcel.readString()
                val destDisplay = parcel.readString()
                val stopAreaId = parcel.readString()
                val stopPointSelectedName = parcel.readString()
                val directToStopAreaId = parcel.readString()
                // valueOf throws IllegalArgumentException if the stored name matches no
                // FavoriteType constant.
                val favoriteType = if (parcel.readInt() != 0) FavoriteType.valueOf(parcel.readString()!!) else null
                // This class's class loader is passed so the Parcel can locate the Creator of the
                // custom StopPoint and ScheduleDirection types.
                val stopPoint: StopPoint? = parcel.readParcelable(JourneyTimetableTimesheetParams::class.java.classLoader)
                var scheduleDirections: ArrayList<ScheduleDirection>? = null
                // When the flag is 0 the list stays null rather than becoming empty, mirroring the
                // write side.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // Capacity is preset to the stored size, then exactly that many elements are
                    // read in order.
                    scheduleDirections = ArrayList(size)
                    (0 until size)
                            .map { parcel.readParcelable<ScheduleDirection>(JourneyTimetableTimesheetParams::class.java.classLoader) }
                            .forEach { scheduleDirections.add(it) }
                }
                val scheduleDirection: ScheduleDirection? = parcel.readParcelable(JourneyTimetableTimesheetParams::class.java.classLoader)
                val stopPointDirection = parcel.readString()
                val stopPointId = parcel.readString()
                val scheduleSearchMode = parcel.readString()

                return JourneyTimetableTimesheetParams(
                        lineId,
                        lineMode,
                        destDisplay,
                        stopAreaId,
                        stopPointSelectedName,
                        directToStopAreaId,
                        favoriteType,
                        stopPoint,
                        scheduleDirections,
                        scheduleDirection,
                        stopPointDirection,
                        stopPointId,
                        scheduleSearchMode)
            }

            // Required by Parcelable.Creator for building typed arrays; the slots start as null.
            override fun newArray(size: Int): Array<JourneyTimetableTimesheetParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
