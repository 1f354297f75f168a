package com.ralvalia.mymilwaukee.itemdetail.servicedate

import alert.frequency.AlertFrequency
import alert.frequency.AlertFrequencySource
import alertdialog.DatePickerState
import alertdialog.DialogButton
import alertdialog.DialogFactory
import alertdialog.DialogState
import api.ApiStatus
import app.core.Result
import app.inventory.dao.InventoryItemDetails
import app.viewmodel.ActivityAwareViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.extension.DateUtils
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dates.isInPast
import effects.ViewEffect
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import onekey.inventory.dao.InventoryItemDao
import onekey.inventory.data.InventoryItemRequest
import requests.toRequest
import rolepermissions.RolePermissions
import time.DateProvider

/**
 * An item's service date and how often it repeats (its alert frequency), for the item of [inventoryItemIdParam]: written
 * from its screen ([ServiceDateFragment]) and [verifyRequestJob]. The item comes from the inventory; the date picker and
 * a frequency change the request, Save keeps a changed request in the inventory once [hasValidChanges] accepts it, and
 * the delete button clears the date and frequency after asking.
 */
class ServiceDateViewModel(
    coroutineScope: CoroutineScope,
    val navigation: ServiceDateNavigation,
    private val apiStatus: ApiStatus,
    private val inventoryItems: InventoryItemDao,
    alertFrequencies: AlertFrequencySource,
    private val accountPermissions: RolePermissions,
    private val resourceProvider: ResourceProvider,
    val dateProvider: DateProvider,
    private val inventoryItemIdParam: Int,
) : ActivityAwareViewModel<ServiceDateViewModel.ServiceDateViewState>(coroutineScope) {

    inner class ServiceDateViewState : ViewState {
        var serviceDate by ObservableViewState<Date?>(null)
        var alertFrequencyId by ObservableViewState<Int?>(null)

        fun getServiceDateString(): String =
            serviceDate?.let { DateUtils.getFormattedDateLocalString(it) } ?: resourceProvider.getString(R.string.unspecified_text)

        /** Deleting is offered while the backend takes changes, as a service record's details offer it. */
        fun getDeleteButtonVisible(): Boolean = !apiStatus.isReadOnly()
    }

    override val viewState = ServiceDateViewState()

    val canEditInventory: Boolean get() = accountPermissions.canEditInventory()

    private val item = MutableStateFlow<InventoryItemDetails?>(null)

    private var request: InventoryItemRequest? = null

    /** The frequencies to choose from, once the item is loaded (its own is checked among them). */
    val alertFrequenciesFlow: Flow<List<AlertFrequency>> =
        alertFrequencies.getAlertFrequencies().combine(item.filterNotNull()) { frequencies, _ -> frequencies }

    override suspend fun onResume() {
        if (item.value != null) return
        val loaded = inventoryItems.loadItemById(inventoryItemIdParam) ?: return
        request = loaded.toRequest()
        viewState.serviceDate = loaded.serviceDate
        viewState.alertFrequencyId = loaded.serviceAlertFrequency
        item.value = loaded
    }

    fun showServiceDateDialog() {
        sendViewEffect(
            DatePickerState(
                title = resourceProvider.getString(R.string.service_date),
                subtitle = resourceProvider.getString(R.string.select_a_date),
                initialDate = viewState.serviceDate ?: dateProvider.now(),
                confirmText = resourceProvider.getString(R.string.action_ok),
                cancelText = resourceProvider.getString(R.string.action_cancel),
                onDateSelected = { date ->
                    request = request?.copy(serviceDate = date)
                    viewState.serviceDate = date
                },
            )
        )
    }

    fun updateAlertFrequency(alertFrequencyId: Int) {
        request = request?.copy(serviceFrequency = alertFrequencyId)
        viewState.alertFrequencyId = alertFrequencyId
    }

    fun save() = launch {
        val item = item.value ?: return@launch
        verifyRequestJob(request ?: return@launch, item, this@ServiceDateViewModel)
    }

    /** Asks first, then clears the item's service date and frequency. */
    fun verifyDeletionRequest() {
        val item = item.value ?: return
        sendViewEffect(
            DialogState(
                title = resourceProvider.getString(R.string.service_date_delete),
                message = resourceProvider.getString(R.string.service_date_delete_confirm),
                buttons = listOf(
                    DialogButton(resourceProvider.getString(R.string.action_delete)) {
                        launch { updateInventoryItem(item.id, item.toRequest().copy(serviceDate = null, serviceFrequency = null)) }
                    },
                ),
            )
        )
    }

    /** Keeps [request] as the item's, tells the item's observers and goes back; a refusal shows its message. */
    internal suspend fun updateInventoryItem(itemId: Long, request: InventoryItemRequest) {
        when (val result = inventoryItems.updateItem(itemId.toInt(), request).await()) {
            is Result.Success -> {
                inventoryItems.refreshItem(itemId.toInt())
                navigate(navigation.pop)
            }
            is Result.Error -> sendViewEffect(DialogFactory.errorDialog(resourceProvider, result.errorMessage))
            is Result.Failure -> sendViewEffect(DialogFactory.errorDialog(resourceProvider, resourceProvider.getString(R.string.service_date_not_saved)))
        }
    }

    /** The reason that [hasValidChanges] refused [request]: a day that has passed, or a repeating date after [END_OF_MONTH]. */
    internal fun displayErrorMessage(request: InventoryItemRequest) {
        val message = if (request.serviceDate?.isInPast(dateProvider) == true) resourceProvider.getString(R.string.enter_later_date)
        else resourceProvider.getString(R.string.service_date_end_of_month, END_OF_MONTH)
        sendViewEffect(DialogFactory.errorDialog(resourceProvider, message))
    }

    fun navigate(effect: ViewEffect) = sendViewEffect(effect)

    fun onNavigateBack() = navigate(navigation.pop)
}
