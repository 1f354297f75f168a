/*
 * Holds the two composable lambdas for the delete-account toolbar: a title text tagged for UI
 * tests, and a delete icon used as the content of the navigation button.
 */
package app.optout

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag

object OptOutComposables {
    /**
     * The testTag "toolbar_title" lets UI tests find the title; semantics(false) leaves child
     * semantics unmerged.
     */
    val titleContent: @Composable () -> Unit = {
        Text(
            stringResource(R.string.toolbar_title_delete_account),
            Modifier.semantics(false) { testTag = "toolbar_title" })
    }

    /**
     * Draws only the icon; the IconButton that the caller wraps it in supplies the click handling.
     */
    val bodyContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = stringResource(R.string.abc_menu_delete_mtrl_alpha_mtrl_16)
        )
    }
}
