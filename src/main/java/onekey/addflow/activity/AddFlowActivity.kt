package onekey.addflow.activity

import android.view.LayoutInflater
import brivenex.BriveNexAction
import com.ralvalia.mymilwaukee.databinding.ActivityUnauthenticatedBinding
import effects.ViewEffect
import observers.BaseActivity

/**
 * The add flow's activity, which the getting-started step "Add your tools" and the inventory list's add action start
 * with no extras. No file holds it; its first screen is the item type choice (BriveNexFragment, by
 * BriveNexAction), whose up arrow finishes the flow.
 */
class AddFlowActivity : BaseActivity<ActivityUnauthenticatedBinding, Unit>() {

    override val bindingFactory: (LayoutInflater) -> ActivityUnauthenticatedBinding = ActivityUnauthenticatedBinding::inflate

    override val initialFragment: ViewEffect get() = BriveNexAction()
}
