/*
 * Implements transfer summary navigation around a use case injected in the constructor. finish and
 * pop create a fresh effect on each read, and completeTransfer only packages its arguments into a
 * TransferCompletedAction that holds this factory, so the use case is reached when that action is
 * invoked, not when it is built.
 */
package app.transfer2

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import transfercompleted.ui.TransferFeature
import transfersummary.TransferSummaryNavigator

class TransferScreenFactory(
    val interactor: TransferFeature.TransferCompletedUseCase,
) : TransferSummaryNavigator {

    override val finish: NavigationEffect
        get() = FinishActivityEffect()
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    /**
     * The non-null notes argument fills the action's nullable notes field, so actions built here
     * never carry null notes.
     */
    override fun completeTransfer(
        transferId: Long,
        transferDateValue: String,
        itemsCount: Int,
        transferAmount: Int,
        transferPlaceValue: String,
        placeName: String?,
        type: String?,
        receiptNumber: String?,
        transferNotesValue: String
    ): TransferCompletedAction = TransferCompletedAction(
        factory = this,
        transferId = transferId,
        transferDate = transferDateValue,
        itemsCount = itemsCount,
        transferAmount = transferAmount,
        transferPlace = transferPlaceValue,
        placeName = placeName,
        type = type,
        receiptNumber = receiptNumber,
        notes = transferNotesValue
    )

}
