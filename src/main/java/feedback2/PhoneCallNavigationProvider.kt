/*
 * Factory returning a fresh PhoneCallNavigation each time get is called.
 */
package feedback2

import factory.Factory

internal object PhoneCallNavigationProvider : Factory<PhoneCallNavigation> {

    override fun get(): PhoneCallNavigation {
        return PhoneCallNavigation()
    }
}
