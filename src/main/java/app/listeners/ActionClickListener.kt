/*
 * The integer kind picks one of six click actions, and target and payload are cast to the types
 * that action needs. Kinds 0 and 1 pass a list entry to its screen's view model. Kind 2 hides the
 * keyboard and dismisses a dialog, and kind 3 hides it and submits a form. Kind 4 toggles a kit
 * item's selection and refreshes the audit, and any other kind submits the password screen.
 * Nothing is checked when the listener is built; the casts run only on click.
 */
package app.listeners

import android.view.View
import app.collections.toggle
import app.dialog.InputDialogFragment
import app.dialogbinding.InputDialogBinding
import app.form.FormFragment
import app.formbinding.FormBinding
import app.keyboard.hideKeyboard
import app.kit.KitItem
import app.password.PasswordFragment
import app.passwordbinding.PasswordBinding
import com.ralvalia.mymilwaukee.itemdetail.personlist.PersonSummary
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search.TransferSearchItemsFragment
import com.ralvalia.mymilwaukee.search.search.ItemSummary
import kotlinx.coroutines.launch
import onekey.kits.audit.KitAuditFragment
import onekey.shared.ui.PasswordEntryField

/**
 * Each kind needs its matching target and payload types: a mismatch throws ClassCastException from
 * the as casts at click time, not at construction.
 */
class ActionClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as SearchablePersonListFragment).viewModel.onMoreOptionsClicked(payload as PersonSummary)
            1 -> (target as TransferSearchItemsFragment).viewModel.onEntryClicked(payload as ItemSummary)
            2 -> {
                val binding = target as InputDialogBinding
                val dialog = payload as InputDialogFragment
                hideKeyboard(binding.input)
                dialog.dismiss()
            }
            3 -> {
                val binding = target as FormBinding
                val fragment = payload as FormFragment
                hideKeyboard(binding.input)
                val viewModel = fragment.viewModel
                // launch returns at once, so onClick ends before submit completes.
                viewModel.launch { viewModel.submit() }
            }
            4 -> {
                val fragment = target as KitAuditFragment
                val item = payload as KitItem
                val viewModel = fragment.viewModel
                // The id is toggled in selectedIds before both refreshes, so items and selection
                // are rebuilt from the updated set.
                toggle(viewModel.selectedIds, item.id)
                viewModel.refreshItems()
                viewModel.refreshSelection()
            }
            else -> {
                val fragment = target as PasswordFragment
                val binding = payload as PasswordBinding
                val viewModel = fragment.viewModel
                val safc = binding.safcField.binding.editText.text.toString()
                val passwordField: PasswordEntryField = binding.passwordField
                val password = passwordField.binding.editText.text.toString()
                // Both texts and the validity flag are read here, before launching, so the
                // coroutine submits the field values as they were at click time.
                val isValidPass = passwordField.isPasswordValid()
                viewModel.launch { viewModel.submit(safc, isValidPass, password) }
            }
        }
    }
}
