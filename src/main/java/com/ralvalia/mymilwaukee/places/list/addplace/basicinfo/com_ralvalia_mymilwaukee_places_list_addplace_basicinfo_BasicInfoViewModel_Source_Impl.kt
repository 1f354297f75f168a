/*
 * Implements BasicInfoViewModel.Source by holding a Provider for each constructor dependency and
 * building the view model from them inside a ViewModelProvider.Factory. Nothing is fetched when
 * the Source is created; each call to the factory's create calls get on all seven providers and
 * passes the results by name.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.basicinfo

import api.ApiStatus
import app.core.NetworkMonitor
import places.PlacesRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import firebase.FirebaseLogger
import coroutines.CoroutineScope2
import inject.Provider

public class com_ralvalia_mymilwaukee_places_list_addplace_basicinfo_BasicInfoViewModel_Source_Impl(
  public val apiStatus: Provider<ApiStatus>,
  public val coroutineScope: Provider<CoroutineScope2>,
  public val places: Provider<PlacesRepository>,
  public val network: Provider<NetworkMonitor>,
  public val navigation: Provider<BasicInfoNavigation>,
  public val resourceProvider: Provider<ResourceProvider>,
  public val firebase: Provider<FirebaseLogger>,
) : BasicInfoViewModel.Source {
  public override fun create(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // modelClass is not consulted: this always builds a BasicInfoViewModel and casts it to VM, so
    // the caller must request that class.
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
      // get is called on every create, so whether view models share instances depends on each
      // Provider.
      val apiStatus = apiStatus.get()
      val coroutineScope = coroutineScope.get()
      val places = places.get()
      val network = network.get()
      val navigation = navigation.get()
      val resourceProvider = resourceProvider.get()
      val firebase = firebase.get()
      val viewModel = BasicInfoViewModel(
          apiStatus = apiStatus,
          coroutineScope = coroutineScope,
          places = places,
          network = network,
          navigation = navigation,
          resourceProvider = resourceProvider,
          firebase = firebase,
      ) as VM
      return viewModel
    }
  }
}
