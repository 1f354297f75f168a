package permutation

import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The plunge cut's settings: its controls write the content, and its renderer shows each content that it publishes. */
class ListViewState : ViewModel() {

    data class Content(
        val primaryLabelText: String = "",
        val primaryMaxLength: Int = 3,
        val primaryText: String = "",
        val value: Int = 0,
        val secondaryLabelText: String = "",
        val secondaryMaxLength: Int = 3,
        val secondaryText: String = "",
        val startAngle: Int = 0,
        val optionChecked: Boolean = false,
        val moreOptionsExpanded: Boolean = false,
        val limitLabelText: String = "",
        val limitValueText: String = "",
        val maxLimit: Int = 0,
        val rangeMaxLength: Int = 3,
        val rangeText: String = "",
        val autoRange: Boolean = false,
        val rangeMinText: String = "",
        val rangeMaxText: String = "",
        val rangeMax: Int = 100,
        val upperLimit: Int = 0,
        val presetOneSelected: Boolean = false,
        val presetTwoSelected: Boolean = false,
        val presetThreeSelected: Boolean = false,
        val presetFourSelected: Boolean = false,
        val presetFiveSelected: Boolean = false,
    )

    internal val stateHolder = MutableLiveData(Content())

    fun currentState(): Content = stateHolder.value!!

    fun updateState(content: Content) {
        stateHolder.value = content
    }

    /** A released bar's position already stands in the content that its drag wrote; it is published again for the renderer. */
    fun onSeekBarReleased(seekBar: SeekBar) {
        stateHolder.value = currentState()
    }
}
