/*
 * Supplies the notifications fragment factory: each get call wraps the results provider in a new
 * NotificationsSettingsBinder, builds a NotificationsFragmentFactoryImpl on it and returns it
 * through an InstanceBinding, cast to the factory interface.
 */
package onekey.settings.notifications

import slider.BindingFactory
import slider.InstanceBinding
import settings.notifications.ui.NotificationsSettingsBinder
import providers.ValueProvider
import app.results.Results

class NotificationsFragmentFactoryProvider(
    private val resultsProvider: ValueProvider<Results>
) : BindingFactory<NotificationsFragment.Factory> {

    override fun get(): NotificationsFragment.Factory {
        val provider = NotificationsSettingsBinder(resultsProvider)
        return (InstanceBinding.create(NotificationsFragmentFactoryImpl(provider)).get() as NotificationsFragment.Factory)
    }
}
