package alertdialog

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialogs.ComposeScreen
import app.nav.core.ContextHost
import effects.ViewEffectSource

/**
 * A screen under a top bar titled [topTitle], whose close button runs [firstOptionClicked];
 * [fragment] runs the navigation effects of [viewModel].
 */
@Composable
fun ScreenWithOptions(
    fragment: ContextHost,
    viewModel: ViewEffectSource,
    topTitle: String,
    firstOptionClicked: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) = UsesViewEffects(fragment, viewModel, topTitle, firstOptionClicked, content = content)

/** The same screen, under the parameter names of the warranty services screen: [onBack] closes it. */
@Composable
fun ScreenWithOptions(
    screen: ComposeScreen,
    viewModel: ViewEffectSource,
    title: String,
    onBack: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) = UsesViewEffects(screen, viewModel, title, onBack, content = content)

/** The same screen under the tool details' names: [onBackClick] closes it. */
@Composable
fun ScreenWithOptions(
    viewModel: ViewEffectSource,
    title: String,
    onBackClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) = ScreenWithOptions(viewModel, title, onBack = onBackClick, content = content)

/**
 * The same screen for a fragment that hands itself in by its view: the fragment that shows it runs the effects; [actions]
 * stand at the top bar's end.
 */
@Composable
fun ScreenWithOptions(
    viewModel: ViewEffectSource,
    title: String,
    onBack: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) = UsesViewEffects(FragmentManager.findFragment<Fragment>(LocalView.current) as ContextHost, viewModel, title, onBack, rightSideIcon = actions, content = content)

/**
 * The same screen under the edit person's names: [topBarActions] show as the top bar's action button, which runs
 * [options]; the top bar's back is the system's.
 */
@Composable
fun ScreenWithOptions(
    viewModel: ViewEffectSource,
    title: String,
    options: () -> Unit,
    topBarActions: @Composable () -> Unit,
    screenContent: @Composable (PaddingValues) -> Unit,
) {
    val back = androidx.activity.compose.LocalOnBackPressedDispatcherOwner.current
    ScreenWithOptions(viewModel, title, onBack = { back?.onBackPressedDispatcher?.onBackPressed() }, actions = {
        androidx.compose.material.IconButton(onClick = options) { topBarActions() }
    }, content = screenContent)
}

/** A screen under a top bar titled [title] without a close button; [contextHost] runs the navigation effects of [navigator]. */
@Composable
fun ScreenWithOptions(
    contextHost: ContextHost,
    navigator: ViewEffectSource,
    title: String,
    content: @Composable (PaddingValues) -> Unit,
) = UsesViewEffects(contextHost, navigator, title, null, content = content)

/** [ScreenWithContent] under the education screen's names: [contextHost] runs the navigation effects of [navigator]. */
@Composable
fun ScreenWithContent(
    contextHost: ContextHost,
    navigator: ViewEffectSource,
    content: @Composable (PaddingValues) -> Unit,
) = ScreenWithContent(screen = contextHost, viewModel = navigator, content = content)
