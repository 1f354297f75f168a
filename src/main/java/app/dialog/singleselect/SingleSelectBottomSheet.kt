/*
 * Shows a bottom sheet with a title, two action buttons and a list of options, all read from the
 * arguments bundle in onCreateView. Title and buttons resolve as in ActionBottomSheet; the options
 * come from a string array resource, a plain string array, or SelectOption parcelables, in that
 * order of precedence. Callbacks are fields set by the caller, and item clicks go to an
 * OptionItemClickListener that is handed the shown items and this sheet.
 */
package app.dialog.singleselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.SingleSelectBottomSheetBinding
import onekey.base.ui.dialog.dialogconfig.SelectOption

class SingleSelectBottomSheet : BottomSheetDialogFragment() {
    internal lateinit var binding: SingleSelectBottomSheetBinding
    internal var onFirstAction: (() -> Unit)? = null
    internal var onSecondAction: (() -> Unit)? = null
    internal var onOptionSelected: ((Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.single_select_bottom_sheet, container, false)
        binding = SingleSelectBottomSheetBinding.bind(view)
        val varargTitle = args.getIntArray("title varargs")
        val title =
            varargTitle?.let { getString(args.getInt("title")).format(*it.toTypedArray()) }
                ?: args.getStringArray("title varargs")?.let {
                    getString(args.getInt("title")).format(*it)
                } ?: (args.getInt("title").takeIf { it > 0 }?.let { getString(it) }
                    ?: args.getString("title"))

        title?.let { binding.titleText.text = it }

        // A positive int under the key is a string resource id; Bundle.getInt returns 0 when the
        // key holds a String, so the literal lookup then wins.
        val firstActionId = args.getInt("first action text").let { if (it > 0) getString(it) else null }
            ?: args.getString("first action text")

        firstActionId?.let {
            binding.firstActionButton.text = it
            // getColor runs only while attached; a missing color key yields -1 and leaves the
            // layout color.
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

        val optionsList = binding.optionsList
        // Options are filled only while a context is present; if no source is stored, the list
        // keeps no adapter and shows nothing.
        context?.let { currentContext ->

            // A positive id points to a string array resource; otherwise the strings are passed directly
            val optionsId = args.getInt("options array", -1)
            val optionsArray: Array<String>? = if (optionsId > 0) {
                context?.resources?.getStringArray(optionsId)
            } else {
                args.getStringArray("options array")
            }

            (optionsArray ?: args.getParcelableArray("select options array")?.map {
                val option = it as SelectOption
                getString(option.textRes).format(*(option.formatArgs ?: emptyArray<Any>()))
            }?.toTypedArray())?.let { items ->
                optionsList.adapter = ArrayAdapter(currentContext, R.layout.choose_item_type_dialog_item, items)
                optionsList.divider = null
                optionsList.onItemClickListener = OptionItemClickListener(
                    optionsArray = items,
                    bottomSheetDialog = this@SingleSelectBottomSheet
                )
            }
        }

        return binding.root
    }

    private val args: Bundle get() = argsLazy.value
    private val argsLazy = lazy { arguments ?: Bundle() }
}
