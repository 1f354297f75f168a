package dallalix

import G9.d_2
import ids.ModeType

object ImpactModeSetupProvider : d_2<Any> {
    override fun get(): Any {
        // Each call returns a new factory, typed only as Any.
        val factory = ImpactModeSetup.Factory()
        // Initialises the ModeType companion object.
        ModeType
        return factory
    }
}
