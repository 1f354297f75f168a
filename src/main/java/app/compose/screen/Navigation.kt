/*
 * An interface that takes on the NavigationEffects contract and adds no members of its own.
 */
package app.compose.screen

import app.nav.core.NavigationEffects

interface Navigation : NavigationEffects
