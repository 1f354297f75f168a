/*
 * Shows a connected rotary hammer tool's details and action buttons, sending view clicks to a view
 * model and redrawing the views from its state. The view model is created lazily from the hosting
 * ConnectedActivity, so the fragment must be attached to that activity before toolViewModel is
 * first read. createBinding inflates the layout and checks its child views, addViewListeners
 * forwards clicks to toolViewModel, and updateView copies a ToolDetailViewState into the bound
 * views. Screen lifecycle calls and permission results go to the ViewModelHost implementations.
 */
package tooldetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.ralvalia.onekey.openlink.connected.refactor.tool.SdsRotaryHammerTool
import databinding.ToolDetailBinding
import kotlinx.coroutines.Job
import lifecycle.withViewLifecycle
import observers.EventObserver
import observers.visibleIf
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import onekey.openlink.toolcontrol.ui.baseline.BaselineToolFragment
import onekey.openlink.toolcontrol.ui.custom.ActionButton
import onekey.openlink.toolcontrol.ui.custom.BaselineActionButtonsComponentView
import onekey.openlink.toolcontrol.ui.custom.ToolInformationComponentView
import presentation.ToolPresenter
import app.results.Results
import ui.screen.BaseScreen
import ui.screen.ViewEffectScreen
import ui.screen.ViewModelHost

/**
 * presenter is public because NotificationHider calls owner.presenter.hideNotifications.
 */
class ToolDetailFragment(
  results: Results,
  val presenter: ToolPresenter,
  viewModelFactory: VelreTraViewModel.Factory
) : BaselineToolFragment(results), ViewModelHost {

  override fun addViewListeners(viewBinding: ViewBinding) {
    (viewBinding as ToolDetailBinding).apply {
      // Add-to-inventory and activate-security both call onActionButtonClick, so the view model
      // tells them apart by its own state; the lock switch passes its toggled state through.
      toolInformationComponentView.setOnToolInformationClickListener { toolViewModel.onToolInformationClick() }
      baselineActionButtonsComponentView.apply {
        setIdentifyToolClickListener { toolViewModel.onIdentifyClick() }
        setAddToInventoryClickListener { toolViewModel.onActionButtonClick() }
        setActivateSecurityClickListener { toolViewModel.onActionButtonClick() }
        setLockToolClickListener { isLockSwitchToggled -> toolViewModel.onLockToolChanged(isLockSwitchToggled) }
      }
      btnToolDetails.setClickListener { toolViewModel.onUniversalSettingsClick() }
    }
  }

  // The view model is built from the connected activity's state and its current rotary hammer tool.
  private val toolViewModel: VelreTraViewModel by viewModels(
    extrasProducer = { CreationExtras.Empty },
    factoryProducer = {
      val activityViewModel = (activity as ConnectedActivity).viewModel
      val tool = (activity as ConnectedActivity).viewModel.currentTool() as SdsRotaryHammerTool
      viewModelFactory.create(activityViewModel.connection, tool)
    }
  )

  /**
   * Reading the delegate here creates the view model on first use, which casts the activity and so
   * fails if it is not a ConnectedActivity.
   */
  override fun getViewModel(): VelreTraViewModel = toolViewModel

  init {
    // This runs at construction, before any view exists; the effects stream is handed to
    // observeEffects inside the scope tied to this fragment's view lifecycle.
    getCoroutineScope().withViewLifecycle(this) {
      observeEffects(toolViewModel.effects)
    }
  }

  override fun applyAnimatedDrawable(viewBinding: ViewBinding, drawable: x2.d_2) {
    (viewBinding as ToolDetailBinding).baselineActionButtonsComponentView.setAnimatedDrawable(drawable)
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
    // The view is inflated unattached and added by hand only when attachToRoot is true;
    // container!! then throws if no container was given.
    val view = inflater.inflate(2131558649, container, false)
    if (attachToRoot) {
      container!!.addView(view)
    }
    // Holds the id of the view currently looked up, reported if it is missing.
    var id = 2131361950
    // Each lookup leaves the run block on the first missing view, so id still holds that view's id
    // when the error is built below.
    run {
      val baselineActionButtonsComponentView =
        ViewBindings.findChildViewById<BaselineActionButtonsComponentView>(view, id) ?: return@run
      id = 2131362215
      val btnToolDetails = ViewBindings.findChildViewById<ActionButton>(view, id) ?: return@run
      id = 2131362407
      // These card views are only checked for presence and are not kept in the binding.
      ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
      id = 2131362491
      ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
      id = 2131362492
      ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
      id = 2131362915
      ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
      id = 2131362963
      val llNotificationContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
      id = 2131363599
      val toolInformationComponentView =
        ViewBindings.findChildViewById<ToolInformationComponentView>(view, id) ?: return@run
      id = 2131363860
      val toolDetailsSectionTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
      // Reached only when all ten lookups succeed; six of the found views go into the binding.
      return ToolDetailBinding(
        view as ConstraintLayout,
        baselineActionButtonsComponentView,
        btnToolDetails,
        llNotificationContainer,
        toolInformationComponentView,
        toolDetailsSectionTitle
      )
    }
    // For example, if the notification container is missing, id holds the value set just before
    // its lookup and the message names that resource.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun init(screen: BaseScreen) {
    // The super<ViewModelHost> qualifier selects ViewModelHost's implementation rather than
    // BaselineToolFragment's; the same holds for the overrides below.
    super<ViewModelHost>.init(screen)
  }

  override fun pause(screen: BaseScreen): Job = super<ViewModelHost>.pause(screen)
  override fun resume(screen: ViewEffectScreen): Job = super<ViewModelHost>.resume(screen)
  override fun updateView(viewState: ToolDetailViewState) {
    super<ViewModelHost>.updateView(viewState)
  }

  override fun updateView(viewBinding: ViewBinding, viewState: ToolDetailViewState) {
    (viewBinding as ToolDetailBinding).apply {
      // Read into a local before the block below.
      val itemDescription = viewState.itemDescription

      toolInformationComponentView.apply {
        setDescription(itemDescription)
        setSerialNumber(viewState.serialNumber)
        setImageUrl(viewState.imageUrl)
        setToolInformationVisible(viewState.toolInformationVisible())
      }

      // Computed once before being passed to the action buttons component.
      val addToInventoryState = viewState.addToInventoryState()
      baselineActionButtonsComponentView.apply {
        setAddToInventoryState(addToInventoryState)
        setLockSwitchToggled(viewState.lockSwitchToggled())
        setUniversalSettingsVisible(viewState.universalSettingsVisible())
        setIdentifyToolVisible(viewState.identifyToolVisible())
        setUserName(viewState.userName())
      }
      btnToolDetails.visibleIf(viewState.detailsButtonVisible())

      // The display name is formatted into a string resource for the section title.
      toolDetailsSectionTitle.text = getString(2131887671, viewState.displayName)
    }
  }

  override fun onViewModelInitialized() {
    // Events are observed only after the view model exists, with this fragment as lifecycle owner.
    toolViewModel.events.observe(this, EventObserver(1, this))
  }

  override fun requestPermissionsResult(
    screen: BaseScreen,
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super<ViewModelHost>.requestPermissionsResult(screen, requestCode, permissions, grantResults)
  }
}
