/*
 * Returns a new CheckInNavigationImpl on every get(), typed only as Any.
 */
package checkin2

import slider.Factory

object CheckInFactory : Factory<Any> {
    override fun get(): Any {
        return CheckInNavigationImpl()
    }
}
