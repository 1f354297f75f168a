/*
 * Builds PlacesListFilterViewModel instances tied to a result key. The class holds one provider
 * per dependency, and create(resultKey) returns a ViewModelProvider.Factory that pulls a value
 * from every provider only when the view model is built. It passes those values and the key to the
 * view-model constructor.
 */
package com.ralvalia.mymilwaukee.places.list.filterandsort

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import app.filters.FilterOptionsStore
import firebase.FirebaseLogger
import javax.inject.Provider
import onekey.base.ui.navigation.results.ResultKey
import places.PlacesRepository
import app.results.Results
import time.DateProvider

public class com_ralvalia_mymilwaukee_places_list_filterandsort_PlacesListFilterViewModel_Source_Impl(
      public val coroutineScope: Provider<CoroutineScope2>,
      public val navigation: Provider<PlacesListFilterNavigation>,
      public val places: Provider<PlacesRepository>,
      public val filterOptions: Provider<FilterOptionsStore>,
      public val resourceProvider: Provider<ResourceProvider>,
      public val dateProvider: Provider<DateProvider>,
      public val results: Provider<Results>,
      public val firebase: Provider<FirebaseLogger>,
    ) : PlacesListFilterViewModel.Source {
      /**
       * Each call returns a new factory object that captures resultKey. Two view models created
       * from different calls therefore report to different keys.
       */
      override fun create(resultKey: ResultKey<Boolean>): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // The body never reads modelClass. It always builds a PlacesListFilterViewModel and casts
        // it to T unchecked.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PlacesListFilterViewModel(
                        coroutineScope.get(),
                        navigation.get(),
                        places.get(),
                        filterOptions.get(),
                        resourceProvider.get(),
                        dateProvider.get(),
                        results.get(),
                        firebase.get(),
                        resultKey) as T
      }
    }
