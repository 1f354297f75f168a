/*
 * Declares the navigation effects available to the transfer cart and the typed keys through which
 * pickers hand their choice back. Each key class is a Parcelable singleton: writing stores only a
 * placeholder int, and reading discards that int and returns the companion's shared instance. Keys
 * therefore come back as the same object after crossing a parcel.
 */
package onekey.places.transfer.cart

import android.os.Parcel
import android.os.Parcelable
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.places.transfer.confirmation.TransferConfirmationParams
import transfernavigation.ConfirmationNavigation
import transfernavigation.DivisionNavigation

interface TransferCartNavigation : NavigationEffects {
    fun navigateToDivision(
        divisionId: Long
    ): DivisionNavigation

    fun getPlaceList(): FragmentEffect
    fun getPersonList(): FragmentEffect
    fun getSearchableDivisionList(): FragmentEffect

    fun itemDetail(
        itemId: Int
    ): NavigationEffect

    fun navigateToConfirmation(
        params: TransferConfirmationParams
    ): ConfirmationNavigation

    /**
     * Groups the cart's result keys. The type parameter is the value type a collector receives,
     * which TransferCartFragment relies on when it forwards each result to the view model.
     */
    abstract class TransferCartResults<T>(name: String) : ResultKeyGroup<T>(name) {

        class PlaceId(id: String) : TransferCartResults<Int>(name = id) {
            override fun describeContents(): Int = 0

            /**
             * Only the int 1 is written, with no name or other state. createFromParcel reads
             * exactly that one int back, so the parcel position stays aligned for whatever
             * follows.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            companion object {
                @JvmField
                val result = PlaceId("place ID result")

                // Every parcelled copy resolves back to the shared key instance.
                @JvmField
                val CREATOR: Parcelable.Creator<PlaceId> = object : Parcelable.Creator<PlaceId> {
                    // Example: PlaceId("other") written to a parcel and read back yields
                    // PlaceId.result, named "place ID result", because the name is never stored.
                    override fun createFromParcel(parcel: Parcel): PlaceId {
                        parcel.readInt()
                        return result
                    }

                    override fun newArray(size: Int): Array<PlaceId?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Carries a Long person id and is parcelled the same way as PlaceId, so any parcelled
         * PersonId comes back as PersonId.result.
         */
        class PersonId(id: String) : TransferCartResults<Long>(name = id) {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            companion object {
                @JvmField
                val result = PersonId("person ID result")

                @JvmField
                val CREATOR: Parcelable.Creator<PersonId> = object : Parcelable.Creator<PersonId> {
                    override fun createFromParcel(parcel: Parcel): PersonId {
                        parcel.readInt()
                        return result
                    }

                    override fun newArray(size: Int): Array<PersonId?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Carries a Long division id; any parcelled DivisionId comes back as DivisionId.result.
         */
        class DivisionId(id: String) : TransferCartResults<Long>(name = id) {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            companion object {
                @JvmField
                val result = DivisionId("division ID result")

                @JvmField
                val CREATOR: Parcelable.Creator<DivisionId> = object : Parcelable.Creator<DivisionId> {
                    override fun createFromParcel(parcel: Parcel): DivisionId {
                        parcel.readInt()
                        return result
                    }

                    override fun newArray(size: Int): Array<DivisionId?> = arrayOfNulls(size)
                }
            }
        }
    }
}
