/*
 * Shows a title, a description and an optional extra description for a failed barcode scan, using
 * an inflated InventoryItemDetails binding held in a ValueHolder. Each text property reads and
 * writes its view directly. The additional description also hides its view when empty. The three
 * show methods are Java-facing aliases for the property setters.
 */
package onekey.base.barcode

import bindings.InventoryItemDetails
import factories.HolderFactory
import holders.ValueHolder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import views.setVisible

class ScanBarcodeErrorView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    private val bindingHolder: ValueHolder =
        HolderFactory.create { InventoryItemDetails.inflate(LayoutInflater.from(context), this) }

    /**
     * The binding is unwrapped from the holder and cast again on every access, not stored in a
     * field.
     */
    private val binding: InventoryItemDetails
        get() = ValueHolder.unwrap(bindingHolder.value) as InventoryItemDetails

    var additionalDescriptionText: String?
        get() = binding.tvAdditionalDescription.text.toString()
        set(value) {
            binding.tvAdditionalDescription.text = value
            // The view is hidden for both null and "", so clearing the text also removes its space
            // in the layout.
            binding.tvAdditionalDescription.setVisible(!value.isNullOrEmpty())
        }

    var descriptionText: String?
        get() = binding.tvDescription.text.toString()
        set(value) { binding.tvDescription.text = value }

    var titleText: String?
        get() = binding.tvTitle.text.toString()
        set(value) { binding.tvTitle.text = value }

    // The texts' setters in the form that the scan screens call them.
    @JvmName("showTitleText")
    fun setTitleText(text: String?) { titleText = text }

    @JvmName("showDescriptionText")
    fun setDescriptionText(text: String?) { descriptionText = text }

    @JvmName("showAdditionalDescriptionText")
    fun setAdditionalDescriptionText(text: String?) { additionalDescriptionText = text }
}
