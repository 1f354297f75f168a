/*
 * Dagger factory that builds a new NotificationsFragment on each get call; FragmentFactoryImpl
 * takes its fragments from this shared instance.
 */
package notifications

import dagger.internal.Factory

class NotificationsFragmentProvider : Factory<NotificationsFragment> {
    companion object {
        @JvmField
        val instance = NotificationsFragmentProvider()
    }

    override fun get(): NotificationsFragment {
        return NotificationsFragment()
    }
}
