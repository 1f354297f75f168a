/*
 * Binds the tracker_information layout's four text inputs to fields, so callers reach them without
 * looking each one up.
 */
package trackerbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout tracker_information: the tracker's optional information fields. */
class TrackerInformationBinding(
    private val rootView: View,
    @JvmField val descriptionInput: EditText,
    @JvmField val modelNumberInput: EditText,
    @JvmField val toolNumberInput: EditText,
    @JvmField val serialNumberInput: EditText,
) : ViewBinding {
    /**
     * Returns the inflated layout's root view, which is what ViewBinding requires.
     */
    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates the layout into parent, attaching it only when attach is true, then finds each
         * input by id; a missing id makes the !! throw a NullPointerException instead of storing a
         * null field.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TrackerInformationBinding {
            val root = inflater.inflate(R.layout.tracker_information, parent, attach)
            return TrackerInformationBinding(
                root, root.findViewById<EditText>(R.id.descriptionInput)!!, root.findViewById<EditText>(R.id.modelNumberInput)!!,
                root.findViewById<EditText>(R.id.toolNumberInput)!!, root.findViewById<EditText>(R.id.serialNumberInput)!!,
            )
        }
    }
}
