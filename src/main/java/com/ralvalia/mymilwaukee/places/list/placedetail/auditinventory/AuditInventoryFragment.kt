/*
 * Shows a place's inventory audit through AuditInventoryViewModel: the view model's rows LiveData
 * feeds AuditRowsAdapter, and its view state gives the duration text and the pause button's label
 * through updateView. Row taps, the pause/resume, scan and finish buttons, and the toolbar's home
 * button all call the view model, which decides what changes and where to navigate. The fragment
 * keeps no audit state of its own.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentAuditInventoryBinding
import ui.screen.ViewModelHost

/** A place's inventory audit, which the audit's coaching opens: the place's items, found or not, its scan and its end. */
class AuditInventoryFragment(
    viewModelSource: AuditInventoryViewModel.Source,
) : BaseBindingFragment<FragmentAuditInventoryBinding>(),
    ViewModelHost<FragmentAuditInventoryBinding, AuditInventoryViewModel, AuditInventoryViewModel.AuditInventoryViewState> {

    /**
     * With empty extras the fragment passes no arguments or saved state; the view model reads its
     * place from the activity's PlaceViewModel instead.
     */
    override val viewModel: AuditInventoryViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create() },
    )

    override val title: String
        get() = getString(R.string.audit_inventory_title)

    /**
     * Only items that the place held when the audit began can be toggled; the view model ignores a
     * tap on any other row.
     */
    private val adapter = AuditRowsAdapter { item -> View.OnClickListener { viewModel.onInventoryItemSelected(item.id) } }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentAuditInventoryBinding.inflate(inflater, parent, attachToRoot)

    override fun FragmentAuditInventoryBinding.addViewListeners() {
        // The adapter is a fragment field, so the same instance and its rows are kept when the
        // view is recreated.
        rvItems.layoutManager = LinearLayoutManager(context)
        rvItems.adapter = adapter
        btnPauseResume.setOnClickListener { viewModel.onPauseResumeClicked() }
        btnScan.setOnClickListener { viewModel.onScanClicked() }
        btnFinish.setOnClickListener { viewModel.onFinishClicked() }
    }

    override fun onViewModelInitialized() {
        // Observed with the view's lifecycle, so observation stops with the view; each new list
        // replaces the adapter's rows and redraws them all.
        viewModel.rows.observe(viewLifecycleOwner) { adapter.rows = it }
    }

    override fun FragmentAuditInventoryBinding.updateView(viewState: AuditInventoryViewModel.AuditInventoryViewState) {
        // The text changes only when the view model refreshes its rows (on resume, a tap or a
        // pause toggle), so it does not tick on its own.
        tvDuration.text = viewState.duration
        // The label names the action a tap will take: Resume while paused, Pause while counting.
        btnPauseResume.setText(if (viewState.paused) R.string.audit_resume else R.string.audit_pause)
    }

    override fun onPrepareMenu(menu: Menu) = Unit

    override fun onMenuClosed(menu: Menu) = Unit

    /**
     * Home, the toolbar's up arrow, goes through the view model, which pops; every other item is
     * left to the base class.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            viewModel.onNavigateBack()
            return true
        }
        return super.onMenuItemSelected(menuItem)
    }
}
