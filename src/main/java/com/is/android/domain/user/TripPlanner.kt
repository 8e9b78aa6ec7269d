package com.`is`.android.domain.user

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.google.gson.annotations.Expose
import com.calberio.model.core.data.transport.Modes

/**
 * Trip planning preferences of the user.
 * @param bikeProfile the user's bike profile
 * @param walkProfile the user's walk profile
 * @param excludedModes the transportation modes excluded by the user
 * @param showAccessibility will say if the user has a special accessibility
 * @param wheelchairAccessible whether the user needs wheelchair accessibility
 */
data class TripPlanner(
    val bikeProfile: Profile = Profile.NORMAL,
    val walkProfile: Profile = Profile.NORMAL,
    @JsonIgnore
    @Expose(serialize = false, deserialize = false)
    val excludedModes: List<Modes> = listOf(),
    val showAccessibility: Boolean = false,
    val wheelchairAccessible: Boolean = false,
    val useSchool: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TripPlanner> {
        override fun createFromParcel(source: Parcel): TripPlanner {
            return source.run {
                // Arguments are positional, so the read order must match the parameter order and
                // the write order in writeToParcel.
                TripPlanner(
                    Profile.valueOf(readString()!!),
                    Profile.valueOf(readString()!!),
                    mutableListOf<Modes>().also { list ->
                        var length = readInt()
                        // The count written before the list drives the loop; a count of 0 yields
                        // an empty list, and a negative count never reaches 0.
                        while (length != 0) {
                            // Modes.valueOf throws if a written name no longer matches an enum
                            // constant.
                            list.add(Modes.valueOf(readString()!!))
                            length--
                        }
                    },
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<TripPlanner?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Enums travel by name, so renaming a Profile or Modes constant breaks reading parcels
            // written before the rename.
            writeString(bikeProfile.name)
            writeString(walkProfile.name)
            // Size first, then one name per mode; for example, two excluded modes write 2 followed
            // by two strings.
            writeInt(excludedModes.size)
            excludedModes.forEach {
                writeString(it.name)
            }
            writeInt(if (showAccessibility) 1 else 0)
            writeInt(if (wheelchairAccessible) 1 else 0)
            writeInt(if (useSchool) 1 else 0)
        }
    }
}
