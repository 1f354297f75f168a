package app.featurenav

/** The new feature's navigation, under the name that `app.newfeature.NewFeatureDependencies` gives its events. */
typealias FeatureNavigationImpl = app.newfeature.nav.NewFeatureNavigationImpl
