/*
 * Handles a tap on the itemization row by handing ShowItemizationAction to the view model's
 * permission guard, with canPrintLabels() as the requirement.
 */
package com.fendetia.feature.item.detail.purchaseinformation

import app.purchase.details.ShowItemizationAction

class OnItemizationTapped(
    private val viewModel: PurchaseInformationViewModel
) : () -> Unit {

    override fun invoke() = with(viewModel) {
        itemizationDelegate.check(
            requirements = accountStatus.canPrintLabels(),
            action = ShowItemizationAction(this),
        )
    }
}
