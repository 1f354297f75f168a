/*
 * Wraps the Material Button in text-labelled composables that turn plain background and content
 * colors into ButtonDefaults.buttonColors and pass shape, elevation and enabled state through
 * unchanged. TextButton can add a 1dp start and top offset with adjusted content padding,
 * uppercase its label and set an accessibility description. TextButtonWithSubtitle stacks two
 * labels, and AlphaTextButton draws an outlined style whose border follows the enabled state.
 * ActionButton is a full-width preset built on TextButton. The composables keep no state, and
 * clicks go straight to the caller's onClick.
 */
package app.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import layout.borderedPadding

/**
 * The default contentColor comes from contentColorFor, so a theme background such as primary gets
 * its matching on-color unless the caller overrides it.
 */
@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,

    backgroundColor: Color = MaterialTheme.colors.primary,
    allCaps: Boolean = false,
    contentColor: Color = contentColorFor(backgroundColor),

    elevation: ButtonElevation? = null,
    textAlign: TextAlign? = null,

    contentDescription: String? = null,

    bordered: Boolean = false,

    onClick: () -> Unit,

) {
    // A bordered button is shifted by 1dp at the start and top and uses adjusted content padding.
    val buttonModifier = if (bordered) modifier.padding(start = 1.dp, top = 1.dp) else modifier

    // When bordered, the content padding is derived from the Material default by borderedPadding;
    // otherwise the default padding is used as is.
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = contentColor),
        contentPadding = if (bordered) borderedPadding(ButtonDefaults.ContentPadding) else ButtonDefaults.ContentPadding
    ) {


        // With allCaps, only the displayed text is uppercased, so a label of "Search" shows as
        // "SEARCH" while the caller's string is unchanged.
        Text(
            text = if (allCaps) text.uppercase() else text,

            modifier = Modifier.semantics {
                // The description is set on the label's semantics whether or not the caller passes
                // one, because a null argument falls back to the empty-string default.
                this.contentDescription = contentDescription ?: ""
            },


            textAlign = textAlign,
        )
    }
}

/**
 * Unlike TextButton, this variant has no border option, no accessibility description and always
 * uses the default content padding.
 */
@Composable
fun TextButtonWithSubtitle(
    text: String,
    secondaryText: String,

    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,

    backgroundColor: Color = MaterialTheme.colors.primary,
    allCaps: Boolean = false,
    contentColor: Color = contentColorFor(backgroundColor),

    elevation: ButtonElevation? = null,
    textAlign: TextAlign? = null,

    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = contentColor),
    ) {
        // The column fills the button's content width, and the primary text stacks above the
        // secondary one, both following allCaps and textAlign.
        Column(
            modifier = Modifier.fillMaxWidth(1.0f),
        ) {
            Text(
                text =if(allCaps) text.uppercase() else text,
                textAlign = textAlign
            )
            Text(
                text =if(allCaps) secondaryText.uppercase() else secondaryText,
                textAlign = textAlign
            )
        }
    }
}

/**
 * The default colors give an outlined look, with a surface background and primary text; the label
 * is shown exactly as given, with no allCaps option.
 */
@Composable
fun AlphaTextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,

    borderWidth: Dp = 1.dp,
    contentColor: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = MaterialTheme.colors.surface,

    elevation: ButtonElevation? = null,
    textAlign: TextAlign? = null,

    onClick: () -> Unit,
) {
    // The border takes the content color while enabled and a faded color otherwise.
    val borderColor = if (enabled) contentColor else MaterialTheme.colors.onSurface.copy(alpha = 0.25f)

    // When disabled, the border switches to onSurface at 25% alpha, while Material's default
    // disabled colors handle the background and text.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        border = BorderStroke(borderWidth, borderColor),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = contentColor)
    ) {


        Text(
            text = text,
            textAlign = textAlign
        )
    }
}

/** A full-width text button in [color] with a white label, found in tests by [testTag]. */
@Composable
fun ActionButton(text: String, color: Color, onClick: () -> Unit, testTag: String) = TextButton(
    text = text,
    modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp).semantics { this.testTag = testTag },
    backgroundColor = color,
    contentColor = Color.White,
    onClick = onClick,
)
