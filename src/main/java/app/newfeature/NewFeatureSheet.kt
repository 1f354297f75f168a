/*
 * Draws the new-feature sheet as a full-height, centered column. From top to bottom it holds an
 * uppercase pill headline, the brand logo, body text, two icon-and-text rows, and an OK button
 * pushed to the bottom. The only input is onOkClicked, which goes straight to the button, so the
 * sheet holds no state. Every element carries a test tag that UI tests can find it by, so renaming
 * a tag can break those tests.
 */
package app.newfeature

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.ColorPalette
import app.ui.components.Typography
import java.util.Locale

internal object NewFeatureSheet {
    @Composable
    fun NewFeatureContent(onOkClicked: () -> Unit) {
        // Padding comes before fillMaxHeight, so the 32 dp inset is taken from the full height and
        // the children get what is left.
        Column(
            modifier = Modifier
                .padding(32.dp)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Locale.ROOT makes the uppercasing independent of the device locale; under a Turkish
            // locale, for example, "i" would otherwise become a dotted capital I.
            val newFeature = stringResource(R.string.new_feature_headline)
                .uppercase(Locale.ROOT)
            // The background is applied before the two paddings, so the circle shape covers the
            // padded area and forms a pill around the text. With maxLines 1 and ellipsis, a long
            // translation is cut off instead of wrapping the pill.
            Text(
                modifier = Modifier
                    .testTag("new feature")
                    .background(ColorPalette.paletteColor10, CircleShape)
                    .padding(vertical = 12.dp)
                    .padding(horizontal = 24.dp),
                text = newFeature,
                color = ColorPalette.paletteColor6,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.HeadlineStyles.headlineMedium
            )

            // Vertical gaps run 32, 24, 24 and 16 dp between the headline, logo, body and the two
            // feature rows.
            Spacer(Modifier.height(32.dp))
            // The logo is scaled to the fixed 110 dp height while keeping its aspect ratio. A null
            // contentDescription marks it as decorative for accessibility services.
            Image(
                painter = painterResource(R.drawable.brand_logo),
                contentDescription = null,
                modifier = Modifier
                    .testTag("milwaukee_logo")
                    .height(110.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillHeight
            )
            Spacer(Modifier.height(24.dp))
            // The body text is centered, while the two feature rows below are left-aligned.
            val newFeatureBody = stringResource(R.string.new_feature_video_components)
            Text(
                modifier = Modifier.testTag("initiate service order text"),
                text = newFeatureBody,
                color = ColorPalette.paletteColor6,
                textAlign = TextAlign.Center,
                style = Typography.LabelStyles.labelLargeBold
            )
            Spacer(Modifier.height(24.dp))
            // Each feature row is a 40 dp wide icon, a 16 dp gap, then left-aligned caption text;
            // this one uses the green check icon.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_green_check),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag("warranty green check icon")
                        .width(40.dp),
                    contentScale = ContentScale.FillWidth
                )
                Spacer(Modifier.width(16.dp))
                val optimizedForCompose = stringResource(R.string.optimized_for_compose)
                Text(
                    modifier = Modifier.testTag("access service warranty info text"),
                    text = optimizedForCompose,
                    color = ColorPalette.paletteColor6,
                    textAlign = TextAlign.Left,
                    style = Typography.HeadlineStyles.headlineCaption
                )
            }
            Spacer(Modifier.height(16.dp))
            // Same layout as the row above, with the calendar icon and the quality text.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_calendar),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag("calendar icon")
                        .width(40.dp),
                    contentScale = ContentScale.FillWidth
                )
                Spacer(Modifier.width(16.dp))
                val newFeaturesIncrease = stringResource(R.string.new_features_quality_embed)
                Text(
                    modifier = Modifier.testTag("ensure you have most accurate info text"),
                    text = newFeaturesIncrease,
                    color = ColorPalette.paletteColor6,
                    textAlign = TextAlign.Left,
                    style = Typography.HeadlineStyles.headlineCaption
                )
            }
            // The weighted spacer takes all height left in the column, which pins the button to
            // the bottom; it relies on the column filling the maximum height.
            Spacer(Modifier.weight(1f))

            // RoundedCornerShape(50) is a percentage, so the corners are half the button's height
            // and the ends are fully round.
            Button(
                onClick = onOkClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("ok button"),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(backgroundColor = ColorPalette.paletteColor2),
                content = NewFeatureComposables.buttonLabelContent
            )
        }
    }
}
