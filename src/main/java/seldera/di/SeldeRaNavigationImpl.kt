package seldera.di

import android.content.Intent
import android.net.Uri
import audit.PersonalAuditNavigation
import intents.createChooserWrapper
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.IntentResolverNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.PopScreenStackAction
import onekey.people.audit.PersonalAuditItemSummaryParams

/**
 * Implementation of [PersonalAuditNavigation] containing the concrete [NavigationEffect]
 * and [FragmentEffect] logic for the Personal Audit flow.
 */
class SeldeRaNavigationImpl : PersonalAuditNavigation {

    /**
     * Creates an action to navigate and display the item summary fragment.
     */
    override fun itemSummary(params: PersonalAuditItemSummaryParams) = SeldeRaItemSummaryAction(params)

    /**
     * Finishes the current hosting Activity.
     */
    override val finish: NavigationEffect get() = FinishActivityEffect()

    /**
     * Pops the current screen from the back stack, returning to the previous view.
     */
    override val pop: FragmentEffect get() = ClearScreenStackAction()

    /**
     * Rolls the navigation stack up to the base of the current flow.
     */
    override val rollupToBase: FragmentEffect get() = PopScreenStackAction()

    /**
     * Opens a specified PDF [Uri] using an external chooser intent.
     *
     * @param uri The [Uri] of the PDF file to open.
     * @param chooserMessage The title of the chooser dialog.
     * @param errorMessage A fallback message if no app can handle the PDF.
     * @return A [IntentResolverNavigationEffect] to launch the PDF viewer.
     */
    override fun openPdfChooser(uri: Uri, chooserMessage: String, errorMessage: String): IntentResolverNavigationEffect =
        createChooserWrapper(
            Intent(Intent.ACTION_VIEW).apply {
                // setDataAndType sets both values together. Calling setData and then setType
                // separately would clear the value set first.
                setDataAndType(uri, "application/pdf")
                // FLAG_GRANT_READ_URI_PERMISSION lets the chosen viewer read a content URI it does
                // not own. FLAG_ACTIVITY_NO_HISTORY keeps that viewer out of the activity history
                // once the user leaves it.
                flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
            },
            chooserMessage,
            errorMessage,
        )
}
