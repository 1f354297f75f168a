package categories

import dao.DivisionWriter

/** A category of the account's items; a subcategory names its [parentId]. */
data class Category(val id: Long, val parentId: Long?, val name: String)

/** Where the bulk sync keeps the account's categories. */
typealias CategorySync = DivisionWriter<Category>
