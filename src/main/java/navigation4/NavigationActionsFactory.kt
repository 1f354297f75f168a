/*
 * Returns a new NavigationActions as MaterialTypographyNavigation on each get call for dependency
 * injection.
 */
package navigation4

import app.typography.MaterialTypographyNavigation
import dagger.internal.Factory

object NavigationActionsFactory : Factory<MaterialTypographyNavigation> {
    override fun get(): MaterialTypographyNavigation {
        return NavigationActions()
    }
}
