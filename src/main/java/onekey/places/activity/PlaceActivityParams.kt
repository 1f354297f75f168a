/*
 * Holds the optional type id, active place id and place request summary that start the place
 * screen, and moves them through an Android Parcel. createFromParcel reads back exactly what
 * writeToParcel wrote, in the same order: a flag and a value for each nullable int, then the
 * summary parcelable.
 */
package onekey.places.activity

import android.os.Parcel
import android.os.Parcelable
import onekey.places.data.PlaceRequestSummary

class PlaceActivityParams(
    val typeId: Int?,
    val activePlaceId: Int?,
    val placeRequestSummary: PlaceRequestSummary?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (typeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(typeId)
        }
        if (activePlaceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(activePlaceId)
        }
        // writeParcelable records the summary's class (or a null marker), and readParcelable needs
        // that record plus a class loader to rebuild it.
        out.writeParcelable(placeRequestSummary, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is PlaceActivityParams) {
            return false
        }
        if (typeId != other.typeId) return false
        if (activePlaceId != other.activePlaceId) return false
        if (placeRequestSummary != other.placeRequestSummary) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, which agrees with equals treating two nulls as equal.
        var result = if (typeId != null) typeId.hashCode() else 0
        result = 31 * result + if (activePlaceId != null) activePlaceId.hashCode() else 0
        result = 31 * result + if (placeRequestSummary != null) placeRequestSummary.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "PlaceActivityParams(typeId=$typeId, " +
                "activePlaceId=$activePlaceId, " +
                "placeRequestSummary=$placeRequestSummary)"
    }

    companion object CREATOR : Parcelable.Creator<PlaceActivityParams> {
        /**
         * Each flag is read before its value; e.g. typeId 3 is written as 1, 3 and read back as 3,
         * while a null is written as a single 0 and no value follows.
         */
        override fun createFromParcel(`in`: Parcel) =
            PlaceActivityParams(
                if (`in`.readInt() == 0) null else `in`.readInt(),
                if (`in`.readInt() == 0) null else `in`.readInt(),
                `in`.readParcelable(PlaceActivityParams::class.java.classLoader),
            )

        override fun newArray(size: Int) = arrayOfNulls<PlaceActivityParams?>(size)
    }
}
