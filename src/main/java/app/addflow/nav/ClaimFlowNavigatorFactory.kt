/*
 * Builds a fresh ClaimFlowNavigatorImpl for dependency injection. It pulls the two feature-flag
 * sources, the analytics logger and three fragment factories from providers. On every get() call
 * it calls get() on each of the six providers and passes the results to the constructor. Five
 * providers come in through the constructor; the QR-scan compose factory comes from a fixed
 * provider object.
 */
package app.addflow.nav

import analytics.FirebaseLogger
import dagger.internal.Factory
import app.featureflags.FeatureFlagSource
import featuretoggle.FeatureFlagSourceProvider
import app.featureflags.FeatureFlags
import featuretoggle.FeatureFlagsProvider
import javax.inject.Provider
import onekey.addflow.selecttracker.AttachTrackerFragment
import onekey.addflow.selecttracker.SelectTrackerFactoryProvider
import onekey.addflow.selecttracker.SelectTrackerFragment
import trackingtag.QrScanComposeFactoryProvider
import trackingtag.TrackingTagQrScanComposeFragment

class ClaimFlowNavigatorFactory(
    featureToggleLocal: FeatureFlagsProvider,
    featureToggleWeb: FeatureFlagSourceProvider,
    private val firebase: Provider<FirebaseLogger>,
    private val attachTrackerFactory: Provider<AttachTrackerFragment.Factory>,
    selectTrackerFactory: SelectTrackerFactoryProvider
) : Factory<ClaimFlowNavigatorImpl> {

    /**
     * The `as` cast is checked at runtime only against Provider itself. The FeatureFlags type
     * argument is not checked, so a mismatch would fail later, when get() hands out the value.
     */
    private val featureToggleLocal = featureToggleLocal as Provider<FeatureFlags>
    private val featureToggleWeb = featureToggleWeb as Provider<FeatureFlagSource>
    /**
     * No cast is needed here, so SelectTrackerFactoryProvider must already be a Provider of
     * SelectTrackerFragment.Factory at compile time.
     */
    private val selectTrackerFactory: Provider<SelectTrackerFragment.Factory> = selectTrackerFactory
    /**
     * Not injected: this always uses the QrScanComposeFactoryProvider object, whatever the caller
     * supplies.
     */
    private val qrScanComposeFactory: Provider<TrackingTagQrScanComposeFragment.Factory> =
        QrScanComposeFactoryProvider

    override fun get(): ClaimFlowNavigatorImpl =
        ClaimFlowNavigatorImpl(
            featureToggleLocal.get(),
            featureToggleWeb.get(),
            firebase.get(),
            attachTrackerFactory.get(),
            selectTrackerFactory.get(),
            qrScanComposeFactory.get()
        )
}
