/*
 * Holds a manufacturer id with a model number, description and image URL, and flattens them into a
 * Parcel field by field so they can pass inside VelreTraParams.
 */
package onekey.addflow.velreTra

import android.os.Parcel
import android.os.Parcelable

data class RalvaLiaDescription(
  val manufacturerId: Long,
  val modelNumber: String,
  val itemDescription: String,
  val imageUrl: String
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(manufacturerId)
    out.writeString(modelNumber)
    out.writeString(itemDescription)
    out.writeString(imageUrl)
  }
  override fun describeContents() = 0
  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<RalvaLiaDescription> = object : Parcelable.Creator<RalvaLiaDescription> {
      override fun createFromParcel(parcel: Parcel): RalvaLiaDescription {
        // Fields are read in the exact order they were written, the long first and then the three
        // strings; reordering either method mixes the fields up, and a null string throws at the
        // !!.
        return RalvaLiaDescription(
          parcel.readLong(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!
        )
      }
      override fun newArray(size: Int): Array<RalvaLiaDescription?> = arrayOfNulls(size)
    }
  }
}
