/*
 * Holds the label for the new-feature sheet's OK button: a centered, bold caption that reads the
 * play-video string resource.
 */
package app.newfeature

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.ColorPalette
import app.ui.components.Typography

object NewFeatureComposables {
    /**
     * Typed as a RowScope lambda so it can be handed directly to a Button's content slot.
     */
    val buttonLabelContent: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.new_feature_play_video)
        Text(
            text = text,
            color = ColorPalette.paletteColor5,
            textAlign = TextAlign.Center,
            style = Typography.CaptionStyles.captionMediumBold
        )
    }
}
