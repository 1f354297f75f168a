/*
 * Applies a location edit by first storing the text in the view model's purchase info, then
 * posting an OnLocationValueChange message with the same text.
 */
package com.fendetia.feature.item.detail.purchaseinformation

import app.purchase.details.OnLocationValueChange

class LocationChangeHandler(
    private val receiver: PurchaseInformationViewModel,
) : (String) -> Unit {
    override fun invoke(message: String) {
        receiver.purchaseInfo =
            receiver.purchaseInfo.copy(location = message)
        receiver.postSetStateMessage(OnLocationValueChange(message))
    }
}
