/*
 * Wraps the class-object provider from TangleAppScope_VMInject_Module as a Dagger Factory
 * singleton and adds a null check.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import androidx.lifecycle.ViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions

public object TangleAppScope_VMInject_Module_Provide_ServiceRecordUploadsViewModelKeyFactory : Factory<Class<out ViewModel>> {
    /**
     * Calls the module again on every call; nothing is cached.
     */
    public override fun `get`(): Class<out ViewModel> = provide_ServiceRecordUploadsViewModelKey()

    /**
     * Throws NullPointerException with the given message if the module returns null.
     */
    @JvmStatic
    public fun provide_ServiceRecordUploadsViewModelKey(): Class<out ViewModel> =
            Preconditions.checkNotNull(TangleAppScope_VMInject_Module.provide_ServiceRecordUploadsViewModelKey(),
            "Cannot return null from a non-@Nullable @Provides method")

    /**
     * Returns this same singleton, since the factory takes no inputs.
     */
    @JvmStatic
    public fun create(): TangleAppScope_VMInject_Module_Provide_ServiceRecordUploadsViewModelKeyFactory = this
}
