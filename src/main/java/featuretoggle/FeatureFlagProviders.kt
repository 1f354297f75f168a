package featuretoggle

import app.featureflags.FeatureFlagSource
import app.featureflags.FeatureFlags
import javax.inject.Provider

/** The providers of the backend's and the local feature switches, as the claim flow navigator's factory names them. */
typealias FeatureFlagSourceProvider = Provider<FeatureFlagSource>
typealias FeatureFlagsProvider = Provider<FeatureFlags>
