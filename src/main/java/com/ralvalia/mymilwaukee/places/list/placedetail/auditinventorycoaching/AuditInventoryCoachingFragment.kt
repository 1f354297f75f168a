/*
 * Shows a coaching screen before an inventory audit, with the action bar hidden and a gray status
 * bar while it is visible. It puts both back when it detaches. The view model comes from the
 * injected Source's factory. Both buttons and the Up menu item only forward to view model methods,
 * which send the navigation effects. The view state carries no data, so the render and menu hooks
 * do nothing.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentAuditInventoryCoachingBinding
import app.util4.BaseBindingFragment
import ui.screen.ViewModelHost

class AuditInventoryCoachingFragment(
    viewModelSource: AuditInventoryCoachingViewModel.Source
) : BaseBindingFragment<FragmentAuditInventoryCoachingBinding>(),
    ViewModelHost<FragmentAuditInventoryCoachingBinding, AuditInventoryCoachingViewModel, AuditInventoryCoachingViewModel.AuditInventoryCoachingViewState> {

    /**
     * The factory comes from viewModelSource.create() and gets empty creation extras, so the view
     * model is built only from the Source's own providers.
     */
    override val viewModel: AuditInventoryCoachingViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create() }
    )

    override val title: String
        get() = getString(R.string.place_audit_inventory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called before the view is inflated, so the gray color is applied again each time the
        // view is recreated.
        applyStatusBarColor(R.color.gray_standard)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Sets the status bar color from a color resource.
     */
    fun applyStatusBarColor(color: Int) {
        // Requires the fragment to be attached to an AppCompatActivity; the cast throws otherwise.
        // The color is resolved against that activity's theme.
        val window: Window = (activity as AppCompatActivity).window
        with(activity as AppCompatActivity) {
            val colorStatusBar = resources.getColor(color, theme)
            window.statusBarColor = colorStatusBar
        }
    }

    /**
     * Undoes what onResume and onCreateView changed: the action bar is shown again and the primary
     * dark status bar color comes back. This happens before super.onDetach runs.
     */
    override fun onDetach() {
        (activity as AppCompatActivity).supportActionBar?.show()
        applyStatusBarColor(R.color.colorPrimaryDark)
        super.onDetach()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The Up button is consumed here and returns true. The view model then sends a pop
            // effect.
            android.R.id.home -> {
                viewModel.onHomeClicked()
                true
            }
            else -> super.onMenuItemSelected(menuItem)
        }
    }

    override fun FragmentAuditInventoryCoachingBinding.addViewListeners() {
        btnScanNow.setOnClickListener {
            viewModel.onScanNowClicked()
        }

        btnDontShowAgain.setOnClickListener {
            viewModel.onDontShowAgainClicked()
        }
    }

    override fun onPrepareMenu(menu: Menu) = Unit

    override fun onMenuClosed(menu: Menu) = Unit

    /**
     * A no-op, because AuditInventoryCoachingViewState has no fields to render.
     */
    override fun FragmentAuditInventoryCoachingBinding.updateView(
        viewState: AuditInventoryCoachingViewModel.AuditInventoryCoachingViewState
    ) = Unit

    /**
     * Hides the action bar on every resume, so it stays hidden when the user comes back to this
     * screen from another one.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onViewModelInitialized() = Unit

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentAuditInventoryCoachingBinding {
        return FragmentAuditInventoryCoachingBinding.inflate(inflater, parent, attachToRoot)
    }

}
