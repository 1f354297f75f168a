package app.devicedetail

import app.effect.ViewEffect
import kotlinx.coroutines.flow.MutableSharedFlow

/** Channel for one-off view effects. */
interface EffectChannel {
    fun send(effect: ViewEffect)
    fun effects(): MutableSharedFlow<ViewEffect>

    /** [send], as the assignment actions name it. */
    fun launchFromSource(effect: ViewEffect) = send(effect)
}
