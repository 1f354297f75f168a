package app.devicedetail

import app.effect.ViewEffect
import kotlinx.coroutines.flow.MutableSharedFlow

/** Channel for one-off view effects. */
interface EffectChannel { fun send(effect: ViewEffect); fun effects(): MutableSharedFlow<ViewEffect> }
