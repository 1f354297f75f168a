package app.bindings

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/** The views of layout permutation_material: a material's row and its name. */
class PermutationMaterialBinding(val root: LinearLayout, val text: AppCompatTextView)
