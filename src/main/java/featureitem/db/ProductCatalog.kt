package featureitem.db

/** The catalog of products that the app's shared dependencies hand out. */
interface ProductCatalog
