/*
 * Provides settings navigation whose appSettings effect opens the system details page for the URI
 * that ColorResolver.packageUri derives from the given context. pop and finish build new effects
 * on every read.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.support.AppUtils
import appsettings.AppSettingsContract
import resources.ColorResolver

class AppSettingsNavigation(context: Context) : AppSettingsContract {

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    /**
     * This effect is built once at construction, so the context is only read here and is not kept.
     */
    override val appSettings: NavigationEffect =
        AppUtils.intentAction(
            this,
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                ColorResolver.packageUri(context)
            )
        )
}
