/*
 * On tap, passes whether the account is active and a PurchaseDateDialog built on the view model to
 * the itemization delegate's execute.
 */
package com.fendetia.feature.item.detail.purchaseinformation

import app.purchase.details.PurchaseDateDialog

class ToggleFlagHandler(
    private val receiver: PurchaseInformationViewModel,
) : () -> Unit {
    override fun invoke() {
        val accountActive = receiver.accountStatus.isActive()
        val purchaseTimeLambda = PurchaseDateDialog(receiver)
        receiver.itemizationDelegate.execute(accountActive, purchaseTimeLambda)
    }
}
