/*
 * Builds MaterialTypeFragment instances with the chosen MaterialType attached as fragment
 * arguments.
 */
package app.list.ui

import app.navigation2.MaterialType

class MaterialTypeFragmentFactoryImpl : MaterialTypeFragment.MaterialTypeFragmentFactory {
    val provider: MaterialTypeFragmentProviderFactory = MaterialTypeFragmentProviderFactory.INSTANCE

    override fun create(selectedMaterialTypeParam: MaterialType): MaterialTypeFragment {
        val arguments = F1.c_2.a(
            Pair("selected_material_type_param", selectedMaterialTypeParam),
        )
        // Each call takes a new fragment from the provider and sets the arguments, keyed
        // selected_material_type_param, before returning it.
        return (provider.get() as MaterialTypeFragment).apply { this.arguments = arguments }
    }
}
