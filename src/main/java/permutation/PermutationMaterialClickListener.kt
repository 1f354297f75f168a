package permutation

import android.view.View
import android.widget.LinearLayout
import onekey.tools.moded.values.permutation.PermutationMaterial

/** Hands [callback] the material of the row that was clicked. */
internal class PermutationMaterialClickListener(
    private val view: LinearLayout,
    private val callback: (PermutationMaterial) -> Unit,
    private val material: PermutationMaterial
) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(material)
    }
}
