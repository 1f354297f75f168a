package app.addflow.barcode

import alertdialog.DialogState
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.ralvalia.onekey.core.util.AppResourceProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.nav.core.DialogHost
import app.results.ResultSource
import app.results.Results
import app.util.convert.ValueHelpers.Companion.bundleKeyOf
import com.ralvalia.mymilwaukee.R
import onekey.base.ui.navigation.results.ResultKey

/**
 * The barcode entered by hand, which the barcode scan's navigator shows (ManualBarcodeAction) with the result key that
 * it answers under. No file holds the screen: a dialog with the barcode's field, whose OK hands the barcode back.
 * Its texts are those that the barcode entry (ui/click/ListClickListener) shows for an empty barcode.
 */
class AddItemScanBarcodeFragment(override val results: Results) : AppCompatDialogFragment(), DialogHost,
    BundleKeyProvider<Parcelable>, ResultSource<String> {

    override val BUNDLE_KEY: BundleKey<Parcelable>
        get() = bundleKeyOf(this::class)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override val resultKey: ResultKey<String>
        get() = requireArguments().getParcelable<Parcelable>(BUNDLE_KEY.name) as ResultKey<String>

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)

    /** The entry's [barcode] and what its OK leads to (ListClickListener, kind 1): an empty one's refusal ([show]) or [errorEvent]. */
    inner class ViewModel {
        var barcode = ""
        val resourceProvider: ResourceProvider get() = AppResourceProvider(requireContext())
        val errorEvent = MutableLiveData<Boolean>()

        fun show(dialog: DialogState): AlertDialog = AlertDialog.Builder(requireContext()).setTitle(dialog.title)
            .setMessage(dialog.message).setPositiveButton(dialog.buttons.firstOrNull()?.text, null).show()
    }

    val viewModel = ViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val field = EditText(requireContext()).apply { id = R.id.manualBarcodeField }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.barcode_not_detected_success_link)
            .setView(field)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                val barcode = field.text.toString()
                // An empty or blank barcode is refused with a message (as the barcode entry does); the
                // entry stays open.
                if (barcode.trim().isEmpty()) {
                    AlertDialog.Builder(requireContext()).setTitle(R.string.error).setMessage(R.string.barcode_valid_required).setPositiveButton(R.string.ok, null).show()
                } else {
                    dismissWithResult(barcode)
                }
            }
        }
        return dialog
    }
}
