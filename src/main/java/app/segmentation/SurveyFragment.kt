/*
 * Shows the segmentation survey in a dialog and closes it when the survey is finished. A
 * hand-written factory builds the view model from the app component, a ComposeView renders the
 * survey, and a lifecycle coroutine waits for isDone before dismissing.
 */
package app.segmentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.api.UserQuestionsApi
import app.nav.core.DialogHost
import com.ralvalia.onekey.core.CoreApplication
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first

/**
 * The item group survey that the inventory list's navigator shows (ItemGroupFragmentAction): the segmentation
 * survey ([SegmentSurveyScreen]), which closes once it is answered or skipped.
 */
class SurveyFragment : DialogFragment(), DialogHost {

    /**
     * Built once per fragment on first access, with a new MainScope and dependencies taken from
     * the application's component.
     */
    val viewModel: SegmentationViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                val graph = CoreApplication.instance.appComponent
                return SegmentationViewModel(MainScope(), graph.retrofit.b(UserQuestionsApi::class.java), graph.userProfileSource) as VM
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the fragment itself is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent { SegmentSurveyScreen(viewModel) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launchWhenStarted {
            // Suspends until the state first has isDone true, after a successful submit or a
            // close; dismissing with state loss allowed avoids an exception if state was already
            // saved.
            viewModel.state.first { it.isDone }
            dismissAllowingStateLoss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
