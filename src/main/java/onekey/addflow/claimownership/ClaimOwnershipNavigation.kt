package onekey.addflow.claimownership

import app.nav.core.AltFragmentEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * The claim screen's ways out, as its navigator (app/brivevex/BriveVexNavigator.kt) gives them: the
 * tracking options, answering under [BriveVexResults.TrackingOptions].
 */
interface ClaimOwnershipNavigation : NavigationEffects {
    val claimAction: AltFragmentEffect

    abstract class BriveVexResults<T>(id: String) : ResultKeyGroup<T>(id) {
        @Parcelize
        data object TrackingOptions : BriveVexResults<Boolean>("claim ownership tracking options result")
    }
}
