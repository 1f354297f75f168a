package featureflags

/** The feature flags' provider under the name that the nearby filter's factory takes: the app's [app.featureflags.FeatureFlagStoreFactory]. */
typealias FeatureFlags_Factory = app.featureflags.FeatureFlagStoreFactory
