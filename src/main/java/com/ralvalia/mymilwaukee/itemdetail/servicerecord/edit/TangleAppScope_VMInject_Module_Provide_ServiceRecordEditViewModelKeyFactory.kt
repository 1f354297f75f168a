/*
 * Wraps the ServiceRecordEditViewModel key function as a Dagger factory. Both get and the static
 * provide return the class object from TangleAppScope_VMInject_Module after a non-null check.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit

import dagger.internal.Preconditions
import dagger.internal.Factory
import androidx.lifecycle.ViewModel

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public object TangleAppScope_VMInject_Module_Provide_ServiceRecordEditViewModelKeyFactory :
    Factory<Class<out ViewModel>> {
  /**
   * Delegates to the static method so the null check applies on both paths.
   */
  override public fun `get`(): Class<out ViewModel> =
      provide_ServiceRecordEditViewModelKey()

  /**
   * The factory holds no state, so create hands back the single object itself.
   */
  @JvmStatic
  public fun create(): TangleAppScope_VMInject_Module_Provide_ServiceRecordEditViewModelKeyFactory
      = this

  @JvmStatic
  public fun provide_ServiceRecordEditViewModelKey(): Class<out ViewModel> {
    val key = TangleAppScope_VMInject_Module.provide_ServiceRecordEditViewModelKey()
    // Throws NullPointerException with this message if the key were null.
    Preconditions.checkNotNull(key, "Cannot return null from a non-@Nullable @Provides method")
    return key
  }
}
