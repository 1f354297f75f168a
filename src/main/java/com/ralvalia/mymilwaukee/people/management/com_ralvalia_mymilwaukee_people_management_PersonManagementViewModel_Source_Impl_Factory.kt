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
 * Keeps one source per dependency and passes each on unchanged, so the fourteen arguments must
 * stay in the order the built class's constructor expects.
 */
class com_ralvalia_mymilwaukee_people_management_PersonManagementViewModel_Source_Impl_Factory(
    public val coroutineScope: L9.a_2<K9.g_2>,
    public val persons: L9.a_2<PersonRepository>,
    public val accountPermissions: L9.a_2<RolePermissions>,
    public val loginSession: L9.a_2<SettingsStore>,
    public val appVersion: L9.a_2<AppVersion>,
    public val apiStatus: L9.a_2<ApiStatus>,
    public val network: L9.a_2<NetworkMonitor>,
    public val resourceProvider: L9.a_2<ResourceProvider>,
    public val navigation: L9.a_2<PersonManagementNavigation>,
    public val roles: L9.a_2<UserRoles>,
    public val firebase: L9.a_2<FirebaseLogger>,
    public val userAccount: L9.a_2<UserProfileSource>,
    public val legalAgreements: L9.a_2<LegalConsentRepository>,
    public val editor: L9.a_2<PersonEditor>,
) : dagger.internal.Factory<com_ralvalia_mymilwaukee_people_management_PersonManagementViewModel_Source_Impl> {
  /**
   * Builds a new instance on every call; nothing is cached between calls.
   */
  public override fun `get`(): com_ralvalia_mymilwaukee_people_management_PersonManagementViewModel_Source_Impl =
      newInstance(coroutineScope, persons, accountPermissions,
      loginSession, appVersion, apiStatus, network,
      resourceProvider, navigation, roles, firebase,
      userAccount, legalAgreements, editor)

  public companion object {
    // Builds only the factory; no view model is created until get is called.
    @JvmStatic
    public fun create(
      coroutineScope: L9.a_2<K9.g_2>,
      persons: L9.a_2<PersonRepository>,
      accountPermissions: L9.a_2<RolePermissions>,
      loginSession: L9.a_2<SettingsStore>,
      appVersion: L9.a_2<AppVersion>,
      apiStatus: L9.a_2<ApiStatus>,
      network: L9.a_2<NetworkMonitor>,
      resourceProvider: L9.a_2<ResourceProvider>,
      navigation: L9.a_2<PersonManagementNavigation>,
      roles: L9.a_2<UserRoles>,
      firebase: L9.a_2<FirebaseLogger>,
      userAccount: L9.a_2<UserProfileSource>,
      legalAgreements: L9.a_2<LegalConsentRepository>,
      editor: L9.a_2<PersonEditor>,
    ): com_ralvalia_mymilwaukee_people_management_PersonManagementViewModel_Source_Impl_Factory = com_ralvalia_mymilwaukee_people_management_PersonManagementViewModel_Source_Impl_Factory(coroutineScope,
        persons, accountPermissions, loginSession, appVersion, apiStatus, network, resourceProvider,
        navigation, roles, firebase, userAccount, legalAgreements, editor)

    // Builds the view model directly from the sources, without a factory. Argument order must
    // match the constructor exactly, since all arguments are passed by position.
    @JvmStatic
    public fun newInstance(
      coroutineScope: L9.a_2<K9.g_2>,
      persons: L9.a_2<PersonRepository>,
      accountPermissions: L9.a_2<RolePermissions>,
      loginSession: L9.a_2<SettingsStore>,
      appVersion: L9.a_2<AppVersion>,
      apiStatus: L9.a_2<ApiStatus>,
      network: L9.a_2<NetworkMonitor>,
      resourceProvider: L9.a_2<ResourceProvider>,
      navigation: L9.a_2<PersonManagementNavigation>,
      roles: L9.a_2<UserRoles>,
      firebase: L9.a_2<FirebaseLogger>,
      userAccount: L9.a_2<UserProfileSource>,
      legalAgreements: L9.a_2<LegalConsentRepository>,
      editor: L9.a_2<PersonEditor>,
    ): com_ralvalia_mymilwaukee_people_management_PersonManagementViewModel_Source_Impl = com_ralvalia_mymilwaukee_people_management_PersonManagementViewModel_Source_Impl(coroutineScope,
        persons, accountPermissions, loginSession, appVersion, apiStatus, network, resourceProvider,
        navigation, roles, firebase, userAccount, legalAgreements, editor)
  }
}
