/*
 * Renders an alert dialog with the delete-item title and an empty message. Confirming it runs
 * OnDeleteItemAction, which calls the view model's onDeleteClicked.
 */
package app.devicedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.table.TableScope
import app.tablecell.AlertDialog

/**
 * Delete-item row; clicking it calls [OnDeleteItemAction].
 */
@Composable
internal fun TableScope.DeleteItemDialog(
    viewModel: ItemDetailRewriteViewModel
) {
    AlertDialog(
        title = stringResource(R.string.item_detail_delete_item),
        message = "",
        onConfirm = OnDeleteItemAction(viewModel),
        testTag = "delete_item"
    )
}
