/*
 * Builds the coaching view model's ViewModelProvider.Factory from three injected providers. Every
 * call to the factory's create reads the providers again and builds a new view model. It ignores
 * the requested modelClass.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import coroutines.CoroutineScope2
import app.education.EducationSettings

class com_ralvalia_mymilwaukee_places_list_placedetail_auditinventorycoaching_AuditInventoryCoachingViewModel_Source_Impl : AuditInventoryCoachingViewModel.Source {
  val coroutineScope: Provider<CoroutineScope2>

  val navigation: Provider<AuditInventoryCoachingNavigation>

  val coaching: Provider<EducationSettings>

  constructor(
    coroutineScope: Provider<CoroutineScope2>,
    navigation: Provider<AuditInventoryCoachingNavigation>,
    coaching: Provider<EducationSettings>
  ) {
    this.coroutineScope = coroutineScope
    this.navigation = navigation
    this.coaching = coaching
  }

  override fun create(): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return AuditInventoryCoachingViewModel(
            coroutineScope.get(),
            navigation.get(),
            coaching.get()) as VM
      }
    }
  }
}
