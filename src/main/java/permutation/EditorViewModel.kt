package permutation

import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import onekey.tools.moded.values.permutation.Permutation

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
    )

    internal val stateHolder = MutableLiveData(EditorState())
    val state: LiveData<EditorState> = stateHolder

    fun currentState(): EditorState = stateHolder.value!!

    fun updateState(state: EditorState) {
        stateHolder.value = state
    }

    /** A released bar's position already stands in the state that its drag wrote; it is published again for the binders. */
    fun onSeekStopped(seekBar: SeekBar) {
        stateHolder.value = currentState()
    }
}
