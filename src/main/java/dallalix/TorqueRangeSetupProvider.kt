/*
 * Supplies a new TorqueRangeSetup.Factory on each get() call, referencing ModeType before handing
 * it back.
 */
package dallalix

import dagger.internal.Factory
import ids.ModeType

object TorqueRangeSetupProvider : Factory<Any> {
    override fun get(): Any {
        val factory = TorqueRangeSetup.Factory()
        // Initialises the ModeType companion object.
        ModeType
        return factory
    }
}
