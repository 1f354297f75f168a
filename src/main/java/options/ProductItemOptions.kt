package options

/** The options of items added from a product; nothing makes one. */
class ProductItemOptions
