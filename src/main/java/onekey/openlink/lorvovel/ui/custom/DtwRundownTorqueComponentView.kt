/*
 * View with a title, a value text and a seek bar. Each property setter stores its value and pushes
 * it to the bound widget at once. The text views hide when empty, and the seek bar hides while its
 * max is 0. The init block reads the enabled flag from XML attributes and then relays seek bar
 * events to two nullable callbacks.
 */
package onekey.openlink.lorvovel.ui.custom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.DtwRundownTorqueBinding
import observers.setVisible
import res.RundownTorqueStyleable

class DtwRundownTorqueComponentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    internal val binding: DtwRundownTorqueBinding

    /**
     * Null and an empty string both hide the title, because the check reads the text as the view
     * now holds it.
     */
    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
            binding.tvTitle.setVisible(!TextUtils.isEmpty(binding.tvTitle.text))
        }

    var value: String? = null
        set(value) {
            field = value
            binding.tvValue.text = value
            binding.tvValue.setVisible(!TextUtils.isEmpty(binding.tvValue.text))
        }

    var seekBarEnabled = true
        set(value) {
            field = value
            binding.seekBar.isEnabled = value
        }

    /**
     * The field starts at 0 without running the setter, so the seek bar's visibility is set only
     * once seekBarMax is assigned. Assigning 0 hides the bar and assigning 100 shows it.
     */
    var seekBarMax = 0
        set(value) {
            field = value
            binding.seekBar.max = value
            binding.seekBar.setVisible(binding.seekBar.getMax() != 0)
        }

    /**
     * Set seekBarMax first: the seek bar holds progress within 0..max, so progress 50 set while
     * max is still 0 ends up as 0.
     */
    var seekBarProgress = 0
        set(value) {
            field = value
            binding.seekBar.progress = value
        }

    /**
     * Both callbacks receive this view and the seek bar's current progress.
     */
    var seekBarProgressChangedListener: ((DtwRundownTorqueComponentView, Int) -> Unit)? = null

    var seekBarProgressStoppedListener: ((DtwRundownTorqueComponentView, Int) -> Unit)? = null

    /**
     * Same as assigning the property. Passing null stops the callback.
     */
    fun setOnSeekBarProgressChangedListener(listener: ((DtwRundownTorqueComponentView, Int) -> Unit)?) {
        seekBarProgressChangedListener = listener
    }

    fun setOnSeekBarProgressStoppedListener(listener: ((DtwRundownTorqueComponentView, Int) -> Unit)?) {
        seekBarProgressStoppedListener = listener
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = DtwRundownTorqueBinding.inflate(inflater, this, true)
        // Without attributes, as when the view is built in code, no flag is read and the seek bar
        // keeps its own enabled state.
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs, RundownTorqueStyleable.ATTRS, 0, 0
            )
            try {
                // first styleable attribute: whether the seek bar is enabled
                seekBarEnabled =
                    typedArray.getBoolean(0, true)
            } finally {
                // Recycling in finally returns the TypedArray even if reading the flag throws.
                typedArray.recycle()
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Reports only when a touch drag ends, so the callback fires once per gesture.
                seekBarProgressStoppedListener?.invoke(this@DtwRundownTorqueComponentView, seekBar.progress)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is ignored, so changes made in code, such as through the
                // seekBarProgress setter, reach this callback too.
                seekBarProgressChangedListener?.invoke(this@DtwRundownTorqueComponentView, seekBar.progress)
            }
        })
    }
}
