package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The view binding of layout battery_component, as the build tools would generate it (the component binds it itself). */
class BatteryComponentBinding(
    private val rootView: ConstraintLayout,
    val divider: View,
    val fuelBar1: CardView,
    val fuelBar2: CardView,
    val fuelBar3: CardView,
    val fuelBar4: CardView,
    val fuelGauge: LinearLayout,
    val ivBattery: AppCompatImageView,
    val tvBatteryState: AppCompatTextView,
    val tvModelNumber: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
