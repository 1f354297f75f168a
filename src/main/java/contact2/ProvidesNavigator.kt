/*
 * Exposes a NavigationRouter to whatever implements it.
 */
package contact2

import app.navigation.NavigationRouter

interface ProvidesNavigator {
    val navigator: NavigationRouter
}
