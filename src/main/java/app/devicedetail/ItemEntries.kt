package app.devicedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.nav.core.FragmentEffect
import app.search.NavigationRow
import app.table.Item
import app.table.Table
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.ralvalia.mymilwaukee.R

/**
 * The item's screens that its detail opens, a row each: its purchase information (the view model's
 * `onPurchaseInformationClicked`) and, through its navigator, its service records (`detailRoute`), its info
 * (`createItemRoute`), its uploads (`serviceDateRoute`) and its service date (`attachmentsRoute`).
 */
@Composable
internal fun ItemEntries(viewModel: ItemDetailRewriteViewModel) {
    val entries = listOf<Pair<Int, ItemDetailRewriteNavigation.(Int) -> FragmentEffect>>(
        R.string.service_record_title to { detailRoute(it) },
        R.string.title_info to { createItemRoute(it) },
        R.string.uploads to { serviceDateRoute(it) },
        R.string.service_date to { attachmentsRoute(it) },
    )
    Table {
        Item { NavigationRow(stringResource(R.string.add_item_purchase_info_title)) { viewModel.onPurchaseInformationClicked() } }
        entries.forEach { (label, route) ->
            Item { NavigationRow(stringResource(label)) { viewModel.effect(viewModel.navigation.route(viewModel.params.itemId)) } }
        }
    }
}
