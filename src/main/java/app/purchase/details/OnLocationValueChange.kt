/*
 * A reducer step that returns a copy of the state with only locationValue replaced. Nothing in it
 * suspends.
 */
package app.purchase.details

internal class OnLocationValueChange(val locationValue: String, ) {

    suspend operator fun invoke(state: PurchaseInformationState): PurchaseInformationState {
        return state.copy(locationValue = locationValue)
    }
}
