/*
 * Lists the item detail screen's user actions; the reminder closes and the purchase information
 * open return a Job that callers can join or cancel.
 */
package app.devicedetail

import kotlinx.coroutines.Job

/** What the user can do on the item detail screen. */
interface ItemDetailRewriteActions {
    fun onCategoryReminderCloseClicked(): Job
    fun onSerialNumberReminderCloseClicked(): Job
    /**
     * Also decides whether the product's information is editable (isPrimaryInfoEnabled).
     */
    fun canEditItem(): Boolean
    fun onTrackerClicked()
    fun onEditClicked()
    fun onPurchaseReceiptReminderCloseClicked(): Job
    fun onTransferClicked()
    fun onPlaceOptionsClicked()
    fun onPurchaseDateReminderCloseClicked(): Job
    fun onAddPurchaseDateClicked()
    fun onPurchaseInformationClicked(): Job
    fun onDivisionClicked()
    fun onNavigateBack()
    fun onPersonClicked()
    fun onPlaceClicked()
    fun onDeleteClicked()
    fun onAddPurchaseReceiptClicked()
}
