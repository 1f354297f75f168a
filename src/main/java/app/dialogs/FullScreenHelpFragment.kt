package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import alertdialog.FullScreenHelpContent
import design.FullScreenHelpConfig
import theme.AppTheme

/**
 * A help page over the whole screen: the title and body of the [FullScreenHelpConfig] that [FullScreenHelpFactory]
 * puts under "fullScreenHelpConfig", as [FullScreenHelpContent] lays them out.
 */
class FullScreenHelpFragment : Fragment() {
    private val config by lazy { requireArguments().getSerializable("fullScreenHelpConfig") as FullScreenHelpConfig }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            val content = FullScreenHelpContent(config.helpContent)
            setContent { AppTheme { content() } }
        }

    fun interface Factory {
        fun create(config: FullScreenHelpConfig): FullScreenHelpFragment
    }
}
