/*
 * Declares the mutable state the kit detail screen binds: the kit's number, name and place, the
 * item count, visible, enabled and clickable flags for transfer, change items and disassemble, an
 * upcoming-transfer notice, notes, image, and three rental rates, each with a value and its own
 * visibility flag.
 */
package kitdetail

import onekey.kits.detail.KitDetailNotesState
import viewmodel.ObservableViewModel

/** What the kit detail shows. */
interface KitDetailViewState : ObservableViewModel.ViewState {
    var kitNumber: String
    var kitName: String
    var placeName: String
    var actionBarVisible: Boolean
    var emptyStateVisible: Boolean
    var itemCountText: String
    var itemCountVisible: Boolean
    var transferButtonEnabled: Boolean
    /**
     * Enabled and clickable are kept as separate flags, so each can be set without the other.
     */
    var transferButtonClickable: Boolean
    var changeItemsVisible: Boolean
    var changeItemsButtonEnabled: Boolean
    var changeItemsButtonClickable: Boolean
    var disassembleVisible: Boolean
    var disassembleButtonEnabled: Boolean
    var disassembleButtonClickable: Boolean
    var kitIsInAnUpcomingTransferVisible: Boolean
    var kitIsInAnUpcomingTransferText: String
    var notesState: KitDetailNotesState
    var note: String
    /**
     * Null when the kit has no image.
     */
    var imageUrl: String?
    var rentalRatesVisible: Boolean
    var dailyRateValue: String?
    var dailyRateVisible: Boolean
    var weeklyRateValue: String?
    var weeklyRateVisible: Boolean
    var monthlyRateValue: String?
    var monthlyRateVisible: Boolean
}
