/*
 * Renders a full-size scrollable column on the screen background. It holds a table of device info
 * rows taken from the current navigation state, followed by the two supplied content slots.
 * Spacing and background come from a ContentStyle provided through LocalContentStyle, so
 * everything inside reads the same 16dp spacing.
 */
package education

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import designsystem.ContentStyle
import designsystem.LocalContentStyle
import designsystem.Table
import palette.ScreenBackground

/**
 * Scaffold content composable
 */
class ScaffoldContent(
    private val leftContent: @Composable (Modifier) -> Unit,
    private val rightContent: @Composable (ColumnScope) -> Unit,
    private val navState: State<Navigator.NavState>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val scaffoldModifier = Modifier.fillMaxSize()
        val contentPadding = PaddingValues()
        val scrollState = rememberScrollState()

        // The provider wraps the Box, so every LocalContentStyle.current read below sees this
        // style rather than any outer one.
        CompositionLocalProvider(LocalContentStyle provides ContentStyle(16.dp, 0.dp, ScreenBackground, true)) {
            // The background is applied before verticalScroll, so it fills the box bounds while
            // the column scrolls past the screen height.
            Box(
                modifier = scaffoldModifier.then(
                    Modifier
                        .background(LocalContentStyle.current.backgroundColor, RectangleShape)
                        .verticalScroll(scrollState, true)
                )
            ) {
                // The children are padded and separated by the style spacing, 16dp here, and
                // centred horizontally.
                Column(
                    modifier = Modifier
                        .padding(contentPadding)
                        .padding(LocalContentStyle.current.spacing),
                    verticalArrangement = Arrangement.spacedBy(LocalContentStyle.current.spacing),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Reading navState.value here recomposes the rows when the state changes. A
                    // null deviceInfo passes null for all four values.
                    Table {
                        DeviceInfoRows(
                            navState.value.deviceInfo?.title,
                            navState.value.deviceInfo?.model,
                            navState.value.deviceInfo?.serialNumber,
                            navState.value.deviceInfo?.firmwareVersion
                        )
                    }

                    // leftContent gets a plain Modifier and rightContent gets this ColumnScope, so
                    // both render in the same column, one after the other, below the table.
                    leftContent(Modifier)

                    rightContent(this)
                }
            }
        }
    }
}
