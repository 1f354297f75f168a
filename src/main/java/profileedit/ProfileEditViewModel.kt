package profileedit

import K9.g_2
import app.profiles.dao.ToolProfileDao
import app.setupmode.SetupMode
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import effects.ViewEffect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import lorvovel.LorvoVelSummaries
import modeaddress.ModeAddress2
import modesummary.ModeSummary
import onekey.tools.moded.profiles.ToolProfileEntity
import onekey.tools.moded.values.featureitem.Setup
import setups.setupId

/**
 * Edits a moded tool's profile for one of its modes ([selectedMode]): the values offered for its setting
 * ([displayValues]), the profile that goes to the tool and into the app's profiles ([toolProfileStore]), and the
 * mode's settings that are written to the tool.
 */
class ProfileEditViewModel(
    val factory: Navigator,
    scope: g_2,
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

    /** The screen's one-off effects. */
    class Effects {
        /** The screen reads the profile and the tool's mode again. */
        val refresh = object : ViewEffect {}

        private val resetSelection = object : ViewEffect {}

        /** The screen shows the mode with no setup chosen. */
        fun reset(): ViewEffect = resetSelection
    }

    val effects = Effects()

    override val viewState = State(selectedMode.toString())

    val view: State get() = viewState

    /** The setup chosen in the list and not yet applied to the mode. */
    var pendingSelection: Setup? = null

    /** The setup list's pick: its index, name and whether the list is open. */
    val selectionState: State get() = viewState

    /** The tool's setups that the list offers, by setup id. */
    class FeatureItem(val sortedNonGlobalSetups: List<Setup>)

    val featureItem: FeatureItem get() = FeatureItem(tool.getSortedNonGlobalSetups().orEmpty())

    /** Chooses the setup of [mode] among the list's setups as [pendingSelection]. */
    fun selectMode(mode: SetupMode) {
        pendingSelection = featureItem.sortedNonGlobalSetups.firstOrNull { it.setupId == mode.setupId }
    }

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
