package features

/** The feature switches, under the name that the person detail imports. */
typealias FeatureToggles = app.featureflags.FeatureFlags
