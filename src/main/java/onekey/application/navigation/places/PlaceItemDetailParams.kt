/*
 * Carries one inventory item id into the item detail screen as a Parcelable, and its overrides
 * turn off connecting and the find-item action for every device.
 */
package onekey.application.navigation.places

import android.os.Parcel
import android.os.Parcelable
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import devices.Device

data class PlaceItemDetailParams(override val inventoryItemId: Int) :
    InventoryItemViewModelParams, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceItemDetailParams> = PlaceItemDetailParamsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun shouldAllowConnect(): Boolean = false

    override fun showFindItem(device: Device): Boolean = false

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the id is written, so createFromParcel rebuilds the object with a single readInt.
        out.writeInt(inventoryItemId)
    }

    internal class PlaceItemDetailParamsCreator : Parcelable.Creator<PlaceItemDetailParams> {
        override fun createFromParcel(parcel: Parcel): PlaceItemDetailParams = PlaceItemDetailParams(
            inventoryItemId = parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<PlaceItemDetailParams>(size)
    }
}
