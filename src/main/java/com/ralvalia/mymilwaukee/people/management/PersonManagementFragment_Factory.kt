/*
 * Builds PersonManagementFragment instances for Dagger from providers of Results and
 * PersonManagementViewModel.Source. get() resolves both providers and passes them to
 * newInstance(), which calls the fragment constructor. create() only wraps the providers.
 */
package com.ralvalia.mymilwaukee.people.management

import app.results.Results

class PersonManagementFragment_Factory(
  results: javax.inject.Provider<Results>,
  viewModelSource: javax.inject.Provider<PersonManagementViewModel.Source>
) : dagger.internal.Factory<PersonManagementFragment> {

  private val resultsProvider: javax.inject.Provider<Results> = results

  private val viewModelSourceProvider: javax.inject.Provider<PersonManagementViewModel.Source> = viewModelSource

  /**
   * Both providers are queried again on every call, and a new fragment is returned each time.
   */
  override fun get(): PersonManagementFragment {
    return newInstance(resultsProvider.get(), viewModelSourceProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      results: javax.inject.Provider<Results>,
      viewModelSource: javax.inject.Provider<PersonManagementViewModel.Source>
    ): PersonManagementFragment_Factory {
      return PersonManagementFragment_Factory(results, viewModelSource)
    }

    @JvmStatic
    fun newInstance(
      results: Results,
      viewModelSource: PersonManagementViewModel.Source
    ): PersonManagementFragment {
      // Results comes first and the view model source second, matching the fragment constructor by
      // position.
      return PersonManagementFragment(results, viewModelSource)
    }
  }
}
