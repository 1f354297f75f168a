/*
 * Builds VehicleDetailsViewModel instances for the AndroidX ViewModel machinery. The class keeps
 * eight dependency providers, and its factory resolves them only when a ViewModel is actually
 * requested.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.vehicle

import app.divisions.data.DivisionRepository
import scope.CoroutineScope2
import inject.Provider
import analytics.FirebaseLogger
import placedata.PlacesRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.ImageFileHelper
import app.core.NetworkMonitor
import com.ralvalia.onekey.core.util.resources.ResourceProvider

public class com_ralvalia_mymilwaukee_places_list_addplace_vehicle_VehicleDetailsViewModel_Source_Impl(
    val coroutineScope: Provider<CoroutineScope2>,
    val places: Provider<PlacesRepository>,
    val divisions: Provider<DivisionRepository>,
    val network: Provider<NetworkMonitor>,
    val navigation: Provider<VehicleDetailsNavigation>,
    val resourceProvider: Provider<ResourceProvider>,
    val firebase: Provider<FirebaseLogger>,
    val imageUtil: Provider<ImageFileHelper>,
) : VehicleDetailsViewModel.Source {
  /**
   * Each call returns a new anonymous factory that captures this instance's providers, and nothing
   * is resolved until that factory's create runs.
   */
  public override fun create(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // Every provider is asked for its value on each creation, in constructor order, and
      // modelClass is not read.
      val vehicleDetailsViewModelImpl = VehicleDetailsViewModel(coroutineScope.get(), places.get(),
          divisions.get(), network.get(), navigation.get(), resourceProvider.get(), firebase.get(),
          imageUtil.get())
      return vehicleDetailsViewModelImpl as T
    }
  }
}
