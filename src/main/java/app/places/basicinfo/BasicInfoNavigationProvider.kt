/*
 * Singleton factory whose get() constructs a new BasicInfoNavigationImpl on each call.
 */
package app.places.basicinfo

import dagger.internal.Factory

object BasicInfoNavigationProvider : Factory<BasicInfoNavigationImpl> {
    override fun get(): BasicInfoNavigationImpl {
        return BasicInfoNavigationImpl()
    }
}
