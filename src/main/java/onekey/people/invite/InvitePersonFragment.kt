package onekey.people.invite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.args.ArgDelegate
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util4.BindingBaseFragment
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import invitebinding.InvitePersonBinding
import invitestate.InvitePersonViewState
import kotlinx.coroutines.launch
import ui.screen.ViewModelHost

/**
 * Invites a person to the account: their e-mail address and one of the account's roles (the list's
 * first entry is none). It is opened with the person's id under [BUNDLE_KEY]; sending invites the person
 * with the role (the address shown is the stored one: the view model takes no typed address), cancelling goes back.
 */
class InvitePersonFragment(
    viewModelFactory: InvitePersonViewModel.ViewModelFactory
) : BindingBaseFragment<InvitePersonBinding>(),
    ViewModelHost<InvitePersonBinding, InvitePersonViewModel, BaseViewModel.ViewState>,
    BundleKeyProvider<Long> {

    override val BUNDLE_KEY: BundleKey<Long> = BundleKey(InvitePersonFragment::class.java.name)

    private val personId: Long by ArgDelegate(BUNDLE_KEY)

    /** The spinner's entry as the screen put it there: the spinner's own callback for it is no person's pick. */
    private var shownEntry = 0

    override val viewModel: InvitePersonViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactory.create(personId) }
    )

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        InvitePersonBinding.inflate(inflater, parent, attachToRoot)

    override fun InvitePersonBinding.updateView(viewState: BaseViewModel.ViewState) {
        val state = viewState as InvitePersonViewState
        etInviteEmail.isEnabled = state.emailInputEnabled
        tvInviteError.text = state.errorMessage
        btnSendInvite.isEnabled = state.inviteButtonEnabled
        if (spInviteRole.selectedItemPosition != state.selectedPosition + 1) spInviteRole.setSelection(state.selectedPosition + 1)
    }

    override fun onViewModelInitialized() {
        viewModel.emailLiveData.observe(viewLifecycleOwner) { binding.etInviteEmail.setText(it) }
        viewModel.rolesLiveData.observe(viewLifecycleOwner) { roles ->
            binding.spInviteRole.adapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_item, listOf(getString(R.string.invite_person_role)) + roles.map { it.name }
            )
            // A new adapter starts on its first entry ("Role"): the spinner keeps the view model's role instead.
            shownEntry = ((viewModel.viewState as InvitePersonViewState).selectedPosition + 1).coerceAtMost(roles.size)
            binding.spInviteRole.setSelection(shownEntry)
        }
    }

    override fun InvitePersonBinding.addViewListeners() {
        spInviteRole.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == shownEntry) return
                shownEntry = position
                (viewModel.viewState as InvitePersonViewState).selectedPosition = position - 1
                viewModel.selectedRole = viewModel.rolesLiveData.value?.getOrNull(position - 1)
                viewModel.updateViewState()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        btnSendInvite.setOnClickListener { viewModel.launch { viewModel.invitePerson() } }
        btnInviteCancel.setOnClickListener { viewModel.sendViewEffect(viewModel.navigation.pop) }
    }
}
