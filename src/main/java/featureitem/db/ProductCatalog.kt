package featureitem.db

import onekey.data.primitive.ProductId
import onekey.tools.moded.values.featureitem.FeatureItemEntity

/** The catalog of products that the app's shared dependencies hand out. */
interface ProductCatalog {
    /** The product data (setups, the setup that each mode starts with) of [productId], null when the catalog has none. */
    suspend fun findFeatureItem(productId: ProductId): FeatureItemEntity?
}
