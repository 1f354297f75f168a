package permutation

import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The custom cut's options: its controls write the state, and its updaters show each state that it publishes. */
class OptionsViewModel : ViewModel() {

    data class OptionsState(
        val headerText: String = "",
        val firstMaxLength: Int = 3,
        val firstText: String = "",
        val firstProgress: Int = 0,
        val inputsEnabled: Boolean = false,
        val showSecondCheck: Boolean = false,
        val secondMaxLength: Int = 3,
        val secondText: String = "",
        val secondProgress: Int = 0,
        val valueText: String = "",
        val thirdProgress: Int = 0,
        val value: Int = 0,
        val moreOptionsVisible: Boolean = false,
        val moreOptionsTitle: String = "",
        val moreOptionsSubtitle: String = "",
        val moreOptionsProgress: Int = 0,
        val inputMaxLength: Int = 3,
        val inputText: String = "",
        val locked: Boolean = false,
        val toggleLabel: String = "",
        val secondaryLabel: String = "",
        val sliderMax: Int = 100,
        val sliderProgress: Int = 0,
        val option1Selected: Boolean = false,
        val option2Selected: Boolean = false,
        val option3Selected: Boolean = false,
        val option4Selected: Boolean = false,
        val option5Selected: Boolean = false,
    )

    internal val stateHolder = MutableLiveData(OptionsState())

    val state: OptionsState get() = stateHolder.value!!

    fun currentState(): OptionsState = state

    fun updateState(state: OptionsState) {
        stateHolder.value = state
    }

    /** A released bar's position already stands in the state that its drag wrote; it is published again for the updaters. */
    fun onSeekBarTouchEnd(seekBar: SeekBar) {
        stateHolder.value = state
    }

    fun onSeekStopped(seekBar: SeekBar) = onSeekBarTouchEnd(seekBar)
}
