/*
 * Holds fixed pieces of the transfer summary screen as composable lambdas: a toolbar title, a
 * navigation icon labelled with the cancel text, and a caption for a row.
 */
package transfersummary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.ui.components.ColorPalette
import app.ui.components.Typography

internal object TransferSummaryComposables {

    /**
     * The test tag lets UI tests find the title; descendants stay unmerged.
     */
    val topBarContent: @Composable () -> Unit = {
        Text(
            modifier = Modifier.semantics(mergeDescendants = false) { testTag = "toolbar_title" },
            text = stringResource(R.string.transfer_summary_title),
            color = ColorPalette.paletteColor5,
            style = Typography.Body.Bold
        )
    }

    val navIconContent: @Composable () -> Unit = {
        Icon(
            e0.a_2.a(),
            contentDescription = stringResource(R.string.cancel_btn)
        )
    }

    /**
     * Takes a RowScope receiver, so it can only be invoked inside a Row.
     */
    val dropRowContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.drop_files_here),
            style = Typography.Headline.Caption
        )
    }
}
