/*
 * Provides the kit-audit navigation effects: finishing the activity, clearing the screen stack,
 * opening a PDF through an app chooser and pushing the barcode scanner for an audit. Each effect
 * here is built anew on every call or property read.
 */
package app.nav.kitaudit

import android.content.Intent
import android.net.Uri
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.IntentResolverNavigationEffect
import app.nav.core.NavigationEffect
import app.support.createChooserWrapper
import java.util.LinkedHashSet
import onekey.kits.audit.KitAuditNavigation

class KitAuditNavigator : KitAuditNavigation {
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()


    override fun openPdf(
        uri: Uri?,
        chooserMessage: String,
        errorMessage: String
    ): IntentResolverNavigationEffect =

        Intent(Intent.ACTION_VIEW).let { intent ->
            intent.setDataAndType(uri, "application/pdf")

            // NO_HISTORY keeps the viewer out of the history once the user leaves it, and
            // GRANT_READ_URI_PERMISSION lets the receiving app read the uri. A null uri is still
            // passed through to setDataAndType.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION

            // The navigator is passed in along with the intent and both messages, and
            // createChooserWrapper builds the resulting effect.
            createChooserWrapper(
                this,
                intent,
                chooserMessage,
                errorMessage
            )
        }

    override fun createBarcodeScanner(
        auditId: Long,
        selectedItems: LinkedHashSet<Any>
    ): KitBarcodeScannerAction = KitBarcodeScannerAction(auditId, selectedItems)

}
