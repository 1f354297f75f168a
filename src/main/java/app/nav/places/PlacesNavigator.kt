/*
 * Routes of the add and view place screens. The navigator builds one effect per screen when it is
 * constructed and hands back the same instance on every call. Each effect creates its fragment
 * through the host manager's fragmentFactory and places it with addFragmentWithAnimation, without
 * animations. That call replaces the fragment container's content only when no fragment tagged
 * with the same class name exists, so asking twice for a screen already shown changes nothing.
 */
package app.nav.places

import com.ralvalia.mymilwaukee.places.list.addplace.basicinfo.BasicInfoFragment
import com.ralvalia.mymilwaukee.places.list.addplace.choosetype.ChoosePlaceTypeFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.convertplace.ConvertPlaceFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragmentWithAnimation
import placeroutes.Navigator

class PlacesNavigator : Navigator {
  /**
   * The effects hold no state, so one instance per navigator serves every call.
   */
  private val basicInfoEffect = BasicInfoEffect()
  private val choosePlaceTypeEffect = ChoosePlaceTypeEffect()
  private val convertPlaceEffect = ConvertPlaceEffect()
  private val placeDetailEffect = PlaceDetailEffect()

  override val basicInfo: FragmentEffect
    get() = basicInfoEffect

  /**
   * Declared to return the concrete effect type rather than FragmentEffect, unlike basicInfo.
   */
  override fun choosePlaceType(): ChoosePlaceTypeEffect =
    choosePlaceTypeEffect

  override fun placeDetail(): PlaceDetailEffect =
    placeDetailEffect

  override fun convertPlace(): ConvertPlaceEffect =
    convertPlaceEffect

  /**
   * Built anew on each read; it ends the activity only if the host's context is an Activity.
   */
  override val finish: NavigationEffect
    get() = FinishActivityEffect()

  override val pop: FragmentEffect
    get() = ClearScreenStackAction()

  class BasicInfoEffect : FragmentEffect {
    override fun invoke(host: FragmentHost) {
      // The cast to BasicInfoFragment throws ClassCastException if the factory yields another
      // class.
      val fragment = host.screenFragmentManager.fragmentFactory.instantiate(
        BasicInfoFragment::class.java.classLoader,
        BasicInfoFragment::class.java.name
      ) as BasicInfoFragment
      host.addFragmentWithAnimation(fragment, null)
    }
  }

  class ChoosePlaceTypeEffect : FragmentEffect {
    override fun invoke(host: FragmentHost) {
      val fragment = host.screenFragmentManager.fragmentFactory.instantiate(
        ChoosePlaceTypeFragment::class.java.classLoader,
        ChoosePlaceTypeFragment::class.java.name
      ) as ChoosePlaceTypeFragment
      host.addFragmentWithAnimation(fragment, null)
    }
  }

  class PlaceDetailEffect : FragmentEffect {
    override fun invoke(host: FragmentHost) {
      val fragment = host.screenFragmentManager.fragmentFactory.instantiate(
        PlaceDetailFragment::class.java.classLoader,
        PlaceDetailFragment::class.java.name
      ) as PlaceDetailFragment
      host.addFragmentWithAnimation(fragment, null)
    }
  }

  class ConvertPlaceEffect : FragmentEffect {
    override fun invoke(host: FragmentHost) {
      val fragment = host.screenFragmentManager.fragmentFactory.instantiate(
        ConvertPlaceFragment::class.java.classLoader,
        ConvertPlaceFragment::class.java.name
      ) as ConvertPlaceFragment
      host.addFragmentWithAnimation(fragment, null)
    }
  }
}
