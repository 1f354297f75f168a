/*
 * Turns a SingleEducationModalState into Compose UI for an education modal. showBottomSheet dims
 * the whole screen and pins a card to the bottom, filling it with showModalContent and then
 * showFooter. showFooter adds an optional "do not show again" checkbox and an optional cancel link
 * around showActionButtons, which draws the primary button through showPrimaryButton and then the
 * secondary and tertiary ones. Each function only reads flags and texts from the state and reports
 * taps through the callbacks it is given; the checkbox's checked value is the only state held
 * here. showDescriptionList and WithSideActionButtons are separate layouts of the same title,
 * description and toolContent pairs.
 */
package education.modal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search.TextButton
import app.search.TextButtonWithSubtitle as TextButtonWithSubtext
import theme.ColorSpec

@Composable
internal fun showPrimaryButton(
    state: SingleEducationModalState,
    onPrimaryButtonClicked: () -> Unit
) {
    // When this flag is false nothing is emitted, and neither the click callback nor the enabled
    // flag has any effect.
    if (state.primaryButtonVisible) {
        // A subtext switches to the two-line button variant
        state.primaryButtonTextSecondary?.let { subtext ->
            TextButtonWithSubtext(
                state.primaryButtonText,
                subtext,
                Modifier.fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .padding(start = 24.dp)
                    .padding(end = 24.dp)
                    .testTag("primary_education_button"),
                state.primaryButtonEnabled,
                RoundedCornerShape(100),
                textAlign = if (state.primaryButtonTextAlignCenterEnabled) TextAlign.Center else null,
                onClick = onPrimaryButtonClicked
            )
        } ?: TextButton(
            state.primaryButtonText,
            Modifier.fillMaxWidth()
                .padding(vertical = 4.dp)
                .padding(start = 24.dp)
                .padding(end = 24.dp)
                .testTag("primary_education_button"),
            state.primaryButtonEnabled,
            RoundedCornerShape(100),
            textAlign = if (state.primaryButtonTextAlignCenterEnabled) TextAlign.Center else null,
            onClick = onPrimaryButtonClicked
        )
    }
}

/**
 * Buttons are stacked top to bottom in a fixed order of primary, secondary, tertiary, each shown
 * only if its own visible flag is set, so any subset can appear.
 */
@Composable
internal fun showActionButtons(
    state: SingleEducationModalState,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit,
    onTertiaryButtonClicked: () -> Unit
) {
    showPrimaryButton(state, onPrimaryButtonClicked)
    if (state.secondaryButtonVisible) {
        // The secondary button passes true as its third argument, so unlike the primary it ignores
        // any enabled flag in the state, and it is the one tagged as the outline action button.
        TextButton(
            state.secondaryButtonText,
            Modifier.fillMaxWidth()
                .padding(vertical = 4.dp)
                .padding(start = 24.dp)
                .padding(end = 24.dp)
                .testTag("outline_action_button"),
            true,
            RoundedCornerShape(100),
            backgroundColor = ColorSpec.highlightColor,
            contentColor = ColorSpec.defaultTextColor,
            textAlign = TextAlign.Center,
            onClick = onSecondaryButtonClicked
        )
    }
    // The tertiary button carries no test tag, so UI tests cannot select it by tag as they can the
    // other two.
    if (state.tertiaryButtonVisible) {
        // Padding comes after fillMaxWidth, so the visible button is the parent width minus 48dp;
        // in a 360dp wide card it is 312dp. A corner size of 100 percent gives fully rounded ends.
        TextButton(
            state.tertiaryButtonText,
            Modifier.fillMaxWidth()
                .padding(vertical = 4.dp)
                .padding(start = 24.dp)
                .padding(end = 24.dp),
            true,
            RoundedCornerShape(100),
            backgroundColor = ColorSpec.tertiaryButtonColor,
            contentColor = ColorSpec.paletteColor5,
            textAlign = TextAlign.Center,
            onClick = onTertiaryButtonClicked
        )
    }
}

/**
 * The tertiary callback arrives here as onTeritaryButtonClicked and is handed to showFooter as
 * onTertiaryButtonClicked.
 */
@Composable
internal fun showBottomSheet(
    state: SingleEducationModalState,
    onDoNotShowMeAgainCheckedChange: (checked: Boolean) -> Unit,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit,
    onTeritaryButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // While the flag is set, onDismiss is called once from an effect after composition, and the
    // sheet below is not drawn.
    if (state.shouldDismissAfterContentEnabled) {
        // The effect is keyed on Unit, so recompositions while the flag stays set do not start it
        // again. If the flag turns false and then true, the effect leaves and re-enters
        // composition and calls onDismiss a second time.
        LaunchedEffect(Unit) { onDismiss() }
        // Returning here means the dimming Surface is never drawn while a dismissal is pending.
        return
    }

    // The 60 percent black fill covers the whole screen behind the card.
    Surface(
        modifier = Modifier.fillMaxSize().testTag("bottom_sheet"),
        color = Color.Black.copy(alpha = 0.6f)
    ) {
        // Arrangement.Bottom pushes the card to the lower edge, and the 16dp padding keeps it off
        // the screen edges.
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(16.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            Card(modifier = Modifier.fillMaxWidth(), elevation = 4.dp) {
                Column {
                    // Content and footer share one inner Column, so the footer always starts
                    // directly below the description, messages and subtitle.
                    showModalContent(state)
                    showFooter(
                        state = state,
                        onDoNotShowMeAgainCheckedChange = onDoNotShowMeAgainCheckedChange,
                        onPrimaryButtonClicked = onPrimaryButtonClicked,
                        onSecondaryButtonClicked = onSecondaryButtonClicked,
                        onTertiaryButtonClicked = onTeritaryButtonClicked,
                        onCancelButtonClicked = onCancelButtonClicked
                    )
                }
            }
        }
    }
}


@Composable
internal fun showFooter(
    state: SingleEducationModalState,
    onDoNotShowMeAgainCheckedChange: (checked: Boolean) -> Unit,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit,
    onTertiaryButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit
) {
    // The checked value is remembered here rather than read from the state, so it starts unchecked
    // every time the footer enters composition. Because it is remembered before the visibility
    // check, it keeps its value if the checkbox is hidden and shown again while the footer stays
    // composed.
    var isDoNotShowMeAgainChecked by remember { mutableStateOf(false) }
    if (state.doNotShowMeAgainVisible) {
        Row(
            modifier = Modifier.padding(0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The local value is updated first so the box redraws with the new mark, then the same
            // value is passed to the caller.
            Checkbox(
                checked = isDoNotShowMeAgainChecked,
                onCheckedChange = {
                    isDoNotShowMeAgainChecked = it
                    onDoNotShowMeAgainCheckedChange(it)
                }
            )
            Text(text = stringResource(id = R.string.nh_education_modal_do_not_show_again))
        }
    }
    showActionButtons(
        state = state,
        onPrimaryButtonClicked = onPrimaryButtonClicked,
        onSecondaryButtonClicked = onSecondaryButtonClicked,
        onTertiaryButtonClicked = onTertiaryButtonClicked
    )
    // The cancel link follows the action buttons, so it is always the last item in the card.
    if (state.cancelButtonVisible) {
        // The link turns the highlight color only while the success content is shown; otherwise it
        // uses the default text color.
        ClickableText(
            text = AnnotatedString(stringResource(id = R.string.nh_education_modal_cancel)),
            modifier = Modifier.padding(16.dp).testTag("cancel_button"),
            style = TextStyle(
                color = if (state.successModalContentEnabled) ColorSpec.highlightColor else ColorSpec.defaultTextColor
            ),
            onClick = { onCancelButtonClicked() }
        )
    }
}

@Composable
internal fun showModalContent(state: SingleEducationModalState) {
    // Items stack in this order: optional image, title, description, success row, error row,
    // optional subtitle.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        val data = state.educationModalData
        // A null image skips both the spacer and the picture, so the title sits just 16dp below
        // the card's top edge.
        data.image?.let {
            // A Spacer with 16dp padding on every side takes 32dp of height above the image.
            Spacer(modifier = Modifier.padding(16.dp))
            // The 48dp icon is tinted with the palette color only when imageTinted is set;
            // otherwise it is drawn in its own colors.
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(48.dp).testTag("image"),
                colorFilter = if (data.imageTinted) ColorFilter.tint(ColorSpec.paletteColor5) else null
            )
        }
        Text(
            text = data.title,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("title"),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = data.description,
            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("description"),
            textAlign = TextAlign.Center
        )
        // Success and error are checked separately, so both rows can appear together, success
        // first.
        if (state.successModalContentEnabled) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both message rows use the same info icon and tint and differ only in their
                // string resource.
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    tint = ColorSpec.iconTint
                )
                Text(
                    text = stringResource(id = R.string.nh_education_modal_success),
                    modifier = Modifier,
                    textAlign = TextAlign.Center
                )
            }
        }
        if (state.errorModalContentEnabled) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    tint = ColorSpec.iconTint
                )
                Text(
                    text = stringResource(id = R.string.nh_education_modal_error),
                    modifier = Modifier,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The subtitle comes after any message rows and uses the palette color that also tints the
        // image.
        data.subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                color = ColorSpec.paletteColor5,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
internal fun showDescriptionList(state: SingleEducationModalState) {
    Column {
        // Everything in this layout depends on an image being set. With a null image the Column
        // stays empty, and the title, description and toolContent are not drawn either.
        state.educationModalData.image?.let { image ->
            Spacer(modifier = Modifier.padding(4.dp))
            val data = state.educationModalData

            Text(
                text = data.title,
                modifier = Modifier.padding(top = 4.dp).testTag("title"),
                color = ColorSpec.titleColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
            // Each 8dp padded Spacer adds 16dp of vertical gap between blocks.
            Spacer(modifier = Modifier.padding(8.dp))
            Row {
                Image(painter = painterResource(id = image), contentDescription = null)
                // The weighted Spacer takes all width the image does not use, which holds the
                // image at the start of the row.
                Spacer(modifier = Modifier.Companion.weight(1f))
            }
            Spacer(modifier = Modifier.padding(8.dp))
            Text(
                text = data.description,
                modifier = Modifier.testTag("description"),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.padding(8.dp))
            // Each pair draws its first text in bold, then its second text, then a 16dp gap, in
            // list order. An empty list adds nothing after the description's gap.
            state.toolContent.map {
                Text(
                    text = it.first,
                    modifier = Modifier.testTag("description_secondary_bold"),
                    color = ColorSpec.titleColor,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
                Text(
                    text = it.second,
                    modifier = Modifier.testTag("description_secondary"),
                    color = ColorSpec.titleColor,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.padding(8.dp))
            }
        }
    }
}

/**
 * The tool's content beside the modal's title: each toolContent pair as one row, its first part at
 * the start in bold and its second at the end.
 */
@Composable
internal fun WithSideActionButtons(state: SingleEducationModalState) {
    // spacedBy puts 8dp between the title and the first row and between every two rows.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = state.educationModalData.title,
            modifier = Modifier.testTag("title"),
            color = ColorSpec.titleColor,
            fontWeight = FontWeight.Bold
        )
        // Each pair is split into label and value, one row per pair in list order.
        state.toolContent.forEach { (label, value) ->
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = label, fontWeight = FontWeight.Bold, color = ColorSpec.titleColor)
                // The weighted Spacer takes all width the two texts do not use, which pushes each
                // value to the end edge while labels stay at the start.
                Spacer(modifier = Modifier.weight(1f))
                // Every value shares the same tag, so a test that selects by it gets one node per
                // toolContent pair.
                Text(text = value, modifier = Modifier.testTag("tool_content_value"))
            }
        }
    }
}
