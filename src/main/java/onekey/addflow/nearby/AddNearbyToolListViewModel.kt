package onekey.addflow.nearby

import androidx.lifecycle.ViewModelProvider
import app.support.AppUtils
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import devices.Device
import devices.DeviceSource
import devices.NearbyFilterType
import effects.ViewEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nearby.scan.NearbyDeviceFilter
import nearbylist.NearbyViewState
import toolitems.NearbyToolItem

/**
 * The list of tools nearby that can be added: the ONE-KEY tools that the phone's scan sees and that the nearby
 * filter lets through, in the order seen. A tool tapped is claimed ([AddNearbyToolListNavigation.briveVex]).
 */
class AddNearbyToolListViewModel(
    coroutineScope: CoroutineScope,
    val navigation: AddNearbyToolListNavigation,
    devices: DeviceSource,
    filter: NearbyDeviceFilter,
) : BaseViewModel<NearbyViewState>(coroutineScope) {

    override val viewState = NearbyViewState()

    val nearbyFlow: Flow<List<NearbyToolItem>> = devices.localDevices.map { seen ->
        val tools = filter.filterDevices(ArrayList(seen.values), NearbyFilterType.ALL_TOOLS, null).toSet()
        seen.values.filter { it in tools }.map { it.toItem() }
    }

    fun navigate(effect: ViewEffect) = sendViewEffect(effect)

    private fun Device.toItem() = NearbyToolItem(
        mpbid = mpbid,
        name = AppUtils.getDisplayName(this) ?: mpbid.hexValue,
        description = null,
        subtitle = mpbid.hexValue,
        imageUrl = null,
        alpha = 1f,
        backgroundColorRes = R.color.checkPrimary,
        imageRes = R.drawable.ic_check_primary,
    )

    fun interface ViewModelFactory {
        fun create(): ViewModelProvider.Factory
    }
}
