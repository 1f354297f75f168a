/*
 * Shows one purchase image, loaded from its URL by Coil, under its title in a full-size padded
 * column inside a dialog. The parameters travel in the fragment's arguments bundle, so only a
 * fragment made by the companion's factory has them, and the ui reads them back whenever it
 * composes.
 */
package purchasedetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.dialogs.ComposeDialogFragment
import coil.compose.AsyncImage
import com.fendetia.feature.item.detail.purchaseinformation.purchaseinfoimageview.PurchaseInfoImageViewParams

/** A purchase image (the order's or the itemization) under its title, as the purchase information opens it. */
class PurchaseInfoImageFragment : ComposeDialogFragment() {

    fun interface Factory {
        fun create(params: PurchaseInfoImageViewParams): PurchaseInfoImageFragment
    }

    /**
     * Throws if the arguments hold no parameters, as happens for any fragment not made by the
     * factory.
     */
    private val params: PurchaseInfoImageViewParams
        get() = requireArguments().getParcelable(PARAMS)!!

    override val ui: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(params.title)
            AsyncImage(model = params.url, contentDescription = params.title, modifier = Modifier.fillMaxSize())
        }
    }

    companion object {
        private const val PARAMS = "purchase_info_image_params"

        val factory = Factory { params -> PurchaseInfoImageFragment().apply { arguments = bundleOf(PARAMS to params) } }
    }
}
