package purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.purchase.details.PurchaseDetailsBody
import app.purchase.details.PurchaseInformationState

/**
 * The purchase information's fields ([PurchaseDetailsBody]) under the name and argument names that the purchase
 * information's content calls.
 */
@Composable
fun PurchaseInformationScreen(
    paddingValues: PaddingValues,
    state: PurchaseInformationState,
    onPurchaseDateClicked: () -> Unit,
    onOrderImageClicked: () -> Unit,
    onOrderInfoTapped: () -> Unit,
    onItemizationImageClicked: () -> Unit,
    onItemizationTapped: () -> Unit,
    onLocationChange: (String) -> Unit,
    onValueChange: (String) -> Unit,
) = PurchaseDetailsBody(
    state = state,
    paddingValues = paddingValues,
    onLocationValueChange = onLocationChange,
    onPurchaseValueChange = onValueChange,
    onPurchaseDateClicked = onPurchaseDateClicked,
    onOrderInformationImageClicked = onOrderImageClicked,
    onOrderInfoTapped = onOrderInfoTapped,
    onItemizationImageClicked = onItemizationImageClicked,
    onItemizationTapped = onItemizationTapped,
)
