/*
 * Builds SearchablePersonViewModel instances for the Source interface. Each dependency is held as
 * a Provider, and create returns a ViewModelProvider.Factory that captures params; its own create
 * calls get on every Provider at that moment and passes the results, in constructor order,
 * together with params to the view model.
 */
package com.ralvalia.mymilwaukee.itemdetail.personlist

import coroutines.CoroutineScope2

import javax.inject.Provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.featureflags.FeatureFlags
import app.results.Results
import person.model.PersonRepository
import rolepermissions.RolePermissions
import permissionguard.PermissionGuardFactory

import com.ralvalia.onekey.core.util.resources.ResourceProvider

import onekey.base.searchable.SearchableParams

public class com_ralvalia_mymilwaukee_itemdetail_personlist_SearchablePersonViewModel_Source_Impl(
  public val coroutineScope: Provider<CoroutineScope2>,
  public val featureToggleLocal: Provider<FeatureFlags>,
  public val persons: Provider<PersonRepository>,
  public val accountPermissions: Provider<RolePermissions>,
  public val navigation: Provider<SearchablePersonNavigation>,
  public val results: Provider<Results>,
  public val resourceProvider: Provider<ResourceProvider>,
  public val permissionGuardFactory: Provider<PermissionGuardFactory>,
) : SearchablePersonViewModel.Source {
  /**
   * The modelClass argument is ignored and the result is cast to VM unchecked, so this factory
   * must only be asked for SearchablePersonViewModel.
   */
  public override fun create(params: SearchableParams): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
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
