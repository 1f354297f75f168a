package mappers

import com.ralvalia.onekey.core.util.resources.ResourceProvider
import items.KitItem
import kits.KitListItem

/** A kit's items as its list's rows: the model number and the description of each. */
fun toKitListItems(items: List<KitItem>, resources: ResourceProvider, showViewMoreLessLink: Boolean): List<KitListItem> =
    items.map { item ->
        KitListItem(listOf(item.modelNumber, item.itemDescription).filterNot(String?::isNullOrEmpty).joinToString(" "))
    }
