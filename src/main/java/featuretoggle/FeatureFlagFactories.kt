package featuretoggle

import app.featureflags.FeatureFlagSource
import javax.inject.Provider

/** The providers of the local and the backend's feature switches, as the purchase information's factory takes them. */
typealias FeatureFlags_Factory = featureflags.FeatureFlags_Factory
typealias FeatureFlagSource_Factory = Provider<FeatureFlagSource>
