/*
 * A fragment for editing a service record shows the date, type, cost and serviced-by values from
 * the view model's view state and sends user input back to it. Clicks on the date and type
 * selectors go to the view model, and a service type delivered through Results comes back through
 * the result collector. Cost is reformatted on every edit by a text watcher that is attached only
 * between onResume and onPause. Serviced-by text is handed over when its field loses focus, so
 * both saving and pausing clear focus before acting on the view model.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit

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
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentServiceRecordEditBinding
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddEditNavigation
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost
import tangle.viewmodel.fragment.tangleViewModel

/**
 * Results arrives through the constructor and backs the result collection set up in resultJob.
 */
class ServiceRecordEditFragment(
    override val results: Results
) : BaseBindingFragment<FragmentServiceRecordEditBinding>(), ViewModelHost<FragmentServiceRecordEditBinding, ServiceRecordEditViewModel, ServiceRecordEditViewModel.ServiceRecordEditViewState>,
    AcceptsResult<ServiceRecordAddEditNavigation.ServiceRecordAddEditResults<*>> {

    /**
     * The summary and params are supplied per call and end up in the fragment's arguments bundle,
     * as ServiceRecordEditFragment_Factory_Impl shows.
     */
    interface Factory {
        fun create(
            serviceRecordSummaryParam: ServiceRecordSummary,
            params: InventoryItemViewModelParams
        ): ServiceRecordEditFragment
    }

    /**
     * Resolved lazily through Tangle on first access.
     */
    override val viewModel: ServiceRecordEditViewModel by tangleViewModel()

    /**
     * Non-null only from initializeCostTestWatcher until removeCostTextWatcher; the instance is
     * kept so the same object can be detached again.
     */
    private var costWatcher: TextWatcher? = null

    /**
     * A ServiceTypeResult delivered through Results is passed to onServiceTypeSelected.
     */
    val resultJob = collectResults {
        resultCollector(
            ServiceRecordAddEditNavigation.ServiceRecordAddEditResults.ServiceTypeResult,
            { serviceType ->
                viewModel.onServiceTypeSelected(serviceType)
            }
        )
    }

    init {
        // Keep the inventory item flow collected for the lifetime of the screen's scope.
        coroutineScope.launch {
            // collect() with no action only keeps the flow active; the emitted values are
            // discarded.
            viewModel.inventoryItemFlow.collect()
        }
    }

    /**
     * Does nothing if the binding is gone; otherwise it limits cost input to digits with a decimal
     * point and no sign, and seeds both text fields from the current view state.
     */
    override fun onViewModelInitialized() {
        viewBinding.binding?.run {
            etCost.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            etCost.entryValue = viewModel.viewState.costText
            etServicedBy.entryValue = viewModel.viewState.servicedByText
        }
    }

    override val title: String
        get() = getString(R.string.service_record_edit_record_title)

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentServiceRecordEditBinding {
        return FragmentServiceRecordEditBinding.inflate(inflater, parent, attachToRoot)
    }

    /**
     * Serviced-by is sent only when the field loses focus, not on each keystroke as cost is.
     */
    override fun FragmentServiceRecordEditBinding.addViewListeners() {
        serviceDateSelector.setOnClickListener {
            viewModel.onServiceDateClicked()
        }
        serviceTypeSelector.setOnClickListener {
            viewModel.onServiceTypeClicked()
        }
        etServicedBy.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // A new listener is built on each focus loss and passes the field's current text
                // to servicedByChanged.
                ServicedByChangedListener(this@ServiceRecordEditFragment).invoke(etServicedBy.valueText)
            }
        }
    }

    /**
     * Every render overwrites both text fields, so text that has not yet been passed to the view
     * model is replaced by the state's copy.
     */
    override fun FragmentServiceRecordEditBinding.updateView(
        viewState: ServiceRecordEditViewModel.ServiceRecordEditViewState
    ) {
        serviceDateSelector.buttonValue = viewState.serviceDateText
        serviceTypeSelector.buttonValue = viewState.serviceTypeText
        etCost.entryValue = viewState.costText
        etServicedBy.entryValue = viewState.servicedByText
    }

    /**
     * Each edit sends the field text to costChanged and writes back the text it returns. For
     * example, the view model's formatting of the entry replaces the raw text.
     */
    internal fun initializeCostTestWatcher() {
        costWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }
            override fun afterTextChanged(s: Editable?) {
                // Captures the watcher itself, because inside run below this refers to the
                // binding.
                val watcher = this
                viewBinding.binding?.run {
                    val costText = viewModel.costChanged(etCost.valueText)
                    // Detach while rewriting the text so the update doesn't re-trigger this watcher.
                    etCost.binding.fieldContent.apply {
                        removeTextChangedListener(watcher)
                        etCost.entryValue = costText
                        addTextChangedListener(watcher)
                    }
                    // The rewritten text can differ in length from what was typed, so the cursor
                    // is placed after its last character.
                    etCost.setEditTextSelection(etCost.valueText.length)
                }
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no op
            }
        }
        viewBinding.binding?.run {
            costWatcher?.let {
                etCost.binding.fieldContent.addTextChangedListener(it)
            }
        }
    }

    /**
     * costWatcher is cleared only when the binding exists.
     */
    internal fun removeCostTextWatcher() {
        viewBinding.binding?.run {
            costWatcher?.let {
                etCost.binding.fieldContent.removeTextChangedListener(it)
            }
            costWatcher = null
        }
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.item_save_menu, menu)
        super.onCreateMenu(menu, menuInflater)
    }

    /**
     * Home goes back and save triggers onSave, and both report the item as handled; other items go
     * to the superclass.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        android.R.id.home -> {
            viewModel.onNavigateBack()
            true
        }
        R.id.addItemActionSave -> {
            // A tap on the bar leaves the focus in "Serviced by": clearing it hands the typed text on first.
            viewBinding.binding?.root?.clearFocus()
            viewModel.onSave()
            true
        }
        else -> super.onMenuItemSelected(menuItem)
    }

    override fun onMenuClosed(menu: Menu) {
    }

    /**
     * Pairs with removeCostTextWatcher in onPause, so the watcher is attached only while the
     * screen is resumed.
     */
    override fun onResume() {
        super.onResume()
        initializeCostTestWatcher()
    }

    override fun onPause() {
        super.onPause()
        removeCostTextWatcher()
        activity?.run {
            currentFocus?.run {
                // The safe cast yields null if the service is not an InputMethodManager, and
                // hiding the keyboard is then skipped.
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.run {
                    hideSoftInputFromWindow(windowToken, 0)
                }
            }
        }
        // Clearing focus fires the focus-lost listener, so a "Serviced by" still being typed reaches
        // the view model before the resume shows the view state again.
        viewBinding.binding?.root?.clearFocus()
        // The typed cost and "Serviced by" go into the view state, which the resume shows again,
        // maybe before the view model's own resume has refreshed it.
        viewModel.updateViewState()
    }

    companion object {
        /**
         * Holds the fragment and forwards each input string to its view model's servicedByChanged.
         */
        class ServicedByChangedListener(private val fragment: ServiceRecordEditFragment): Function1<String, Unit> {
            override fun invoke(input: String) {
                fragment.viewModel.servicedByChanged(input)
            }

        }
    }
}
