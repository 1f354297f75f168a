/*
 * Two composable lambdas: one passes a string resource to z4_2.b, the other passes e0.a_2.a() and
 * an ok string to C1_2.b.
 */
package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import d0.C1_2
import d0.z4_2

val firstPreview = @Composable {
    z4_2.b(
        stringResource(R.string.someText), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
        null, null, currentComposer, 0, 0, 131070
    )
}

val secondPreview = @Composable {
    C1_2.b(e0.a_2.a(), stringResource(id = R.string.ok), null, 0L, currentComposer, 0, 12)
}
