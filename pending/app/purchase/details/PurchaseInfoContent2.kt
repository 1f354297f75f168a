/*
 * Wraps a fixed set of purchase-information inputs into a callable with the Composer-and-int
 * shape, so the screen's PurchaseContent can be run later with exactly the values captured here.
 * Each invocation forwards the same state and callbacks unchanged, and neither the composer nor
 * the int argument is passed on.
 */
package app.purchase.details

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import U.g0_2

internal class PurchaseInfoContent2(
    val modifier: g0_2,
    val state: PurchaseInformationState,
    val onRetry: () -> Unit,
    val onItemizationClick: () -> Unit,
    val onOrderInfoClick: () -> Unit,
    val onPurchaseDateClick: () -> Unit,
    val onPurchaseClick: () -> Unit,
    val onLocationChange: (String) -> Unit,
    val onNotesChange: (String) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignore: Int) {
       PurchaseDetailsScreen.PurchaseContent(
            modifier = modifier,
            purchaseInfoState = state,
            onRetry = onRetry,
            onItemizationClick = onItemizationClick,
            onOrderInfoClick = onOrderInfoClick,
            onPurchaseDateClick = onPurchaseDateClick,
            onPurchaseClick = onPurchaseClick,
            onLocationChange = onLocationChange,
            onNotesChange = onNotesChange
        )
    }
}
