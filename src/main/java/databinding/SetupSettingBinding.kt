package databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import observers.setVisible
import onekey.shared.ui.SeekBarComponent

/** View binding of layout setup_setting, one setting of a mode's setup screen, included in the screen's layout. */
class SetupSettingBinding(private val rootView: View) : ViewBinding {
    private fun <T : View> view(id: Int) = lazy { rootView.findViewById<T>(id)!! }

    val tvSettingTitle: TextView by view(R.id.tvSettingTitle)
    val swSetting: SwitchCompat by view(R.id.swSetting)
    val tvSettingValue: TextView by view(R.id.tvSettingValue)
    val sbSetting: SeekBarComponent by view(R.id.sbSetting)
    val tvSettingMin: TextView by view(R.id.tvSettingMin)
    val tvSettingMax: TextView by view(R.id.tvSettingMax)

    override fun getRoot(): View = rootView

    /** Shows the setting's [title], its [value] (none where null), the labels at its seek bar's ends and the seek bar. */
    fun show(title: CharSequence?, value: CharSequence?, minLabel: CharSequence?, maxLabel: CharSequence?, seekBarMax: Int, seekBarValue: Int) {
        tvSettingTitle.text = title
        tvSettingValue.setVisible(value != null)
        tvSettingValue.text = value
        tvSettingMin.text = minLabel
        tvSettingMax.text = maxLabel
        sbSetting.seekBarMax = seekBarMax
        sbSetting.seekBarProgress = seekBarValue
    }

    companion object {
        /** The setting included in [parent]'s layout under [id]. */
        fun bind(parent: View, id: Int) = SetupSettingBinding(parent.findViewById(id)!!)
    }
}
