package databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The view binding of layout event_check_in (its button and the station's text), as the event check-in builds it. */
class EventCheckInBinding(val button: Button, val stationText: TextView, private val rootView: ConstraintLayout) : ViewBinding {
    override fun getRoot(): View = rootView
}
