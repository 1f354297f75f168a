/*
 * Defines the navigation for the service record add/edit screens. It builds on the inventory item
 * routes and adds a route to service type selection, plus typed keys for results sent back to
 * these screens.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.add

import com.ralvalia.mymilwaukee.itemdetail.InventoryItemNavigation
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUploadParams

import kotlinx.parcelize.Parcelize

import app.nav.core.FragmentEffect

import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.data.ServiceType

interface ServiceRecordAddEditNavigation : InventoryItemNavigation {

    /**
     * Effect sent by onServiceTypeClicked in the view model to open service type selection.
     */
    val serviceTypes: FragmentEffect

    /**
     * Each key pairs a fixed name with the payload type T that its result carries.
     */
    sealed class ServiceRecordAddEditResults<T>(name: String) : ResultKeyGroup<T>(name) {

        @Parcelize
        object ServiceTypeResult : ServiceRecordAddEditResults<ServiceType>(
            "service type result"
        )

        @Parcelize
        object PendingServiceRecordUploadResult : ServiceRecordAddEditResults<PendingServiceRecordUploadParams>(
            "pending service record upload result"
        )
    }
}
