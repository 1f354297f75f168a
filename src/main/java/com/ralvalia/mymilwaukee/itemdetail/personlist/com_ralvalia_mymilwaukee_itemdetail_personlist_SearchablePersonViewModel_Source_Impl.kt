package com.ralvalia.mymilwaukee.itemdetail.personlist

import K9.g_2

import L9.a_2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.featureflags.FeatureFlags
import app.results.Results
import person.model.PersonRepository
import rolepermissions.RolePermissions
import permissionguard.PermissionGuardFactory

import com.ralvalia.onekey.core.util.resources.ResourceProvider

import onekey.base.searchable.SearchableParams

/**
 * The providers are resolved on every create call, and params is captured by the factory each
 * time.
 */
public class com_ralvalia_mymilwaukee_itemdetail_personlist_SearchablePersonViewModel_Source_Impl(
  public val coroutineScope: a_2<g_2>,
  public val featureToggleLocal: a_2<FeatureFlags>,
  public val persons: a_2<PersonRepository>,
  public val accountPermissions: a_2<RolePermissions>,
  public val navigation: a_2<SearchablePersonNavigation>,
  public val results: a_2<Results>,
  public val resourceProvider: a_2<ResourceProvider>,
  public val permissionGuardFactory: a_2<PermissionGuardFactory>,
) : SearchablePersonViewModel.Source {
  public override fun create(params: SearchableParams): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
      // The cast is unchecked because this factory always builds a SearchablePersonViewModel,
      // whatever modelClass asks for.
      @Suppress("UNCHECKED_CAST")
      public override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = SearchablePersonViewModel(
          coroutineScope.get(),
          featureToggleLocal.get(),
          persons.get(),
          accountPermissions.get(),
          navigation.get(),
          results.get(),
          resourceProvider.get(),
          permissionGuardFactory.get(),
          params
      ) as VM
  }
}
