/*
 * Shares one composable lambda that calls C1_2.b with h0.e_2.a() and null.
 */
package app.ui.security

import androidx.compose.runtime.Composable
import d0.C1_2

object IconSingletons {
    val iconLambda: @Composable () -> Unit = IconContent.instance

    object IconContent {
        val instance: @Composable () -> Unit = {
            C1_2.b(h0.e_2.a(), null)
        }
    }
}
