/*
 * Parcelable arguments for the cart: ids of every selected item, as Longs.
 */
package onekey.places.transfer.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransferCartParams(
    val allSelectedItems: Set<Long>
) : Parcelable
