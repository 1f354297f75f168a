/*
 * A singleton factory that returns a new ConvertPlaceNavigationImpl, and with it a new effect
 * instance, on every get call.
 */
package app.navigation.places

import slider.Factory

object ConvertPlaceNavigationProvider : Factory<ConvertPlaceNavigationImpl> {
    override fun get(): ConvertPlaceNavigationImpl = ConvertPlaceNavigationImpl()
}
