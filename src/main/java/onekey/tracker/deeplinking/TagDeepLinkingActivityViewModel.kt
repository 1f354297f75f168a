package onekey.tracker.deeplinking

import app.core.Result
import app.nav.core.FragmentEffect
import app.viewmodel.InitialFragmentViewModel
import coroutines.CoroutineScope2
import deeplink2.DeepLinkingView
import kotlinx.coroutines.launch
import onekey.data.primitive.ToolId
import onekey.repos.mobilebulk.MobileBulk
import tracker.OwnershipStatus
import tracker.PlacesInventoryRepository
import viewmodel.StatefulViewModel

/**
 * A tracking tag's link: once the inventory is synced, the tag's owner is asked of the backend, and a tag that the
 * account owns opens its item's detail. Every link then closes, so an unknown or unowned tag just closes.
 */
class TagDeepLinkingActivityViewModel(
    val mobileBulk: MobileBulk,
    val deepLinkRepository: PlacesInventoryRepository,
    val view: DeepLinkingView,
    coroutineScope: CoroutineScope2,
    val params: TagDeepLinkingParams,
) : InitialFragmentViewModel<TagDeepLinkingActivityViewModel.ViewState>(coroutineScope) {
    override val initialFragment: FragmentEffect
        get() = view.loading

    override val viewState = ViewState()

    init {
        launch {
            mobileBulk.sync().join()
            val toolId = runCatching { ToolId.V1(params.toolId) }.getOrNull()
            val owner = toolId?.let { (deepLinkRepository.getOwnershipStatusForToolId(it) as? Result.Success)?.data }
            val itemId = owner?.e
            if (owner?.f == OwnershipStatus.OWNED && itemId != null) sendViewEffect(view.itemDetail(itemId.toInt()))
            sendViewEffect(view.finish)
        }
    }

    inner class ViewState : StatefulViewModel.ViewState
}
