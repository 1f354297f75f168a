/*
 * Builds the Compose UI for an education screen and a profile list, driven by the state flow of a
 * `Navigator` view model. `showEducationScreen` reads that state on each emission and picks one of
 * two layouts. When setup is needed, it shows the explanatory panel from
 * `contentDetailBottomSheet` with a close callback. Otherwise it shows an `AppUpdateLayout` that
 * wraps a `ScreenWithOptions` holding the profile list. `addEducationItem` adds one list row with
 * an async image, optional texts and an arrow shown only for clickable rows. Completion is
 * signalled by emitting `Unit` on `navigator.completeEvents`, both from the update-state callback
 * and from the pause action.
 */
package education

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import analytics.AnalyticsEvent
import app.device.analyticsLabel
import app.image.toImageData
import app.nav.core.ContextHost
import app.search.TextButtonWithSubtitle
import app.ui.components.paletteColor1
import app.ui.components.paletteColor2
import app.ui.list.Item
import app.ui.list.ListScope
import app.ui.list.LocalSpacing
import app.ui.modifier.paddingStart
import app.util2.Utils.surfaceLayout
import alertdialog.ScreenWithContent
import alertdialog.ScreenWithOptions
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import ids.R
import update.ui.AppUpdateLayout
import update.ui.rememberUpdateState

@Composable
fun ContextHost.showEducationScreen(
    navigator: Navigator = viewModel(),
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // `collectAsState` triggers a recomposition on each new value of `navigator.state`, so the
    // branch below is chosen again every time the state changes.
    val state by navigator.state.collectAsState()

    // The trailing callback reports completion through `completeEvents`; the Boolean returned by
    // `tryEmit` is not checked.
    val updateState = rememberUpdateState(
        state.appUpdateState,
        true,
        true,
    ) {
        navigator.completeEvents.tryEmit(Unit)
    }

    // `isSetupNeeded` selects between the education panel and the update/profile layout.
    if (state.isSetupNeeded) {
        ScreenWithContent(
            contextHost = this,
            navigator = navigator,
        ) {
            Column {
                contentDetailBottomSheet(
                    onCloseEducation = {
                        navigator.onCloseEducation()
                    }
                )
                // The caller's `content` is placed after the panel inside the same `Column`, so it
                // appears below it.
                content()
            }
        }
    } else {
        val request = Modifier.fillMaxSize()
        // These are local functions rather than lambdas so they can be passed as the references
        // `::startAction` and `::pauseAction`.
        fun startAction() {
            navigator.collectProfiles()
        }
        fun pauseAction() {
            // The label is null when there is no active profile or the profile has no device; in
            // that case the event is tracked with null.
            val deviceLabel = navigator.activeProfile()?.device?.analyticsLabel()

            navigator.analytics.track(AnalyticsEvent.Profiles.Setup.Action(deviceLabel))
            navigator.completeEvents.tryEmit(Unit)
        }

        // The fifth argument is true only while `state.isLoading` is false. The `updateCard` given
        // to the trailing lambda is passed unchanged to `profileListContent`.
        AppUpdateLayout(
            updateState,
            ::startAction,
            request,
            ::pauseAction,
            !state.isLoading,
        ) { updateCard ->
            val title = state.header?.title ?: stringResource(id = R.string.your_profiles)
            ScreenWithOptions(
                contextHost = this@showEducationScreen,
                navigator = navigator,
                title = title,
            ) {
                profileListContent(
                    updateCard = updateCard,
                    content = content,
                    state = state,
                )
            }
        }
    }
}

@Composable
fun contentDetailBottomSheet(
    onCloseEducation: () -> Unit
) {
    Surface {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Kotlin's `uppercase()` without arguments is locale-invariant, so the label is
            // uppercased the same way on every device locale.
            val appFeaturesText = stringResource(id = R.string.what_this_app_actually_does).uppercase()
            Text(
                text = appFeaturesText,
                modifier = Modifier
                    .drawBehind { drawRect(color = paletteColor1) }
                    .padding(PaddingValues(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 12.dp)),
                fontWeight = FontWeight.Bold,
            )

            Surface(
                shape = RoundedCornerShape(16.dp),
                color = paletteColor2,
            ) {}

            Column(
                verticalArrangement = Arrangement.spacedBy(23.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.benefits_sub),
                    style = MaterialTheme.typography.h5,
                )

                Text(
                    text = stringResource(id = R.string.steady_battery_notification),
                    textAlign = TextAlign.Center,
                )
            }

            // `weight(1f)` inside the `Column` takes all leftover vertical space, which pushes the
            // OK button to the bottom of the panel.
            surfaceLayout(
                modifier = Modifier.weight(1f),
            )

            TextButtonWithSubtitle(
                text = stringResource(id = R.string.ok),
                modifier = Modifier
                    .fillMaxWidth(fraction = 1.0f),
                shape = RoundedCornerShape(50),
                onClick = onCloseEducation
            )
        }
    }
}

@Composable
fun ListScope.addEducationItem(
    icon: String?,
    title: String?,
    subtitle: String?,
    description: String?,
    onAction: (() -> Unit)? = null,
) {
    Item(onClick = onAction) {
        // Falls back to the bundled drawable when no icon is given or it can't be resolved
        val model = remember(icon) {
            icon?.toImageData() ?: R.drawable.ic_launcher_background
        }
        // `Size.ORIGINAL` loads the image at full size rather than at the 64dp display size. The
        // same drawable is used as the fallback model, the placeholder and the error image, and
        // the crossfade lasts 300 ms.
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(model)
                .size(Size.ORIGINAL)
                .placeholder(R.drawable.ic_launcher_background)
                .error(R.drawable.ic_launcher_background)
                .crossfade(300)
                .build()
        )
        Image(
            painter = painter,
            contentDescription = stringResource(id = R.string.profile_image),
            modifier = Modifier.size(64.dp),
            contentScale = ContentScale.Crop,
        )

        // With `fill = true` the text area takes all width left after the 64dp image and the
        // optional arrow.
        Row(
            modifier = Modifier
                .weight(1f, fill = true)
                .paddingStart(LocalSpacing.current.itemSpacing / 2),
        ) {
            Column(
                modifier = Modifier
                    .weight(1f),
            ) {
                // Each text line is emitted only when its value is non-null, so a row with all
                // three null shows just the image.
                title?.let { text ->
                    Text(
                        text = text,
                        style = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold),
                    )
                }

                subtitle?.let { text ->
                    Text(text = text)
                }

                description?.let { text ->
                    Text(
                        text = buildAnnotatedString {
                            // The description is shown after a bold localized prefix and a single
                            // space; for a description "X" the text reads "<prefix> X".
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(stringResource(id = R.string.based_on_your_bt))
                            }
                            append(" ")
                            append(text)
                        },
                    )
                }
            }
        }

        // The arrow appears only when `onAction` is non-null, which is also the only case in which
        // `Item` gets a click handler.
        if (onAction != null) {
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = stringResource(id = R.string.choose_one_action),
            )
        }
    }
}
