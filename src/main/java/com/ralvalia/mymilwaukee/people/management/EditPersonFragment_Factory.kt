/*
 * Builds EditPersonFragment from an injected Results provider; the companion gives static ways to
 * create the factory or construct the fragment directly.
 */
package com.ralvalia.mymilwaukee.people.management

import app.results.Results
import dagger.internal.Factory
import javax.inject.Provider

class EditPersonFragment_Factory(
    internal val results: Provider<Results>
) : Factory<EditPersonFragment> {

    override fun get(): EditPersonFragment {
        // Each call reads the provider again and returns a new fragment.
        return newInstance(results.get())
    }

    companion object {
        @JvmStatic
        fun create(results: Provider<Results>): EditPersonFragment_Factory {
            return EditPersonFragment_Factory(results)
        }

        @JvmStatic
        fun newInstance(results: Results): EditPersonFragment {
            return EditPersonFragment(results)
        }
    }
}
