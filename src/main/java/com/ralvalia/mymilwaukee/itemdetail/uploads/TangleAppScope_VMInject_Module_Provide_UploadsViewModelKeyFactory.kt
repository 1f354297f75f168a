/*
 * Exposes the UploadsViewModel class key as a Dagger Factory object: get and the static provider
 * both delegate to TangleAppScope_VMInject_Module and reject null.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import androidx.lifecycle.ViewModel
import dagger.internal.Factory
import features.Checks

public object TangleAppScope_VMInject_Module_Provide_UploadsViewModelKeyFactory : Factory<Class<out ViewModel>> {
  public override fun get(): Class<out ViewModel> = provide_UploadsViewModelKey()

  @JvmStatic
  public fun create(): TangleAppScope_VMInject_Module_Provide_UploadsViewModelKeyFactory = this

  @JvmStatic
  public fun provide_UploadsViewModelKey(): Class<out ViewModel> {
      val key = TangleAppScope_VMInject_Module.provide_UploadsViewModelKey()
      Checks.checkNotNull(key, "Cannot return null from a non-@Nullable @Provides method")
      return key
  }
}
