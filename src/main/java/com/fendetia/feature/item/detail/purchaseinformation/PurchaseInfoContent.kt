package com.fendetia.feature.item.detail.purchaseinformation

import app.purchase.details.OnLocationValueChange
import app.purchase.details.PurchaseInformationUpdate

/** Posts a change of the screen's state: it runs in order with the view model's other changes. */
fun PurchaseInformationViewModel.postSetStateMessage(update: PurchaseInformationUpdate) = setState { update(this) }

internal fun PurchaseInformationViewModel.postSetStateMessage(update: OnLocationValueChange) = setState { update(this) }
