package seldera.di

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import onekey.people.audit.PersonalAuditScanNavigation
import onekey.people.audit.SummaryParams

/**
 * Implementation of the [PersonalAuditScanNavigation] interface.
 * This class provides concrete navigation effects for the Personal Audit scanning flow.
 */
class SeldeRaScanNavigationImpl : PersonalAuditScanNavigation {
    /**
     * Each read creates a new FinishActivityEffect, so callers never share an effect instance.
     */
    override val finish: NavigationEffect get() = FinishActivityEffect()
    /**
     * pop maps to ClearScreenStackAction, matching the other navigators in this package.
     */
    override val pop: FragmentEffect get() = ClearScreenStackAction()

    /**
     * Creates an action to navigate to the summary screen.
     *
     * @param params Parameters for the summary screen.
     * @return A [FragmentEffect] that displays the summary fragment.
     */
    override fun summary(params: SummaryParams) = SeldeRaSummaryAction(params)

    /**
     * Creates an action to navigate to the barcode scanner screen.
     *
     * @param firstId The first ID passed to the scanner.
     * @param secondId The second ID passed to the scanner.
     * @param selectedItems The set of currently selected items.
     * @return A [FragmentEffect] that displays the barcode scanner fragment.
     */
    override fun barcodeScanner(firstId: Long, secondId: Long, selectedItems: LinkedHashSet<Long>) =
        SeldeRaBarcodeScannerAction(selectedItems, firstId, secondId)
}
