/*
 * Shows a bottom sheet listing text options and reports the tapped one through onOptionSelected.
 * Every text comes from the arguments Bundle. The title and subtitle come from format arguments, a
 * string resource id or a literal. The options come from a string-array resource, a string array
 * or SelectOption values. An item tap or the button invokes the callback and dismisses the sheet,
 * so arguments and callback must be set before the view is created.
 */
package app.dialog.singleselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.SelectOptionBinding
import onekey.base.ui.dialog.dialogconfig.SelectOption
import viewext.setVisible

class SelectOptionBottomSheet : BottomSheetDialogFragment() {
    /**
     * Shown labels; null when no options key is set, and then the list gets no adapter.
     */
    var options: Array<String>? = null
    var inversePosition = false
    /**
     * Gets the chosen index, or -1 from the button; kept only on this instance, not in the
     * arguments.
     */
    var onOptionSelected: ((Int) -> Unit)? = null
    lateinit var binding: SelectOptionBinding
    val argsLazy = lazy { arguments ?: Bundle() }
    val args by argsLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.select_option, container, false)
        binding = SelectOptionBinding.bind(view)

        (args.getIntArray("title varargs")?.let {
            getString(args.getInt("title")).format(*it.toTypedArray())
        } ?: args.getStringArray("title varargs")?.let {
            getString(args.getInt("title")).format(*it)
        } ?: run {
            args.getInt("title").takeIf { it > 0 }
                ?.let { getString(it) }
                ?: args.getString("title")
        })?.let {
            binding.tvTitle.text = it
            binding.tvTitle.setVisible(true)
        } ?: run { binding.titleContainer.setVisible(false) }

        (args.getIntArray("sub title varargs")?.let {
            getString(args.getInt("sub title")).format(*it.toTypedArray())
        } ?: args.getStringArray("sub title varargs")?.let {
            getString(args.getInt("sub title")).format(*it)
        } ?: run {
            args.getInt("sub title").takeIf { it > 0 }
                ?.let { getString(it) }
                ?: args.getString("sub title")
        })?.let {
            binding.tvSubTitle.text = it
            binding.tvSubTitle.setVisible(true)
        } ?: run { binding.tvSubTitle.setVisible(false) }

        inversePosition = args.getBoolean("inverse position")
        binding.button.setOnClickListener {
            // With inverse positions the button only dismisses, so -1 is never reported then.
            if (!inversePosition) {
                onOptionSelected?.invoke(-1)
            }
            dismiss()
        }

        binding.optionsList.apply {
            this@SelectOptionBottomSheet.context?.let { ctx ->
                val stringRes = args.getInt("options array", -1)

                // A positive id means a string-array resource; otherwise getInt gave its -1
                // default, and the same key may hold a plain string array instead.
                val stringArray = if (stringRes > 0) {
                    this@SelectOptionBottomSheet.context?.resources?.getStringArray(stringRes)
                } else {
                    args.getStringArray("options array")
                }
                val optionArray = stringArray
                    ?: args.getParcelableArray("select options array")
                        ?.map {
                            (it as SelectOption).let {
                                getString(it.textRes).format(*it.formatArgs.orEmpty())
                            }
                        }
                        ?.toTypedArray()

                options = optionArray?.also { array ->
                    adapter = ArrayAdapter(ctx, R.layout.choose_item_type_dialog_item, array)
                    divider = null
                    onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                        onOptionSelected?.invoke(
                            if (inversePosition) {
                                // Mirrors the index: with 4 options, tapping position 0 reports 3.
                                array.lastIndex - position
                            } else {
                                position
                            }
                        )

                        dismiss()
                    }
                }
            }
        }

        return binding.root
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
