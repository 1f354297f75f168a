package onboarding

import G9.d_2

object TrackingNavigatorFactory : d_2<Any> {
    /**
     * The object holds no state; every get() produces a new TrackingNavigator.
     */
    override fun get(): Any = TrackingNavigator()
}
