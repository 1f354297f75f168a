/*
 * Builds the filter dialog from two injected providers. Each call to get() resolves both providers
 * again and hands the values to newInstance, so a new fragment is created on every call.
 */
package com.ralvalia.mymilwaukee.people.list.filterandsort

import app.results.Results
import slider.Factory
import inject.Provider

class PeopleListFilterDialogFragment_Factory(
    private val results: Provider<Results>,
    private val viewModelSource: Provider<PeopleListFilterViewModel.Source>,
) : Factory<PeopleListFilterDialogFragment> {
    override fun get(): PeopleListFilterDialogFragment {
        return newInstance(results.get(), viewModelSource.get())
    }

    companion object {
        /**
         * Stores the providers without resolving them, so nothing is created until get() is
         * called.
         */
        @JvmStatic
        fun create(
            results: Provider<Results>,
            viewModelSource: Provider<PeopleListFilterViewModel.Source>,
        ): PeopleListFilterDialogFragment_Factory {
            return PeopleListFilterDialogFragment_Factory(results, viewModelSource)
        }

        /**
         * Calls the constructor directly with dependencies that are already resolved.
         */
        @JvmStatic
        fun newInstance(
            results: Results,
            viewModelSource: PeopleListFilterViewModel.Source,
        ): PeopleListFilterDialogFragment {
            return PeopleListFilterDialogFragment(results, viewModelSource)
        }
    }
}
