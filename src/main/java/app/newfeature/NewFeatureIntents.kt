package app.newfeature

import app.nav.core.NavigationEffects

/**
 * Adds no members; it has the same shape as NewFeatureEffects, both extending NavigationEffects.
 */
internal interface NewFeatureIntents : NavigationEffects
