/*
 * Supplies a new MaterialTypeFragment on every get call, through one shared INSTANCE.
 */
package app.list.ui

import G9.d_2

class MaterialTypeFragmentProviderFactory : d_2 {
    override fun get(): Any = MaterialTypeFragment()


    companion object {
        val INSTANCE: MaterialTypeFragmentProviderFactory = MaterialTypeFragmentProviderFactory()
    }

}
