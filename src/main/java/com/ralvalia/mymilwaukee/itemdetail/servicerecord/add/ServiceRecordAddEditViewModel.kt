/*
 * Holds the form state shared by the add and edit service record screens and turns user input into
 * that state. Setters such as onServiceTypeSelected and the date picker callback write a field and
 * then call updateViewState, which each subclass implements to redraw. Subclasses implement onSave
 * and are expected to call validate first. validate reports only the first problem it finds, as an
 * alert effect.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.add

import coroutines.CoroutineScope2

import servicerecords.ServiceRecordRepository

import servicetypes.ServiceTypeRepository

import notes.InventoryItemNotesRepository

import alertdialog.DatePickerState
import alertdialog.DialogFactory

import app.uploads.UploadsRepository

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModel
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.onekey.core.util.extension.StringUtils
import com.ralvalia.onekey.core.util.resources.ResourceProvider

import device.monitor.LocationTracker

import events.ToolInfoCache

import java.util.Date

import kotlinx.coroutines.Job

import nearby.NearbyCache

import onekey.data.ServiceType
import onekey.data.servicerecordupload.ServiceRecordUpload

import onekey.inventory.dao.InventoryItemDao

import rolepermissions.RolePermissions

import app.core.NetworkMonitor

import app.viewmodel.BaseViewModel.ViewState

import time.DateProvider

abstract class ServiceRecordAddEditViewModel<S : ViewState>(
    coroutineScope: CoroutineScope2,
    nearbyCache: NearbyCache,
    toolInfoCache: ToolInfoCache,
    override val inventoryItems: InventoryItemDao,
    override val inventoryItemNotes: InventoryItemNotesRepository,
    override val uploads: UploadsRepository,
    protected val serviceRecords: ServiceRecordRepository,
    protected val serviceTypes: ServiceTypeRepository,
    protected val accountPermissions: RolePermissions,
    network: NetworkMonitor,
    protected val resourceProvider: ResourceProvider,
    dateProvider: DateProvider,
    locationProvider: LocationTracker,
    protected val params: InventoryItemViewModelParams,
) : InventoryItemViewModel<S>(coroutineScope, nearbyCache, toolInfoCache, network, locationProvider, dateProvider, params) {

    abstract override val navigation: ServiceRecordAddEditNavigation

    /**
     * Starts at zero and is changed only by costChanged when its input parses as a price.
     */
    var cost: Double = 0.0
    var servicedByName: String? = null
    var serviceType: ServiceType? = null
    /**
     * Defaults to the moment the view model is built, so a new record is dated now unless the user
     * picks another date.
     */
    var serviceDate: Date = dateProvider.now()
    var note: String? = null
    /**
     * Stays null until something assigns it; nothing in this class reads it.
     */
    var serviceRecordUploads: List<ServiceRecordUpload>? = null

    abstract fun onSave(): Job

    abstract fun updateViewState()

    /**
     * Intentionally empty, so updates to the underlying inventory item do not reset the form
     * fields.
     */
    override fun onInventoryItemUpdated() {}

    /**
     * Opens a picker preset to the current serviceDate. Only the OK callback changes state: it
     * stores the chosen date and redraws, so cancelling leaves serviceDate as it was.
     */
    fun onServiceDateClicked() {
        val title = resourceProvider.getString(R.string.service_date)
        val selectDate = resourceProvider.getString(R.string.select_a_date)
        sendViewEffect(
            DatePickerState(
                title,
                selectDate,
                serviceDate,
                resourceProvider.getString(R.string.action_ok),
                resourceProvider.getString(R.string.action_cancel),
                onDateSelected = { selectedDate: Date ->
                    serviceDate = selectedDate
                    updateViewState()
                },
            )
        )
    }

    fun onServiceTypeClicked() {
        sendViewEffect(navigation.serviceTypes)
    }

    fun onNavigateBack() {
        sendViewEffect(navigation.pop)
    }

    fun onServiceTypeSelected(serviceType: ServiceType) {
        this.serviceType = serviceType
        updateViewState()
    }

    // falls back to the current cost when the input can't be formatted
    fun costChanged(input: String?): String {
        // A null input reformats the current cost instead, so the caller always gets a display
        // string back. The parse below then reads the number from whichever string was produced.
        val costNoSymbol = input?.let { StringUtils.formatForCalculatorInput(it, 2, 1) }
            ?: w4_2.t(cost, 2, 1, true)
        // If the string does not parse as a price, cost keeps its previous value rather than
        // dropping to zero.
        cost = StringUtils.priceValue(costNoSymbol, 2)?.toDouble() ?: cost
        return costNoSymbol
    }

    /**
     * A null input is ignored, so the name cannot be cleared back to null this way. An empty
     * string is stored as given.
     */
    fun servicedByChanged(input: String?) {
        input?.let {
            servicedByName = it
        }
    }

    /**
     * Checks run in a fixed order: service type, then date, then note length. The first failure
     * sends one alert and returns false, so later problems are reported only after earlier ones
     * are fixed.
     */
    internal fun validate(): Boolean {
        // must provide a service type
        val serviceType = serviceType
        if (serviceType == null) {
            sendViewEffect(
                DialogFactory.createAlert(resourceProvider, resourceProvider.getString(R.string.select_service_type))
            )
            return false
        }

        val serviceDate = serviceDate
        // Rejects any date earlier than the Unix epoch, which is what Date(0) represents.
        if (serviceDate.before(Date(0))) {
            sendViewEffect(
                DialogFactory.createAlert(resourceProvider, resourceProvider.getString(R.string.enter_later_date))
            )
            return false
        }

        // nothing to validate on the cost or serviced by

        note?.let {
            // The limit is inclusive: a 350-character note passes and 351 fails. A null note skips
            // this check entirely.
            if (it.length > 350) {
                sendViewEffect(
                    DialogFactory.createAlert(
                        resourceProvider,
                        resourceProvider.getString(R.string.service_record_note_over_max_error)
                    )
                )
                return false
            }
        }

        return true
    }
}
