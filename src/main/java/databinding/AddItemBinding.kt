/*
 * Inflates the add_item layout, keeps its image, text-entry, lookup, barcode and toggle views, and
 * connects four entry fields to an AddItemViewState. inflate builds the view tree once and hands
 * every view to the private constructor. A caller then passes the state to bindState, after which
 * text entered in the name, model number, serial number and email fields is written into that
 * state. The class implements both ViewBinding and ViewModelFragment.TwoWayBinding, so it can be
 * handed to code that expects either interface.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import base.ViewModelFragment
import com.ralvalia.mymilwaukee.R
import onekey.addflow.add.item.EntryField
import onekey.addflow.add.item.LookupButton
import onekey.addflow.add.item.ToggleSwitch
import state.AddItemViewState

/**
 * The view binding of layout add_item, as the build tools would generate it; its text fields write what is
 * typed into the form's state (two-way data binding).
 */
class AddItemBinding private constructor(
    private val rootView: View,
    val itemImage: ImageView,
    val pbItemImage: View,
    val addPhotoButton: View,
    val btnDeletePhotoItemDetail: View,
    val nameEditText: EntryField,
    val nameHintText: TextView,
    val pnlManufacturer: View,
    val manufacturerLookup: LookupButton,
    val modelNumberEditText: EntryField,
    val modelNumberHintText: TextView,
    val modelNumberLookupButton: LookupButton,
    val serialNumberEditText: EntryField,
    val panelOneKeyTools: View,
    val serialNumberButton: LookupButton,
    val btnSerialScan: View,
    val btnAssignBarcode: View,
    val clChangeBarcode: View,
    val barcodeTextView: TextView,
    val trackingToggleSwitch: ToggleSwitch,
    val tickSerialNumberTextView: TextView,
    val panelOtherTools: View,
    val emailEditText: EntryField,
    val categoryLayout: LookupButton,
    val personLayout: LookupButton,
    val divisionLayout: LookupButton,
    val placeLayout: LookupButton,
    val statusLayout: LookupButton,
    val purchaseInfoLayout: LookupButton,
) : ViewModelFragment.TwoWayBinding<AddItemViewState>, androidx.viewbinding.ViewBinding {

    override fun getRoot(): View = rootView

    /**
     * Each lambda captures the given state object and sets one of its text properties: the name
     * field sets descriptionText, the model number sets modelNumberText, the serial number sets
     * serialNumberText and the email sets emailText. The name field feeds descriptionText rather
     * than a name property, so keep that pairing when editing. Only these four views write back to
     * the state; the lookup buttons, the toggle switch and the barcode views get no handlers here.
     */
    override fun bindState(state: AddItemViewState) {
        nameEditText.onEntryChanged = { state.descriptionText = it }
        modelNumberEditText.onEntryChanged = { state.modelNumberText = it }
        serialNumberEditText.onEntryChanged = { state.serialNumberText = it }
        emailEditText.onEntryChanged = { state.emailText = it }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AddItemBinding {
            val root = inflater.inflate(R.layout.add_item, parent, attachToParent)
            // The arguments are positional and must follow the constructor's order. Several
            // neighbours share a type (LookupButton, EntryField, View), so a swapped pair still
            // compiles and binds the wrong view. Any missing id throws a NullPointerException
            // here.
            return AddItemBinding(
                root,
                root.findViewById(R.id.itemImage)!!,
                root.findViewById(R.id.pbItemImage)!!,
                root.findViewById(R.id.addPhotoButton)!!,
                root.findViewById(R.id.btnDeletePhotoItemDetail)!!,
                root.findViewById(R.id.nameEditText)!!,
                root.findViewById(R.id.nameHintText)!!,
                root.findViewById(R.id.pnlManufacturer)!!,
                root.findViewById(R.id.manufacturerLookup)!!,
                root.findViewById(R.id.modelNumberEditText)!!,
                root.findViewById(R.id.modelNumberHintText)!!,
                root.findViewById(R.id.modelNumberLookupButton)!!,
                root.findViewById(R.id.serialNumberEditText)!!,
                root.findViewById(R.id.panelOneKeyTools)!!,
                root.findViewById(R.id.serialNumberButton)!!,
                root.findViewById(R.id.btnSerialScan)!!,
                root.findViewById(R.id.btnAssignBarcode)!!,
                root.findViewById(R.id.clChangeBarcode)!!,
                root.findViewById(R.id.barcodeTextView)!!,
                root.findViewById(R.id.trackingToggleSwitch)!!,
                root.findViewById(R.id.tickSerialNumberTextView)!!,
                root.findViewById(R.id.panelOtherTools)!!,
                root.findViewById(R.id.emailEditText)!!,
                root.findViewById(R.id.categoryLayout)!!,
                root.findViewById(R.id.personLayout)!!,
                root.findViewById(R.id.divisionLayout)!!,
                root.findViewById(R.id.placeLayout)!!,
                root.findViewById(R.id.statusLayout)!!,
                root.findViewById(R.id.purchaseInfoLayout)!!,
            )
        }
    }
}
