/*
 * Lays out between two and four rows in a single Table, in a fixed order. The info row is
 * clickable only when state.hasInfo is true. A null onLockChanged or onSettingsClicked drops that
 * row. Whether progress is null decides if the blink row shows an indicator or a button.
 */
package app.ui.security

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.R
import app.stepper.QuickInfoWidgets
import app.stepper.TableButtonRow
import app.stepper.TableContentRow
import app.stepper.TableLinkRow
import app.ui.table.Table
import app.ui.table.TableRow

// Table with the item info, lock, blink and settings rows
@Composable
fun androidx.compose.foundation.layout.ColumnScope.showItemInfo(
    state: ItemState,
    locked: Boolean,
    showLockToggle: Boolean,
    progress: Float?,
    onInfoClicked: () -> Unit,
    onLockChanged: ((Boolean) -> Unit)?,
    onSettingsClicked: (() -> Unit)?,
    onIdentifyToolClicked: () -> Unit
) {
    Table {
        TableRow(
            testTag = "item_info_row",
            onClick = if (state.hasInfo) onInfoClicked else null
        ) {
            ItemInfoRowContent(state).Content()
        }

        // Either a plain row holding the lock toggle or a switch row

        onLockChanged?.let { onCheckedChange ->

            if (showLockToggle) {

                // When showLockToggle is true, LockToggleContent renders the toggle inside a plain
                // TableRow with no title. Otherwise the switch row below is used. Both receive the
                // same locked value and callback.
                TableRow {
                    LockToggleContent(onCheckedChange, locked).Content()
                }

            } else {
                // Only this variant carries a title and the lock_switch and lock_title
                // identifiers.
                QuickInfoWidgets.TableSwitchEditRow(
                    title = x4.a_2.i(R.string.lock_title),
                    view = "lock_switch",
                    fragmentKey = "lock_title",
                    checked = locked,
                    onCheckedChange = onCheckedChange
                )
            }
        }

        // A non-null progress, for example 0.4f, replaces the button with an indicator row. While
        // progress is shown, onIdentifyToolClicked cannot be triggered from this table.
        if (progress != null) {
            TableContentRow(
                title = x4.a_2.i(R.string.blink_title),
                subtitle = x4.a_2.i(R.string.blink_button),
                content = { ProgressIndicatorContent(progress).Content() }
            )
        } else {
            val title = x4.a_2.i(R.string.blink_title)
            // Keyed on onIdentifyToolClicked, remember keeps the same wrapper across
            // recompositions until a different callback is passed, so TableButtonRow receives a
            // stable onClick.
            val onClick = remember(onIdentifyToolClicked) { { onIdentifyToolClicked() } }
            TableButtonRow(
                title = title,
                onClick = onClick,
                testTag = "blink_button",
                titleTestTag = "blink_title",
                icon = BlinkSingletons.blinkButtonLambda
            )
        }

        // Settings button, shown only when a handler is given
        onSettingsClicked?.let { onSettingsButtonClicked ->
            TableLinkRow(
                title = x4.a_2.i(R.string.universal_settings_button),
                testTag = "universal_settings_button",
                onClick = onSettingsButtonClicked
            )
        }
    }
}
