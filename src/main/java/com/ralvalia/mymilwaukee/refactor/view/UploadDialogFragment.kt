/*
 * Shows a dialog while a coroutine Job runs, then calls a completion lambda and dismisses itself.
 * The Builder supplies the job and lambda; onCreateDialog starts and awaits the job, while onStart
 * handles a job that is absent or done.
 */
package com.ralvalia.mymilwaukee.refactor.view

import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentUploadAlertDialogBinding
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.Job
import app.nav.core.DialogHost
import launching.launchTask
import scopes.createAppScope
import viewutils.unsafeLazy

open class UploadDialogFragment : DialogFragment(), DialogHost {

    private val scope = createAppScope()

    private val args by unsafeLazy {
        arguments ?: Bundle()
    }
    var uploadJob: Job? = null
    var completion: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity
        val binding = context?.let { FragmentUploadAlertDialogBinding.inflate(it.layoutInflater) }
        val builder = AlertDialog.Builder(context, R.style.AlertDialogStyle).apply {
            setView(binding?.root)
        }

        // Starting a job that has already started or finished does nothing, and join waits until
        // the job ends, even when it ends by cancellation.
        scope.launchTask {
            uploadJob?.start()
            uploadJob?.join()
            onComplete()
        }

        return builder.create().apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // When the job is null or already completed, completion runs at once.
        if (uploadJob?.isCompleted != false) onComplete()
    }

    /**
     * The container id is ignored, so the dialog is always shown through the plain tag-based show.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?, containerId: Int) {
        super.show(fragmentManager, tag)
    }

    fun onComplete() {
        // Clearing completion before invoking it means it runs at most once, even when both
        // onStart and the task reach here.
        completion?.also { completion = null }?.invoke()
        dismissAllowingStateLoss()
    }

    open class Builder(val task: Job, val onCompletion: () -> Unit) {

        open fun build(): UploadDialogFragment {
            return UploadDialogFragment().apply {
                uploadJob = task
                completion = onCompletion
            }
        }
    }
}
