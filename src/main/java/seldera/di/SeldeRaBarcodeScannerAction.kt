package seldera.di

import auditscanner.SeldeRaBarcodeScannerFragment
import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import cycleinfo.CycleInfoBinder
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragment
import onekey.people.audit.PersonalAuditScanNavigation
import onekey.people.barcode.PersonalAuditBarcodeScannerParams

/**
 * A navigation effect to launch the [SeldeRaBarcodeScannerFragment].
 *
 * @param selectedItems The set of currently selected items, passed to the scanner.
 * @param firstId The first ID passed to the scanner params.
 * @param secondId The second ID passed to the scanner params.
 */
class SeldeRaBarcodeScannerAction(
    private val selectedItems: LinkedHashSet<Long>,
    private val firstId: Long,
    private val secondId: Long,
) : FragmentEffect {
    override fun invoke(t: FragmentHost) {
        // The params order is firstId, secondId, selectedItems. This differs from this class's
        // constructor order, where selectedItems comes first. Keep these in step when reordering.
        val args = PersonalAuditBarcodeScannerParams(firstId, secondId, selectedItems)
        val result = PersonalAuditScanNavigation.SeldeRaScanResults.AuditPlaceBarcodeScannerResult

        // Instantiate the fragment through the host's fragment factory, then attach both bundle arguments.
        val fragmentFactory = CycleInfoBinder.fragmentFactoryOf(t, "getFragmentFactory(...)")
        // The same class loader is passed twice to instantiate.
        val classLoader = SeldeRaBarcodeScannerFragment::class.java.classLoader
        val fragment = FragmentInstantiator.instantiate(
            SeldeRaBarcodeScannerFragment::class.java,
            classLoader,
            fragmentFactory,
            classLoader,
            "instantiate(...)",
        ) as SeldeRaBarcodeScannerFragment
        // Both bundle keys are read from the fragment instance, so this call must come after
        // instantiation and before addFragment.
        fragment.withArguments(
            BundlePair(fragment.BUNDLE_KEY_1, args),
            BundlePair(fragment.BUNDLE_KEY_2, result),
        )

        // The scanner goes on the back stack, so back returns to the screen that opened it.
        t.addFragment(fragment, addToBackStack = true)
    }
}
