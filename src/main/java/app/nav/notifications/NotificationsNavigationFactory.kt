/*
 * Factory giving a new NotificationsNavigationImpl on every get call.
 */
package app.nav.notifications

import slider.Factory

object NotificationsNavigationFactory : Factory<NotificationsNavigationImpl> {
    override fun get(): NotificationsNavigationImpl = NotificationsNavigationImpl()
}
