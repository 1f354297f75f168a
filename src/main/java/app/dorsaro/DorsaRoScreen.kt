/*
 * Draws a scrollable screen with one table whose title is the upgrade-button string in upper case.
 * With a firmware, the table holds one row that names the firmware as tracker or gateway by its
 * type and shows its version. A null firmware leaves the table empty. A locally provided
 * ScreenStyle sets the background and spacing that the nested layout reads back.
 */
package app.dorsaro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.LocalScreenStyle
import components.LocalTextStyles
import components.ScreenStyle
import components.Table
import palette.Palette
import stepper.TableRow

@Composable
fun DorsaRoScreen(padding: PaddingValues, firmware: DorsaRo?) {
    val modifier = Modifier.fillMaxSize()
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Provided here so that every LocalScreenStyle.current read below gets this style's background
    // and spacing, not an outer one.
    CompositionLocalProvider(LocalScreenStyle provides ScreenStyle(16.dp, 0.dp, Palette.background, true)) {
        Box(
            modifier = modifier.then(
                Modifier
                    .background(LocalScreenStyle.current.backgroundColor, RectangleShape)
                    .verticalScroll(scrollState, enabled = true)
            )
        ) {
            // The scaffold padding is applied first and the style spacing second, so the content
            // is inset by both; the same spacing also separates children.
            Column(
                modifier = Modifier
                    .padding(padding)
                    .padding(LocalScreenStyle.current.spacing),
                verticalArrangement = Arrangement.spacedBy(LocalScreenStyle.current.spacing),
            ) {
                Table(
                    stringResource(id = R.string.cellular_firmware_upgrade_button).uppercase(),
                    Modifier.fillMaxWidth(),
                ) {
                    // A null firmware renders the table header with no rows.
                    firmware?.let {
                        TableRow(
                            name = stringResource(
                                if (firmware is TrackerFirmware) {
                                    R.string.tracker_firmware_version_name
                                } else {
                                    R.string.gateway_firmware_version_name
                                }
                            ),
                            value = firmware.version,
                            style = LocalTextStyles.current.body,
                        )
                    }
                }
            }
        }
    }
}
