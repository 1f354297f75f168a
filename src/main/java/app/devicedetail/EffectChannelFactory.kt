package app.devicedetail

import dagger.internal.Factory

/**
 * Factory that creates a new [EffectChannelImpl] on each call.
 */
public object EffectChannelFactory : Factory<EffectChannel> {
    /**
     * Returns a new instance on every call, so callers never share a channel.
     */
    override fun get(): EffectChannel = EffectChannelImpl()
}
