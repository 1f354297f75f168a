/*
 * Shows a bottom sheet with a title and two action buttons whose text and colors are read from the
 * arguments bundle when the view is created. Clicks go through the onFirstAction and
 * onSecondAction fields, which the caller assigns directly rather than through the bundle.
 */
package app.dialog.singleselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.ActionBottomSheetBinding

class ActionBottomSheet : BottomSheetDialogFragment() {
    internal lateinit var binding: ActionBottomSheetBinding
    internal var onFirstAction: (() -> Unit)? = null
    internal var onSecondAction: (() -> Unit)? = null

    private val args: Bundle get() = argsLazy.value
    /**
     * Missing arguments become an empty Bundle, so every lookup below returns its default instead
     * of failing.
     */
    private val argsLazy = lazy { arguments ?: Bundle() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.action_bottom_sheet, container, false)
        binding = ActionBottomSheetBinding.bind(view)

        val varargTitle = args.getIntArray("title varargs")
        // Title precedence: an int array of format args, then a string array, each applied to the
        // "title" resource; else a positive "title" resource id; else a literal string. E.g. a
        // "title" resource "Step %d" with int varargs [2] gives "Step 2".
        val title =
            varargTitle?.let { getString(args.getInt("title")).format(*it.toTypedArray()) }
                ?: args.getStringArray("title varargs")?.let {
                    getString(args.getInt("title")).format(*it)
                } ?: (args.getInt("title").takeIf { it > 0 }?.let { getString(it) }
                    ?: args.getString("title"))


        if (title != null) {
            binding.titleText.text = title
        }

        val firstActionId = args.getInt("first action text").let { if (it > 0) getString(it) else null }
            ?: args.getString("first action text")

        firstActionId?.let {
            binding.firstActionButton.text = it
            // The color is a color resource id; the -1 default fails the > 0 test, so without one
            // the button keeps its layout color.
            args.getInt("first action color", -1).takeIf { it > 0 }?.let { id ->
                context?.getColor(id)?.let { color -> binding.firstActionButton.setTextColor(color) }
            }
        }

        val secondActionId = args.getInt("second action text").let { if (it > 0) getString(it) else null }
            ?: args.getString("second action text")

        secondActionId?.let {
            binding.secondActionButton.text = it
            args.getInt("second action color", -1).takeIf { it > 0 }?.let { id ->
                context?.getColor(id)?.let { color -> binding.secondActionButton.setTextColor(color) }
            }
        }
        binding.firstActionButton.setOnClickListener { onFirstAction?.invoke() }
        binding.secondActionButton.setOnClickListener { onSecondAction?.invoke() }
        binding.closeButton.setOnClickListener { }
        return binding.root
    }
}
