package app.search

import androidx.compose.runtime.Composable
import app.ui.components.ColorPalette

/** An information alert: the alert box [SearchTable] in the colour of the warranty screen's notices. */
@Composable
fun AlertBanner(title: String, text: String, ariaTitleLabel: String, ariaTextLabel: String, ariaLabel: String) =
    SearchTable(title, text, ColorPalette.paletteColor8, ariaTitleLabel, ariaTextLabel, ariaLabel)
