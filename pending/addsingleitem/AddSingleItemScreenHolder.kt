/*
 * Holds one composable lambda that passes f_2.a(), an empty string, null and paletteColor5 to
 * C1_2.b.
 */
package addsingleitem

import androidx.compose.runtime.Composable
import app.ui.components.ColorPalette
import d0.C1_2
import h0.f_2

internal object AddSingleItemScreenHolder {

    val addSingleItemContent: @Composable () -> Unit = {
        C1_2.b(f_2.a(), "", null, ColorPalette.paletteColor5)
    }
}
