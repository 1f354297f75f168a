package effects

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.nav.core.ContextHost

/**
 * A screen under a top bar titled [title], with its [extraAction] at the bar's end and, when given, a back arrow that
 * runs [backNavigation]; the fragment that shows it runs the view effects of [viewModel] ([alertdialog.UsesViewEffects]).
 */
@Composable
fun UsesViewEffects(
    viewModel: ViewEffectSource,
    title: String,
    backNavigation: (() -> Unit)?,
    extraAction: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) = alertdialog.UsesViewEffects(
    FragmentManager.findFragment<Fragment>(LocalView.current) as ContextHost, viewModel, title, backNavigation,
    rightSideIcon = extraAction, content = content,
)
