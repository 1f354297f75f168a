package com.ralvalia.mymilwaukee.refactor.view

import dialogs.DialogConfig
import extensions.tagInfoFor
import app.nav.core.DialogHost
import kotlinx.coroutines.Job

/**
 * Describes the upload dialog that runs a [Job] while it is shown
 *
 * @param job the background [Job] to execute while the dialog is shown
 * @param dialogClosure the lambda invoked once the job has completed
 */
data class UploadDialogConfig(val job: Job, override val dialogClosure: () -> Unit) : DialogConfig {

  /**
   * The tag is derived from this config together with its job.
   */
  private val tagInfo = tagInfoFor(this, job)
  override val tag: String by tagInfo

  override fun createDialog(): DialogHost =
    UploadDialogFragment.Builder(job, dialogClosure).build()

  // Only the job takes part in equality
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UploadDialogConfig) return false
    return job == other.job
  }

  /**
   * The hash uses the job alone to stay consistent with equals. Two configs with the same job but
   * different closures count as equal.
   */
  override fun hashCode(): Int = job.hashCode()

}
