/*
 * Renders the tool details screen in Compose, drawing everything from the view model's state. The
 * view model is created lazily through the injected factory, and its state is collected each
 * composition. The layout shows a firmware table and, only when state allows, an unpair table.
 * Back navigation and the unpair confirmation dialog both go out through viewModel.effect, and
 * only the dialog's confirm button calls unpair().
 */
package app.ui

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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import app.dialogs.ScreenBase
import app.ui.components.LocalTableStyle
import app.ui.components.Table
import app.ui.components.TableStyle
import app.ui.rows.TableButtonRow
import app.ui.rows.TableValueRow
import app.ui.theme.AppColors
import java.util.Locale
import alertdialog.DialogButton
import alertdialog.DialogState
import alertdialog.ScreenWithOptions

/**
 * UiScreen composables code
 * Logic goes into ToolDetailsViewModel
 */
class UiScreen(private val factory: ToolDetailsViewModel.Factory) : ScreenBase() {
    /**
     * The lambda is asked for a provider factory only when no view model is stored yet, so a
     * recreated screen reuses the existing instance.
     */
    private val viewModel: ToolDetailsViewModel by viewModels { factory.create() }

    /**
     * collectAsState subscribes to the state and recomposes this block whenever it emits, so each
     * read of state below sees the latest value.
     */
    override val ui: @Composable () -> Unit = {
        val state = viewModel.state.collectAsState().value
        ScreenWithOptions(
            viewModel = viewModel,
            title = stringResource(R.string.info),
            onBackClick = { viewModel.effect(viewModel.navigation.pop) },
        ) {
            // Contributes no padding, so the inset comes only from the table style spacing applied
            // after it.
            val contentPadding = PaddingValues()
            // Remembered so the scroll position survives recomposition.
            val scrollState = rememberScrollState()
            // Everything inside reads its background and spacing from LocalTableStyle.current, so
            // changing this one style changes all tables below.
            CompositionLocalProvider(LocalTableStyle provides TableStyle(16, 0, AppColors.background, true)) {
                // The background is applied before verticalScroll, so it fills the whole viewport
                // while the content scrolls over it.
                Box(
                    modifier = Modifier.fillMaxSize().then(
                        Modifier.background(LocalTableStyle.current.backgroundColor).verticalScroll(scrollState)
                    )
                ) {
                    Column(
                        modifier = Modifier.padding(contentPadding).padding(LocalTableStyle.current.spacing),
                        verticalArrangement = Arrangement.spacedBy(LocalTableStyle.current.spacing),
                    ) {
                        // Locale.ROOT keeps the uppercasing the same on every device locale, so
                        // letters such as i are not changed by locale rules.
                        Table(
                            text = stringResource(R.string.pickup).uppercase(Locale.ROOT),
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            // A null firmware still shows the row, with an empty value.
                            TableValueRow(stringResource(id = R.string.tool_firmware), state.toolFirmware ?: "")
                            TableValueRow(stringResource(id = R.string.ble_firmware), state.bleFirmware ?: "")
                        }

                        // When the flag is false the unpair table is not composed at all.
                        if (state.unpairVisible)
                            Table(modifier = Modifier.fillMaxWidth()) {
                                // The dialog strings come from resourceProvider because onClick
                                // runs outside composition, where stringResource cannot be called.
                                // Cancel has no handler, so only the second button triggers
                                // unpair.
                                TableButtonRow(
                                    label = stringResource(id = R.string.pairing),
                                    buttonText = stringResource(id = R.string.unpair),
                                    onClick = {
                                        val resources = viewModel.resourceProvider
                                        viewModel.effect(
                                            DialogState(
                                                resources.getString(R.string.unpair_title),
                                                resources.getString(R.string.unpair_message),
                                                arrayOf(
                                                    DialogButton(resources.getString(R.string.cancel)),
                                                    DialogButton(
                                                        resources.getString(R.string.unpair),
                                                        onClick = { viewModel.unpair() },
                                                    ),
                                                ),
                                                dismissible = true,
                                            )
                                        )
                                    },
                                    enabled = true,
                                )
                            }
                    }
                }
            }
        }
    }
}
