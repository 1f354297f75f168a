/*
 * Opens the manual barcode dialog over the host activity each time the action is invoked. The
 * dialog is created through the host's fragment factory, given the stored result as its argument,
 * and shown in the activity's content view.
 */
package app.audit.barcode

import android.os.Parcelable
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeNavigation
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditManualBarcodeDialogFragment
import navigation.ActivityAction
import navigation.NavigationActivity
import navigation.NavigationArgument
import navigation.showFragment
import navigation.supportFragmentManager

class ManualBarcodeHandler(
    result: AuditBarcodeNavigation.AuditBarcodeNavigationResults.ManualBarcodeResult
) : ActivityAction {

    private val result: Parcelable = result

    override fun invoke(host: NavigationActivity) {
        // The instance comes from the fragment factory rather than a constructor, and the non-null
        // assertion throws if the dialog class has no class loader.
        val fragment = host.supportFragmentManager.fragmentFactory.instantiate(
            AuditManualBarcodeDialogFragment::class.java.classLoader!!,
            AuditManualBarcodeDialogFragment::class.java.name
        ) as AuditManualBarcodeDialogFragment
        // Hands the result over to the dialog under its own bundle key.
        fragment.withArguments(NavigationArgument(fragment.BUNDLE_KEY, result))
        // The tag joins the dialog's class name with the result's string form.
        showFragment(
            host,
            AuditManualBarcodeDialogFragment::class.java.name + result,
            fragment,
            android.R.id.content
        )
    }
}
