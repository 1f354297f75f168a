/*
 * Acts as a Dagger factory. Each get() wraps the scope and results providers in a new
 * PurchaseInfoStateProvider, builds a PurchaseInfoFragmentFactoryImpl from it, and returns the a
 * field of what G9.e_2.a gives back.
 */
package com.fendetia.feature.item.detail.purchaseinformation

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import app.purchase.details.PurchaseInfoStateProvider
import app.results.Results
import settings.AppSettingsStore

class PurchaseInfoFragmentFactoryProvider(
    screenScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
    private val results: javax.inject.Provider<Results>
) : dagger.internal.Factory<PurchaseInformationFragment.Factory> {

    private val screenScope: javax.inject.Provider<AppSettingsStore> = screenScope

    override fun get(): PurchaseInformationFragment.Factory {
        // Nothing is cached here: every get() call creates a new dependency holder and a new
        // factory.
        val dependencies: PurchaseInfoStateProvider = PurchaseInfoStateProvider(screenScope, results)
        return G9.e_2.a(PurchaseInfoFragmentFactoryImpl(dependencies)).a
    }
}
