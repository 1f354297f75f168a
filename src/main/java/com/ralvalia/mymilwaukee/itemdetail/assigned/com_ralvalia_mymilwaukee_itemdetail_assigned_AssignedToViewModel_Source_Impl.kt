/*
 * Supplies factories for AssignedToViewModel. create captures a result key and the item
 * parameters, then returns a ViewModelProvider.Factory. When the lifecycle library asks that
 * factory for an instance, it pulls a value from each of nineteen injected providers and builds
 * the view model. No provider is read when create itself is called, only when a view model is
 * actually constructed.
 */
package com.ralvalia.mymilwaukee.itemdetail.assigned

import analytics.FirebaseLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import app.divisions.data.DivisionRepository
import guards.PermissionGuardFactory
import onekey.inventory.dao.InventoryItemDao
import javax.inject.Provider
import kits.KitRepository
import device.monitor.LocationTracker
import nearby.NearbyCache
import app.core.NetworkMonitor
import notes.InventoryItemNotesRepository
import onekey.base.ui.navigation.results.ResultKey
import onekey.inventory.data.InventoryItemRequest
import rolepermissions.RolePermissions
import person.model.PersonRepository
import places.PlacesRepository
import app.results.Results
import time.DateProvider
import toolinfo.ToolInfoCache
import app.uploads.UploadsRepository

/**
 * Every field holds a Provider rather than a value. Each view model therefore gets whatever each
 * binding yields at the moment it is built.
 */
public class com_ralvalia_mymilwaukee_itemdetail_assigned_AssignedToViewModel_Source_Impl(
  public val coroutineScope: Provider<CoroutineScope2>,
  public val navigation: Provider<AssignedToNavigation>,
  public val nearbyCache: Provider<NearbyCache>,
  public val toolInfoCache: Provider<ToolInfoCache>,
  public val places: Provider<PlacesRepository>,
  public val persons: Provider<PersonRepository>,
  public val divisions: Provider<DivisionRepository>,
  public val accountPermissions: Provider<RolePermissions>,
  public val inventoryItems: Provider<InventoryItemDao>,
  public val uploads: Provider<UploadsRepository>,
  public val inventoryItemNotes: Provider<InventoryItemNotesRepository>,
  public val network: Provider<NetworkMonitor>,
  public val firebase: Provider<FirebaseLogger>,
  public val results: Provider<Results>,
  public val locationProvider: Provider<LocationTracker>,
  public val kits: Provider<KitRepository>,
  public val resourceProvider: Provider<ResourceProvider>,
  public val permissionGuardFactory: Provider<PermissionGuardFactory>,
  public val dateProvider: Provider<DateProvider>,
) : AssignedToViewModel.Source {
  public override fun create(resultKey: ResultKey<InventoryItemRequest>,
      params: InventoryItemViewModelParams): ViewModelProvider.Factory = object :
      ViewModelProvider.Factory {
    // modelClass is not consulted. The factory builds an AssignedToViewModel whatever class is
    // requested.
    public override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
      // Arguments follow the constructor's parameter order. resultKey and params are the only
      // values not taken from providers, and they come from the enclosing create call.
      val instance = AssignedToViewModel(
        coroutineScope.`get`(),
        navigation.`get`(),
        nearbyCache.`get`(),
        toolInfoCache.`get`(),
        places.`get`(),
        persons.`get`(),
        divisions.`get`(),
        accountPermissions.`get`(),
        inventoryItems.`get`(),
        uploads.`get`(),
        inventoryItemNotes.`get`(),
        network.`get`(),
        firebase.`get`(),
        results.`get`(),
        locationProvider.`get`(),
        kits.`get`(),
        resourceProvider.`get`(),
        permissionGuardFactory.`get`(),
        resultKey,
        dateProvider.`get`(),
        params,
      )
      // The cast is unchecked because of type erasure. The caller must request AssignedToViewModel
      // or one of its supertypes for the result to be usable.
      return instance as VM
    }
  }
}
