/*
 * Builds PersonEditorImpl instances for Dagger from thirteen javax.inject providers, one for each
 * constructor dependency. The constructor and create() only store the providers. Each get() call
 * asks every provider for a value and passes them in a fixed order to newInstance(), which calls
 * the PersonEditorImpl constructor. The provider values are fetched only when get() runs, not when
 * the factory is built.
 */
package com.ralvalia.mymilwaukee.people.management

import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.divisions.data.DivisionRepository
import app.featureflags.FeatureFlagSource
import firebase.FirebaseLogger
import app.core.ImageFileHelper
import images.ImageRepo
import permissions.PermissionGuardFactory
import person.model.PersonRepository
import rolepermissions.RolePermissions
import transfer.signoff.model.TransferSignOffRepo
import onekey.tooltransfers.repo.ToolTransfers

/**
 * Parameter order here, in create() and in newInstance() must match the PersonEditorImpl
 * constructor, because every argument is passed by position. Two neighbouring parameters of the
 * same type swapped would still compile but wire the wrong objects.
 */
class PersonEditorImpl_Factory(
  navigation: javax.inject.Provider<PersonEditorNavigation>,
  coroutineScope: javax.inject.Provider<scopes.ViewModelCoroutineScope>,
  transferSignOffRepo: javax.inject.Provider<TransferSignOffRepo>,
  toolTransfers: javax.inject.Provider<ToolTransfers>,
  featureToggleWeb: javax.inject.Provider<FeatureFlagSource>,
  accountPermissions: javax.inject.Provider<RolePermissions>,
  permissionGuardFactory: javax.inject.Provider<PermissionGuardFactory>,
  imageUtil: javax.inject.Provider<ImageFileHelper>,
  images: javax.inject.Provider<ImageRepo>,
  divisions: javax.inject.Provider<DivisionRepository>,
  firebase: javax.inject.Provider<FirebaseLogger>,
  persons: javax.inject.Provider<PersonRepository>,
  resourceProvider: javax.inject.Provider<ResourceProvider>
) : dagger.internal.Factory<PersonEditorImpl> {

  /**
   * Each field keeps its constructor provider unchanged so get() can resolve it on demand; none of
   * them is read anywhere except get().
   */
  private val navigationProvider: javax.inject.Provider<PersonEditorNavigation> = navigation

  private val coroutineScopeProvider: javax.inject.Provider<scopes.ViewModelCoroutineScope> = coroutineScope

  private val transferSignOffRepoProvider: javax.inject.Provider<TransferSignOffRepo> = transferSignOffRepo

  private val toolTransfersProvider: javax.inject.Provider<ToolTransfers> = toolTransfers

  private val featureToggleWebProvider: javax.inject.Provider<FeatureFlagSource> = featureToggleWeb

  private val accountPermissionsProvider: javax.inject.Provider<RolePermissions> = accountPermissions

  private val permissionGuardFactoryProvider: javax.inject.Provider<PermissionGuardFactory> = permissionGuardFactory

  private val imageUtilProvider: javax.inject.Provider<ImageFileHelper> = imageUtil

  private val imagesProvider: javax.inject.Provider<ImageRepo> = images

  private val divisionsProvider: javax.inject.Provider<DivisionRepository> = divisions

  private val firebaseProvider: javax.inject.Provider<FirebaseLogger> = firebase

  private val personsProvider: javax.inject.Provider<PersonRepository> = persons

  /**
   * The doubled name is the resourceProvider dependency plus the Provider suffix that every field
   * here uses.
   */
  private val resourceProviderProvider: javax.inject.Provider<ResourceProvider> = resourceProvider

  /**
   * Calls get() on every provider again each time, so whether two editors share a dependency
   * depends on how that provider is bound, not on this factory. The new editor is returned without
   * being cached.
   */
  override fun get(): PersonEditorImpl {
    return newInstance(navigationProvider.get(), coroutineScopeProvider.get(), transferSignOffRepoProvider.get(), toolTransfersProvider.get(), featureToggleWebProvider.get(), accountPermissionsProvider.get(), permissionGuardFactoryProvider.get(), imageUtilProvider.get(), imagesProvider.get(), divisionsProvider.get(), firebaseProvider.get(), personsProvider.get(), resourceProviderProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      navigation: javax.inject.Provider<PersonEditorNavigation>,
      coroutineScope: javax.inject.Provider<scopes.ViewModelCoroutineScope>,
      transferSignOffRepo: javax.inject.Provider<TransferSignOffRepo>,
      toolTransfers: javax.inject.Provider<ToolTransfers>,
      featureToggleWeb: javax.inject.Provider<FeatureFlagSource>,
      accountPermissions: javax.inject.Provider<RolePermissions>,
      permissionGuardFactory: javax.inject.Provider<PermissionGuardFactory>,
      imageUtil: javax.inject.Provider<ImageFileHelper>,
      images: javax.inject.Provider<ImageRepo>,
      divisions: javax.inject.Provider<DivisionRepository>,
      firebase: javax.inject.Provider<FirebaseLogger>,
      persons: javax.inject.Provider<PersonRepository>,
      resourceProvider: javax.inject.Provider<ResourceProvider>
    ): PersonEditorImpl_Factory {
      return PersonEditorImpl_Factory(navigation, coroutineScope, transferSignOffRepo, toolTransfers, featureToggleWeb, accountPermissions, permissionGuardFactory, imageUtil, images, divisions, firebase, persons, resourceProvider)
    }

    /**
     * Builds an editor directly from resolved values, with no providers involved, so callers that
     * already hold the dependencies can skip the factory instance.
     */
    @JvmStatic
    fun newInstance(
      navigation: PersonEditorNavigation,
      coroutineScope: scopes.ViewModelCoroutineScope,
      transferSignOffRepo: TransferSignOffRepo,
      toolTransfers: ToolTransfers,
      featureToggleWeb: FeatureFlagSource,
      accountPermissions: RolePermissions,
      permissionGuardFactory: PermissionGuardFactory,
      imageUtil: ImageFileHelper,
      images: ImageRepo,
      divisions: DivisionRepository,
      firebase: FirebaseLogger,
      persons: PersonRepository,
      resourceProvider: ResourceProvider
    ): PersonEditorImpl {
      // Arguments go through in the same order they were received, with no checks or defaults
      // added.
      return PersonEditorImpl(navigation, coroutineScope, transferSignOffRepo, toolTransfers, featureToggleWeb, accountPermissions, permissionGuardFactory, imageUtil, images, divisions, firebase, persons, resourceProvider)
    }
  }
}
