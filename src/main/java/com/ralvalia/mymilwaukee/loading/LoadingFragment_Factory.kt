/*
 * Builds LoadingFragment instances, either through a factory that holds a provider of the
 * view-model source or directly through newInstance.
 */
package com.ralvalia.mymilwaukee.loading

import app.di.Factory
import app.di.Provider

class LoadingFragment_Factory(
    private val viewModelSource: Provider<LoadingViewModel.Source>
) : Factory<LoadingFragment> {

    override fun get(): LoadingFragment {
        // Resolves the provider on each get call, so every fragment receives the source that the
        // provider returns at that moment.
        return newInstance(viewModelSource.get())
    }

    companion object {

        @JvmStatic
        fun create(
            viewModelSource: Provider<LoadingViewModel.Source>
        ): LoadingFragment_Factory {
            return LoadingFragment_Factory(viewModelSource)
        }

        @JvmStatic
        fun newInstance(
            viewModelSource: LoadingViewModel.Source
        ): LoadingFragment {
            return LoadingFragment(viewModelSource)
        }
    }
}
