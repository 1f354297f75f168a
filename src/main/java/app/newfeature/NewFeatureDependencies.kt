/*
 * Declares the app preferences and feature navigation objects that new-feature code depends on.
 */
package app.newfeature

import app.versioning.AppPreferences
import app.featurenav.FeatureNavigationImpl

interface NewFeatureDependencies {
    val appSettings: AppPreferences
    val uiEvents: FeatureNavigationImpl
}
