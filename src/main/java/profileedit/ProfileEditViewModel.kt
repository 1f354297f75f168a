package profileedit

import coroutines.CoroutineScope2
import adaptive.AdaptiveSetupSettings
import app.fragment.launch.ModeRouteFactoryProvider
import app.profiles.dao.ToolProfileDao
import app.setupmode.SetupMode
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import effects.ViewEffect
import ids.ModeType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import lorvovel.LorvoVelSummaries
import modeaddress.ModeAddress2
import modesettings.toProfileEntity
import modesummary.ModeSummary
import onekey.tools.moded.profiles.ToolProfileEntity
import onekey.tools.moded.values.featureitem.Setup
import setups.interfaceId
import setups.setupId

/**
 * Edits a moded tool's profile for one of its modes ([selectedMode]): the values offered for its setting
 * ([displayValues]), the profile that goes to the tool and into the app's profiles ([toolProfileStore]), and the
 * mode's settings that are written to the tool.
 */
class ProfileEditViewModel(
    val factory: Navigator,
    scope: CoroutineScope2,
    val toolProfileStore: ToolProfileDao,
    val resources: ResourceProvider,
    val lorvoVelSummaries: LorvoVelSummaries,
    val tool: ModedTool<*>,
    val selectedMode: ModeAddress2,
) : BaseViewModel<ProfileEditViewModel.State>(scope) {

    /** Makes the view model's factory for a tool and one of its modes. */
    interface Factory {
        fun create(tool: ModedTool<*>, selectedMode: ModeAddress2): ProfileEditViewModelCreator
    }

    /** What the screen shows: the profile that the mode holds, and whether it was changed here. */
    class State(override val title: String) : ProfileEditView {
        override val subtitle: String? = null
        override var selectedIndex: Int? = null
        override var isModified: Boolean = false
        var selectedName: String? = null
        var isExpanded: Boolean = false
        var text: String = ""
    }

    /** Where the screen leads: the mode's setup screens, and the screen itself again. */
    private val screens: ProfileEditFactory get() = factory as ProfileEditFactory

    /** The screen's one-off effects, which its factory gives. */
    class Effects(private val screens: ProfileEditFactory) {
        /** The screen reads the profile and the tool's mode again. */
        val refresh: ViewEffect get() = screens.refresh

        /** The screen shows the mode with no setup chosen: it reads the mode again. */
        fun reset(): ViewEffect = screens.refresh
    }

    val effects = Effects(screens)

    override val viewState = State(selectedMode.prettyPrint)

    val view: State get() = viewState

    /** The setup chosen in the list and not yet applied to the mode. */
    var pendingSelection: Setup? = null

    /** The setup list's pick: its index, name and whether the list is open. */
    val selectionState: State get() = viewState

    /** The tool's setups that the list offers, by setup id. */
    class FeatureItem(val sortedNonGlobalSetups: List<Setup>)

    val featureItem: FeatureItem get() = FeatureItem(tool.getSortedNonGlobalSetups().orEmpty())

    /** Chooses the setup of [mode] among the list's setups as [pendingSelection], and opens its screen. */
    fun selectMode(mode: SetupMode) {
        pendingSelection = featureItem.sortedNonGlobalSetups.firstOrNull { it.setupId == mode.setupId }
        pendingSelection?.let(::setupScreen)?.let(::sendViewEffect)
        updateViewStateLiveData()
    }

    /**
     * The screen of [setup] on [selectedMode], by the view model that its setup type has: the profile edit factory's
     * (a child of this screen, or a screen in its place), the mode setup factory's for the Gen 3 drill's twist bit and
     * hole saw; null for a setup that has none.
     */
    fun setupScreen(setup: Setup): ViewEffect? {
        val setups = ModeRouteFactoryProvider.get()
        return when (ModeType.values().firstOrNull { it.commandId == setup.interfaceId }) {
            ModeType.GEN_2_DRILL_CUSTOM_DRIVE_CONTROL_SETUP -> screens.createGarveLinRouteInvoker(selectedMode)
            ModeType.GEN_2_DRILL_CUSTOM_DRILL_CONTROL_SETUP -> screens.createCustomSetupRouteInvoker(selectedMode)
            ModeType.GEN_3_DRILL_CUSTOM_DRIVE_CONTROL_SETUP -> screens.createOnFragmentLauncher(selectedMode)
            ModeType.GEN_3_DRILL_TWIST_BIT_SETUP -> setups.createPermutationChoiceRouteInvoker(selectedMode)
            ModeType.GEN_3_DRILL_HOLE_SAW_SETUP -> setups.createQuataDorRouteInvoker(selectedMode)
            ModeType.GEN_3_IMPACT_SELF_TAPPING_SCREW_SETUP -> screens.createEventsRouteInvoker(selectedMode)
            ModeType.GEN_3_HIGH_TORQUE_ONE_INCH_CUSTOM_DRIVE_CONTROL_SETUP -> screens.createDriveControlRouteInvoker(selectedMode)
            ModeType.GEN_3_SEVEN_SIXTEENTH_CUSTOM_DRIVE_CONTROL_SETUP -> screens.createDriveControlSetupRouteInvoker(selectedMode)
            ModeType.GEN_3_SAWZALL_CUSTOM_CUT_CONTROL_SETUP -> screens.createDorriLiaRouteInvoker(selectedMode)
            else -> null
        }
    }

    /**
     * The settings that the mode's profile holds: the mode's own, or, where the chosen setup ([pendingSelection]) is
     * not the one that the mode holds, that setup's defaults.
     */
    fun profileSettings(): AdaptiveSetupSettings? {
        val current = tool.modeState.getSettingsForModeAddress(selectedMode)
        val chosen = pendingSelection ?: return current
        return current?.takeIf { it.modeType.commandId == chosen.interfaceId } ?: tool.getModedSetup(chosen.interfaceId)?.defaults
    }

    /** The mode's profile ([profileSettings]) under the name that the screen gives it ([State.text]), not kept yet. */
    fun profileEntity(): ToolProfileEntity? = profileSettings()?.toProfileEntity(viewState.text, tool.device.productId)

    /** The summary that the tool keeps of [selectedMode], if any. */
    fun currentModeSummary(): ModeSummary? = tool.modeState.getModeSummary(selectedMode)

    val displayValues = MutableStateFlow<List<String>>(emptyList())

    suspend fun updateDisplayValue(displayValue: String) {
        displayValues.update { it + displayValue }
        viewState.isModified = true
        updateViewStateLiveData()
    }

    /** Puts [profileEntity] in the mode of the tool, writes the mode to the tool and keeps the profile. */
    suspend fun applyToolProfile(tool: ModedTool<*>, profileEntity: ToolProfileEntity) {
        tool.applyProfileToSingleMode(profileEntity, selectedMode)
        if (tool.writeModeSettings(selectedMode).await()) {
            toolProfileStore.write(profileEntity)
            sendViewEffect(effects.refresh)
        }
    }

    /** Writes the mode's settings, as the tool's mode library holds them, to the tool. */
    suspend fun updateModeLibrary() {
        if (tool.writeModeSettings(selectedMode).await()) {
            viewState.isModified = false
            sendViewEffect(effects.refresh)
        }
    }
}
