/*
 * Forwards an Android SeekBar's events to a SeekBarComponent. Progress changes made by the user
 * and the end of a touch both copy the bar's progress into the component and call its matching
 * optional callback.
 */
package views

import android.widget.SeekBar
import onekey.shared.ui.SeekBarComponent

/**
 *
 * A simple Seek Bar change listener.
 *
 * @see [SeekBar.OnSeekBarChangeListener]
 */
class SeekBarChangeListener(
    private val seekBar: SeekBarComponent,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean,
    ) {
        // Changes made in code are skipped, so they never fire the changed callback.
        if (fromUser) {
            this.seekBar.seekBarProgress = seekBar.progress

            this.seekBar.seekBarProgressChangedListener?.invoke(
                this.seekBar,
                seekBar.progress
            )
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        this.seekBar.seekBarProgress = seekBar.progress
        this.seekBar.seekBarProgressStoppedListener?.invoke(
            this.seekBar,
            seekBar.progress,
        )
    }
}
