package app.nortalia

import kotlinx.coroutines.CoroutineScope
import onekey.addflow.data.ProductSummary

/** Opens [summary] from the product search: a kit's items, else its add-item form; nothing without a primary manufacturer. */
class TransferKitItemsNavigator(
    private val summary: ProductSummary,
    private val screen: ProductSearchViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (summary.isKit) {
            screen.effect(screen.navigation.toProductDetail(summary))
        } else {
            screen.manufacturers.getPrimary().await()?.let { screen.effect(screen.navigation.toProductDetailWithId(summary, it.id)) }
        }
    }
}
