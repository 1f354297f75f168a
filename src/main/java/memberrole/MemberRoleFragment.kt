package memberrole

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.nav.core.BundleStore
import app.nav.core.DialogHost
import app.nav.core.TwoKeyBundle
import app.core.Result
import app.results.Results
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailViewModel
import com.ralvalia.mymilwaukee.R
import kotlinx.coroutines.launch
import mappers.toPersonRequest
import onekey.base.ui.navigation.results.ResultKey
import onekey.data.role.RoleSummary
import person.model.PersonRepository
import personnel.PersonExtra
import roles.RoleRepository

/**
 * Picks a person's role among the account's roles, or none (id -1). Opened with the result key
 * that the pick is answered under and the role id that is checked; or, from the person detail, with
 * the person (under [BUNDLE_KEY]), whose role the pick changes.
 */
class MemberRoleFragment(
    private val roles: RoleRepository,
    private val results: Results,
    private val persons: PersonRepository,
) : DialogFragment(), DialogHost, TwoKeyBundle<ResultKey<RoleSummary>, Long>, BundleKeyProvider<Long> {

    override val BUNDLE_KEY_1: BundleKey<ResultKey<RoleSummary>> get() = TwoKeyBundle.BundleKeyFactory.resultKey(this)
    override val BUNDLE_KEY_2: BundleKey<Long> get() = TwoKeyBundle.BundleKeyFactory.idKey(this)
    override val BUNDLE_KEY: BundleKey<Long> = BundleKey(MemberRoleFragment::class.java.name)

    /**
     * The dialog's choices ([roles]), the checked one's index ([roleState], also [selection]), the role picked
     * ([selectedRole]), and where the pick is answered: [results] under [requestKey].
     */
    inner class ViewModel {
        val roles = mutableListOf<RoleSummary>()
        val roleState = RoleState()
        val selection get() = roleState
        var selectedRole: RoleSummary? = null
        val results get() = this@MemberRoleFragment.results

        @Suppress("UNCHECKED_CAST")
        val requestKey get() = BundleCompat.getParcelable(requireArguments(), BUNDLE_KEY_1.name, ResultKey::class.java) as ResultKey<RoleSummary>
    }

    class RoleState {
        var selectedIndex = -1
    }

    val viewModel = ViewModel()

    private val personId get() = requireArguments().getLong(BUNDLE_KEY.name, -1L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The person detail's navigator puts it in the detail's place (a replace): it shows as a dialog all the same.
        if (personId >= 0) showsDialog = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        @Suppress("UNCHECKED_CAST")
        val resultKey = BundleCompat.getParcelable(arguments, BUNDLE_KEY_1.name, ResultKey::class.java) as ResultKey<RoleSummary>?
        var checkedId = arguments.getLong(BUNDLE_KEY_2.name, -1L)
        val choices = viewModel.roles.apply { clear(); add(RoleSummary(-1L, getString(R.string.unassigned))) }
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.select_dialog_singlechoice)
        adapter.add(choices.first().name)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.assigned_role)
            .setSingleChoiceItems(adapter, 0) { _, which ->
                if (resultKey != null) {
                    results.setResult(resultKey, choices[which])
                    dismiss()
                } else lifecycleScope.launch {
                    val person = persons.getPersonById(personId).await()
                    val saved = persons.updatePerson(personId, person.toPersonRequest().copy(roleId = choices[which].id.takeIf { it >= 0 })).await()
                    // The detail tells of the change ("Role successfully changed.") once the backend has it.
                    if (saved is Result.Success) BundleStore.putBundle(PersonExtra.RoleChanged, PeopleDetailViewModel::class.java)
                    parentFragmentManager.popBackStack()
                }
            }
            .create()
        lifecycleScope.launch {
            if (resultKey == null) checkedId = persons.getPersonById(personId).await().roleId ?: -1L
            roles.getRoles().forEach { role ->
                choices += RoleSummary(role.id, role.name)
                adapter.add(role.name)
            }
            // The dialog's show checks the builder's first entry: the person's role is checked once it shows.
            lifecycle.withStarted { dialog.listView.setItemChecked(choices.indexOfFirst { it.id == checkedId }.coerceAtLeast(0), true) }
        }
        return dialog
    }

    /** From the person detail it stands in the detail's place on the back stack: cancelling goes back to the detail. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (personId >= 0) parentFragmentManager.popBackStack()
    }

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
