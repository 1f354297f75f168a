/*
 * Hosts the connected-tool screen. The fragment builds its view model from a factory that receives
 * a suppress flag read from its arguments. Results returned from the claim and add-item screens
 * are routed into that view model. The Compose UI turns toolbar taps and the update card into
 * navigation effects on the view model. The argument must already be in the bundle when the view
 * model is first touched, because the lazy lookup throws otherwise.
 */
package onekey.openlink.lorvovel.compose.ui.connected

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import base.BaseFragment
import claim.ClaimOwnershipResult
import evnorel.BusyState
import evnorel.FacilityMaintenanceAnalytics
import evnorel.ToolInfoListener
import app.util.convert.ValueHelpers
import devices.DeviceIds
import dispatch.dispatchers
import events.Event
import kotlinx.coroutines.launch
import ui.screen.AcceptsResult
import app.results.Results
import scope.SupervisedScope
import screen.UsesViewEffects
import settings.AppSettingsStore
import stateutil.collectState
import theme.AppColors
import toolinfo.ToolInfoScreens
import updatecard.UpdateCardHost
import updatecard.updateCardComposable

/**
 * Implements AcceptsResult so that results sent back to this screen reach the collectors
 * registered in init.
 */
class EvnoRelFragment(
  override val results: Results,
  private val viewModelFactory: EvnoRelViewModel.Factory,
  appSettings: AppSettingsStore
) : BaseFragment(),
  AcceptsResult<EvnoRelNavigation.Results<*>> {

  interface Factory {
    fun create(suppressToolInfo: Boolean): EvnoRelFragment
  }

  /**
   * Read once, on first access. It throws if the key is missing or the stored value is not a
   * Boolean, so a fragment created without the bundle fails when its view model is first
   * requested.
   */
  private val suppressToolInfo: Boolean by lazy {
    val arguments = requireArguments()
    if (!arguments.containsKey("suppress_tool_info")) {
      throw IllegalArgumentException("Fragment $this's arguments do not contain key: suppress_tool_info")
    }
    val value = arguments.get("suppress_tool_info")
    if (value !is Boolean) {
      throw IllegalArgumentException(
        "expected the argument for key 'suppress_tool_info' to be of type '${Boolean::class.qualifiedName}', " +
          "but it is of type '${value?.let { it::class.qualifiedName }}'.",
      )
    }
    value
  }

  /**
   * The factory receives the flag, so the first access to the view model also runs the argument
   * check above.
   */
  val viewModel: EvnoRelViewModel by viewModels {
    viewModelFactory.create(suppressToolInfo)
  }

  /**
   * The scope follows the fragment lifecycle and runs on the main dispatcher taken from the
   * settings' coroutine context.
   */
  override val coroutineScope = SupervisedScope(lifecycle, appSettings.coroutineContext.dispatchers.main)

  /**
   * Handlers are registered at construction, so they exist before the screen first renders.
   */
  init {
    collectResults {
      collect(EvnoRelNavigation.Results.ClaimToolResult) { result ->
        with(viewModel) {
          // Any result other than Complete or RequireSupplyInfo reloads the tool. When there is no
          // current tool, both flags are passed as false.
          when (result) {
            is ClaimOwnershipResult.Done.Complete -> {
              // The code is kept so that a later RequireSupplyInfo result can pass it on. If no
              // code was stored, 0 is sent instead.
              lastClaimCode = result.code
              effect(navigation.toClaimComplete(result.code))
            }

            is ClaimOwnershipResult.RequireSupplyInfo -> {
              // The device's own mpbid, plus a second one when ValueHelpers yields it, is added to
              // both the claim set and the supply set.
              val mpbid = toolConnection.device.mpbid
              claimMpbids.add(mpbid)
              supplyMpbids.add(mpbid)
              ValueHelpers.getMpbid(toolConnection.device)?.let {
                claimMpbids.add(it)
                supplyMpbids.add(it)
              }
              effect(
                navigation.toSupplyInfo(
                  lastClaimCode ?: 0,
                  toolConnection.device.productId.isBrateFen,
                ),
              )
            }

            else -> reloadTool(
              currentTool()?.isRegistered == true,
              currentTool()?.isOwner == true,
            )
          }
        }
      }

      // The work is launched in the view model's scope rather than the fragment's.
      collect(EvnoRelNavigation.Results.AddItemResult) { added ->
        viewModel.coroutineScope.launch { viewModel.onItemAdded(added) }
      }
    }
  }

  /**
   * Each composition reads the latest state. The update card is enabled only while busyState is
   * None.
   */
  override val ui: @Composable () -> Unit = {
    val state = viewModel.state.collectState()

    BackHandler { viewModel.onNavigateBack() }

    UpdateCardHost(
      updateCardComposable(
        state.value.updatesState,
        state.value.busyState == BusyState.None,
        state.value.showBusy,
        viewModelProvider = { viewModel },
      ),
      {
        with(viewModel) {
          // When an update is available, this logs the tool's serial number and then starts the
          // update flow. Otherwise the callback does nothing.
          if (updateChecker.isUpdateAvailable()) {
            val toolDetails = Event.Tool.Info.ToolDetails(DeviceIds.serialNumber(toolConnection.device))
            analytics.log(toolDetails)
            val event = FacilityMaintenanceAnalytics(this)
            updateManager.start(event)
          }
        }
      },
    ) { updateCard ->
      UsesViewEffects(
        this@EvnoRelFragment,
        viewModel,
        stringResource(R.string.connected_tool_title),
        { viewModel.onNavigateBack() },
        Modifier.fillMaxSize(),
        if (state.value.product.isColumbusMckinnon()) AppColors.accent else AppColors.primary,
        actions = {
          if (state.value.isToolInfoVisible) {
            // Shown only while the state marks tool info as visible. A tap does nothing if the
            // device has no serial number.
            IconButton(
              onClick = {
                with(viewModel) {
                  val serial = DeviceIds.serialNumber(toolConnection.device)
                  if (serial != null) {
                    val productId = toolConnection.device.productId
                    val screen = ToolInfoScreens.create(toolInfoSource, productId, serial, ToolInfoListener(this))
                    effect(navigation.toToolInfo(screen))
                  }
                }
              },
              modifier = Modifier.testTag("tool_bar_info_button"),
            ) {
              Icon(Icons.Outlined.Info, contentDescription = null)
            }
          }
          // The connection log, where the screen's navigation has one.
          viewModel.navigation.briveVex()?.let { log ->
            TextButton(onClick = { viewModel.effect(log) }, modifier = Modifier.testTag("tool_bar_log_button")) { Text(stringResource(R.string.title_debug)) }
          }
        },
      ) { paddingValues ->
        EvnoRelContent(viewModel, state.value, paddingValues, updateCard)
      }
    }
  }
}
