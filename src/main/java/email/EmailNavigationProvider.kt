/*
 * Dagger factory that returns a new EmailNavigation on each get call.
 */
package email

import dagger.internal.Factory

object EmailNavigationProvider : Factory<EmailNavigation> {
    override fun get(): EmailNavigation {
        return EmailNavigation()
    }
}
