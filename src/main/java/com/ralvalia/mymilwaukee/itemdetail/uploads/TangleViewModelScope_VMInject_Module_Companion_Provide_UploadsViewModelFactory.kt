/*
 * Supplies UploadsViewModel instances to Dagger: the class holds eleven Providers and hands them
 * on, unresolved, to TangleViewModelScope_VMInject_Module.Companion.provide_UploadsViewModel on
 * every get(). The companion's create builds the factory. Its provide_UploadsViewModel wraps the
 * module call in a null check, so a null result throws a NullPointerException carrying the message
 * shown instead of reaching callers.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import androidx.lifecycle.SavedStateHandle
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import core.AppSettingsStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import firebase.FirebaseLogger
import app.core.ImageFileHelper
import javax.inject.Provider
import permissions.PermissionGuardFactory
import photos.PhotoUtils
import app.results.Results
import rolepermissions.RolePermissions
import app.uploads.UploadsRepository

/**
 * Each constructor argument is stored as a Provider, not as a value, so nothing is resolved when
 * the factory is built; the field named coroutineScope yields an AppSettingsStore.
 */
public class TangleViewModelScope_VMInject_Module_Companion_Provide_UploadsViewModelFactory(
  private val coroutineScope: Provider<AppSettingsStore>,
  private val results: Provider<Results>,
  private val navigation: Provider<UploadsNavigation>,
  private val repository: Provider<UploadsRepository>,
  private val accountPermissions: Provider<RolePermissions>,
  private val firebase: Provider<FirebaseLogger>,
  private val photoUtils: Provider<PhotoUtils>,
  private val imageUtil: Provider<ImageFileHelper>,
  private val resourceProvider: Provider<ResourceProvider>,
  private val permissionGuardFactory: Provider<PermissionGuardFactory>,
  private val savedStateHandleProvider: Provider<SavedStateHandle>,
) : Factory<UploadsViewModel> {
  /**
   * The Providers themselves, not their get() values, are passed on, so when and how often each
   * dependency is resolved is left to the module function; this class caches nothing, so every
   * get() runs that function again.
   */
  public override fun `get`(): UploadsViewModel = provide_UploadsViewModel(coroutineScope,
      results, navigation, repository, accountPermissions, firebase, photoUtils, imageUtil,
      resourceProvider, permissionGuardFactory, savedStateHandleProvider)

  public companion object {
    // Builds the factory from the same eleven Providers, in the same positional order as the
    // constructor.
    @JvmStatic
    public fun create(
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
    ): TangleViewModelScope_VMInject_Module_Companion_Provide_UploadsViewModelFactory =
        TangleViewModelScope_VMInject_Module_Companion_Provide_UploadsViewModelFactory(coroutineScope,
        results, navigation, repository, accountPermissions, firebase, photoUtils, imageUtil,
        resourceProvider, permissionGuardFactory, savedStateHandleProvider)

    // Can be called without an instance to get a view model straight from Providers;
    // Preconditions.checkNotNull throws if the module returns null.
    @JvmStatic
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
    ): UploadsViewModel =
        Preconditions.checkNotNull(TangleViewModelScope_VMInject_Module.Companion.provide_UploadsViewModel(coroutineScope,
        results, navigation, repository, accountPermissions, firebase, photoUtils, imageUtil,
        resourceProvider, permissionGuardFactory, savedStateHandleProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
