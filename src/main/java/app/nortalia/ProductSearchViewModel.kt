package app.nortalia

import app.manufacturer.ManufacturerRepository
import kotlinx.coroutines.CoroutineScope
import mvi.MviViewModel
import onekey.addflow.product.search.ProductSearchNavigation

/**
 * The add flow's product search: a product chosen opens through [navigation], a kit on its items, any other on its
 * add-item form under the account's primary manufacturer from [manufacturers].
 */
class ProductSearchViewModel(
    coroutineScope: CoroutineScope,
    val navigation: ProductSearchNavigation,
    val manufacturers: ManufacturerRepository,
) : MviViewModel<Unit>(coroutineScope, Unit)
