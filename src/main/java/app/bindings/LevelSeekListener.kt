/*
 * Turns user drags of the blade slider into new view model states carrying bladeSliderProgress,
 * and reports each finished drag.
 */
package app.bindings

import android.widget.SeekBar

class LevelSeekListener(private val host: BindingHolder) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Skips programmatic changes and unchanged values, so a binder writing progress back does
        // not copy the state again.
        if (fromUser && progress != host.viewModel.currentState().bladeSliderProgress) {
            host.viewModel.updateState(host.viewModel.currentState().copy(bladeSliderProgress = progress))
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Throws if the callback arrives with a null SeekBar.
        host.viewModel.onSeekStopped(seekBar!!)
    }
}
