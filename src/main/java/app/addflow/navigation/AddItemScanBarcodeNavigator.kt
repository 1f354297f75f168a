/*
 * Supplies the effects for the barcode scanning step: finish and pop build a new effect on each
 * read, while manualBarcode always returns the single ManualBarcodeAction made with the navigator.
 * That action instantiates AddItemScanBarcodeFragment through the host's fragment factory, stores
 * the BarcodeResult under the fragment's BUNDLE_KEY and shows it over android.R.id.content through
 * showDialogOnce.
 */
package app.addflow.navigation

import android.os.Parcelable
import app.addflow.barcode.AddItemScanBarcodeFragment
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.PopScreenStackAction
import app.nav.core.showDialogOnce
import app.nav.fragment.FragmentFactories
import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.addflow.barcode.AddItemScanBarcodeNavigation

class AddItemScanBarcodeNavigator : AddItemScanBarcodeNavigation {

    val manualBarcodeAction =
        ManualBarcodeAction(AddItemScanBarcodeNavigation.ScanBarcodeResults.BarcodeResult)

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val manualBarcode: AltFragmentEffect
        get() = manualBarcodeAction

    override val pop: FragmentEffect
        get() = PopScreenStackAction()

    class ManualBarcodeAction(
        result: AddItemScanBarcodeNavigation.ScanBarcodeResults.BarcodeResult
    ) : AltFragmentEffect {
        val result: Parcelable = result

        override fun invoke(t: FragmentHost) {
            val fragmentFactory = FragmentFactories.requireFragmentFactory(t, "t", "getFragmentFactory(...)")
            val classLoader = AddItemScanBarcodeFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                AddItemScanBarcodeFragment::class.java, classLoader, fragmentFactory, classLoader, "instantiate(...)"
            ) as AddItemScanBarcodeFragment
            val barcodeResult = result
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, barcodeResult))
            // The tag is the class name plus the result's string form; since the result is fixed
            // per action instance, repeated invokes reuse one tag.
            t.showDialogOnce(
                AddItemScanBarcodeFragment::class.java.name + barcodeResult,
                fragment,
                android.R.id.content
            )
        }
    }
}
