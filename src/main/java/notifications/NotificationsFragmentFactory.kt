/*
 * Dagger factory that returns a new NotificationsFragment on every get call; its shared instance
 * keeps no state.
 */
package notifications

import dagger.internal.Factory

class NotificationsFragmentFactory : Factory<NotificationsFragment> {
    companion object {
        @JvmField
        val instance: NotificationsFragmentFactory =
            NotificationsFragmentFactory()
    }

    override fun get(): NotificationsFragment {
        return NotificationsFragment()
    }
}
