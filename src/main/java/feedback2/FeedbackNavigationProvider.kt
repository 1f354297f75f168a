/*
 * Factory that builds a new FeedbackNavigation on every get call.
 */
package feedback2

import factory.Factory

object FeedbackNavigationProvider : Factory<FeedbackNavigation> {
    override fun get(): FeedbackNavigation {
        return FeedbackNavigation()
    }
}
