package databinding

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.tools.legacy.control.view.BatteryStatusWidget

/** View binding of layout battery_info, the battery info screen. Each view is looked up in the layout when first read. */
class BatteryInfoBinding(private val rootView: View) : ViewBinding {
    private fun <T : View> view(id: Int) = lazy { rootView.findViewById<T>(id)!! }

    val titleText: TextView by view(R.id.titleText)
    val toggle: SwitchCompat by view(R.id.toggle)
    val progressBar: SeekBar by view(R.id.progressBar)
    val subtitleText: TextView by view(R.id.subtitleText)
    val primaryStatus: BatteryStatusWidget by view(R.id.primaryStatus)
    val secondaryStatus: BatteryStatusWidget by view(R.id.secondaryStatus)

    override fun getRoot(): View = rootView
}
