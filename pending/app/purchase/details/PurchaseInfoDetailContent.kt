/*
 * Captures a modifier, the purchase-information state and seven callbacks, and on each invocation
 * hands them unchanged to PurchaseDetailsScreen.PurchaseDetailsBody. The Composer-and-int
 * signature lets this object stand where such a function is expected, but neither argument reaches
 * the body call, so what is drawn depends only on the captured fields.
 */
package app.purchase.details

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import U.g0_2

internal class PurchaseInfoDetailContent(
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
        PurchaseDetailsScreen.PurchaseDetailsBody(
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
