/*
 * Carries every parameter of a journey planning query so it can be passed as a Parcelable. The
 * outer class writes its fields by hand in a fixed order, with a 1/0 flag before each nullable
 * nested object and a count before each list. Its Creator reads them back in that same order into
 * an index-based list before building the request. The nested option classes use generated parcel
 * code, and the departure-time choice has its own creators.
 */
package com.calberio.model.core.data.journey

import android.os.Parcel
import android.os.Parcelable
import com.calberio.model.core.data.place.Poi
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import java.util.Date

/**
 * Every property has a default, so JourneyRequest() with no arguments is a request with no
 * endpoints, a time of Now, criterion "FASTEST" and no exclusions.
 */
data class JourneyRequest(
    val from: From? = null,
    val to: To? = null,
    val via: List<Via> = emptyList(),
    val dateTime: RouteDateType = RouteDateType.Now,
    val bike: Bike? = null,
    val accessible: Boolean = false,
    val criterion: String = "FASTEST",
    val excludedModes: List<String> = emptyList(),
    val excludedOperators: List<String> = emptyList(),
    val walk: Walk? = null,
    val car: Car? = null,
    val useScholarLines: Boolean = false,
    val park: ParkParameters? = null,
    val evictLines: List<EvictLine> = emptyList(),
    val evictStops: List<EvictStop> = emptyList(),
    val avoidDisruption: Boolean = false,
) : Parcelable {

    /**
     * Chooses when the journey happens; each subtype writes its own parcel data and is rebuilt
     * through the CREATOR of the class whose name writeParcelable stores before that data.
     */
    sealed class RouteDateType : Parcelable {
        /**
         * Shared by the two dated choices, so callers can read or change the date without knowing
         * whether it is a departure or an arrival time.
         */
        interface Timed {
            var date: Date
        }

        object Now : RouteDateType() {
            /**
             * Writes a marker of 1, which the creator below turns back into the single Now
             * instance; a 0 would come back as null.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Now?> {
                override fun createFromParcel(parcel: Parcel): Now? {
                    return if (parcel.readInt() != 0) Now else null
                }

                override fun newArray(size: Int): Array<Now?> {
                    return arrayOfNulls(size)
                }
            }
        }

        class DepartureAt(override var date: Date) : RouteDateType(), Parcelable,
                                                     Timed {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(date)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<DepartureAt> {
                override fun createFromParcel(parcel: Parcel): DepartureAt {
                    return DepartureAt(parcel.readSerializable() as Date)
                }

                override fun newArray(size: Int): Array<DepartureAt?> {
                    return arrayOfNulls(size)
                }
            }
        }

        class ArrivalBy(override var date: Date) : RouteDateType(), Parcelable,
                                                   Timed {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(date)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<ArrivalBy> {
                override fun createFromParcel(parcel: Parcel): ArrivalBy {
                    return ArrivalBy(parcel.readSerializable() as Date)
                }

                override fun newArray(size: Int): Array<ArrivalBy?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Field order here is the wire format: createFromParcel reads in the same sequence, so any
     * added, removed or reordered field must change both methods together. For example, a request
     * with from set, to null and two vias writes 1, the from data, 0, 2, then both vias.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        from?.let {
            parcel.writeInt(1)
            // The child is written without its class name, so the reader must call From's creator
            // directly instead of readParcelable.
            from.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        to?.let {
            parcel.writeInt(1)
            to.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(via.size)
        via.forEach { it.writeToParcel(parcel, 0) }
        // Unlike the other nested values, dateTime goes through writeParcelable, which also
        // records its class name so that the right subtype can be recreated.
        parcel.writeParcelable(dateTime, flags)
        bike?.let {
            parcel.writeInt(1)
            bike.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (accessible) 1 else 0)
        parcel.writeString(criterion)
        parcel.writeStringList(excludedModes)
        parcel.writeStringList(excludedOperators)
        walk?.let {
            parcel.writeInt(1)
            walk.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        car?.let {
            parcel.writeInt(1)
            car.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        parcel.writeInt(if (useScholarLines) 1 else 0)

        park?.let {
            parcel.writeInt(1)
            park.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // Each list carries its size first, so the reader knows how many entries to rebuild; an
        // empty list writes only 0.
        parcel.writeInt(evictLines.size)
        evictLines.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(evictStops.size)
        evictStops.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(if (avoidDisruption) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<JourneyRequest> {
        override fun createFromParcel(parcel: Parcel): JourneyRequest {
            // Each value is appended in read order and later fetched by position, so index 0 is
            // from, 3 is dateTime and 15 is avoidDisruption. These indexes must match both the
            // read order and the constructor's parameter order.
            return mutableListOf<Any?>().run {
                // A 0 flag means the field was null and no child data follows it.
                add(if (parcel.readInt() != 0) parcelableCreator<From>().createFromParcel(parcel) else null)
                add(if (parcel.readInt() != 0) parcelableCreator<To>().createFromParcel(parcel) else null)
                val size = parcel.readInt()
                add(MutableList(size) { parcelableCreator<Via>().createFromParcel(parcel) })
                // The class loader lets the parcel resolve the RouteDateType subtype's creator;
                // the non-null assertion makes a missing date choice fail the read.
                add(parcel.readParcelable<RouteDateType>(JourneyRequest::class.java.classLoader)!!)
                add(if (parcel.readInt() != 0) parcelableCreator<Bike>().createFromParcel(parcel) else null)
                // Booleans travel as ints, so any nonzero value reads as true.
                add(parcel.readInt() != 0)
                add(parcel.readString()!!)
                add(parcel.createStringArrayList()!!)
                add(parcel.createStringArrayList()!!)
                add(if (parcel.readInt() != 0) parcelableCreator<Walk>().createFromParcel(parcel) else null)
                add(if (parcel.readInt() != 0) parcelableCreator<Car>().createFromParcel(parcel) else null)
                add(parcel.readInt() != 0)
                add(if (parcel.readInt() != 0) parcelableCreator<ParkParameters>().createFromParcel(parcel) else null)
                add(List(parcel.readInt()) { parcelableCreator<EvictLine>().createFromParcel(parcel) })
                add(List(parcel.readInt()) { parcelableCreator<EvictStop>().createFromParcel(parcel) })
                add(parcel.readInt() != 0)
                JourneyRequest(
                    get(0) as From?,
                    get(1) as To?,
                    get(2) as List<Via>,
                    get(3) as RouteDateType,
                    get(4) as Bike?,
                    get(5) as Boolean,
                    get(6) as String,
                    get(7) as List<String>,
                    get(8) as List<String>,
                    get(9) as Walk?,
                    get(10) as Car?,
                    get(11) as Boolean,
                    get(12) as ParkParameters?,
                    get(13) as List<EvictLine>,
                    get(14) as List<EvictStop>,
                    get(15) as Boolean
                )
            }
        }

        override fun newArray(size: Int): Array<JourneyRequest?> {
            return arrayOfNulls(size)
        }
    }

    @Parcelize
    data class From(var poi: Poi) : Parcelable

    @Parcelize
    data class To(var poi: Poi) : Parcelable

    @Parcelize
    data class Via(var poi: Poi, var duration: Int? = null) : Parcelable

    @Parcelize
    data class Walk(
        val speed: String = "1",
        val maxDistance: Int? = null
    ) : Parcelable

    @Parcelize
    data class Car(val avoidTolls: Boolean = false) : Parcelable

    @Parcelize
    data class Bike(val speed: String = "1") : Parcelable

    @Parcelize
    data class ParkParameters(
        val leaveCarAtPark: Boolean = false,
        val parkPoiId: String? = null
    ) : Parcelable

    @Parcelize
    data class EvictLine(val id: String, val name: String, val mode: String? = null) : Parcelable

    @Parcelize
    data class EvictStop(val id: String) : Parcelable

    /**
     * Android finds this static CREATOR field by reflection to rebuild a JourneyRequest from a
     * parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyRequest> = Creator()
    }
}

/**
 * Keeps only id, name and mode; the line's operator, image timestamp and colours are dropped.
 */
fun AvoidLine.toJourneyRequestEvictLine(): JourneyRequest.EvictLine {
    return JourneyRequest.EvictLine(
        id = this.id,
        name = this.name,
        mode = this.mode
    )
}

/**
 * Only the id of the avoided stop is carried over; its name is dropped.
 */
fun AvoidStop.toJourneyRequestEvictStop(): JourneyRequest.EvictStop {
    return JourneyRequest.EvictStop(
        id = this.id
    )
}
