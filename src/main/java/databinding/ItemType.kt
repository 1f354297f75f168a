package databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.github.mikephil.charting.charts.BarChart

/** The usage history chart's views (usage_history_graph_component), as UsageHistoryGraphComponent binds them. */
class ItemType(private val rootView: LinearLayout, val chart: BarChart) : ViewBinding {
    override fun getRoot() = rootView
}
