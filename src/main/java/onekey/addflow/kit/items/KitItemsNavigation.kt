package onekey.addflow.kit.items

import app.nav.core.FragmentEffect
import onekey.addflow.data.ProductSummary

/** Where the kit's items go: back ([pop]), or to the add-item form for one of the kit's products under [manufacturerId]. */
interface KitItemsNavigation {
    val pop: FragmentEffect

    fun addItem(product: ProductSummary, manufacturerId: Long): FragmentEffect
}
