package app.devicedetail

import app.effect.ViewEffect
import kotlinx.coroutines.flow.Flow

/** The item detail's effect channel, which its components send to and its view model shows from. */
typealias ItemDetailEventBus = EffectChannel

fun ItemDetailEventBus.events(): Flow<ViewEffect?> = effects()

/** How many reminders the user has closed on this screen. */
class CtaCloseCount {
    var count = 0
}
