/*
 * Draws one kit row in a lazy Compose list as a KitCard, and presets its checkbox from the view
 * model's selected kit ids when selectedId is non-null. Clicking opens kit detail through a view
 * model effect, and toggling the checkbox updates local state and launches updateKitSelection on
 * the view model's coroutine scope.
 */
package app.inventory.grouplist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.kits.KitSummary
import app.search.KitCard
import com.ralvalia.onekey.R
import f2.a_2
import kotlinx.coroutines.launch

class TransferItemRenderer(
    private val items: a_2<KitSummary>,
    private val selectedId: Int?,
    private val viewModel: TransferListViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Null here means no row is drawn for this index.
        val item = items.b(index)

        if (item != null) {
            // Remembered per list slot, so a toggle survives recomposition unless the selectedId
            // branch below overwrites it.
            val isChecked = remember { mutableStateOf(false) }

            if (selectedId != null) {
                // True exactly when item.id is in selectedKitIds; otherwise the filter is empty,
                // becomes null, and the result is false.
                isChecked.value =
                    viewModel.selectedKitIds
                        .filter { it == item.id }
                        .ifEmpty { null }
                        ?.let {
                            viewModel.selectedKitIds.containsAll(it)
                        } ?: false
            }

            KitCard(
                isChecked = isChecked.value,
                onClick = {
                    viewModel.effect(viewModel.repository.kitDetail(item.id))
                },
                onCheckChanged = {
                    isChecked.value = it
                    viewModel.coroutineScope.launch {
                        viewModel.updateKitSelection(item)
                    }
                },
                label = item.label,
                name = item.name,
                imageUrl = item.imageUrl,
                totalUnits = item.totalUnits.toString(),
                model = item.modelNumber?.let { stringResource(R.string.model_item_transfer_list, it) },
            )
        }
    }
}
