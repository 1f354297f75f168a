package app.ui.components

import androidx.compose.runtime.Composable

/** The app's theme ([theme.AppTheme]) under the name that these screens import. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = theme.AppTheme(content)
