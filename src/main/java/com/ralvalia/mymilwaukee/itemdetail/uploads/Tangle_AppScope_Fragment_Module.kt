/*
 * Dagger module that builds UploadsFragment from Results through
 * UploadsFragment_Factory.newInstance and binds it as the Fragment type.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import androidx.fragment.app.Fragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import app.results.Results

@Module
interface Tangle_AppScope_Fragment_Module {
  /**
   * Requests for Fragment in this graph resolve to UploadsFragment.
   */
  @Binds
  public fun bind_UploadsFragment(fragment: UploadsFragment): Fragment

  public companion object {
    @Provides
    public fun provide_UploadsFragment(results: Results): UploadsFragment =
        UploadsFragment_Factory.newInstance(results)
  }
}
