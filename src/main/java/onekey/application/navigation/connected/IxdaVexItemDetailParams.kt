/*
 * Carries an inventory item id as a Parcelable argument for item detail. Connecting and the
 * find-item option are always turned off, whatever device is passed.
 */
package onekey.application.navigation.connected

import android.os.Parcel
import android.os.Parcelable
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import devices.Device

data class IxdaVexItemDetailParams(
    override val inventoryItemId: Int
) : InventoryItemViewModelParams, Parcelable {
    override fun shouldAllowConnect(): Boolean = false
    override fun showFindItem(device: Device): Boolean = false

    override fun describeContents(): Int = 0
    /**
     * Only the id is written, and createFromParcel reads exactly one int back, so both sides must
     * change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(inventoryItemId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IxdaVexItemDetailParams> {
            override fun createFromParcel(parcel: Parcel): IxdaVexItemDetailParams {
                return IxdaVexItemDetailParams(parcel.readInt())
            }

            override fun newArray(size: Int): Array<IxdaVexItemDetailParams?> = arrayOfNulls(size)
        }
    }
}
