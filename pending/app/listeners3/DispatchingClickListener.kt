/*
 * Routes a click to one of eight branches chosen by kind. Each branch casts target and payload to
 * the types it expects and passes the click on to a view model, adapter listener, result store or
 * sheet. The casts are unchecked, so a kind paired with the wrong target or payload throws
 * ClassCastException only when the view is clicked. Branches 5 and 6 read form text from the
 * binding at click time, not when the listener is built.
 */
package app.listeners3

import addtracker.TrackingTagKitItemsFragment
import alertdialog.DialogButton
import alertdialog.DialogState
import android.view.View
import app.profiles.dao.ProfileDaoItem
import app.ui.components.ColorPalette
import changeitemslist.ChangeItemsAdapter
import changeitemsmodel.ChangeItem
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.AuditInventoryFragment
import countrypicker.CountryPickerSheet
import effects.ViewEffect
import graphics.ColorSpec
import kitlist.KitAdapter
import kitmodel.Kit
import kotlinx.coroutines.launch
import onekey.addflow.data.ProductSummary
import onekey.places.data.PlacesInventoryItem
import onekey.surveys.networkuser.NetworkUserSurveyFragment
import onekey.unauthenticated.country.selector.Country
import review.ReviewFragment
import reviewbinding.ReviewFormBinding
import setutils.toggle
import surveyactions.PrimaryButtonAction
import surveyactions.SecondaryButtonAction
import surveybinding.NetworkUserSurveyBinding
import toolprofiles.ToolProfilePickerFragment
import validation.EmailValidator

// One click listener shared by several screens; kind selects the handler, target and payload are its captured values.
class DispatchingClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any kind other than 0 through 6 falls to the else branch, which treats target as a
        // country picker sheet.
        when (kind) {
            0 -> (target as AuditInventoryFragment).viewModel.onInventoryItemSelected((payload as PlacesInventoryItem).id)
            1 -> {
                val item = payload as ProductSummary
                val repo = (target as TrackingTagKitItemsFragment).viewModel.value
                // The result is published before the pop event is sent, so it is already stored
                // when navigation leaves the screen.
                repo.`repository`.publishResult(repo.`resultKey`, item)
                repo.sendEvent(repo.`navigator`.pop)
            }
            // Toggles the item's id in the current selection.
            2 -> {
                val adapter = target as ChangeItemsAdapter
                val item = payload as ChangeItem
                val vm = adapter.viewModel
                // A mutable copy is toggled and then stored as a new immutable set, so selectedIds
                // gets a new instance and the old one is never changed; onSelectionChanged runs
                // only after the assignment.
                val set = vm.selectedIds.toMutableSet()
                toggle(set, item.id)
                vm.selectedIds = set.toSet()
                vm.onSelectionChanged()
            }
            3 -> (target as KitAdapter).listener.onKitSelected((payload as Kit).id)
            // Selects the profile only when exactly one profile has the item's id.
            4 -> {
                val fragment = target as ToolProfilePickerFragment
                val view = payload as ProfileDaoItem
                val vm = fragment.viewModel.value
                // singleOrNull gives null both when no profile matches and when two or more share
                // the id, and in both cases the click does nothing.
                val profile = vm.profiles.value.singleOrNull { it.id == view.id }
                if (profile != null) {
                    vm.profileSelection.select(profile)
                }
            }
            // Validates the review form and submits it.
            5 -> {
                val fragment = target as ReviewFragment
                val binding = payload as ReviewFormBinding
                val vm = fragment.viewModel.value
                val rating = binding.ratingBar.rating
                val headline = binding.headlineInput.text.toString()
                val review = binding.reviewInput.text.toString()
                val location = binding.locationInput.text.toString()
                val nickname = binding.nicknameInput.text.toString()
                val email = binding.emailInput.text.toString()
                // The checks run in order and stop at the first failure, so only one error is
                // shown; for example, a blank headline together with an invalid email reports only
                // the headline error.
                if (headline.isBlank()) {
                    vm.showError(2131887210)
                } else if (review.isBlank()) {
                    vm.showError(2131887215)
                } else if (location.isBlank()) {
                    vm.showError(2131887211)
                } else if (nickname.isBlank()) {
                    vm.showError(2131887213)
                } else if (!EmailValidator.isValid(email)) {
                    vm.showError(2131887209)
                } else if (rating < 1) {
                    vm.showError(2131887214)
                } else {
                    // The loading effect and isSubmitting are set before the coroutine starts, so
                    // they are in place while submitReview runs; onClick returns without waiting
                    // for it.
                    vm.sendEvent(ViewEffect.Loading)
                    vm.state.isSubmitting = true
                    vm.launch {
                        vm.submitReview(rating, headline, nickname, location, email, review)
                    }
                }
            }
            // Stores the comments and asks for confirmation in a dialog.
            6 -> {
                val fragment = target as NetworkUserSurveyFragment
                val binding = payload as NetworkUserSurveyBinding
                val vm = fragment.viewModel.value
                val comments = binding.commentsInput.text.toString()
                // The comments are stored on vm before the dialog is sent, so they are already
                // there when either button action, both built from vm, is clicked.
                vm.comments = comments
                val primaryAction = PrimaryButtonAction(vm)
                val secondaryAction = SecondaryButtonAction(vm)
                val provider = vm.resourceProvider
                val title = provider.getString(2131889195)
                val message = provider.getString(2131889869)
                val primaryText = provider.getString(2131888194)
                // Only the primary button gets an explicit colour; the secondary button keeps the
                // DialogButton defaults.
                val primaryButton = DialogButton(primaryText, ColorSpec(ColorPalette.primary), onClick = primaryAction)
                val secondaryText = provider.getString(2131886717)
                val buttons = listOf(primaryButton, DialogButton(secondaryText, onClick = secondaryAction))
                vm.sendEvent(DialogState(title, message, buttons, DialogState.ButtonLayout.HORIZONTAL, false))
            }
            else -> {
                val sheet = target as CountryPickerSheet
                val country = payload as Country
                val resultKey = sheet.resultKey
                // As in branch 1, the result is published before the sheet is dismissed.
                sheet.resultStore.publishResult(resultKey, country)
                sheet.dismiss()
            }
        }
    }
}
