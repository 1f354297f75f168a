/*
 * Dagger factory object for MoshiDateAdapter: create returns the object itself, and each get
 * builds a new adapter.
 */
package onekey.data.moshi

import dagger.internal.Factory

object MoshiDateAdapter_Factory : Factory<MoshiDateAdapter> {
    override fun get(): MoshiDateAdapter {
        return newInstance()
    }

    @JvmStatic
    fun newInstance(): MoshiDateAdapter {
        return MoshiDateAdapter()
    }

    @JvmStatic
    fun create(): MoshiDateAdapter_Factory {
        return this
    }
}
