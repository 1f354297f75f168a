package com.fendetia.feature.item.detail.purchaseinformation

import app.purchase.details.PurchaseValueChange

class PurchaseValueChangeHandler(
    private val receiver: PurchaseInformationViewModel,
) : (String) -> Unit {
    override fun invoke(message: String) {
        // Text that is not a number, such as "12,5" or "", stores null, while the raw text still
        // reaches state. "12.5" stores 12.5.
        receiver.purchaseInfo =
            receiver.purchaseInfo.copy(purchaseValue = message.toDoubleOrNull())
        receiver.postSetStateMessage(PurchaseValueChange(message))
    }
}
