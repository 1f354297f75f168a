/*
 * Builds a NotificationsFragment from the binder's themeProvider value and gives it an empty
 * argument bundle; the cast throws ClassCastException if that value is not a Results.
 */
package onekey.settings.notifications

import android.os.Bundle
import settings.notifications.ui.NotificationsSettingsBinder
import app.results.Results

class NotificationsFragmentFactoryImpl(
    private val provider: NotificationsSettingsBinder
) : NotificationsFragment.Factory {
    override fun create(): NotificationsFragment {
        val target = NotificationsFragment(provider.themeProvider.get() as Results)
        val arguments = Bundle(0)
        target.arguments = arguments
        return target
    }
}
