/*
 * Renders a DialogState as a Material alert dialog drawn over a full-screen DialogBackground
 * layer. AlertDialog picks one of two renderers: ConfirmDismissAlertDialog maps the buttons into
 * the Material confirm and dismiss slots, while AlertDialogContent builds the button area itself
 * as a row or a column. Both renderers use AlertDialogTitle for the header and share one close
 * sequence: the pressed button's onClick, then dialog.onConfirm, then onDismiss with the dialog.
 * The cancelable flag enables closing by back press or outside tap, and those run the same close
 * sequence without any button onClick.
 */
package alertdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import theme.DialogBackground
import theme.Stop

/**
 * One or two horizontal buttons use the confirm and dismiss slots; everything else goes to the
 * custom button layout.
 */
@Composable
fun AlertDialog(
    dialog: DialogState,
    onDismiss: (DialogState) -> Unit
) {
    // The full-size column paints the background behind the dialog and centers the dialog
    // vertically.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DialogBackground),
        verticalArrangement = Arrangement.Center
    ) {
        val horizontal = dialog.orientation == DialogState.Orientation.HORIZONTAL
        // One or two horizontal buttons go into the confirm and dismiss slots.
        if (horizontal && dialog.buttons.size in 1..2) {
            ConfirmDismissAlertDialog(dialog, onDismiss)
        } else {
            // Reached for vertical orientation with any button count, and for horizontal
            // orientation with zero or three or more buttons; the computed flag selects the row or
            // column layout.
            AlertDialogContent(onDismiss, dialog, horizontal)
        }
    }
}

/**
 * Fills the buttons slot directly, so any number of buttons can appear, and colors them by type in
 * the row layout or by contentColor in the column layout.
 */
@Composable
fun AlertDialogContent(
    onDismiss: (DialogState) -> Unit,
    dialog: DialogState,
    horizontal: Boolean
) {
    // Every close path ends here, both button presses and onDismissRequest, so dialog.onConfirm
    // runs even when the dialog is dismissed by back press or an outside tap.
    val onClose: () -> Unit = {
        dialog.onConfirm()
        onDismiss(dialog)
    }

    AlertDialog(
        onDismissRequest = { onClose() },
        buttons = {
            if (horizontal) {
                Column(
                    modifier = Modifier.height(IntrinsicSize.Min),
                    horizontalAlignment = Alignment.End
                ) {
                    // The Min intrinsic height makes the row as tall as its tallest button's
                    // minimum height.
                    Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                        // weight(1f) gives every button an equal share of the row, so with three
                        // buttons each gets a third of the width, minus its 8dp padding on each
                        // side.
                        dialog.buttons.forEach { button ->
                            TextButton(
                                onClick = {
                                    button.onClick()
                                    onClose()
                                },
                                modifier = Modifier
                                    .padding(8.dp)
                                    .weight(1f),
                                colors = buttonColors(button.type)
                            ) {
                                Text(text = button.text)
                            }
                        }
                    }
                }
            } else {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp)
                ) {
                    // Buttons stack full width in list order. RoundedCornerShape(50) is a
                    // percentage, so each corner radius is half the button height, which gives
                    // pill-shaped ends. button.type is ignored here, and a null contentColor falls
                    // back to the theme primary color.
                    dialog.buttons.forEach { button ->
                        TextButton(
                            onClick = {
                                button.onClick()
                                onClose()
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("alert_dialog_column"),
                            shape = RoundedCornerShape(50),
                            colors = ButtonDefaults.textButtonColors(
                                contentColor = button.contentColor ?: MaterialTheme.colors.primary
                            )
                        ) {
                            Text(text = button.text)
                        }
                    }
                }
            }
        },
        title = { AlertDialogTitle(dialog) },
        text = {
            dialog.message?.let { description ->
                Text(
                    text = description,
                    modifier = Modifier.testTag("alert_dialog_description")
                )
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = dialog.cancelable,
            dismissOnClickOutside = dialog.cancelable
        )
    )
}

@Composable
fun ConfirmDismissAlertDialog(
    dialog: DialogState,
    onDismiss: (DialogState) -> Unit
) {
    // Needs one or two buttons, which the caller guarantees; last() would throw on an empty list.
    // With two buttons the second is confirm and the first is dismiss. With one button it is the
    // confirm button and the dismiss slot stays empty.
    val confirmButton = dialog.buttons.last()
    val dismissButton = if (dialog.buttons.size == 1) null else dialog.buttons.first()

    val onClose: () -> Unit = {
        dialog.onConfirm()
        onDismiss(dialog)
    }

    AlertDialog(
        onDismissRequest = { onClose() },
        confirmButton = {
            TextButton(
                onClick = {
                    confirmButton.onClick()
                    onClose()
                }
            ) {
                Text(text = confirmButton.text)
            }
        },
        dismissButton = {
            if (dismissButton != null) {
                TextButton(
                    onClick = {
                        dismissButton.onClick()
                        onClose()
                    }
                ) {
                    Text(text = dismissButton.text)
                }
            }
        },
        title = { AlertDialogTitle(dialog) },
        text = {
            dialog.message?.let { description ->
                Text(
                    text = description,
                    modifier = Modifier.testTag("alert_dialog_description")
                )
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = dialog.cancelable,
            dismissOnClickOutside = dialog.cancelable
        )
    )
}


@Composable
fun AlertDialogTitle(dialog: DialogState) {
    val title = dialog.title
    val icon = dialog.icon
    // The plain title is used only when centeredTitle is false and there is no icon; an icon alone
    // switches to the centered layout. A null title renders as empty text in both branches.
    if (!dialog.centeredTitle && icon == null) {
        Text(
            text = title ?: "",
            modifier = Modifier.testTag("alert_dialog_title")
        )
    } else {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (icon != null) {
                // takeOrElse keeps icon.tint unless it is Unspecified, and otherwise uses the
                // current content color at the current content alpha. The DialogMeasurePolicy
                // layout places the icon's baseline at its bottom edge.
                Icon(
                    painter = painterResource(icon.drawable),
                    contentDescription = stringResource(R.string.custom_drill_work_light_duration),
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .layout(DialogMeasurePolicy)
                        .testTag("alert_dialog_halo_icon"),
                    tint = icon.tint.takeOrElse { LocalContentColor.current.copy(alpha = LocalContentAlpha.current) }
                )
            }
            // Only the centered variant gets the bold 24sp centered style; the plain branch uses
            // the slot's default text style.
            Text(
                text = title ?: "",
                modifier = Modifier.testTag("alert_dialog_title"),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Used only by the horizontal row layout. It mixes text, filled and outlined defaults, and only
 * PRIMARY and SECONDARY set a background color.
 */
@Composable
fun buttonColors(buttonType: ButtonType) =
    when (buttonType) {
        ButtonType.PRIMARY -> ButtonDefaults.textButtonColors(
            backgroundColor = MaterialTheme.colors.primaryVariant,
            contentColor = MaterialTheme.colors.primary
        )

        ButtonType.SECONDARY -> ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = MaterialTheme.colors.onError
        )

        ButtonType.TERTIARY -> ButtonDefaults.outlinedButtonColors(
            contentColor = MaterialTheme.colors.primary
        )

        // DESTRUCTIVE changes only the text color, to the theme's Stop color, and keeps the
        // default text-button background.
        ButtonType.DESTRUCTIVE -> ButtonDefaults.textButtonColors(
            contentColor = Stop
        )
    }
