package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The view binding of layout certification_item (`CertificationItemView` looks its views up and makes it). */
class CertificationItemBinding(
    val btnDivider: View,
    val tvLabel: AppCompatTextView,
    val tvValue: AppCompatTextView,
    private val rootView: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
