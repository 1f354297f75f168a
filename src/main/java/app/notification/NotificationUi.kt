/*
 * Renders a notification described by DeviceState as a table item: a leading icon, then a weighted
 * column with heading, body text or custom content and action buttons, plus an optional trailing
 * dismiss control. NotificationCard calls ActionButtons, and both read dismissHidden so that a
 * non-null dismiss handler shows up in exactly one place. Button and link handlers are wrapped in
 * remembered InvokeJob instances.
 */
package app.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.search.LinkText
import app.search.SearchField
import app.ui.components.AccentColor
import app.ui.components.ErrorColor
import app.ui.components.HeadlineStyles
import app.ui.components.NeutralColor
import app.ui.components.WarningColor
import app.util.Item
import app.util.LocalAppColors
import app.util.TableScope
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

/**
 * The flags pick the fallback icon only when the notification has no iconRes; they are checked in
 * the order primary, warning, error, success, so isPrimary wins if several are true.
 */
@Composable
fun TableScope.NotificationCard(notification: DeviceState, isPrimary: Boolean = false, isError: Boolean = false, isWarning: Boolean = false, isSuccess: Boolean = false, label: String? = null) {
	Item(
		label = label,
		verticalAlignment = Alignment.Top,
		horizontalArrangement = Arrangement.spacedBy(12.dp)
	) {
		val dismiss = notification.dismiss
		val iconRes = notification.iconRes
		// An explicit iconRes takes precedence over the flag-based vector icon, and its tint falls
		// back to the ambient content color at the ambient content alpha.
		if (iconRes != null) {
			Icon(
				painter = painterResource(iconRes),
				contentDescription = notification.iconDescription,
				modifier = Modifier
					.size(20.dp)
					.testTag("notification_icon"),
				tint = notification.iconTint ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
			)
		} else {
			// Icon and tint follow the requested kind; a dismissable notification falls back to a warning icon
			val (icon, tint) = when {
				isPrimary -> h0.b_2.a() to AccentColor
				isWarning -> h0.d_2.a() to WarningColor
				isError -> h0.d_2.a() to ErrorColor
				isSuccess -> h0.d_2.a() to NeutralColor
				dismiss != null -> Icons.Outlined.WarningAmber to WarningColor
				else -> h0.d_2.a() to NeutralColor
			}
			Icon(
				imageVector = icon,
				contentDescription = notification.iconDescription,
				modifier = Modifier.testTag("notification_icon"),
				tint = tint
			)
		}

		// Weight 1 lets this column take all the width left over after the icon and any trailing
		// dismiss control.
		Column(modifier = Modifier.weight(1f)) {
			// The let returns Unit after drawing, so the plain heading is used only when
			// headingRes is null; with neither set, no heading is drawn.
			notification.headingRes?.let { headingRes ->
				Text(
					text = stringResource(headingRes),
					modifier = Modifier.testTag("notification_heading"),
					style = HeadlineStyles.heading
				)
			} ?: notification.heading?.let { heading ->
				Text(
					text = heading,
					modifier = Modifier.testTag("notification_heading"),
					style = HeadlineStyles.heading
				)
			}

			// Resource text wins over plain text, and an empty string is used when both are null;
			// the value goes unused when customContent is set.
			val text = notification.textRes?.let { stringResource(it) } ?: notification.text ?: ""

			val customContent = notification.customContent
			if (customContent != null) {
				customContent()
			} else {
				val onContentClick = notification.onContentClick
				if (onContentClick != null) {
					// Keying remember on the handler keeps one InvokeJob across recompositions and
					// creates a new one only when the lambda instance changes.
					LinkText(
						text = text,
						modifier = Modifier.testTag("notification_content"),
						linkText = "",
						onClick = remember(onContentClick) { InvokeJob(onContentClick) }
					)
				} else {
					Text(
						text = text,
						modifier = Modifier.testTag("notification_content")
					)
				}
			}

			ActionButtons(notification)
		}

		// ActionButtons draws the dismiss text button only when dismissHidden is false, so a
		// non-null dismiss appears either here or there, never in both places.
		if (notification.dismissHidden && dismiss != null) {
			SearchField(
				modifier = Modifier.align(Alignment.CenterVertically),
				onClick = dismiss
			)
		}
	}
}

/**
 * The secondary text serves only as the icon's content description and is never drawn as text.
 */
@Composable
fun TableScope.NotificationRow(text: String, secondary: String? = null, icon: ImageVector, tint: Color) {
	Item(
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.spacedBy(12.dp)
	) {
		Icon(
			imageVector = icon,
			contentDescription = secondary,
			modifier = Modifier.testTag("notification_icon"),
			tint = tint
		)
		Text(
			text = text,
			modifier = Modifier.testTag("notification_content")
		)
	}
}

/**
 * Buttons wrap onto further lines when the row is too narrow and align to its end; the primary
 * button needs both a non-null action and showPrimary.
 */
@Composable
fun ActionButtons(notification: DeviceState) {
	FlowRow(
		modifier = Modifier.fillMaxWidth(),
		mainAxisAlignment = MainAxisAlignment.End,
		crossAxisAlignment = FlowCrossAxisAlignment.End
	) {
		notification.action?.let {action ->
			if (notification.showPrimary) {
				TextButton(
					onClick = remember(action) { InvokeJob(action) },
					modifier = Modifier
						.testTag("notification_primary_button"),
					colors = ButtonDefaults.textButtonColors(
						contentColor = LocalAppColors.current.buttonText,
					),
				) {
					Text(
						notification.content,
					)
				}
			}
		}
		notification.dismiss?.let {dismiss ->
			if (!notification.dismissHidden) {
				// The 8dp start padding separates this button from the primary button when both
				// share a line.
				TextButton(
					onClick = remember(dismiss) { InvokeJob(dismiss) },
					modifier = Modifier
						.padding(start = 8.dp)
						.testTag("notification_dismiss_button"),
					colors = ButtonDefaults.textButtonColors(
						contentColor = LocalAppColors.current.buttonText
					)
				) {
					Text(
						text = stringResource(R.string.dismiss),
					)
				}
			}
		}
	}
}
