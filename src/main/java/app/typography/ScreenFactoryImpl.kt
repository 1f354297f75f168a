/*
 * Builds a MaterialScreen through MaterialScreenProvider and stores the selected MaterialType
 * under the key selected_material_type_param as the fragment's arguments.
 */
package app.typography

import app.navigation2.MaterialType

class ScreenFactoryImpl : MaterialScreen.ScreenFactory {
val screenProvider: MaterialScreenProvider = MaterialScreenProvider
override fun create(selectedMaterialTypeParam: MaterialType): MaterialScreen {
val arguments =
F1.c_2.a("selected_material_type_param" to selectedMaterialTypeParam)
return screenProvider
.get()
.apply {
// Each get() returns a new MaterialScreen, so these arguments belong to this instance alone.
this.arguments = arguments
}
}
}
