/*
 * Builds the person screen's view model through a ViewModelProvider.Factory whose create reads all
 * fourteen providers, so what they supply is fixed when a view model is made, not when the factory
 * is made. The coroutine scope passed in is the provided scope's context plus
 * Dispatchers.Main.immediate; in a CoroutineContext sum the right-hand dispatcher replaces any
 * dispatcher already in that context, so the view model's coroutines run on the main thread, and
 * run at once when already on it.
 */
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
    private val coroutineScope: javax.inject.Provider<coroutines.CoroutineScope2>,
    private val persons: javax.inject.Provider<PersonRepository>,
    private val accountPermissions: javax.inject.Provider<RolePermissions>,
    private val loginSession: javax.inject.Provider<SettingsStore>,
    private val appVersion: javax.inject.Provider<AppVersion>,
    private val apiStatus: javax.inject.Provider<ApiStatus>,
    private val network: javax.inject.Provider<NetworkMonitor>,
    private val resourceProvider: javax.inject.Provider<ResourceProvider>,
    private val navigation: javax.inject.Provider<PersonManagementNavigation>,
    private val roles: javax.inject.Provider<UserRoles>,
    private val firebase: javax.inject.Provider<FirebaseLogger>,
    private val userAccount: javax.inject.Provider<UserProfileSource>,
    private val legalAgreements: javax.inject.Provider<LegalConsentRepository>,
    private val editor: javax.inject.Provider<PersonEditor>,
) : PersonManagementViewModel.Source {

    /**
     * A new factory is returned on every call, and nothing is read from the providers until that
     * factory's create runs, so two view models made from one factory can get different instances
     * from providers that don't cache.
     */
    override fun create(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // The cast is unchecked: modelClass is ignored and a PersonManagementViewModel is always
        // built, so asking for another class fails only where the caller uses the result, with a
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PersonManagementViewModel(
            ViewModelCoroutineScope(coroutineScope.get().coroutineContext + Dispatchers.Main.immediate),
            persons.get(), accountPermissions.get(), loginSession.get(), appVersion.get(), apiStatus.get(),
            network.get(), resourceProvider.get(), navigation.get(), roles.get(), firebase.get(),
            userAccount.get(), legalAgreements.get(), editor.get(),
        ) as T
    }
}
