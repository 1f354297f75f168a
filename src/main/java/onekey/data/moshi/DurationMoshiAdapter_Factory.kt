/*
 * Dagger factory for DurationMoshiAdapter: the object is its own factory, so create returns it,
 * and each get builds a new adapter.
 */
package onekey.data.moshi

import dagger.internal.Factory

object DurationMoshiAdapter_Factory : Factory<DurationMoshiAdapter> {
    override fun get(): DurationMoshiAdapter {
        return newInstance()
    }

    @JvmStatic
    fun newInstance(): DurationMoshiAdapter {
        return DurationMoshiAdapter()
    }

    @JvmStatic
    fun create(): DurationMoshiAdapter_Factory {
        return this
    }
}
