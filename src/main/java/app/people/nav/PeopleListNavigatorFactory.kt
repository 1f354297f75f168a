/*
 * Dagger factory returning a new PeopleListNavigator from every get call.
 */
package app.people.nav

import dagger.internal.Factory

@Suppress("UNCHECKED_CAST")
object PeopleListNavigatorFactory : Factory<Any> {
  override fun get(): Any =
      PeopleListNavigator()
}
