/*
 * Builds the custom drive control setup screen for a Gen 2 drill. onSetupBound casts the one bound
 * setup object to four feature-state interfaces and builds one control component for each, and all
 * four share the single ViewStateImpl as their view. applyFallbackSettings then sets the clutch
 * enable flag from account permissions and refreshes each component into that view state.
 * onSetupBound must run before applyFallbackSettings or any component access, since the components
 * are lateinit.
 */
package app.drill.garvelin

import app.drill.control.ClutchTorqueRangeControlComponent
import app.drill.control.MaxSpeedControlComponent
import app.drill.feature.ClutchTorqueRangeFeatureState
import app.drill.feature.MaxSpeedFeatureState
import app.drill.feature.TriggerRampUpFeatureState
import app.drill.feature.WorkLightToolState
import app.drill.worklight.WorkLightControlComponent
import app.coroutine.CoroutineScope2
import app.mode.ModeAddress2
import app.viewmodel.ViewModelFactoryBase
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2DrillImpl
import profileedit.TriggerRampUpControl
import rolepermissions.RolePermissions
import nordabex.BaseSetupControlViewModel
import nordabex.SetupHost
import ids.ModeType

class Gen2GarveLinViewModel(
    provider: ResourceProvider,
    tool: Gen2DrillImpl,
    coroutineScope: CoroutineScope2,
    modeAddress: ModeAddress2,
    val navigation: SetupHost,
    val accountPermissions: RolePermissions
) : BaseSetupControlViewModel(tool, modeAddress, provider, coroutineScope) {
	/**
	 * UI state exposed to the view.
	 */
	override val viewState: ViewStateImpl = ViewStateImpl()

	/**
	 * Assigned only in onSetupBound, like the three fields below; reading any of them earlier
	 * throws UninitializedPropertyAccessException.
	 */
	lateinit var maxSpeedControlComponent: MaxSpeedControlComponent

	lateinit var clutchTorqueRangeControlComponent: ClutchTorqueRangeControlComponent

	lateinit var triggerRampUpControlComponent: TriggerRampUpControl

	lateinit var workLightControlComponent: WorkLightControlComponent

	/**
	 * Exposes the navigation host given to the constructor as the base class host.
	 */
	override val hostViewModel: SetupHost
		get() = navigation
	/**
	 * Fixed setup type for this view model, whatever tool is passed in.
	 */
	override val setupType: ModeType
		get() = ModeType.GEN_2_DRILL_CUSTOM_DRIVE_CONTROL_SETUP

    /**
	 * Creates the control components for the bound setup.
	 */
	override fun onSetupBound() {
		// The same setup is cast four times, so it must implement every feature-state interface; a
		// failed cast throws ClassCastException and leaves the later components unassigned.
		maxSpeedControlComponent =
			MaxSpeedControlComponent(setup as MaxSpeedFeatureState, viewState)
		clutchTorqueRangeControlComponent =
			ClutchTorqueRangeControlComponent(setup as ClutchTorqueRangeFeatureState,viewState)
		workLightControlComponent = WorkLightControlComponent(setup as WorkLightToolState, viewState)
		triggerRampUpControlComponent = TriggerRampUpControl(setup as TriggerRampUpFeatureState, viewState)
	}

	/**
	 * Does nothing, so the components built in onSetupBound stay assigned after unbinding.
	 */
	override fun onSetupUnbound() {
	}

	/**
	 * Relies on onSetupBound having run; refreshes max speed, clutch, work light and trigger
	 * ramp-up in that order.
	 */
	override fun applyFallbackSettings() {
        // The clutch control is enabled only when the account permission check returns true;
        // otherwise it stays at its false default.
        viewState.clutchTorqueRangeControlEnabled = accountPermissions.canApproveTransfers()
		maxSpeedControlComponent.refresh()
		// copy the clutch torque range of the tool into the view
		val clutchFeature = clutchTorqueRangeControlComponent.feature
		// Unlike the other components, the clutch range is copied field by field here instead of
		// through a refresh call.
		val clutchControl = clutchTorqueRangeControlComponent.control
		clutchControl.clutchTorqueRangeSeekBarMax = clutchFeature.clutchTorqueRange.max
		clutchControl.clutchTorqueRangeSeekBarValue = clutchFeature.clutchTorqueRange.value
		workLightControlComponent.refresh()
		// The trigger ramp-up control refreshes through onRefresh, not refresh.
		triggerRampUpControlComponent.onRefresh()
	}

	/**
	 * Only the tool and mode address are given per factory; the implementation supplies the
	 * remaining constructor arguments.
	 */
	interface Gen2GarveLinViewModelCreator : ViewModelFactoryBase<Gen2GarveLinViewModel> {
		fun createFactory(tool: Gen2DrillImpl, modeAddress: ModeAddress2): ViewModelProvider.Factory
	}

	/**
	 * Holds every field the view reads, each delegated to ObservableViewState with its starting
	 * value: string resource ids for titles and labels, null for text the components fill in, 0
	 * for seek bars.
	 */
	@Suppress("TooManyFunctions")
	inner class ViewStateImpl :
		Gen2GarveLinViewState {

		override var highSpeedTitle by ObservableViewState(
			R.string.feature_max_speed_title
		)
		/**
		 * Stays null until the max speed component writes a value.
		 */
		override var highSpeedValue: String? by ObservableViewState(null)
		override var highSpeedValueLabel by ObservableViewState(
			R.string.ft_min_abbrev
		)
		override var highSpeedMinLabel: String? by ObservableViewState(null)
		override var highSpeedMaxLabel: String? by ObservableViewState(null)
		/**
		 * Seek bar max and value start at 0 until a refresh sets them.
		 */
		override var highSpeedSeekBarMax by ObservableViewState(0)
		override var highSpeedSeekBarValue by ObservableViewState(0)

		override var lowSpeedTitle by ObservableViewState(
			R.string.feature_max_speed_low_speed_title
		)
		override var lowSpeedValue: String? by ObservableViewState(null)
		override var lowSpeedValueLabel by ObservableViewState(
			R.string.ft_min_abbrev
		)
		override var lowSpeedMinLabel: String? by ObservableViewState(null)
		override var lowSpeedMaxLabel: String? by ObservableViewState(null)
		override var lowSpeedSeekBarMax by ObservableViewState(0)
		override var lowSpeedSeekBarValue by ObservableViewState(0)

		/**
		 * Starts false; applyFallbackSettings sets it from the permission check.
		 */
		override var clutchTorqueRangeControlEnabled by ObservableViewState(false)

		/**
		 * The clutch helper text starts collapsed.
		 */
		override var clutchTorqueRangeHelperExpanded by ObservableViewState(false)

		override var clutchTorqueRangeMaxLabel by ObservableViewState(
			R.string.feature_custom_drive_clutch_max
		)

		override var clutchTorqueRangeMinLabel by ObservableViewState(
			R.string.feature_custom_drive_clutch_min
		)

		override var clutchTorqueRangeSeekBarMax by ObservableViewState(0)

		override var clutchTorqueRangeSeekBarValue by ObservableViewState(0)

		override var triggerRampUpTitle by ObservableViewState(
			R.string.feature_trigger_ramp_up_title
		)
		override var triggerRampUpMinLabel by ObservableViewState(
			R.string.feature_trigger_ramp_up_fastest_label
		)
		override var triggerRampUpMaxLabel by ObservableViewState(
			R.string.feature_trigger_ramp_up_slowest_label
		)
		/**
		 * Trigger ramp-up seek bar starts at 0 until its component refreshes.
		 */
		override var triggerRampUpSeekBarMax by ObservableViewState(0)
		override var triggerRampUpSeekBarValue by ObservableViewState(0)

		/**
		 * Work light control starts enabled, unlike the clutch control.
		 */
		override var workLightControlEnabled by ObservableViewState(true)

		/**
		 * Duration starts showing the infinite label resource.
		 */
		override var workLightDurationValue by ObservableViewState(
			R.string.feature_work_light_infinite
		)

		override var workLightBrightnessSeekBarMax by ObservableViewState(0)

		override var workLightBrightnessSeekBarValue by ObservableViewState(0)


	}
}
