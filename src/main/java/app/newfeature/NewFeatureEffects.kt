/*
 * Adds no members of its own; it only gives the new-feature screen the NavigationEffects contract.
 */
package app.newfeature

import app.nav.core.NavigationEffects

internal interface NewFeatureEffects : NavigationEffects
