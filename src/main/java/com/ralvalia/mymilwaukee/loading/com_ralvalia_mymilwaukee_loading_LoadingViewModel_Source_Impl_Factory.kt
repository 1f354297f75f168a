/*
 * Builds the LoadingViewModel source object from a coroutine-scope provider, either through a
 * factory whose get creates a fresh source per call or directly through newInstance.
 */
package com.ralvalia.mymilwaukee.loading

import app.coroutines.CoroutineScope2
import app.di.Factory
import app.di.Provider

class com_ralvalia_mymilwaukee_loading_LoadingViewModel_Source_Impl_Factory(
    private val coroutineScope: Provider<CoroutineScope2>,
) : Factory<com_ralvalia_mymilwaukee_loading_LoadingViewModel_Source_Impl> {

    override fun get(): com_ralvalia_mymilwaukee_loading_LoadingViewModel_Source_Impl {
        // Hands over the provider itself; the scope is fetched only when the source's factory
        // builds a view model.
        return newInstance(coroutineScope)
    }

    companion object {

        @JvmStatic
        fun create(
            coroutineScope: Provider<CoroutineScope2>,
        ): com_ralvalia_mymilwaukee_loading_LoadingViewModel_Source_Impl_Factory {
            // Keeps the provider without creating a source yet.
            return com_ralvalia_mymilwaukee_loading_LoadingViewModel_Source_Impl_Factory(coroutineScope)
        }

        @JvmStatic
        fun newInstance(
            coroutineScope: Provider<CoroutineScope2>,
        ): com_ralvalia_mymilwaukee_loading_LoadingViewModel_Source_Impl {
            return com_ralvalia_mymilwaukee_loading_LoadingViewModel_Source_Impl(coroutineScope)
        }
    }
}
