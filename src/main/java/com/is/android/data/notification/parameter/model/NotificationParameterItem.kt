/*
 * Carries one feature's notification settings across Android Parcels, as a feature name plus a
 * list of named on/off types. writeToParcel writes the feature, then the type count, then each
 * type's name and flag, and createFromParcel reads them back in that same order.
 */
package com.`is`.android.data.notification.parameter.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationParameterItem(
    val feature: String,
    val notificationTypes: List<NotificationParameterTypes>
) : Parcelable {

    /**
     * enabled is a var, so a flag can change after the item is built; it is parcelled as 1 or 0.
     */
    data class NotificationParameterTypes(val name: String, var enabled: Boolean) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(if (enabled) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<NotificationParameterTypes> {
            override fun createFromParcel(parcel: Parcel): NotificationParameterTypes {
                return NotificationParameterTypes(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<NotificationParameterTypes?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Joins enabled type names with the default comma separator: types a on, b off, c on give "a,
     * c".
     */
    fun getValues() = notificationTypes.filter { it.enabled }.joinToString { it.name }

    /**
     * Counts enabled types; the same example gives 2.
     */
    fun getShowedValues() = notificationTypes.filter { it.enabled }.size

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feature)
        // The count comes first so createFromParcel knows how many types to read.
        parcel.writeInt(notificationTypes.size)
        notificationTypes.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<NotificationParameterItem> {

        override fun createFromParcel(parcel: Parcel): NotificationParameterItem {
            val elementName = parcel.readString()!!
            val numberOfValues = parcel.readInt()
            val values = mutableListOf<NotificationParameterTypes>()
            repeat(numberOfValues) {
                values.add(NotificationParameterTypes.createFromParcel(parcel))
            }
            return NotificationParameterItem(elementName, values)
        }

        override fun newArray(size: Int): Array<NotificationParameterItem?> =
            arrayOfNulls(size)
    }

}
