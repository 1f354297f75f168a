/*
 * Builds a plain-text transfer report from a TransferSummary, opens a share chooser for an
 * email-type send intent carrying that text and the summary's attachment URI, then signals
 * completion through the view model.
 */
package places.transfer.confirmation

import android.content.Intent
import ui.effect.ProgressMessageType

internal fun sendEmail(
    fragment: TransferConfirmationFragment,
    viewModel: MaterialScreenState,
    summary: TransferSummary
) {
    val message = buildString {
        append(fragment.getString(R.string.repair_confirm_archive_description, summary.transferDate, summary.transferTotal)).append("\n")
        append(fragment.getString(R.string.shared_completed_transfer)).append("\n")
        // Each optional name adds its own line only when not null, so a summary with all four null
        // yields just the two header lines.
        summary.placeName?.let {
            append(fragment.getString(R.string.offline_manual_outdoor_copy, it)).append("\n")
        }
        summary.personName?.let {
            append(fragment.getString(R.string.kit_radio_sites, it)).append("\n")
        }
        summary.divisionName?.let {
            append(fragment.getString(R.string.maintenance_remove_references_description, it)).append("\n")
        }
        summary.statusName?.let {
            append(fragment.getString(R.string.share_scanner_placeholder, it)).append("\n")
        }
    }

    val intent = Intent(Intent.ACTION_SEND).apply {
        // The email MIME type limits the chooser to apps that handle mail.
        type = "message/rfc822"
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        putExtra(Intent.EXTRA_TEXT, message)
        putExtra(Intent.EXTRA_STREAM, summary.uri)
    }
    fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.user_accounts_add_account)))
    // The completed effect goes out right after the chooser starts, not after the user picks an
    // app or sends.
    viewModel.effect(ProgressMessageType.COMPLETED)
}
