/*
 * Dagger factory giving a new ProductIdMoshiAdapter per get or newInstance call; create returns
 * itself.
 */
package onekey.data.primitive

import dagger.internal.Factory

object ProductIdMoshiAdapter_Factory : Factory<ProductIdMoshiAdapter> {
    override fun get() = newInstance()
    @JvmStatic
    fun create() = ProductIdMoshiAdapter_Factory

    @JvmStatic
    fun newInstance() = ProductIdMoshiAdapter()
}
