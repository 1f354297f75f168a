package onekey.places.activity

import K9.g_2
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation
import app.viewmodel.BaseViewModel
import app.viewmodel.InitialFragmentViewModel
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import factory.ViewModelFactoryBase

/**
 * Stopgap: the part of pending/onekey/places/activity/PlaceViewModel.kt that the place detail needs,
 * the place it opens ([activePlaceId]). That file builds the add-place flow's twenty-field
 * PlaceRequest and opens its first screen through PlacesNavigator, which wait in pending/ (see
 * README); until then PlaceActivity opens the place detail (PlacesNavigator's placeDetail). Drop this
 * copy once that file compiles.
 */
class PlaceViewModel(
    scope: g_2,
    params: PlaceActivityParams,
) : InitialFragmentViewModel<PlaceViewModel.ViewState>(scope) {
    override val viewState = ViewState()
    val activePlaceId = params.activePlaceId

    override val initialFragment: FragmentEffect get() = getInitialFragment()

    /** As PlacesNavigator's PlaceDetailEffect; PlaceActivity calls it by this name. */
    @JvmName("placeDetailFragment")
    fun getInitialFragment(): FragmentEffect = object : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val fragment = host.screenFragmentManager.fragmentFactory.instantiate(
                PlaceDetailFragment::class.java.classLoader!!,
                PlaceDetailFragment::class.java.name
            )
            host.addFragmentWithAnimation(fragment, null)
        }
    }

    interface Factory : ViewModelFactoryBase<PlaceViewModel>

    class ViewState : BaseViewModel.ViewState
}
