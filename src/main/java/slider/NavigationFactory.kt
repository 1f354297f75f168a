package slider

import calbevia.CalbeViaNavigation
import notifications.Navigation

/**
 * The notifications screen's navigation, the [CalbeViaNavigation]: back pops the
 * screen stack, finish ends the activity.
 */
object NavigationFactory : Factory<Navigation> {
    val INSTANCE get() = this

    override fun get(): Navigation = CalbeViaNavigation()
}
