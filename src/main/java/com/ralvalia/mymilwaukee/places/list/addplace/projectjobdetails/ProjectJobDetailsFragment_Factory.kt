/*
 * A Dagger factory that builds the fragment from providers of the view model source and the
 * results object. Both providers are read again on every get, and the static newInstance builds
 * the fragment from values already resolved.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails

import javax.inject.Provider
import dagger.internal.Factory
import app.results.Results

class ProjectJobDetailsFragment_Factory(
  viewModelSource: Provider<ProjectJobDetailsViewModel.Source>,
  results: Provider<Results>
) : Factory<ProjectJobDetailsFragment> {
  private val viewModelSource: Provider<ProjectJobDetailsViewModel.Source>

  private val results: Provider<Results>

  init {
    this.viewModelSource = viewModelSource
    this.results = results
  }

  /**
   * Each call builds a new fragment; whether the two dependencies are new instances depends on how
   * their providers are scoped.
   */
  override fun get(): ProjectJobDetailsFragment = newInstance(viewModelSource.get(), results.get())

  companion object {
    @JvmStatic
    fun create(
      viewModelSource: Provider<ProjectJobDetailsViewModel.Source>,
      results: Provider<Results>
    ): ProjectJobDetailsFragment_Factory = ProjectJobDetailsFragment_Factory(viewModelSource,
        results)

    // Skips the providers entirely, so callers holding resolved dependencies can build the
    // fragment directly.
    @JvmStatic
    fun newInstance(viewModelSource: ProjectJobDetailsViewModel.Source, results: Results):
        ProjectJobDetailsFragment = ProjectJobDetailsFragment(viewModelSource, results)
  }
}
