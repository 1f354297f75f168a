/*
 * Supplies the view-model factory that TransferCoachingDialogFragment takes through Source. Each
 * create() call returns a ViewModelProvider.Factory, and that factory builds a
 * TransferCoachingViewModel from the providers' current values.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching

import coroutines.CoroutineScope2
import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.education.EducationSettings

class com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_coaching_TransferCoachingViewModel_Source_Impl(
  val coroutineScope: Provider<CoroutineScope2>,
  val navigation: Provider<TransferCoachingNavigation>,
  val coaching: Provider<EducationSettings>,
) : TransferCoachingViewModel.Source {
  override fun create(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // modelClass is not consulted: a TransferCoachingViewModel is returned and cast to whatever
    // class is requested.
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
        TransferCoachingViewModel(coroutineScope.get(), navigation.get(), coaching.get()) as VM
  }
}
