package app.bindings

import android.view.View

/** The views of layout permutation_material_size ([layout] 1): a material size's row and its label. */
class PermutationMaterialSizeBinding(val layout: Int, val label: View, val root: View)
