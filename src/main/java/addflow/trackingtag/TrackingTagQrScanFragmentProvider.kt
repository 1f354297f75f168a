/*
 * Dagger factory that returns a new TrackingTagQrScanFragment on every get(); instance is one
 * shared provider.
 */
package addflow.trackingtag

import dagger.internal.Factory

class TrackingTagQrScanFragmentProvider :
    Factory<TrackingTagQrScanFragment> {
    override fun get() = TrackingTagQrScanFragment()
    companion object{
        @JvmField
        val instance = TrackingTagQrScanFragmentProvider()
    }
}
