/*
 * Dagger factory creating a new ToolIdV1Adapter on every get; create returns this object.
 */
package onekey.data.primitive

import dagger.internal.Factory

object ToolIdV1Adapter_Factory : Factory<ToolIdV1Adapter> {
    override fun get() = newInstance()

    @JvmStatic
    fun create() = ToolIdV1Adapter_Factory

    @JvmStatic
    fun newInstance() = ToolIdV1Adapter()
}
