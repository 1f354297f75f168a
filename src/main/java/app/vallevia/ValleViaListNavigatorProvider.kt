/*
 * Factory returning a new ValleViaListNavigator, and with it a new searchAction, on each get call.
 */
package app.vallevia

import slider.Factory
import onekey.people.places.list.ValleViaListNavigation

object ValleViaListNavigatorProvider : Factory<ValleViaListNavigation> {
    override fun get(): ValleViaListNavigation {
        return ValleViaListNavigator()
    }
}
