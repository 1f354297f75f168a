package com.ralvalia.mymilwaukee.itemdetail.uploads

import app.results.Results
import dagger.internal.Factory
import javax.inject.Provider

/** Makes the uploads screen, as Tangle would generate it: each get() builds a new fragment with the Results of that moment. */
class UploadsFragment_Factory(
  private val results: Provider<Results>
) : Factory<UploadsFragment> {
  override fun get(): UploadsFragment = newInstance(results.get())

  companion object {
    @JvmStatic
    fun create(results: Provider<Results>): UploadsFragment_Factory = UploadsFragment_Factory(results)

    @JvmStatic
    fun newInstance(results: Results): UploadsFragment = UploadsFragment(results)
  }
}
