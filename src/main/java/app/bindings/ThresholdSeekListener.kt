package app.bindings

import android.widget.SeekBar

class ThresholdSeekListener(private val host: BindingHolder) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only a user drag that changes sliderProgress updates state, so setting progress in code
        // does not echo back.
        if (fromUser && progress != host.viewModel.currentState().sliderProgress) {
            host.viewModel.updateState(host.viewModel.currentState().copy(sliderProgress = progress))
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        host.viewModel.onSeekStopped(seekBar!!)
    }
}
