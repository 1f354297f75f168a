/*
 * Adapts the delegate factory to EditPersonFragment.Factory so callers can pass edit parameters:
 * the delegate builds the fragment, then the parameters are attached as its arguments bundle.
 */
package com.ralvalia.mymilwaukee.people.management

import android.os.Bundle
import androidx.core.os.bundleOf
import dagger.internal.InstanceFactory
import javax.inject.Provider

class EditPersonFragment_Factory_Impl(
    val delegateFactory: EditPersonFragment_Factory
) : EditPersonFragment.Factory {

    override fun create(params: PersonManagementParams.EditPerson): EditPersonFragment {
        // Any reader of these arguments must use this same key.
        val bundle: Bundle = bundleOf(Pair("person_edit_params", params))
        val fragment = delegateFactory.get()
        fragment.arguments = bundle
        return fragment
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: EditPersonFragment_Factory): Provider<EditPersonFragment.Factory> {
            // Wraps one adapter instance, so every caller shares it.
            return InstanceFactory.create<EditPersonFragment.Factory>(EditPersonFragment_Factory_Impl(delegateFactory))
        }
    }
}
