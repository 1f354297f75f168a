package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching

import L9.a_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import coroutines.CoroutineScope2
import app.education.EducationSettings

class com_ralvalia_mymilwaukee_places_list_placedetail_auditinventorycoaching_AuditInventoryCoachingViewModel_Source_Impl : AuditInventoryCoachingViewModel.Source {
  val coroutineScope: a_2<CoroutineScope2>

  val navigation: a_2<AuditInventoryCoachingNavigation>

  val coaching: a_2<EducationSettings>

  constructor(
    coroutineScope: a_2<CoroutineScope2>,
    navigation: a_2<AuditInventoryCoachingNavigation>,
    coaching: a_2<EducationSettings>
  ) {
    this.coroutineScope = coroutineScope
    this.navigation = navigation
    this.coaching = coaching
  }

  /**
   * The modelClass argument is ignored. Every request returns a new
   * AuditInventoryCoachingViewModel, cast unchecked to VM, so asking for any other class fails
   * with ClassCastException at the caller.
   */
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
