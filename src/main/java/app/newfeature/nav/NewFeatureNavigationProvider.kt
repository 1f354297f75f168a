/*
 * Factory object that returns a new NewFeatureNavigationHandler on each get, typed to callers as
 * NewFeatureIntents.
 */
package app.newfeature.nav

import factory.Factory
import app.newfeature.NewFeatureIntents

object NewFeatureNavigationProvider : Factory<NewFeatureIntents> {
    override fun get(): NewFeatureNavigationHandler {
        return NewFeatureNavigationHandler()
    }
}
