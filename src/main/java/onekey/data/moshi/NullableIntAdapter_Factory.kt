/*
 * Dagger factory for NullableIntAdapter: the object is its own factory, so create returns it, and
 * each get builds a new adapter.
 */
package onekey.data.moshi

import dagger.internal.Factory

object NullableIntAdapter_Factory : Factory<NullableIntAdapter> {
    override fun get(): NullableIntAdapter {
        return newInstance()
    }

    @JvmStatic
    fun newInstance(): NullableIntAdapter {
        return NullableIntAdapter()
    }

    @JvmStatic
    fun create(): NullableIntAdapter_Factory {
        return this
    }
}
