/*
 * Routes a click to one of many unrelated screens, dialogs and list items by switching on an
 * integer action code fixed at construction, with target as the object that branch acts on. Each
 * branch casts target to the type it expects, then calls into that object's view model, dialog or
 * callback, mostly to navigate, dismiss or toggle state. The caller must pair each code with a
 * target of the matching type, because a mismatched pair throws a ClassCastException when the
 * click arrives.
 */
package app.clicks

import alerts.AlertDialogFragment
import analytics.AnalyticsEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import colors.ColorHelper
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedAdapter
import com.ralvalia.mymilwaukee.places.list.addplace.homebase.HomeBaseDetailsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.AuditInventoryFragment
import com.ralvalia.mymilwaukee.refactor.view.TextEntryWithValidationDialogFragment
import alertdialog.DialogButton
import dialogs.DialogEvent
import dropdown.DropDownFragment
import errors.ErrorFragment
import filterbar.ExpandToggleItem
import filterbar.MaterialOptionItem
import filterbar.MaterialSection
import filterbar.ResetItem
import filters.FilterListViewModel
import infoscreen.InfoFragment
import infosheet.InfoBottomSheet
import kotlinx.coroutines.launch
import links.LinkBuilder
import onekey.addflow.brivenex.BriveNexFragment
import onekey.addflow.selecttracker.SelectTrackerFragment
import onekey.kits.barcode.BarcodeFragment
import onekey.openlink.lorvovel.ui.custom.BaselineActionButtonsComponentView
import onekey.openlink.lorvovel.ui.custom.ToolInformationComponentView
import onekey.places.removeperson.RemovePersonFragment
import onekey.settings.main.SettingsFragment
import orderinfo.OrderInfoFragment
import permutations.PermutationFragment
import permutations.PermutationSelectionHandler
import picker.PickerContent
import picker.PickerDialogEvent
import prompts.PromptDialogFragment
import rb.o_2
import support.SupportFragment
import text.TextSource
import text.buttonLabel
import userguide.UserGuideFragment

/**
 * Only action 20 works without a target, since it uses the clicked view instead; every other
 * branch casts target to a non-null type, so a null target fails there.
 */
class ClickActionListener(
    @JvmField val action: Int,
    @JvmField val target: Any?
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Branches 0 through 2 forward directly to a single no-argument listener or view model
            // method.
            0 -> (target as GettingStartedAdapter).listener.showAccessVideoLibrary()
            1 -> (target as HomeBaseDetailsFragment).let { fragment -> fragment.viewModel.addImageClicked() }
            2 -> (target as AuditInventoryFragment).let { fragment -> fragment.viewModel.onViewSummaryClicked() }
            // The input is rejected if o_2.I returns true for any validation item, given the
            // current text and the case-sensitivity flag; otherwise it is accepted.
            3 -> (target as TextEntryWithValidationDialogFragment).let { d ->
                if (d.inputValidationItems.any { item ->
                        o_2.I(
                            item,
                            d.inputTextValue,
                            d.caseSensitiveInput
                        )
                    }) {
                    // On rejection the field shows the validation message, the positive button is
                    // disabled and greyed out, and focus returns to the field so the user can edit
                    // it. The colour is set only while the fragment still has a context.
                    d.binding?.inputLayout?.setError(d.validationMessage)
                    d.positiveButton?.setEnabled(false)
                    d.context?.let { d.positiveButton?.setTextColor(ColorHelper.getColor(R.color.ok_shop_vac_gray, it)) }
                    d.binding?.inputField?.requestFocus()
                } else {
                    // On acceptance the optional text callback receives the text first, and then
                    // the normal positive-button handling runs.
                    d.inputActionWithText?.invoke(d.inputTextValue)
                    d.onPositiveButtonClick()
                }
            }
            4 -> (target as BriveNexFragment).viewModel.let { viewModel ->
                val trackerFlowEnabled = viewModel.featureFlags.isTrackerFlowEnabled()
                val navigation = viewModel.navigation
                // Item types are shown only when the tracker flag is off and the account lacks
                // tracker access; if either is true, the user goes to tracker types. For example,
                // flag off with access leads to tracker types.
                if (!trackerFlowEnabled && !viewModel.accountSettings.hasTrackerAccess()) {
                    viewModel.navigate(navigation.toItemTypes())
                } else {
                    viewModel.navigate(navigation.toTrackerTypes())
                }
            }
            5 -> (target as OrderInfoFragment).viewModel.let { viewModel ->
                val url = LinkBuilder.build(viewModel.appConfig.orderInfoUrl)
                val title = viewModel.resourceProvider.getString(2131888311)
                // If LinkBuilder.build returns null for the configured URL, the click does
                // nothing, although the title has already been looked up.
                if (url != null) {
                    viewModel.navigate(viewModel.navigation.toWebView(url, title))
                }
            }
            6 -> (target as SelectTrackerFragment).viewModel.let { viewModel ->
                val event = AnalyticsEvent.AddFlow.ScreenViewed(AnalyticsEvent.AddFlow.Screen.TrackingSolutionSelection)
                viewModel.analytics.track(event)
                viewModel.navigate(viewModel.navigation.toGetStarted())
            }
            7 -> (target as InfoBottomSheet).let { sheet -> sheet.dismiss() }
            // The view model is reached through a Lazy, so reading value creates it on first
            // access.
            8 -> (target as InfoFragment).viewModelLazy.value.let { viewModel ->
                viewModel.navigate(viewModel.navigation.pop)
            }
            9 -> (target as AlertDialogFragment).let { dialog -> dialog.dismiss() }
            // The expanded flag is flipped in place on the existing drop-down state object instead
            // of replacing that object.
            10 -> (target as DropDownFragment).viewModelLazy.value.dropDownState.let { state ->
                state.isExpanded = !state.isExpanded
            }
            11 -> (target as BarcodeFragment).viewModel.let { viewModel ->
                viewModel.navigate(viewModel.navigation.toScanner())
            }
            // The component's optional callback receives the view itself; nothing happens while
            // the callback is unset.
            12 -> (target as BaselineActionButtonsComponentView).let { view -> view.onButtonsClick?.invoke(view) }
            13 -> (target as ToolInformationComponentView).let { view -> view.onInfoClick?.invoke(view) }
            14 -> (target as SupportFragment).let { fragment -> fragment.viewModel.openContactUs() }
            15 -> (target as PermutationFragment).viewModel.let { viewModel ->
                val options = viewModel.optionsState().names?.toTypedArray() ?: return
                val onSelected = PermutationSelectionHandler(viewModel, options)
                val title = TextSource.Res(2131889179)
                // Preselect the option that matches the current permutation, or -1 if none does
                val selectedIndex = options.indexOfFirst { it == viewModel.currentState().permutation?.key?.id }
                val content = PickerContent.Options(options, selectedIndex, onSelected)
                val button = buttonLabel(2131886158)
                viewModel.navigate(PickerDialogEvent(title, content, button))
            }
            16 -> (target as UserGuideFragment).viewModel.let { viewModel ->
                val provider = viewModel.resourceProvider
                viewModel.navigate(
                    DialogEvent(
                        provider.getString(2131888949),
                        provider.getString(2131888953),
                        listOf(DialogButton(provider.getString(2131886165)))
                    )
                )
            }
            17 -> (target as RemovePersonFragment).let { fragment ->
                fragment.viewModel.launch {
                    fragment.viewModel.removePerson()
                }
            }
            18 -> (target as PromptDialogFragment).let { dialog -> dialog.dismiss() }
            19 -> (target as SettingsFragment).let { fragment ->
                fragment.viewModel.launch {
                    fragment.viewModel.signOut()
                }
            }
            // Hide the keyboard and drop focus from the focused child
            20 -> view!!.findFocus()?.let { focus ->
                (focus.context.getSystemService("input_method") as? InputMethodManager)?.hideSoftInputFromWindow(
                    focus.windowToken,
                    0
                )
                focus.clearFocus()
            }
            21 -> (target as MaterialOptionItem).viewModel.let { viewModel ->
                val section = MaterialSection()
                viewModel.materialSection = section
                section.itemCallback = androidx.recyclerview.widget.h_2()
                viewModel.selectMode(FilterListViewModel.Mode.MATERIAL)
                viewModel.listener.onItemChanged(2, viewModel)
            }
            22 -> (target as ExpandToggleItem).viewModel.let { viewModel ->
                viewModel.updateState(viewModel.state.copy(isExpanded = !viewModel.state.isExpanded))
            }
            // Action 23 hands reset to the item's listener. Any code outside 0 to 23 falls to the
            // final branch, which treats target as an ErrorFragment and pops navigation.
            23 -> (target as ResetItem).listener.onReset()
            else -> (target as ErrorFragment).viewModel.let { viewModel ->
                viewModel.navigate(viewModel.navigation.pop)
            }
        }
    }

}
