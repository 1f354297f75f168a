/*
 * Draws a padded column with a bold caption-style title above a default-styled subtext, all
 * wrapped in ToggleSwitch.
 */
package app.ui.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ToggleSwitch
import app.ui.components.Typography
import B0.h0_2
import B0.C0_2

@Composable
fun TitledText(text: String, subtext: String) {
    ToggleSwitch {
    // IntrinsicSize.Max sizes the column to its widest child's maximum intrinsic width, and
    // padding after background keeps the spacing inside the background.
    Column(
        Modifier
            .width(IntrinsicSize.Max)
            .background(h0_2.e, C0_2.a)
            .padding(16.dp)
    ) {
        Text(
            text = text,
            style = Typography.CaptionStyles.captionMediumBold,
        )
        // No style is given, so this text takes the surrounding default text style.
        Text(
            text = subtext,
        )
    }
    }
}
