/*
 * Builds a notifications fragment on demand by taking a new instance from the shared provider and
 * attaching an empty argument bundle to it.
 */
package notifications

import android.os.Bundle

class FragmentFactoryImpl : NotificationsFragment.Factory {
    @JvmField
    val provider: NotificationsFragmentProvider = NotificationsFragmentProvider.instance

    override fun create(): NotificationsFragment {
        val args: Bundle? = Bundle(0)
        val fragment: NotificationsFragment = provider.get()
        fragment.setArguments(args)
        return fragment
    }
}
