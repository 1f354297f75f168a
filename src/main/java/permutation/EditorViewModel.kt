package permutation

import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bindings.RecyclerViewState
import modes.FeatureModeHandler
import onekey.tools.moded.values.permutation.Permutation
import onekey.tools.moded.values.permutation.PermutationMaterial
import onekey.tools.moded.values.permutation.PermutationMaterialSize

/** The blade and options editor: its controls write the state, and its binders show each state that it publishes. */
class EditorViewModel : ViewModel() {

    data class EditorState(
        val permutation: Permutation? = null,
        val bladeToggleChecked: Boolean = false,
        val bladeTitle: String = "",
        val bladeLabelA: String = "",
        val bladeLabelB: String = "",
        val bladeValue: String = "",
        val bladeSliderMax: Int = 100,
        val bladeSliderProgress: Int = 0,
        val bladeSliderText: String = "",
        val bladeSliderValue: String = "",
        val bladeRateProgress: Int = 0,
        val moreOptionsExpanded: Boolean = false,
        val inputText: String = "",
        val locked: Boolean = false,
        val primaryButtonText: String = "",
        val secondaryButtonText: String = "",
        val sliderMax: Int = 100,
        val sliderProgress: Int = 0,
        val buttonASelected: Boolean = false,
        val buttonBSelected: Boolean = false,
        val buttonCSelected: Boolean = false,
        val buttonDSelected: Boolean = false,
        val buttonESelected: Boolean = false,
        val currentMaterial: PermutationMaterial? = null,
        val currentMaterialSize: PermutationMaterialSize? = null,
        /** The chosen blade's name, null for any blade. */
        val bladeType: String? = null,
    )

    /** The lists that the editor shows in turn. */
    enum class ListStyle { MATERIAL, MATERIAL_SIZE, BLADE }

    /** Opens the editor's list step [step] (3: material sizes, 4: blades). */
    fun interface Navigator {
        fun open(step: Int, viewModel: EditorViewModel)
    }

    internal val stateHolder = MutableLiveData(EditorState())
    val states: LiveData<EditorState> = stateHolder

    /** The editor's state; a new, different state is published. */
    var state: EditorState by StateObservableProperty(EditorState(), this)

    lateinit var modeHandler: FeatureModeHandler
    lateinit var navigator: Navigator

    /** The permutation item whose choices the lists show. */
    var selectedId: Int = 0
    var permutations: List<Permutation> = emptyList()
    var sizes: List<Permutation> = emptyList()
    var recyclerState = RecyclerViewState()
    var listStyle = ListStyle.MATERIAL
        private set

    fun applyStyle(style: ListStyle) {
        listStyle = style
    }

    fun currentState(): EditorState = state

    fun updateState(state: EditorState) {
        this.state = state
    }

    /** A released bar's position already stands in the state that its drag wrote; it is published again for the binders. */
    fun onSeekStopped(seekBar: SeekBar) {
        stateHolder.value = currentState()
    }
}
