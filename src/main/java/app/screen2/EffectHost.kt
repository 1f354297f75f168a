/*
 * Screen-local alias of NavigationEffects that adds no members of its own.
 */
package app.screen2

import app.nav.core.NavigationEffects

interface EffectHost : NavigationEffects
