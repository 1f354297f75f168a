/*
 * Supplies a new ImpactModeSetup.Factory on each get() call, referencing ModeType before returning
 * it.
 */
package dallalix

import dagger.internal.Factory
import ids.ModeType

object ImpactModeSetupProvider : Factory<Any> {
    override fun get(): Any {
        val factory = ImpactModeSetup.Factory()
        // Initialises the ModeType companion object.
        ModeType
        return factory
    }
}
