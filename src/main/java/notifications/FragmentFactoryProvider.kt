/*
 * Hands out a fragment factory: each get call passes a new FragmentFactoryImpl to G9.e_2.a and
 * returns the a field of that result.
 */
package notifications

import dagger.internal.Factory

class FragmentFactoryProvider : Factory<NotificationsFragment.Factory> {
    companion object {
        @JvmField
        val instance = FragmentFactoryProvider()
    }

    override fun get(): NotificationsFragment.Factory {
        return G9.e_2.a(FragmentFactoryImpl()).a
    }
}
