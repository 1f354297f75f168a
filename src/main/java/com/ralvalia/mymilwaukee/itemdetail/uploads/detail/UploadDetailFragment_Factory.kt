/*
 * Dagger factory for UploadDetailFragment. It keeps a provider of UploadDetailViewModel.Source,
 * asks it for a Source on every get call, and builds the fragment through newInstance. create only
 * wraps a provider, while newInstance constructs a fragment directly from a Source.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads.detail

import dagger.internal.Factory
import javax.inject.Provider

class UploadDetailFragment_Factory(
  private val viewModelSource: Provider<UploadDetailViewModel.Source>
) : Factory<UploadDetailFragment> {
  public override fun get(): UploadDetailFragment =
      newInstance(viewModelSource.get())
  public companion object {
    @JvmStatic
    public fun create(viewModelSource: Provider<UploadDetailViewModel.Source>):
        UploadDetailFragment_Factory = UploadDetailFragment_Factory(viewModelSource)

    @JvmStatic
    public fun newInstance(viewModelSource: UploadDetailViewModel.Source): UploadDetailFragment =
        UploadDetailFragment(viewModelSource)
  }
}
