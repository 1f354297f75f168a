package com.ralvalia.mymilwaukee.people.management

import app.results.Results

class PersonManagementFragment_Factory(
  results: L9.a_2<Results>,
  viewModelSource: L9.a_2<PersonManagementViewModel.Source>
) : dagger.internal.Factory<PersonManagementFragment> {

  private val resultsProvider: L9.a_2<Results> = results

  private val viewModelSourceProvider: L9.a_2<PersonManagementViewModel.Source> = viewModelSource

  /**
   * Resolves both providers on every call and returns a new fragment each time. This factory keeps
   * no instance.
   */
  override fun get(): PersonManagementFragment {
    return newInstance(resultsProvider.get(), viewModelSourceProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      results: L9.a_2<Results>,
      viewModelSource: L9.a_2<PersonManagementViewModel.Source>
    ): PersonManagementFragment_Factory {
      return PersonManagementFragment_Factory(results, viewModelSource)
    }

    /**
     * Argument order matches the PersonManagementFragment constructor, with results first and then
     * the view-model source.
     */
    @JvmStatic
    fun newInstance(
      results: Results,
      viewModelSource: PersonManagementViewModel.Source
    ): PersonManagementFragment {
      return PersonManagementFragment(results, viewModelSource)
    }
  }
}
