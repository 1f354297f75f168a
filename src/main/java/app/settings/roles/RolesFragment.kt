/*
 * Lists the roles that the role selection view model emits, by name. A tap sends the navigation's
 * permission screen effect for that role's id through the view model.
 */
package app.settings.roles

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import databinding.RolesBinding
import kotlinx.coroutines.launch
import role.selection.RoleSelectionViewModel
import role.selection.RoleViewState
import ui.screen.ViewModelHost

/** The account's roles, by name, as role selection loads them; each opens its permission screen. */
class RolesFragment(
    private val viewModelFactory: RoleSelectionViewModel.RoleSelectionViewModelFactory,
    private val navigation: RoleSession,
) : BaseBindingFragment<RolesBinding>(), ViewModelHost<RolesBinding, RoleSelectionViewModel, RoleViewState> {

    override val viewModel: RoleSelectionViewModel by viewModels(factoryProducer = { viewModelFactory.create() })

    override val title: String get() = getString(R.string.roles_title)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        RolesBinding.inflate(inflater, parent, attachToRoot)

    override fun RolesBinding.addViewListeners() {
        // Collected in the view's lifecycle scope, so collection stops with the view and starts
        // again when a new view is created.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission replaces the adapter and the click listener together, so a tapped
            // position always indexes the same list the names came from; for example, position 2
            // gives roles[2].id.
            viewModel.roles.collect { roles ->
                rolesList.adapter = ArrayAdapter(root.context, android.R.layout.simple_list_item_1, roles.map { it.name })
                // A tapped role opens its permission screen.
                rolesList.setOnItemClickListener { _, _, position, _ ->
                    viewModel.sendViewEffect(navigation.createFragmentAction(roles[position].id))
                }
            }
        }
    }

    override fun onViewModelInitialized() {}
}
