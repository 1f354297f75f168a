/*
 * Factory returning a new PopNavigationActions on each get call.
 */
package app.seltanor

import slider.Factory
import popnavigation.PopNavigation

object PopNavigationProvider : Factory<PopNavigation> {
    override fun get(): PopNavigation {
        return PopNavigationActions()
    }
}
