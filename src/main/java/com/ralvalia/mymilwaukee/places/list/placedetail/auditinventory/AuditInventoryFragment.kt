package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentAuditInventoryBinding
import com.ralvalia.mymilwaukee.databinding.ViewAuditSummaryListItemBinding
import onekey.places.data.PlacesInventoryItem
import ui.screen.ViewModelHost

/** A place's inventory audit, which the audit's coaching opens: the place's items, found or not, its scan and its end. */
class AuditInventoryFragment(
    viewModelSource: AuditInventoryViewModel.Source,
) : BaseBindingFragment<FragmentAuditInventoryBinding>(),
    ViewModelHost<FragmentAuditInventoryBinding, AuditInventoryViewModel, AuditInventoryViewModel.AuditInventoryViewState> {

    override val viewModel: AuditInventoryViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create() },
    )

    override val title: String
        get() = getString(R.string.audit_inventory_title)

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var rows: List<Pair<PlacesInventoryItem, Boolean>> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ViewAuditSummaryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (item, found) = rows[position]
            fun text(id: Int, value: String?) { holder.itemView.findViewById<TextView>(id)!!.text = value }
            text(R.id.tvItemModelNumber, item.displayNumber())
            text(R.id.tvItemDescription, item.description)
            text(R.id.tvSerialNumber, item.serialNumber)
            text(R.id.tvStatus, getString(if (found) R.string.audit_found else R.string.audit_not_found))
            holder.itemView.setOnClickListener { viewModel.onInventoryItemSelected(item.id) }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentAuditInventoryBinding.inflate(inflater, parent, attachToRoot)

    override fun FragmentAuditInventoryBinding.addViewListeners() {
        rvItems.layoutManager = LinearLayoutManager(context)
        rvItems.adapter = adapter
        btnPauseResume.setOnClickListener { viewModel.onPauseResumeClicked() }
        btnScan.setOnClickListener { viewModel.onScanClicked() }
        btnFinish.setOnClickListener { viewModel.onFinishClicked() }
    }

    override fun onViewModelInitialized() {
        viewModel.rows.observe(viewLifecycleOwner) { adapter.rows = it }
    }

    override fun FragmentAuditInventoryBinding.updateView(viewState: AuditInventoryViewModel.AuditInventoryViewState) {
        tvDuration.text = viewState.duration
        btnPauseResume.setText(if (viewState.paused) R.string.audit_resume else R.string.audit_pause)
    }

    override fun onPrepareMenu(menu: Menu) = Unit

    override fun onMenuClosed(menu: Menu) = Unit

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            viewModel.onNavigateBack()
            return true
        }
        return super.onMenuItemSelected(menuItem)
    }
}
