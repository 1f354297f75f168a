/*
 * Carries a claim and its Mpbid across a Parcel by writing both as Serializable values, so claimed
 * tools can travel in bundles such as VelreTraParams.
 */
package onekey.addflow.velreTra

import android.os.Parcel
import android.os.Parcelable
import results.ClaimOwnershipResult.Claim
import onekey.data.primitive.Mpbid

data class ClaimedToolInfo(val claim: Claim, val mpbid: Mpbid) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeSerializable(claim)
    out.writeSerializable(mpbid)
  }
  override fun describeContents() = 0
  companion object {
    @Suppress("unused")
    @JvmField val CREATOR: Parcelable.Creator<ClaimedToolInfo> = object : Parcelable.Creator<ClaimedToolInfo> {
      @Suppress("UNCHECKED_CAST")
      override fun createFromParcel(parcel: Parcel): ClaimedToolInfo {
        // Reads back in write order, claim then mpbid; a null or wrong-typed value fails the cast.
        return ClaimedToolInfo(
          parcel.readSerializable() as Claim,
          parcel.readSerializable() as Mpbid
        )
      }
      override fun newArray(size: Int): Array<ClaimedToolInfo?> = arrayOfNulls(size)
    }
  }
}
