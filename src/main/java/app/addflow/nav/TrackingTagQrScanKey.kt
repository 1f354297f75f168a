package app.addflow.nav

import addflow.trackingtag.TrackingTagQrScanFragment
import app.nav.core.BundleKey
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Where the tracking tag's QR scan takes the result key of its answer in its arguments: the name that its factory
 * (TrackingTagQrScanFragmentFactoryImpl) puts it under, which its view model reads.
 */
val TrackingTagQrScanFragment.BUNDLE_KEY: BundleKey<ResultKeyGroup<ClaimOwnershipParams>>
    get() = BundleKey("resultKeyBriveVexParams")
