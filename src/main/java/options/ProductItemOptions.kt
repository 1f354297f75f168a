package options

/** The options of items added from a product; nothing in the build makes one. */
class ProductItemOptions
