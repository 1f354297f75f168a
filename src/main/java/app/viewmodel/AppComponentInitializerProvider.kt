/*
 * Factory returning a new AppComponentInitializer on each get, typed as Any.
 */
package app.viewmodel

import dagger.internal.Factory

object AppComponentInitializerProvider : Factory<Any> {
    override fun get(): Any {
       return AppComponentInitializer()
    }
}
