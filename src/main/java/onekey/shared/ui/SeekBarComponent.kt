/*
 * Places an Android SeekBar, at full width, inside this FrameLayout and maps progress, maximum and
 * enabled straight onto the bar, so no copy of them is kept here. The bar's events go to a
 * SeekBarChangeListener built with this component. The progress listener is set directly, and the
 * stopped listener only through its setter.
 */
package onekey.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar
import views.SeekBarChangeListener

/**
 * A seek bar that a screen sets by progress and maximum, and that reports the user's moves to its
 * listeners with itself and the new progress.
 */
class SeekBarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val seekBar = SeekBar(context)

    var seekBarProgressChangedListener: ((SeekBarComponent, Int) -> Unit)? = null

    private var stoppedListener: ((SeekBarComponent, Int) -> Unit)? = null

    val seekBarProgressStoppedListener: ((SeekBarComponent, Int) -> Unit)?
        get() = stoppedListener

    var seekBarProgress: Int
        get() = seekBar.progress
        set(value) {
            // SeekBar clamps progress into its range, so 150 with a max of 100 becomes 100.
            seekBar.progress = value
        }

    var seekBarMax: Int
        get() = seekBar.max
        set(value) {
            // Lowering max below the current progress also pulls progress down to the new max.
            seekBar.max = value
        }

    var seekBarEnabled: Boolean
        get() = seekBar.isEnabled
        set(value) {
            seekBar.isEnabled = value
        }

    init {
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(this))
    }

    fun setSeekBarProgressStoppedListener(listener: ((SeekBarComponent, Int) -> Unit)?) {
        stoppedListener = listener
    }
}
