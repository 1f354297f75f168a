package onekey.tools.legacy.tool.management

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.util4.BindingArgsFragment
import com.ralvalia.mymilwaukee.R
import onekey.addflow.claimownership.ClaimOwnershipParams
import javax.inject.Provider

/**
 * The management screen of a tool that the app manages the legacy way, for the tool that its [LegacyIxdaVexParams]
 * name: it leads to the tool's controls, to its profiles and to its claim of ownership.
 */
class IxdaVexFragment(
    private val navigation: Provider<out LegacyIxdaVexNavigation>,
) : BindingArgsFragment<IxdaVexFragment.Binding, LegacyIxdaVexParams>() {

    val params: LegacyIxdaVexParams by arg()

    /** Makes the screen for a tool's params, as the management's route opens it. */
    fun interface IxdaVexComponent {
        fun create(params: LegacyIxdaVexParams): IxdaVexFragment
    }

    class Binding(private val root: LinearLayout, val btnToolControls: Button, val btnManageProfiles: Button, val btnClaim: Button) : ViewBinding {
        override fun getRoot() = root
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): Binding {
        val context = inflater.context
        val toolControls = Button(context).apply { setText(R.string.legacy_tool_controls) }
        val manageProfiles = Button(context).apply { setText(R.string.legacy_manage_profiles) }
        val claim = Button(context).apply { setText(R.string.claim_ownership_button) }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolControls)
            addView(manageProfiles)
            addView(claim)
        }
        return Binding(root, toolControls, manageProfiles, claim)
    }

    override fun Binding.addViewListeners() {
        btnToolControls.setOnClickListener { onNewViewEffect(navigation.get().lorvoVel()) }
        btnManageProfiles.setOnClickListener { onNewViewEffect(navigation.get().manageProfiles(params.mpbid)) }
        btnClaim.setOnClickListener { onNewViewEffect(navigation.get().briveVex(ClaimOwnershipParams(mpbid = params.mpbid))) }
    }

    /** The screen for [params]. */
    fun withParams(params: LegacyIxdaVexParams) = apply { arguments = bundleOf(BUNDLE_KEY.key to params) }
}
