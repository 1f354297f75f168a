package app.nortalia

import javax.inject.Provider
import onekey.addflow.product.search.NortaLiaFragment

/** Makes the tool-id scanner's screen, as the product search's navigation factory takes it. */
class NortaLiaFragmentProvider : Provider<NortaLiaFragment> {
    override fun get() = NortaLiaFragment()
}
