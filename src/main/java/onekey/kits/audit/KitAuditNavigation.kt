package onekey.kits.audit

import android.net.Uri
import app.nav.core.FragmentEffect
import app.nav.core.IntentResolverNavigationEffect
import app.nav.core.NavigationEffects
import java.util.LinkedHashSet
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/** Where a kit's audit leads (its navigator is `app.nav.kitaudit.KitAuditNavigator`): the audit's PDF, the barcode scanner. */
interface KitAuditNavigation : NavigationEffects {
    fun openPdf(uri: Uri?, chooserMessage: String, errorMessage: String): IntentResolverNavigationEffect

    fun createBarcodeScanner(auditId: Long, selectedItems: LinkedHashSet<Any>): FragmentEffect

    /** What the audit's screens answer it under. */
    sealed class KitAuditResults<T>(key: String) : ResultKeyGroup<T>(key) {
        /** The items that the scanner found, as the change-items scanner answers them. */
        @Parcelize
        object KitAuditBarcodeScannerResult : KitAuditResults<Set<Int>>("kit audit barcode scanner result")
    }
}
