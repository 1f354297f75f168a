/*
 * Click listener that ignores which view was clicked and calls the callback with the size it was
 * created for.
 */
package permutation

import android.view.View
import android.widget.LinearLayout
import onekey.tools.moded.values.permutation.PermutationMaterialSize

internal class SizeClickListener(
    view: LinearLayout,
    private val callback: (PermutationMaterialSize) -> Unit,
    private val size: PermutationMaterialSize
) : View.OnClickListener {
    private val view: View = view

    override fun onClick(
        v: View
    ) {
        val materials = this.view as LinearLayout
        this.callback
            .invoke(this.size)
    }
}
