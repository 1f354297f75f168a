/*
 * Copies user drags of a seek bar into the settings view model's startAngle, and tells the view
 * model when the bar is released.
 */
package app.bindings

import android.widget.SeekBar

class StartSeekBarListener(
    val owner: SettingsLifecycleOwner,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean,
    ) {
        // Only user changes to a new value update the state. The renderer's own progress writes
        // have fromUser false and never loop back.
        if (fromUser && progress != owner.viewModel.currentState().startAngle) {
            owner.viewModel.updateState(owner.viewModel.currentState().copy(startAngle = progress))
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        owner.viewModel.onSeekBarReleased(seekBar!!)
    }
}
