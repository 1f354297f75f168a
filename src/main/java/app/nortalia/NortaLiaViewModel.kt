/*
 * Drives the tool id scanner screen by turning scan results into a state change, a dialog or a
 * network request. refreshProductCard reads an item from the local DAO, shows its card in state
 * and schedules hideItemCard on coroutineScope. checkToolInfoById first checks locally stored tool
 * items for the id. Found items produce a dialog effect. Otherwise it runs a Request whose start,
 * finish and success hooks go to the loading effect, the dismiss effect and
 * QuickAddResponseHandler. The mutable fields hold scan state that the helper classes reach
 * through this instance.
 */
package app.nortalia

import app.core.AppSettingsStore
import app.core.FactoryHolder
import app.core.UrlPatterns
import com.ralvalia.mymilwaukee.R as ScannerR
import com.ralvalia.mymilwaukee.R as UnitR
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import alertdialog.DialogButton
import alertdialog.DialogState
import analytics.AnalyticsEvent
import firebase.FirebaseLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import mvi.MviViewModel
import onekey.addflow.product.search.ToolIdRepository
import onekey.addflow.product.search.NortaLiaNavigation
import onekey.data.primitive.ToolId
import onekey.inventory.dao.InventoryItemDao
import requests.Request
import requests.RequestExecutor

class NortaLiaViewModel(
    appSettingsStore: AppSettingsStore,
    val navigation: NortaLiaNavigation,
    val toolIdRepository: ToolIdRepository,
    val resourceProvider: ResourceProvider,
    val scanService: InventoryItemDao,
    val analytics: FirebaseLogger,
) : MviViewModel<NortaLiaViewState>(appSettingsStore, NortaLiaViewState()) {

  /**
   * Holds the pending hide-card coroutine so the next card can cancel it.
   */
  var toolInfoJob: Job? = null
  var currentToolId: ToolId? = null
  var lastScannedText: String = ""
  val resultEvent = MutableLiveEvent<Boolean>()
  /**
   * Released by UnlockMutexAction, which checks isLocked first because unlocking a mutex that
   * isn't held throws IllegalStateException.
   */
  val mutex = Mutex()

  /**
   * Built on first access only, capturing the settings store and this view model.
   */
  val itemStateLazy = lazy {
    FactoryHolder(
        ScannerEndpointsLambda(
            scope = appSettingsStore,
            viewModel = this,
        ),
    )
  }

  suspend fun refreshProductCard(itemId: Int) {
    val itemDetails = scanService.getItemById(itemId)
    // An unknown id leaves the state and the running hide timer untouched.
    if (itemDetails != null) {
      val cleanUrl = UrlPatterns.queryParamPattern
      val imageUrl = UrlPatterns.normalizeUrl(itemDetails.image) ?: ""
      setState(ItemCardStateBuilder(itemDetails, imageUrl, itemId))
      // Cancelling first restarts the timer for each new card. Example: card A at 0 s and card B
      // at 3 s. Without the cancel, A's job would hide B at 5 s, after only 2 s.
      toolInfoJob?.cancel()
      toolInfoJob = coroutineScope.launch {
          AwaitFinishContinuation(this@NortaLiaViewModel).invoke()
      }
    }
  }

  suspend fun hideItemCard() {
    // The card stays visible for 5000 ms before cardVisible turns false.
    delay(5000L)
    setState { copy(cardVisible = false) }
  }

  suspend fun checkToolInfoById(toolId: ToolId, onClose: UnlockMutexAction) {
    val toolInfoList = scanService.loadToolItems(toolId)
    analytics.logEvent(
        AnalyticsEvent.Tool.ToolIdChecked(toolId, AnalyticsEvent.Tool.ToolIdChecked.Origin.AddFlow),
    )
    // Both null and an empty list fall through to the remote quick-add lookup.
    if (!toolInfoList.isNullOrEmpty()) {
      val p = resourceProvider
      val title = p.getString(UnitR.string.multiple_tools_found)
      val b0 = DialogButton(
        text = p.getString(ScannerR.string.close),
        onClick = ActionAdapter(onClose),
      )
      val b1 = DialogButton(
        text = p.getString(UnitR.string.buy_now),
        onClick = ScanResultHandler(this, toolInfoList),
      )
      effect(
        DialogState(title = title, buttons = listOf(b0, b1)),
      )
    } else {
      // Looks the tool up; the response decides whether to claim or add it
      val request = Request(CheckToolInfoByIdSuspendLambda(this, toolId)::invoke)
      request.onStart.add(ToolInfoLoadingEffectLambda(this)::invoke)
      request.onFinish.add(ToolInfoDismissEffectLambda(this)::invoke)
      // Passes onClose on so the add-by-id callbacks can receive it too.
      request.onSuccess.add(QuickAddResponseHandler(this, toolId, onClose)::invoke)
      RequestExecutor.Default.execute(request, coroutineScope)
    }
  }
}
