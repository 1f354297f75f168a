/*
 * Dagger factory: get and newInstance build a new MpbidMoshiAdapter; create returns this object.
 */
package onekey.data.primitive

import dagger.internal.Factory

object MpbidMoshiAdapter_Factory : Factory<MpbidMoshiAdapter> {
    override fun get() = newInstance()
    @JvmStatic
    fun create() = MpbidMoshiAdapter_Factory

    @JvmStatic
    fun newInstance() = MpbidMoshiAdapter()
}
