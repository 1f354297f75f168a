/*
 * Builds the PersonManagementViewModel source implementation from fourteen javax.inject providers
 * covering coroutine scope, persons, permissions, settings, app version, API status, network,
 * resources, navigation, roles, logging, user profile, legal consent and editing. The factory
 * keeps the providers it is given, and get() passes those same Provider objects to newInstance
 * rather than values taken from them. The implementation therefore decides when each dependency is
 * fetched. create() wraps providers into a factory, and newInstance() is the constructor call that
 * get() relies on.
 */
package com.ralvalia.mymilwaukee.people.management

import api.ApiStatus
import app.core.AppVersion
import app.core.NetworkMonitor
import app.legal.LegalConsentRepository
import app.settings2.SettingsStore
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import logging.FirebaseLogger
import roles.UserRoles
import person.model.PersonRepository
import profile.repository.UserProfileSource
import rolepermissions.RolePermissions

/**
 * Each field is a Provider rather than a resolved object. The parameter order here, in create, in
 * newInstance and in the implementation's constructor must stay identical, because every one of
 * these calls is positional.
 */
class com_ralvalia_mymilwaukee_people_management_PersonManagementViewModel_Source_Impl_Factory(
    public val coroutineScope: javax.inject.Provider<coroutines.CoroutineScope2>,
    public val persons: javax.inject.Provider<PersonRepository>,
    public val accountPermissions: javax.inject.Provider<RolePermissions>,
    public val loginSession: javax.inject.Provider<SettingsStore>,
    public val appVersion: javax.inject.Provider<AppVersion>,
    public val apiStatus: javax.inject.Provider<ApiStatus>,
    public val network: javax.inject.Provider<NetworkMonitor>,
    public val resourceProvider: javax.inject.Provider<ResourceProvider>,
    public val navigation: javax.inject.Provider<PersonManagementNavigation>,
    public val roles: javax.inject.Provider<UserRoles>,
    public val firebase: javax.inject.Provider<FirebaseLogger>,
    public val userAccount: javax.inject.Provider<UserProfileSource>,
    public val legalAgreements: javax.inject.Provider<LegalConsentRepository>,
    public val editor: javax.inject.Provider<PersonEditor>,
) : dagger.internal.Factory<com_ralvalia_mymilwaukee_people_management_PersonManagementViewModel_Source_Impl> {
  /**
   * Every call constructs a new implementation and nothing is cached here, so any sharing of
   * dependencies depends on how the providers themselves behave.
   */
  public override fun `get`(): com_ralvalia_mymilwaukee_people_management_PersonManagementViewModel_Source_Impl =
      newInstance(coroutineScope, persons, accountPermissions,
      loginSession, appVersion, apiStatus, network,
      resourceProvider, navigation, roles, firebase,
      userAccount, legalAgreements, editor)

  /**
   * JvmStatic exposes create and newInstance to Java callers as static methods, not only through
   * the Companion object.
   */
  public companion object {
    // Only forwards its fourteen providers, in order, to this class's constructor, producing a
    // factory rather than an implementation.
    @JvmStatic
    public fun create(
      coroutineScope: javax.inject.Provider<coroutines.CoroutineScope2>,
      persons: javax.inject.Provider<PersonRepository>,
      accountPermissions: javax.inject.Provider<RolePermissions>,
      loginSession: javax.inject.Provider<SettingsStore>,
      appVersion: javax.inject.Provider<AppVersion>,
      apiStatus: javax.inject.Provider<ApiStatus>,
      network: javax.inject.Provider<NetworkMonitor>,
      resourceProvider: javax.inject.Provider<ResourceProvider>,
      navigation: javax.inject.Provider<PersonManagementNavigation>,
      roles: javax.inject.Provider<UserRoles>,
      firebase: javax.inject.Provider<FirebaseLogger>,
      userAccount: javax.inject.Provider<UserProfileSource>,
      legalAgreements: javax.inject.Provider<LegalConsentRepository>,
      editor: javax.inject.Provider<PersonEditor>,
    ): com_ralvalia_mymilwaukee_people_management_PersonManagementViewModel_Source_Impl_Factory = com_ralvalia_mymilwaukee_people_management_PersonManagementViewModel_Source_Impl_Factory(coroutineScope,
        persons, accountPermissions, loginSession, appVersion, apiStatus, network, resourceProvider,
        navigation, roles, firebase, userAccount, legalAgreements, editor)

    // Builds the implementation directly, so a caller can supply its own providers without
    // creating a factory first.
    @JvmStatic
    public fun newInstance(
      coroutineScope: javax.inject.Provider<coroutines.CoroutineScope2>,
      persons: javax.inject.Provider<PersonRepository>,
      accountPermissions: javax.inject.Provider<RolePermissions>,
      loginSession: javax.inject.Provider<SettingsStore>,
      appVersion: javax.inject.Provider<AppVersion>,
      apiStatus: javax.inject.Provider<ApiStatus>,
      network: javax.inject.Provider<NetworkMonitor>,
      resourceProvider: javax.inject.Provider<ResourceProvider>,
      navigation: javax.inject.Provider<PersonManagementNavigation>,
      roles: javax.inject.Provider<UserRoles>,
      firebase: javax.inject.Provider<FirebaseLogger>,
      userAccount: javax.inject.Provider<UserProfileSource>,
      legalAgreements: javax.inject.Provider<LegalConsentRepository>,
      editor: javax.inject.Provider<PersonEditor>,
    ): com_ralvalia_mymilwaukee_people_management_PersonManagementViewModel_Source_Impl = com_ralvalia_mymilwaukee_people_management_PersonManagementViewModel_Source_Impl(coroutineScope,
        persons, accountPermissions, loginSession, appVersion, apiStatus, network, resourceProvider,
        navigation, roles, firebase, userAccount, legalAgreements, editor)
  }
}
