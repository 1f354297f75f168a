/*
 * Marker interface that gives screen routes the NavigationEffects contract and adds no members.
 */
package app.inputdemo

import app.nav.core.NavigationEffects

interface ScreenRoute: NavigationEffects {
}
