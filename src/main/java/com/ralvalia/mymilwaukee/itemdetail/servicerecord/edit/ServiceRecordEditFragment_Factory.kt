/*
 * A Dagger factory for the fragment: get() takes a Results from the provider and passes it to the
 * constructor, so each call yields a new fragment. create wraps a provider, and newInstance builds
 * a fragment from a given Results.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results

class ServiceRecordEditFragment_Factory(
  internal val results: Provider<Results>
) : Factory<ServiceRecordEditFragment> {
  public override fun `get`(): ServiceRecordEditFragment = newInstance(results.get())

  public companion object {
    @JvmStatic
    public fun create(results: Provider<Results>): ServiceRecordEditFragment_Factory =
        ServiceRecordEditFragment_Factory(results)

    @JvmStatic
    public fun newInstance(results: Results): ServiceRecordEditFragment =
        ServiceRecordEditFragment(results)
  }
}
