package com.ralvalia.mymilwaukee.people.management

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ApiStatus
import app.core.AppVersion
import app.core.NetworkMonitor
import app.legal.LegalConsentRepository
import app.settings2.SettingsStore
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlinx.coroutines.Dispatchers
import logging.FirebaseLogger
import person.model.PersonRepository
import profile.repository.UserProfileSource
import roles.UserRoles
import rolepermissions.RolePermissions
import scope.ViewModelCoroutineScope

/**
 * Makes the person screen's view model from the app's providers, each read when a view model is made. Its scope is the
 * provided one on the main thread, as [ViewModelCoroutineScope] is: its resume and a picker's result copy the request
 * one after another.
 */
class com_ralvalia_mymilwaukee_people_management_PersonManagementViewModel_Source_Impl(
    private val coroutineScope: L9.a_2<K9.g_2>,
    private val persons: L9.a_2<PersonRepository>,
    private val accountPermissions: L9.a_2<RolePermissions>,
    private val loginSession: L9.a_2<SettingsStore>,
    private val appVersion: L9.a_2<AppVersion>,
    private val apiStatus: L9.a_2<ApiStatus>,
    private val network: L9.a_2<NetworkMonitor>,
    private val resourceProvider: L9.a_2<ResourceProvider>,
    private val navigation: L9.a_2<PersonManagementNavigation>,
    private val roles: L9.a_2<UserRoles>,
    private val firebase: L9.a_2<FirebaseLogger>,
    private val userAccount: L9.a_2<UserProfileSource>,
    private val legalAgreements: L9.a_2<LegalConsentRepository>,
    private val editor: L9.a_2<PersonEditor>,
) : PersonManagementViewModel.Source {

    override fun create(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PersonManagementViewModel(
            ViewModelCoroutineScope(coroutineScope.get().coroutineContext + Dispatchers.Main.immediate),
            persons.get(), accountPermissions.get(), loginSession.get(), appVersion.get(), apiStatus.get(),
            network.get(), resourceProvider.get(), navigation.get(), roles.get(), firebase.get(),
            userAccount.get(), legalAgreements.get(), editor.get(),
        ) as T
    }
}
