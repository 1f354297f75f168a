/*
 * Turns audit-summary navigation requests into deferred effects. One effect pushes a fragment
 * listing inventory item summaries. The other wraps an email-send intent in a chooser. The
 * fragment factory is injected, and the fragment is built only when the returned effect's lambda
 * runs. The email path builds an ACTION_SEND intent carrying a subject, a body and one attachment.
 * It then hands that intent to createChooserWrapper along with the chooser title and error text.
 */
package app.auditsummary.navigation

import android.content.Intent
import android.net.Uri
import app.nav.core.FragmentEffect
import app.nav.core.IntentResolverNavigationEffect
import app.nav.core.addFragment
import app.support.createChooserWrapper
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.AuditSummaryNavigation
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.AuditSummaryItemsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.AuditSummaryItemsParams
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.SummaryType
import onekey.places.data.PlacesInventoryItemSummary

class AuditSummaryNavigator(
    private val auditSummaryItemsFragmentFactory: AuditSummaryItemsFragment.Factory,
) : AuditSummaryNavigation {
    /**
     * Passes the items and summary type straight through in AuditSummaryItemsParams, so the
     * fragment receives them unchanged.
     */
    override fun auditSummaryItems(
        items: List<PlacesInventoryItemSummary>,
        summaryType: SummaryType
    ): FragmentEffect {
        return FragmentEffect { t ->
            addFragment(
                t,
                auditSummaryItemsFragmentFactory.create(
                    AuditSummaryItemsParams(
                        items = items,
                        summaryType = summaryType
                    )
                ), true
            )
        }
    }

    override fun sendEmail(
        subject: String,
        message: String,
        attachmentUri: Uri,
        chooserMessage: String,
        errorMessage: String
    ): IntentResolverNavigationEffect {
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            // The message/rfc822 MIME type narrows the chooser to apps that declare they handle
            // email messages.
            type = "message/rfc822"
            // This flag lets the activity be started from a context that is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, message)
            // Attaches the content at attachmentUri as the message's stream extra.
            putExtra(Intent.EXTRA_STREAM, attachmentUri)
        }

        // Returns an effect rather than starting anything, so the caller decides when the chooser
        // appears.
        return createChooserWrapper(
            intent = emailIntent,
            chooserTitle = chooserMessage,
            errorMessage = errorMessage,
        )
    }
}
