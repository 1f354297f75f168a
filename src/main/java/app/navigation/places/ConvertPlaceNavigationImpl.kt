/*
 * Provides the convert place flow's single navigation target, an effect that adds the place detail
 * screen with no bundle arguments. One effect instance is created with the navigation object and
 * handed out on every read. The effect holds no fields, so each invocation depends only on the
 * host passed in.
 */
package app.navigation.places

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.convertplace.ConvertPlaceNavigation

/**
 * Navigation for the convert place screen; the place detail selection opens [PlaceDetailFragment].
 */
class ConvertPlaceNavigationImpl : ConvertPlaceNavigation {

    /**
     * This is created once per navigation object, unlike the kit and invite getters, which build a
     * new effect per call.
     */
    private val placeDetailAction = PlaceDetailSelectionAction()

    /**
     * Implementation of [ConvertPlaceNavigation.placeDetailSelection].
     */
    override val placeDetailSelection: FragmentEffect
        get() = placeDetailAction

    /**
     * This is a public nested class with a no-argument constructor, so it can be built on its own.
     */
    class PlaceDetailSelectionAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val classLoader = PlaceDetailFragment::class.java.classLoader
            host.addFragment(
                host.fragmentFactory
                    .instantiate(classLoader, PlaceDetailFragment::class.java.name) as PlaceDetailFragment,
                true
            )
        }
    }
}
