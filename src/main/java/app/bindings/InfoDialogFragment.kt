/*
 * Shows a dialog whose title, description and image come from its argument bundle. onCreateView
 * inflates info_dialog and looks up the image, the description and the title, in that order,
 * throwing a NullPointerException that names the first view it cannot find. Once all three exist,
 * the arguments are read into fields and then copied onto the views.
 */
package app.bindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import app.nav.core.DialogHost

class InfoDialogFragment : DialogFragment(), DialogHost {

    private var title: String? = null
    private var description: String? = null
    /**
     * Stays 0 until the arguments are read; a bundle without EXTRA_IMAGE also gives 0 from getInt.
     */
    private var imageResId: Int = 0

    /**
     * Evaluated once, on first use. It falls back to an empty bundle, so a dialog with no
     * arguments gets null texts and image id 0 instead of failing.
     */
    private val args by lazy { arguments ?: Bundle() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned view itself.
        val view = inflater.inflate(R.layout.info_dialog, container, false)
        // Tracks the view being looked up, for the error message if it is missing
        var id = R.id.dialog_image
        // The nesting keeps id on the view currently being checked, so a missing description
        // leaves id at dialog_description for the message.
        val dialogImage = ViewBindings.findChildViewById<ImageView>(view, R.id.dialog_image)
        if (dialogImage != null) {
            id = R.id.dialog_description
            val dialogDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.dialog_description)
            if (dialogDescription != null) {
                id = R.id.inventoryLoadLabel
                val dialogTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.inventoryLoadLabel)
                if (dialogTitle != null) {
                    val root = view as LinearLayout
                    with(args) {
                        title = getString(EXTRA_TITLE)
                        description = getString(EXTRA_DESCRIPTION)
                        imageResId = getInt(EXTRA_IMAGE)
                    }
                    dialogTitle.text = title
                    dialogDescription.text = description
                    dialogImage.setImageResource(imageResId)
                    return root
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The DialogHost entry point, which shows the dialog through DialogFragment.show using the
     * manager and tag.
     */
    override fun show(manager: FragmentManager, tag: String?, flags: Int) {
        super.show(manager, tag)
    }

    companion object {
        /**
         * Bundle keys read in onCreateView; callers must set the arguments under these keys.
         */
        const val EXTRA_TITLE = "title"
        const val EXTRA_DESCRIPTION = "description"
        const val EXTRA_IMAGE = "image_res_id"
    }
}
