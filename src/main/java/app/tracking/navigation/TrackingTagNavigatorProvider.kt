/*
 * Factory returning a new TrackingTagNavigator on each get() call.
 */
package app.tracking.navigation

import app.support.Factory

object TrackingTagNavigatorProvider : Factory<TrackingTagNavigator> {

    override fun get(): TrackingTagNavigator {
        return TrackingTagNavigator()
    }

}
