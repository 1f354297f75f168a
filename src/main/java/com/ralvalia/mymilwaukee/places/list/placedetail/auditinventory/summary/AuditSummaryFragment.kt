/*
 * Shows the finished inventory audit summary for one place and relays user actions to
 * AuditSummaryViewModel. updateView copies the state's place name, category counts, button alphas
 * and scan duration into the layout, while the click listeners and the Up button each call the
 * view model. When the share permission is granted, it builds a report path from the place name
 * and current date, wraps that file in a FileProvider URI, and hands both to the view model.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.FileProvider
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentAuditSummaryBinding
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.PlaceAudit
import com.ralvalia.onekey.core.util.extension.DateUtils
import java.io.File
import permissions.PermissionAction
import ui.screen.ViewModelHost
import settings.LocationSettings
import tangle.viewmodel.fragment.tangleViewModel
import time.DateProvider
import util.ContextUtils

class AuditSummaryFragment(
    private val dateProvider: DateProvider,
    private val permissions: LocationSettings
) : BaseBindingFragment<FragmentAuditSummaryBinding>(),
    ViewModelHost<FragmentAuditSummaryBinding, AuditSummaryViewModel, AuditSummaryViewModel.AuditSummaryViewState> {

    override val viewModel: AuditSummaryViewModel by tangleViewModel()

    override val title: String
        get() = getString(R.string.summary)

    interface Factory {
        fun create(placeAuditParam: PlaceAudit): AuditSummaryFragment
    }

    override fun onPrepareMenu(menu: Menu) = Unit

    override fun onMenuClosed(menu: Menu) = Unit

    /**
     * Returning true consumes only the Up button after asking the view model to go back; any other
     * item returns false so other menu handlers still see it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        android.R.id.home -> {
            viewModel.onNavigateBack()
            true
        }
        else -> false
    }

    // Path of the audit report file inside the app's external Downloads folder
    fun buildReportPath(context: Context, locationName: String): String {
        // Slashes in the short date become dashes so the date cannot split the file name into
        // subfolders; for example, a date rendered as 3/14/24 ends up as 3-14-24 inside the title
        // string.
        return "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/" +
        "${
            getString(
                R.string.inventory_audit_report_title,
                locationName,
                DateUtils.getFormattedShortDateString(dateProvider.currentDate()).replace("/", "-")
            )
        }"
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PermissionAction.RequestType.SEND_INVENTORY_SHARE.requestCode -> {
                // firstOrNull treats an empty result array, such as from an interrupted request,
                // as a denial, and only the first permission's result is checked.
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    // Nothing is sent when the view model has no place audit or the fragment has
                    // no context.
                    viewModel.placeAudit?.let {
                        // The same path serves as the plain file location and as the File that
                        // FileProvider turns into a content URI under the app's provider
                        // authority.
                        context?.also { context ->
                            viewModel.onSendSummary(
                                path = buildReportPath(context, it.placeName),
                                uri = FileProvider.getUriForFile(
                                    context,
                                    ContextUtils.getFileProviderAuthority(context),
                                    File(buildReportPath(context, it.placeName))
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewModelInitialized() = Unit

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentAuditSummaryBinding {
        return FragmentAuditSummaryBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun FragmentAuditSummaryBinding.updateView(viewState: AuditSummaryViewModel.AuditSummaryViewState) {
        tvPlaceName.text = viewState.placeName
        btnNotDetected.alpha = viewState.notDetectedAlpha
        tvNotDetected.text = getString(R.string.not_detected_count, viewState.notDetectedCount)
        btnNotAssignedHere.alpha = viewState.notAssignedHereAlpha
        tvNotAssignedHere.text = getString(R.string.not_assigned_count, viewState.notAssignedHereCount)
        btnDetected.alpha = viewState.detectedAlpha
        tvDetected.text = getString(R.string.detected_count, viewState.detectedCount)
        tvScanDuration.text = getString(R.string.scan_duration, viewState.duration)
    }

    /**
     * The send button only calls onSendSummarySelected; in this fragment, the actual send with a
     * file URI happens only in onRequestPermissionsResult.
     */
    override fun FragmentAuditSummaryBinding.addViewListeners() {
        btnDone.setOnClickListener { viewModel.finish() }
        btnNotDetected.setOnClickListener { viewModel.onNotDetectedClicked() }
        btnNotAssignedHere.setOnClickListener { viewModel.onNotAssignedHereClicked() }
        btnDetected.setOnClickListener { viewModel.onDetectedClicked() }
        btnSendSummary.setOnClickListener { viewModel.onSendSummarySelected() }
    }
}
