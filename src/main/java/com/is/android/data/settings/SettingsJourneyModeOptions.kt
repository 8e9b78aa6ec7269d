/*
 * Holds the journey mode settings as two lists of mode options, public and other, so they can be
 * sent through a Parcel, with each option carrying a mode, an enabled flag and its operators. Each
 * level writes its fields in a fixed order, and its CREATOR reads them back in that same order.
 * Each list goes out as a count followed by its items, so any change on the write side must be
 * matched on the read side.
 */
package com.`is`.android.data.settings

import android.os.Parcel
import android.os.Parcelable
import com.calberio.model.core.data.transport.Modes

data class SettingsJourneyModeOptions(
    val publicModes: List<ModeOption>,
    val otherModes: List<ModeOption>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix is what createFromParcel reads to size the list. For example, two
        // public modes write 2 followed by two ModeOption blocks.
        parcel.writeInt(publicModes.size)
        publicModes.forEach { it.writeToParcel(parcel, 0) }

        parcel.writeInt(otherModes.size)
        otherModes.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingsJourneyModeOptions> {
        override fun createFromParcel(parcel: Parcel): SettingsJourneyModeOptions {
            // Public modes must be read before other modes, matching the write order, because List
            // evaluates its lambda index by index and each call consumes the next ModeOption from
            // the parcel.
            val publicModes = List(parcel.readInt()) { ModeOption.CREATOR.createFromParcel(parcel) }
            val otherModes = List(parcel.readInt()) { ModeOption.CREATOR.createFromParcel(parcel) }
            return SettingsJourneyModeOptions(publicModes, otherModes)
        }

        override fun newArray(size: Int): Array<SettingsJourneyModeOptions?> {
            return arrayOfNulls(size)
        }
    }

    data class ModeOption(val mode: Modes, val enabled: Boolean = true, val operators: List<Operator> = listOf()): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stored by enum name, so renaming a Modes constant makes valueOf throw for parcels
            // written under the old name.
            parcel.writeString(mode.name)
            // A Boolean is written as 1 or 0 and read back as "not equal to 0".
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeInt(operators.size)
            operators.forEach { it.writeToParcel(parcel, 0) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ModeOption> {
            override fun createFromParcel(parcel: Parcel): ModeOption {
                val mode = Modes.valueOf(parcel.readString()!!)
                val enabled = parcel.readInt() != 0
                val operators = List(parcel.readInt()) { Operator.CREATOR.createFromParcel(parcel) }
                return ModeOption(mode, enabled, operators)
            }

            override fun newArray(size: Int): Array<ModeOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Operator(val id: String, val name: String): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Operator> {
            override fun createFromParcel(parcel: Parcel): Operator {
                // Kotlin evaluates arguments left to right, so id is read before name, matching
                // the write order.
                return Operator(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Operator?> {
                return arrayOfNulls(size)
            }
        }
    }
}
