package audit

import android.net.Uri
import app.nav.core.FragmentEffect
import app.nav.core.IntentResolverNavigationEffect
import app.nav.core.NavigationEffects
import onekey.people.audit.PersonalAuditItemSummaryParams

/** The personal audit's ways out, as seldera.di.SeldeRaNavigationImpl gives them: an item's summary and a PDF. */
interface PersonalAuditNavigation : NavigationEffects {
    fun itemSummary(params: PersonalAuditItemSummaryParams): FragmentEffect

    fun openPdfChooser(uri: Uri, chooserMessage: String, errorMessage: String): IntentResolverNavigationEffect
}
