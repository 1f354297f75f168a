/*
 * Wires UploadsViewModel into Dagger. The interface binds it as a ViewModel, and the companion
 * builds it from eleven providers. Each dependency provider is resolved once per call. The
 * SavedStateHandle supplies the two saved-state entries result_key and inventory_item_id, and
 * construction fails if either is absent.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import firebase.FirebaseLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.ImageFileHelper
import app.results.Results
import app.uploads.UploadsRepository
import rolepermissions.RolePermissions
import guards.PermissionGuardFactory
import photos.PhotoUtils
import settings.AppSettingsStore
import javax.inject.Provider
import onekey.base.ui.navigation.results.ResultKey
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.Binds

public interface TangleViewModelScope_VMInject_Module {
  /**
   * Dagger exposes the injected UploadsViewModel under the ViewModel type; no body is needed.
   */
  @Binds
  public fun multibind_UploadsViewModel(viewModel: UploadsViewModel): ViewModel

  public companion object {
    public fun provide_UploadsViewModel(
      coroutineScope: Provider<AppSettingsStore>,
      results: Provider<Results>,
      navigation: Provider<UploadsNavigation>,
      repository: Provider<UploadsRepository>,
      accountPermissions: Provider<RolePermissions>,
      firebase: Provider<FirebaseLogger>,
      photoUtils: Provider<PhotoUtils>,
      imageUtil: Provider<ImageFileHelper>,
      resourceProvider: Provider<ResourceProvider>,
      permissionGuardFactory: Provider<PermissionGuardFactory>,
      savedStateHandleProvider: Provider<SavedStateHandle>,
    ): UploadsViewModel {
      // A missing or null "result_key" entry throws IllegalStateException with this message before
      // any other dependency is fetched.
      val resultKey = savedStateHandleProvider.get().get<ResultKey<kotlin.Int>>("result_key") ?:
          error("Required parameter with name `result_key` and type `@kotlin.jvm.JvmSuppressWildcards onekey.base.ui.navigation.results.ResultKey<kotlin.Int>` is missing from SavedStateHandle.")
      // savedStateHandleProvider.get() is called again here; a missing inventory_item_id entry
      // throws the same way.
      val inventoryItemId = savedStateHandleProvider.get().get<kotlin.Int>("inventory_item_id") ?:
          error("Required parameter with name `inventory_item_id` and type `kotlin.Int` is missing from SavedStateHandle.")
      // Arguments are positional, so their order must match UploadsViewModel's constructor, with
      // resultKey and inventoryItemId last.
      return UploadsViewModel(
          coroutineScope.get(),
          results.get(),
          navigation.get(),
          repository.get(),
          accountPermissions.get(),
          firebase.get(),
          photoUtils.get(),
          imageUtil.get(),
          resourceProvider.get(),
          permissionGuardFactory.get(),
          resultKey,
          inventoryItemId,
      )
    }
  }
}
