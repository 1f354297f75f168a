/*
 * Shows a form for adding a service record to an inventory item and passes every user edit to
 * ServiceRecordAddViewModel, which owns the form state. The view model is created from the item
 * params read from the fragment arguments. Results that other screens send back, such as a chosen
 * service type or pending document uploads, are forwarded to it. Date, type and cost are drawn
 * from each new view state in updateView. A text watcher caps the cost as it is typed and exists
 * only between onResume and onPause. Serviced-by and note text are sent only when their field
 * loses focus.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.add

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.util4.BindingArgsFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentServiceRecordAddBinding
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost
import screen.get

class ServiceRecordAddFragment(
    override val results: Results,
    viewModelSource: ServiceRecordAddViewModel.Source
) : BindingArgsFragment<FragmentServiceRecordAddBinding, InventoryItemViewModelParams>(),
    ViewModelHost<FragmentServiceRecordAddBinding, ServiceRecordAddViewModel, ServiceRecordAddViewModel.ServiceRecordAddViewState>,
    AcceptsResult<ServiceRecordAddEditNavigation.ServiceRecordAddEditResults<*>> {

    override val title: String?
        get() = getString(R.string.action_add_service_record)

    /**
     * The item params from the fragment arguments; the viewModel delegate below reads them when it
     * builds the view model.
     */
    val params: InventoryItemViewModelParams by arg()

    /**
     * The view model is built from the injected source with the params, so a view model always
     * belongs to one item.
     */
    override val viewModel: ServiceRecordAddViewModel by get(viewModelSource) { create(params) }

    /**
     * Each result type returned to this screen is routed to its own view model handler; the
     * fragment itself keeps none of this data.
     */
    val resultJob = collectResults {
        collect(ServiceRecordAddEditNavigation.ServiceRecordAddEditResults.ServiceTypeResult) { serviceType ->
            viewModel.onServiceTypeSelected(serviceType)
        }
        collect(ServiceRecordAddEditNavigation.ServiceRecordAddEditResults.PendingServiceRecordUploadResult) { uploadParams ->
            viewModel.updateNewPendingUploads(uploadParams)
        }
    }

    /**
     * Kept so that onPause can remove the same instance it added; it is null while the cost field
     * has no watcher.
     */
    private var costTextWatcher: TextWatcher? = null

    init {

        // Collects the item flow with no handler, which only keeps it active for as long as
        // coroutineScope lives.
        coroutineScope.launch {
            viewModel.inventoryItemFlow.collect()
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentServiceRecordAddBinding =
        FragmentServiceRecordAddBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() {
        viewBinding.binding?.run {
            // Numeric input with a decimal flag, so the keyboard offers digits and a decimal
            // point.
            etCost.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Restores any cost typed earlier from the view state when the view model is ready.
            etCost.entryValue = viewModel.viewState.costText
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.item_save_menu, menu)
        super.onCreateMenu(menu, menuInflater)
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuClosed(menu: Menu) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The up arrow in the toolbar goes back through the view model, not through the
            // fragment itself.
            android.R.id.home -> {
                viewModel.onNavigateBack(); return true
            }
            R.id.addItemActionSave -> {
                // A tap on the bar leaves the focus in a field: clearing it hands the typed text on first.
                viewBinding.binding?.root?.clearFocus()
                viewModel.onSave(); return true
            }
            else -> super.onMenuItemSelected(menuItem)
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with removeCostTextWatcher in onPause, so only one watcher is attached while the
        // screen is resumed.
        initializeCostTestWatcher()
    }

    override fun onPause() {
        super.onPause()
        removeCostTextWatcher()
        // The typed cost goes into the view state, which the resume shows again, maybe before the
        // view model's own resume has refreshed it.
        viewModel.updateViewState()
        // Hides the soft keyboard of whichever view holds focus, so it does not stay open over the
        // next screen.
        activity?.currentFocus?.let { view ->
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                view.windowToken,
                0
            )
        }
    }

    override fun FragmentServiceRecordAddBinding.addViewListeners() {
        serviceDateSelector.setOnClickListener { viewModel.onServiceDateClicked() }
        serviceTypeSelector.setOnClickListener { viewModel.onServiceTypeClicked() }
        // Serviced-by and note text reach the view model only when focus leaves the field, not on
        // each keystroke.
        etServicedBy.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.servicedByChanged(etServicedBy.valueText)
        }
        etNote.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.noteChanged(etNote.valueText)
        }
        cvAttachedDocuments.setOnClickListener { viewModel.onAttachedDocumentsClicked() }
    }

    internal fun initializeCostTestWatcher() {
        costTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val watcher = this
                newBinding?.run {
                    // The view model receives the raw text and returns the value to display, and
                    // the field is overwritten with that value.
                    val capped = viewModel.costChanged(etCost.valueText)
                    // Detached while the text is rewritten so the update does not retrigger this watcher
                    etCost.binding.editText.removeTextChangedListener(watcher)
                    etCost.entryValue = capped
                    etCost.binding.editText.addTextChangedListener(watcher)
                    // Moves the caret to the end of the rewritten text so typing continues after
                    // the last character.
                    etCost.setEditTextSelection(etCost.valueText.length)
                }
            }
        }
        // With no binding present the watcher is still built but is never attached to the field.
        viewBinding.binding?.run {
            etCost.binding.editText.addTextChangedListener(costTextWatcher)
        }
    }

    internal fun removeCostTextWatcher() {
        viewBinding.binding?.run {
            etCost.binding.editText.removeTextChangedListener(costTextWatcher)
        }
        // Cleared so the next resume builds a fresh watcher rather than reusing this one.
        costTextWatcher = null
    }

    override fun FragmentServiceRecordAddBinding.updateView(viewState: ServiceRecordAddViewModel.ServiceRecordAddViewState) {
        serviceDateSelector.setButtonValue(viewState.serviceDateText)
        serviceTypeSelector.setButtonValue(viewState.serviceTypeText)
        etCost.entryValue = viewState.costText
        // The number of attached documents is formatted into the label string resource.
        tvAttachedDocuments.text = getString(R.string.service_record_attached_documents, viewState.attachedDocumentsSize)
    }
}
