package addflow.navigation

import addtracker.AddTrackingTagEffects
import factories.Factory

/**
 * Singleton factory; each get() builds a fresh CalbeViaNavigation.
 */
object CalbeViaNavigationFactory : Factory {

    override fun get(): AddTrackingTagEffects = CalbeViaNavigation()
}
