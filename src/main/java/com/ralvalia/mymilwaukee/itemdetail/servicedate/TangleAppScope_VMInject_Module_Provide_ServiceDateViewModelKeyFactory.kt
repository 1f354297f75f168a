/*
 * Singleton factory that returns the ServiceDateViewModel class key; create returns the object
 * itself, and get delegates to the static provider.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicedate

import androidx.lifecycle.ViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions

public object TangleAppScope_VMInject_Module_Provide_ServiceDateViewModelKeyFactory : Factory<Class<out ViewModel>> {
  override fun get(): Class<out ViewModel> = provide_ServiceDateViewModelKey()

  @JvmStatic
  public fun create(): TangleAppScope_VMInject_Module_Provide_ServiceDateViewModelKeyFactory = this

  @JvmStatic
  public fun provide_ServiceDateViewModelKey(): Class<out ViewModel> =
      Preconditions.checkNotNull(
          TangleAppScope_VMInject_Module.provide_ServiceDateViewModelKey(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
