/*
 * On tap, passes whether the account is active and an OrderInfoEffect built on the view model to
 * the itemization delegate's execute.
 */
package com.fendetia.feature.item.detail.purchaseinformation

import app.purchase.details.OrderInfoEffect

class ToggleSecondaryFlagHandler(
    private val receiver: PurchaseInformationViewModel,
) : () -> Unit {
    override fun invoke() {
        val accountActive = receiver.accountStatus.isActive()
        val dateActionCallback = OrderInfoEffect(receiver)
        receiver.itemizationDelegate.execute(accountActive, dateActionCallback)
    }
}
