/*
 * Dagger factory that returns whatever LiveEventQueues.actionQueue holds at each get call, after
 * passing it to Checks.requireNonNull.
 */
package liveevent.providers

import app.nav.core.LiveEventQueues
import dagger.internal.Factory
import features.Checks

@Suppress("UNCHECKED_CAST")
object AltLiveEventQueueFactory : Factory<Any> {
    override fun get(): Any {
        val result = LiveEventQueues.actionQueue
        Checks.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method")
        return result
    }
}
