/*
 * Mirrors a tool session's drill-and-twist bit settings into one observable setup state. After
 * settings are bound, onSettingsBound copies titles and min/max labels once, then calls the update
 * methods. Those methods refresh the values that change: speed value text, seek-bar max and
 * position, trigger ramp-up steps and the kickback label. Every read goes through setup cast to
 * ToolSession, so setup must be a ToolSession before any update method runs. Listeners such as
 * KickbackControlsListener write a change into the session and then call the matching update
 * method to refresh the state.
 */
package ui.drilltwist

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import slider.ViewModelFactoryBase
import ids.ModeType
import logging.Logger
import modes.ModeAddress
import onekey.tools.moded.values.permutation.PermutationKey
import session.ToolSession
import settings.BitSetupSettings
import nordabex.BaseModedSetupViewModel
import nordabex.ModeSetupFactory
import nordabex.SetupHost

class DrillTwistSetupViewModel(
    resourceProvider: ResourceProvider,
    coroutineScope: coroutines.CoroutineScope2,
    modeAddress: ModeAddress,
    private val navigation: ModeSetupFactory,
) : BaseModedSetupViewModel(modeAddress, coroutineScope, resourceProvider) {

    /**
     * Builds a ViewModelProvider.Factory tied to one ModeAddress, so every view model it creates
     * targets that mode.
     */
    interface ViewModelFactoryCreator : ViewModelFactoryBase<DrillTwistSetupViewModel> {

        fun createFactory(
            modeAddress: ModeAddress
        ): ViewModelProvider.Factory
    }

    /**
     * One state object, returned as viewState, that every update method writes into.
     */
    val state: SetupStateImpl = SetupStateImpl()

    override val viewState: BaseViewModel.ViewState
        get() = state

    override val hostViewModel: SetupHost
        get() = navigation

    override fun onSettingsBound() {
        // Titles and min/max labels are set only here, while the changing values are left to the
        // update methods.
        state.lowSpeedRPMTitle = setupSettings.lowSpeed().title
        state.lowSpeedRPMMinLabel = setupSettings.lowSpeed().minLabel
        state.lowSpeedRPMMaxLabel = setupSettings.lowSpeed().maxLabel

        state.highSpeedRPMTitle = setupSettings.highSpeed().title
        state.highSpeedRPMMinLabel = setupSettings.highSpeed().minLabel
        state.highSpeedRPMMaxLabel = setupSettings.highSpeed().maxLabel

        // This also refreshes the low-speed values, because updateHighSpeedSetup ends by calling
        // updateLowSpeedSetup.
        updateHighSpeedSetup()

        state.triggerRampUpMinLabel = (setup as ToolSession).triggerSettings().rampUp().minLabel
        state.triggerRampUpMaxLabel = (setup as ToolSession).triggerSettings().rampUp().maxLabel
        updateTriggerRampUp()
        // Null when the session has no permutation.
        state.permutationKey = (setup as ToolSession).permutation?.key

        // A speedMode of 2 selects the twist label, and any other value selects the
        // drill-plus-hammer label.
        if ((setup as ToolSession).bitSetupSettings().speedMode == 2) {
            state.speedOptimization = R.string.WSC_TwistBrushless
        } else {
            state.speedOptimization = R.string.WSC_DrillPlusHammer
        }

        updateKickbackControls()
    }

    override val setupType: ModeType
        get() = ModeType.GEN_3_DRILL_TWIST_BIT_SETUP

    /**
     * Read again from the session on each access rather than cached.
     */
    val setupSettings: BitSetupSettings
        get() = (setup as ToolSession).bitSetupSettings()

    fun updateHighSpeedSetup() {
        state.highSpeedRPMValue = setupSettings.highSpeed().valueText
        state.highSpeedRPMSeekBarMax = setupSettings.highSpeed().maxValue
        state.highSpeedRPMSeekBarValue = setupSettings.highSpeed().value
        // A high-speed update therefore also rewrites the low-speed value, max and position.
        updateLowSpeedSetup()
    }

    /**
     * update Kickback Controls
     */
    fun updateKickbackControls() {
        (setup as ToolSession).kickbackSetting().selectedIndex()?.let {
            // The selected index is used directly as a position in PresetLabelIds.resourceIds, so
            // it must be from 0 to 3; for example, index 2 shows the normal-kickback label.
            state.kickbackControlsValue = PresetLabelIds.resourceIds[it.toInt()]
        } ?: run {
            // A null selection shows the error string, and the message is logged only when level 5
            // is loggable.
            state.kickbackControlsValue = R.string.error
            if (Logger.isLoggable(5, null)) {
                Logger.log(5, "Kickback Controls Out of Range", null)
            }
        }
    }

    fun updateLowSpeedSetup() {
        state.lowSpeedRPMValue = setupSettings.lowSpeed().valueText
        state.lowSpeedRPMSeekBarMax = setupSettings.lowSpeed().maxValue
        state.lowSpeedRPMSeekBarValue = setupSettings.lowSpeed().value
    }

    fun updateTriggerRampUp() {
        // Range and position come from the ramp-up setting's step counts, maxStep and currentStep.
        state.triggerRampUpSeekBarMax = (setup as ToolSession).triggerSettings().rampUp().maxStep()
        state.triggerRampUpSeekBarValue = (setup as ToolSession).triggerSettings().rampUp().currentStep()
    }

    /**
     * Each property is backed by a StateProperty delegate seeded with the value shown; the val
     * properties are fixed resources or flags that nothing here reassigns.
     */
    inner class SetupStateImpl : SetupStateContract {

        override var highSpeedRPMTitle: String? by StateProperty(null)
        override var highSpeedRPMValue: String? by StateProperty(null)
        override val highSpeedRPMValueLabel: Int by StateProperty(R.string.custom_drill_speed_value_label)
        override var highSpeedRPMMinLabel: String? by StateProperty(null)
        override var highSpeedRPMMaxLabel: String? by StateProperty(null)
        override var highSpeedRPMSeekBarMax: Int by StateProperty(0)
        override var highSpeedRPMSeekBarValue: Int by StateProperty(0)

        override var lowSpeedRPMTitle: String? by StateProperty(null)
        override var lowSpeedRPMValue: String? by StateProperty(null)
        override val lowSpeedRPMValueLabel: Int by StateProperty(R.string.custom_drill_speed_value_label)
        override var lowSpeedRPMMinLabel: String? by StateProperty(null)
        override var lowSpeedRPMMaxLabel: String? by StateProperty(null)
        override var lowSpeedRPMSeekBarMax: Int by StateProperty(0)
        override var lowSpeedRPMSeekBarValue: Int by StateProperty(0)

        override val triggerRampUpTitle: Int by StateProperty(R.string.WSC_TriggerRampUpRateExplained)
        override var triggerRampUpMaxLabel: String? by StateProperty(null)
        override var triggerRampUpMinLabel: String? by StateProperty(null)
        override var triggerRampUpSeekBarMax: Int by StateProperty(0)
        override var triggerRampUpSeekBarValue: Int by StateProperty(0)

        override var kickbackControlsValue: Int by StateProperty(R.string.Common_Off)

        override val kickbackHelperExpanded: Boolean by StateProperty(false)

        override var permutationKey: PermutationKey? by StateProperty(null)

        override var speedOptimization: Int by StateProperty(R.string.Common_Off)
    }
}
