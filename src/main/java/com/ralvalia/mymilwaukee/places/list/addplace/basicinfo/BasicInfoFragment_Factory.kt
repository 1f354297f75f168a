/*
 * Builds BasicInfoFragment objects for Dagger: create wraps a Provider of the view model source,
 * and get reads that provider and hands the source to newInstance.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.basicinfo

import dagger.internal.Factory
import javax.inject.Provider

class BasicInfoFragment_Factory(
  private val viewModelSourceProvider: Provider<BasicInfoViewModel.Source>
) : Factory<BasicInfoFragment> {
  /**
   * Each call makes a new fragment and reads the provider again.
   */
  override fun get(): BasicInfoFragment =
    newInstance(viewModelSourceProvider.get())

  companion object {
    @JvmStatic
    fun create(viewModelSource: Provider<BasicInfoViewModel.Source>): BasicInfoFragment_Factory =
      BasicInfoFragment_Factory(viewModelSource)

    @JvmStatic
    fun newInstance(viewModelSource: BasicInfoViewModel.Source): BasicInfoFragment =
      BasicInfoFragment(viewModelSource)
  }
}
