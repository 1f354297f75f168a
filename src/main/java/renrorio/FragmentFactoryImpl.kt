/*
 * Builds PlaceFragment instances with their two launch values packed into an arguments bundle,
 * taking each bare fragment from FragmentProvider.
 */
package renrorio

import android.os.Bundle
import androidx.core.os.bundleOf

class FragmentFactoryImpl : PlaceFragment.Factory {

    val screenFactory = FragmentProvider

    override fun create(
        placeId: Int,
        transferFromEnabled: Boolean,
    ): PlaceFragment {
        val arguments: Bundle = bundleOf(
            "placeId" to placeId,
            "transferFromEnabled" to transferFromEnabled,
        )
        // FragmentProvider returns a new fragment on each call, so every create gets its own
        // instance; for example, create(7, true) stores placeId 7 and transferFromEnabled true.
        return screenFactory.get().apply {
            this.arguments = arguments
        }
    }
}
