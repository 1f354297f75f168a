/*
 * Creates ads screens from the shared provider and attaches the purchase-path flags as a bundle
 * argument under the key PathToPurchasePages.
 */
package ads.ui

import androidx.core.os.bundleOf
import tracking.PathToPurchaseFlags

internal class ScreenFactoryImpl : AdsUiScreen.ScreenFactory {

    private val screenProvider = ScreenProvider

    override fun create(args: PathToPurchaseFlags): AdsUiScreen {

        val bundle = bundleOf("PathToPurchasePages" to args)

        return screenProvider.get().apply {

            arguments = bundle
        }
    }
}
