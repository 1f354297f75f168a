/*
 * Labeled text entry that wraps an EditText held in a lazily created binding and exposes thin
 * pass-throughs to it. init reads the attributes, and its setters all touch binding, which forces
 * its creation. required and hintText are kept as local state. validate uses required to decide
 * whether an empty entry is an error, which shows a message and an icon and moves focus.
 */
package onekey.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import bindings.HorizontalEditTextBinding
import com.ralvalia.onekey.core.util.extension.view.onTextChanged
import lazyinit.LazyFactory
import lazyvalue.LazyHolder
import resourcehelper.ResourceHelper
import views.EditTextRowFactory
import views.StyleableAttributes

public class HorizontalEditText(
  context: Context?,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {
  private val bindingHolder: LazyHolder = LazyFactory.create(EditTextRowFactory(this))

  // The binding is created on first access
  public val binding: HorizontalEditTextBinding
    get() = LazyHolder.resolve(bindingHolder.value) as HorizontalEditTextBinding
  /**
   * Shadows the View enabled state: isEnabled reports this flag, and setEnabled forwards it only
   * to the inner EditText, not to this layout's own state.
   */
  private var enabled = false
  private var hintText: String? = null
  private var required: Boolean = false
  private var entryValue: String? = null

  override fun isEnabled(): Boolean {
    return enabled
  }

  override fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
    binding.editTextValue.isEnabled = enabled
  }

  /**
   * entryValue keeps the first non-null value ever passed, e.g. "a" then "b" leaves entryValue "a"
   * while the field shows "b". Null clears the field to an empty string without touching
   * entryValue.
   */
  public fun setEntryValue(textValue: String?) {
    if (this.entryValue == null && textValue != null) {
      this.entryValue = textValue
    }

    if (textValue != null) {
      binding.editTextValue.setText(textValue)
    } else {
      binding.editTextValue.setText("")
    }
  }

  public fun setHintText(hintText: String?) {
    this.hintText = hintText

    binding.editTextValue.hint = hintText
  }

  public fun setInputType(type: Int) {
    binding.editTextValue.inputType = type
  }

  public fun setMaxLines(max: Int) {
    binding.editTextValue.maxLines = max
  }

  init {
    val typedArray = this.context.theme.obtainStyledAttributes(attrs, StyleableAttributes.HorizontalEditText, 0, 0)
    try {
      required = typedArray.getBoolean(7, false)
      setEntryValue(typedArray.getString(1))
      setMaxLines(typedArray.getInt(5, 1))
      setHintText(typedArray.getString(2))
      // Defaults to true when the attribute is absent, while the field starts out false.
      isEnabled = typedArray.getBoolean(0, true)
    } finally {
      typedArray.recycle()
    }
  }

  override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener) {
    binding.editTextValue.onFocusChangeListener = listener
  }

  public fun setAllCaps(allCaps: Boolean) {
    binding.editTextValue.isAllCaps = allCaps
  }

  public fun setRequired(required: Boolean) {
    this.required = required
  }

  /**
   * Returns true whenever required is false. When required and empty, the error goes on the
   * EditText and focus is requested so the user lands on it. The text passed to the format is
   * always empty in this case.
   */
  public fun validate(): Boolean {
    var valid = true
    if (required && binding.editTextValue.text.toString().isEmpty()) {
      val validationMessage = String.format(
        context.getString(R.string.edit_text_required), binding.editTextValue.text.toString()
      )
      binding.editTextValue.setError(
        validationMessage,
        ResourceHelper.DrawableLoader.getDrawable(
          resources,
          R.drawable.error_icon,
          null
        )
      )
      binding.editTextValue.isFocusableInTouchMode = true
      binding.editTextValue.requestFocus()
      valid = false
    }
    val value = binding.editTextValue.text.toString()
    return valid
  }

  public fun addTextChangedListener(patternChangeListener: (String) -> Unit) {
    binding.editTextValue.onTextChanged(patternChangeListener)
  }

  public fun getValueText(): String = binding.editTextValue.text.toString()

  public fun setEditTextSelection(index: Int) {
    binding.editTextValue.setSelection(index)
  }

  public fun setTextColor(color: Int) {
    binding.editTextValue.setTextColor(color)
  }

  public fun getHintText(): String? {
    return hintText
  }
}
