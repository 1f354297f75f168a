package databinding

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** The feedback screen's views, as FeedbackFragment binds them. */
class FeedbackBinding(
    private val rootView: LinearLayout,
    val feedbackText: EditText,
    val send: Button,
) : ViewBinding {
    override fun getRoot() = rootView
}
