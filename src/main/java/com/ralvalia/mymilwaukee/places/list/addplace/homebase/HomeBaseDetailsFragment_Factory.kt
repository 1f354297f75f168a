/*
 * Builds HomeBaseDetailsFragment for dependency injection: get pulls a Results and a view model
 * source from the providers on each call and hands them to newInstance, which calls the
 * constructor, while create only wraps the two providers in a factory.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.homebase

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results

class HomeBaseDetailsFragment_Factory(
		private val results: Provider<Results>,
		private val viewModelSource: Provider<HomeBaseDetailsViewModel.Source>
) : Factory<HomeBaseDetailsFragment> {

	override fun get(): HomeBaseDetailsFragment {
		return newInstance(results.get(), viewModelSource.get())
	}

	companion object {
		@JvmStatic
		fun create(
				results: Provider<Results>,
				viewModelSource: Provider<HomeBaseDetailsViewModel.Source>
		): HomeBaseDetailsFragment_Factory {
			return HomeBaseDetailsFragment_Factory(results, viewModelSource)
		}

		@JvmStatic
		fun newInstance(
				results: Results,
				viewModelSource: HomeBaseDetailsViewModel.Source
		): HomeBaseDetailsFragment {
			return HomeBaseDetailsFragment(results, viewModelSource)
		}
	}
}
