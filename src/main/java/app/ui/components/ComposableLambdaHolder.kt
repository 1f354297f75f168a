/*
 * Holds one shared empty composable lambda, used as a default content parameter.
 */
package app.ui.components

import androidx.compose.runtime.Composable

internal object ComposableLambdaHolder {
    val defaultContent: @Composable () -> Unit = { }
}
