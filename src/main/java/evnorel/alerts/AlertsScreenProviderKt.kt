/*
 * Lays out the alert list as a scrollable table. A table style is provided through a composition
 * local, so the background, padding, spacing and nested table content all read the same values.
 */
package evnorel.alerts

import evnorel.alerts.AlertTableContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.EvnoRelInfoAlert
import tables.LocalTableStyle
import tables.Table
import tables.TableStyle
import theme.Palette

@Composable
internal fun ToolAlertList(
    paddingValues: PaddingValues,
    evnoRelInfoAlertList: List<EvnoRelInfoAlert>,
    onSupportClicked: () -> Unit,
) {
    val modifier = Modifier.fillMaxSize()
    // Remembered so that the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    val tableStyle = TableStyle(16, 0, Palette.tableColor, true)
    // Inside this block, reads of LocalTableStyle.current return tableStyle.
    CompositionLocalProvider(LocalTableStyle provides tableStyle) {
        // The background is applied before the scroll modifier, so it covers the fixed viewport
        // instead of moving with the content.
        Box(
            modifier = modifier.then(
                Modifier
                    .background(LocalTableStyle.current.backgroundColor, RectangleShape)
                    .verticalScroll(scrollState, enabled = true)
            ),
        ) {
            // The screen's inner padding is applied first, and the style's spacing is added inside
            // it.
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(LocalTableStyle.current.spacing),
                verticalArrangement = Arrangement.spacedBy(LocalTableStyle.current.spacing),
            ) {
                // The alert list and the support callback are passed through unchanged.
                Table {
                    AlertTableContent(
                        evnoRelInfoAlertList,
                        onSupportClicked
                    )
                }
            }
        }
    }
}
