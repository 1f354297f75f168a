/*
 * Handles the cart click for a transfer. It logs the click and rejects selections over 999 items
 * with an error dialog. Otherwise it shows a loading message while it looks up related kit items
 * for the selection. If the lookup returns any ids, it shows an error dialog about partial kits;
 * if not, it sends the result of transferCart as a view effect.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

import alertdialog.DialogButton
import alertdialog.DialogState
import analytics.AnalyticsEvent
import com.ralvalia.mymilwaukee.R
import loading.LoadState

class OnCartClickedLambda(private val model: TransferInventoryItemsListViewModel) {

    suspend operator fun invoke() {

        model.firebase.logEvent(AnalyticsEvent.Transfer.Cart.CLICKED)

        // a transfer holds at most 999 items
        if (model.itemsSelected.size > 999) {
            model.sendViewEffect(
                DialogState(
                    model.context.getString(R.string.error),
                    model.context.getString(
                        R.string.the_transfer_cannot_be_completed_because_the_maximum_transfer_size_is,
                        "999"
                    ),
                    arrayOf(DialogButton(model.context.getString(R.string.ok))),
                    isCancelable = true
                )
            )
            // This returns before the loading message, so nothing needs dismissing.
            return
        }else {

        model.sendViewEffect(LoadState.ShowMessage(null))
        // check if a kit is partially selected
        val kits = model.placesInventoryItems.getRelatedKitItems(model.itemsSelected.toList())

        val kitsSize = kits.size
        // The message is dismissed before either dialog or the transfer result is sent.
        model.sendViewEffect(LoadState.DismissMessage)

        // if so dont allow
        if (kitsSize > 0) {
            model.sendViewEffect(
                DialogState(
                    model.context.getString(R.string.error),
                    model.context.getString(R.string.you_cannot_transfer_subset_of_items_that_belong_to_a_kit),
                    arrayOf(DialogButton(model.context.getString(R.string.ok))),
                    isCancelable = true
                )
            )
        } else {
            // Whatever transferCart returns is sent directly as the view effect.
            model.sendViewEffect(
                model.cartRepository.transferCart(model.itemsSelected)
            )
        }
    }
    }
}
