/*
 * Delivers view effects through a shared flow whose unbounded extra buffer lets tryEmit in send
 * succeed without suspending when collectors lag.
 */
package app.devicedetail

import app.effect.ViewEffect
import kotlinx.coroutines.flow.MutableSharedFlow

/** Implementation backed by a MutableSharedFlow. */
class EffectChannelImpl : EffectChannel {
    override fun send(effect: ViewEffect) {
        _effects.tryEmit(effect)
    }
    private val _effects = MutableSharedFlow<ViewEffect>(extraBufferCapacity = Int.MAX_VALUE)
    override fun effects(): MutableSharedFlow<ViewEffect> = _effects
}
