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
 * Builds PersonEditorImpl from thirteen providers. The same thirteen dependencies appear in the
 * same order in the constructor, create and newInstance, so adding or reordering one means
 * changing all four places together.
 */
class PersonEditorImpl_Factory(
  navigation: L9.a_2<PersonEditorNavigation>,
  coroutineScope: L9.a_2<K9.o_2>,
  transferSignOffRepo: L9.a_2<TransferSignOffRepo>,
  toolTransfers: L9.a_2<ToolTransfers>,
  featureToggleWeb: L9.a_2<FeatureFlagSource>,
  accountPermissions: L9.a_2<RolePermissions>,
  permissionGuardFactory: L9.a_2<PermissionGuardFactory>,
  imageUtil: L9.a_2<ImageFileHelper>,
  images: L9.a_2<ImageRepo>,
  divisions: L9.a_2<DivisionRepository>,
  firebase: L9.a_2<FirebaseLogger>,
  persons: L9.a_2<PersonRepository>,
  resourceProvider: L9.a_2<ResourceProvider>
) : dagger.internal.Factory<PersonEditorImpl> {

  /**
   * Providers are stored unresolved. Nothing is fetched until get() runs.
   */
  private val navigationProvider: L9.a_2<PersonEditorNavigation> = navigation

  private val coroutineScopeProvider: L9.a_2<K9.o_2> = coroutineScope

  private val transferSignOffRepoProvider: L9.a_2<TransferSignOffRepo> = transferSignOffRepo

  private val toolTransfersProvider: L9.a_2<ToolTransfers> = toolTransfers

  private val featureToggleWebProvider: L9.a_2<FeatureFlagSource> = featureToggleWeb

  private val accountPermissionsProvider: L9.a_2<RolePermissions> = accountPermissions

  private val permissionGuardFactoryProvider: L9.a_2<PermissionGuardFactory> = permissionGuardFactory

  private val imageUtilProvider: L9.a_2<ImageFileHelper> = imageUtil

  private val imagesProvider: L9.a_2<ImageRepo> = images

  private val divisionsProvider: L9.a_2<DivisionRepository> = divisions

  private val firebaseProvider: L9.a_2<FirebaseLogger> = firebase

  private val personsProvider: L9.a_2<PersonRepository> = persons

  private val resourceProviderProvider: L9.a_2<ResourceProvider> = resourceProvider

  /**
   * Resolves every provider again on each call and returns a new PersonEditorImpl each time. This
   * factory keeps no instance of its own.
   */
  override fun get(): PersonEditorImpl {
    // Arguments are positional and follow the PersonEditorImpl constructor order, which
    // newInstance passes through unchanged.
    return newInstance(navigationProvider.get(), coroutineScopeProvider.get(), transferSignOffRepoProvider.get(), toolTransfersProvider.get(), featureToggleWebProvider.get(), accountPermissionsProvider.get(), permissionGuardFactoryProvider.get(), imageUtilProvider.get(), imagesProvider.get(), divisionsProvider.get(), firebaseProvider.get(), personsProvider.get(), resourceProviderProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      navigation: L9.a_2<PersonEditorNavigation>,
      coroutineScope: L9.a_2<K9.o_2>,
      transferSignOffRepo: L9.a_2<TransferSignOffRepo>,
      toolTransfers: L9.a_2<ToolTransfers>,
      featureToggleWeb: L9.a_2<FeatureFlagSource>,
      accountPermissions: L9.a_2<RolePermissions>,
      permissionGuardFactory: L9.a_2<PermissionGuardFactory>,
      imageUtil: L9.a_2<ImageFileHelper>,
      images: L9.a_2<ImageRepo>,
      divisions: L9.a_2<DivisionRepository>,
      firebase: L9.a_2<FirebaseLogger>,
      persons: L9.a_2<PersonRepository>,
      resourceProvider: L9.a_2<ResourceProvider>
    ): PersonEditorImpl_Factory {
      // Only wraps the providers. No dependency is resolved and no editor is built here.
      return PersonEditorImpl_Factory(navigation, coroutineScope, transferSignOffRepo, toolTransfers, featureToggleWeb, accountPermissions, permissionGuardFactory, imageUtil, images, divisions, firebase, persons, resourceProvider)
    }

    @JvmStatic
    fun newInstance(
      navigation: PersonEditorNavigation,
      coroutineScope: K9.o_2,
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
      // Takes already-resolved dependencies, so a caller holding the instances can build an editor
      // without any providers.
      return PersonEditorImpl(navigation, coroutineScope, transferSignOffRepo, toolTransfers, featureToggleWeb, accountPermissions, permissionGuardFactory, imageUtil, images, divisions, firebase, persons, resourceProvider)
    }
  }
}
