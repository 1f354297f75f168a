/*
 * Provides UploadsFragment.Factory by building UploadsFragment_Factory from the Results provider,
 * wrapping it with UploadsFragment_Factory_Impl.create, then calling get().
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import dagger.Module
import javax.inject.Provider
import app.results.Results

@Module
public object Tangle_AppScope_FragmentInject_Module {
  public fun provide_UploadsFragment_Factory(results: Provider<Results>):
      UploadsFragment.Factory = UploadsFragment_Factory_Impl.create(UploadsFragment_Factory.create(results)).`get`()
}
