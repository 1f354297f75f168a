/*
 * Carries the item ids, destination person and place, transfer id, source places, source person
 * and creation text of a transfer sign-off scan across an Android Parcel, and gives it value
 * equality. writeToParcel and CREATOR.createFromParcel form a pair: the reader takes fields in
 * exactly the order the writer puts them, so adding or reordering a field means changing both.
 * equals, hashCode and toString all cover the same seven properties.
 */
package onekey.people.transfer.sign.off.scan

import android.os.Parcel
import android.os.Parcelable

class TransferSignOffScanParams(
    val itemIds: List<Int>,
    val toPersonId: Long,
    val toPlaceId: Int,
    val transferId: Int,
    val fromPlaces: List<String>?,
    val fromPerson: String,
    val createdOn: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Item ids are written as a count followed by each id
        out.writeInt(itemIds.size)
        for (itemId in itemIds) {
            out.writeInt(itemId)
        }
        out.writeLong(toPersonId)
        out.writeInt(toPlaceId)
        out.writeInt(transferId)
        // A null fromPlaces list is written as a null marker, and createStringArrayList reads it
        // back as null, so the nullability survives the round trip.
        out.writeStringList(fromPlaces)
        out.writeString(fromPerson)
        out.writeString(createdOn)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is TransferSignOffScanParams) {
            return false
        }
        if (itemIds != other.itemIds) return false
        if (toPersonId != other.toPersonId) return false
        if (toPlaceId != other.toPlaceId) return false
        if (transferId != other.transferId) return false
        if (fromPlaces != other.fromPlaces) return false
        if (fromPerson != other.fromPerson) return false
        if (createdOn != other.createdOn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemIds.hashCode()
        result = 31 * result + toPersonId.hashCode()
        result = 31 * result + toPlaceId.hashCode()
        result = 31 * result + transferId.hashCode()
        // A null fromPlaces list adds 0, which agrees with equals treating two null lists as
        // equal.
        result = 31 * result + if (fromPlaces != null) fromPlaces.hashCode() else 0
        result = 31 * result + fromPerson.hashCode()
        result = 31 * result + createdOn.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransferSignOffScanParams(itemIds=$itemIds, " +
                "toPersonId=$toPersonId, " +
                "toPlaceId=$toPlaceId, " +
                "transferId=$transferId, " +
                "fromPlaces=$fromPlaces, " +
                "fromPerson=$fromPerson, " +
                "createdOn=$createdOn)"
    }

    companion object CREATOR : Parcelable.Creator<TransferSignOffScanParams> {

        override fun createFromParcel(parcel: Parcel): TransferSignOffScanParams {
            // The count written first sizes the list; e.g. ids [4, 9] arrive as 2, 4, 9 and are
            // rebuilt as [4, 9].
            val size = parcel.readInt()
            val itemIds = ArrayList<Int>(size)
            for (i in 0 until size) {
                itemIds.add(parcel.readInt())
            }
            // The rest is read in write order: person id, destination place, transfer id, source
            // places, then the two strings; the !! turns a null string in the parcel into a
            // NullPointerException.
            return TransferSignOffScanParams(itemIds,
                parcel.readLong(), parcel.readInt(), parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TransferSignOffScanParams?> {
            return arrayOfNulls(size)
        }
    }
}
