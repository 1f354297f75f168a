/*
 * Shows one role's permissions. The role id comes from the fragment's argument and keys the view
 * model, and each view state sets the content visibility, the icon, the name and the permission
 * rows.
 */
package app.settings.roles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.roles.showPermissions
import app.util4.BindingArgsFragment
import com.ralvalia.mymilwaukee.R
import databinding.RoleBinding
import ui.screen.ViewModelHost

/** A role's permission screen: the role that the roles list hands on by its id, and what it grants. */
class RoleFragment(
    private val viewModelFactory: RolePermissionsViewModel.RolePermissionsViewModelFactory,
) : BindingArgsFragment<RoleBinding, Long>(), ViewModelHost<RoleBinding, RolePermissionsViewModel, RolePermissionsState> {

    private val roleId: Long by arg()

    /**
     * Built on first access, so roleId is read from the arguments only at that point.
     */
    override val viewModel: RolePermissionsViewModel by viewModels(factoryProducer = { viewModelFactory.create(roleId) })

    override val title: String get() = getString(R.string.roles_title)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        RoleBinding.inflate(inflater, parent, attachToRoot)

    /**
     * Registers no listeners; the screen only displays state.
     */
    override fun RoleBinding.addViewListeners() {}

    override fun onViewModelInitialized() {}

    override fun RoleBinding.updateView(viewState: RolePermissionsState) {
        roleContent.isVisible = viewState.contentCardsVisible
        // With no icon id, the image view keeps whatever it showed before.
        viewState.roleIconId?.let { roleIcon.setImageResource(it) }
        roleName.text = viewState.roleName
        showPermissions(viewState)
    }
}
