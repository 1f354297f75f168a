/*
 * Backs an audit summary screen: each resume copies the constructor's PlaceAudit into placeAudit,
 * whose setter pushes the place name, duration and three category counts into the observable view
 * state. The three click handlers open a list of one category's items, and only when that category
 * has items. Sending a summary takes two calls: onSendSummarySelected asks for a permission, and
 * the screen then calls onSendSummary with a file path and Uri. On success that call writes the
 * returned PDF to the path, opens an email, and stores a resumeTask that the next onResume runs
 * once to delete the file and finish.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary

import android.net.Uri
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import audit.AuditReporter
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.PlaceAudit
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.detected
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.duration
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.notAssignedHere
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.notDetected
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.SummaryType
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.AppCoroutineScope
import firebase.FirebaseEvent
import firebase.FirebaseLogger
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import effects.LoadState
import onekey.audit.data.AuditRequest
import app.core.Result
import alertdialog.DialogFactory
import permissions.PermissionAction

class AuditSummaryViewModel constructor(
        coroutineScope: AppCoroutineScope,
        private val navigation: AuditSummaryNavigation,
        private val resourceProvider: ResourceProvider,
        private val firebase: FirebaseLogger,
        private val audits: AuditReporter,
        private val placeAuditParam: PlaceAudit,
) : ActivityAwareViewModel<AuditSummaryViewModel.AuditSummaryViewState>(coroutineScope) {

    override val viewState = AuditSummaryViewState()
    /**
     * Stays null until the first onResume, so the click handlers and onSendSummary do nothing
     * before then; setting null leaves the name and duration null and all three counts at zero.
     */
    internal var placeAudit: PlaceAudit? = null
        set(value) {
            field = value
            viewState.placeName = field?.placeName
            viewState.duration = field?.duration
            updateNotDetectedCount(field?.notDetected?.size ?: 0)
            updateNotAssignedHereCount(field?.notAssignedHere?.size ?: 0)
            updateDetectedCount(field?.detected?.size ?: 0)
        }

    /**
     * One-shot action for the next onResume; only finishOnResume sets it, and a later call
     * replaces any task still pending.
     */
    internal var resumeTask: (() -> Unit)? = null

    /**
     * Logs the finish event before emitting the navigation effect that rolls back up to the base
     * screen.
     */
    internal fun finish() {
        firebase.logEvent(FirebaseEvent.Audit.SummaryFinished)
        sendViewEffect(navigation.rollupToBase)
    }

    /**
     * Both the file deletion and finish() wait until the screen resumes, which happens after the
     * email step that onSendSummary launches.
     */
    internal fun finishOnResume(file: File) {
        resumeTask = {
            file.delete()
            finish()
        }
    }

    internal fun onDetectedClicked() {
        // An empty category sends no navigation effect, so a zero count cannot open an empty list
        // screen.
        val audit = placeAudit ?: return
        val items = audit.detected
        if (items.isNotEmpty()) {
            sendViewEffect(navigation.auditSummaryItems(items.map { w4_2.y(it) }, SummaryType.DETECTED))
        }
    }

    /** Send Summary asks first to write the report that it attaches; once granted, the screen sends it ([onSendSummary]). */
    internal fun onSendSummarySelected() = sendViewEffect(PermissionAction.SendInventoryShare)

    internal fun onNavigateBack() {
        sendViewEffect(navigation.pop)
    }

    internal fun onNotAssignedHereClicked() {
        val audit = placeAudit ?: return
        val items = audit.notAssignedHere
        if (items.isNotEmpty()) {
            sendViewEffect(navigation.auditSummaryItems(items.map { w4_2.y(it) }, SummaryType.NOT_ASSIGNED_HERE))
        }
    }

    internal fun onNotDetectedClicked() {
        val audit = placeAudit ?: return
        val items = audit.notDetected
        if (items.isNotEmpty()) {
            sendViewEffect(navigation.auditSummaryItems(items.map { w4_2.y(it) }, SummaryType.NOT_DETECTED))
        }
    }

    override suspend fun onResume() {
        super.onResume()
        // Reassigned on every resume, so the setter runs again and refreshes the view state each
        // time.
        placeAudit = placeAuditParam
        val task = resumeTask
        // Cleared before the call, so each scheduled task runs on only one resume.
        resumeTask = null
        task?.invoke()
    }

    /**
     * The returned Job runs the report request; each outcome sends LOADING before its next effect.
     */
    internal fun onSendSummary(path: String, uri: Uri): Job = launch {
        val placeAudit = this@AuditSummaryViewModel.placeAudit ?: return@launch
        sendViewEffect(LoadState.TextMessage(resourceProvider.getString(R.string.generating_report)))
        // Item ids become Long, and the request lists them in the order not detected, detected,
        // not assigned here.
        val request = placeAudit.run {
            AuditRequest(
                    placeName,
                    scanDuration,
                    notDetected.map { it.id.toLong() },
                    detected.map { it.id.toLong() },
                    notAssignedHere.map { it.id.toLong() }
            )
        }
        when (val result = audits.sendAudit(request)) {
            is Result.Success -> {
                val bytes = result.data.pdfBuffer.toByteArray()
                // Writes the PDF bytes to the given path, replacing any file already there.
                val file = File(path)
                file.writeBytes(bytes)

                sendViewEffect(LoadState.ProgressMessageType.LOADING)

                val subject = resourceProvider.getString(R.string.inventory_audit_subject, placeAudit.placeName)
                // Format arguments follow this order: name, not-detected count, not-assigned-here
                // count, detected count, duration.
                val message = resourceProvider.getString(R.string.inventory_audit_message,
                        placeAudit.placeName,
                        placeAudit.notDetected.size,
                        placeAudit.notAssignedHere.size,
                        placeAudit.detected.size,
                        placeAudit.duration
                )
                val providerTitle = resourceProvider.getString(R.string.pick_an_email_provider)
                val error = resourceProvider.getString(R.string.no_email_client_error)
                sendViewEffect(navigation.sendEmail(subject, message, uri, providerTitle, error))

                finishOnResume(file)
            }
            is Result.Error -> {
                sendViewEffect(LoadState.ProgressMessageType.LOADING)
                // Counts all items across the three lists; for example, 2 + 3 + 5 gives 10 in the
                // timeout message.
                val items = (placeAudit.notAssignedHere + placeAudit.notDetected + placeAudit.detected).size
                sendViewEffect(DialogFactory.create(resourceProvider, resourceProvider.getString(R.string.your_request_timed_out_please_try_again_or_reduce_the_number_of_items, items)))
            }
            is Result.Failure -> {
                sendViewEffect(LoadState.ProgressMessageType.LOADING)
                sendViewEffect(DialogFactory.create(resourceProvider, resourceProvider.getString(R.string.an_error_occurred_while_accessing_the_audit_report)))
            }
        }
    }

    /**
     * The defaults of zero counts and 0.3 alpha match what the update functions set for an empty
     * category.
     */
    inner class AuditSummaryViewState : BaseViewModel.ViewState {
        var placeName: String? by ViewStateProperty(null)
        var notDetectedCount: Int by ViewStateProperty(0)
        var notDetectedAlpha: Float by ViewStateProperty(0.3f)
        var notAssignedHereCount: Int by ViewStateProperty(0)
        var notAssignedHereAlpha: Float by ViewStateProperty(0.3f)
        var detectedCount: Int by ViewStateProperty(0)
        var detectedAlpha: Float by ViewStateProperty(0.3f)
        var duration: String? by ViewStateProperty(null)
    }

    /**
     * An alpha of 1 marks a category with items, and 0.3 marks an empty one; a count of 4 gives
     * 1f, and 0 gives 0.3f.
     */
    internal fun updateDetectedCount(count: Int) {
        viewState.detectedCount = count
        viewState.detectedAlpha = if (count > 0) 1f else 0.3f
    }

    internal fun updateNotAssignedHereCount(count: Int) {
        viewState.notAssignedHereCount = count
        viewState.notAssignedHereAlpha = if (count > 0) 1f else 0.3f
    }

    internal fun updateNotDetectedCount(count: Int) {
        viewState.notDetectedCount = count
        viewState.notDetectedAlpha = if (count > 0) 1f else 0.3f
    }
}
