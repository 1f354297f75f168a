package com.ralvalia.mymilwaukee.itemdetail.servicerecord

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/**
 * A text field of the service record screens (cost, serviced by, note): [entryValue] sets its text, [valueText] is what
 * it holds, its hint comes from the layout's `android:hint`, and [binding] holds the edit text that the screens watch.
 */
class TextEntryField(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class Binding(val editText: EditText) {
        /** The edit text, under the name that the edit screen reads it by. */
        val fieldContent: EditText get() = editText
    }

    val binding = Binding(EditText(context))

    init {
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint))
        binding.editText.hint = typedArray.getText(0)
        typedArray.recycle()
        addView(binding.editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    var entryValue: String
        get() = valueText
        set(value) = binding.editText.setText(value)

    val valueText: String get() = binding.editText.text.toString()

    var inputType: Int
        get() = binding.editText.inputType
        set(value) { binding.editText.inputType = value }

    fun setEditTextSelection(index: Int) = binding.editText.setSelection(index)

    /** Focus is the edit text's. */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        binding.editText.onFocusChangeListener = listener
    }
}
