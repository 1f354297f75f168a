/*
 * Declares the screen component type, carrying only inherited navigation effects.
 */
package app.ui

import app.nav.core.NavigationEffects

interface UiScreenComponent : NavigationEffects
