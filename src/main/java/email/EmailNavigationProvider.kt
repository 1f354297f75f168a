package email

import G9.d_2

object EmailNavigationProvider : d_2<EmailNavigation> {
    /**
     * Returns a new EmailNavigation on every call; nothing is cached.
     */
    override fun get(): EmailNavigation {
        return EmailNavigation()
    }
}
