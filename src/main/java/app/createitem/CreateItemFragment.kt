package app.createitem

import androidx.fragment.app.Fragment

/**
 * The item's edit screen that the item detail's navigator opens (createItemAction), for the item's id;
 * no file holds its content, so it shows nothing.
 */
class CreateItemFragment(val itemId: Int) : Fragment() {
    fun interface CreateItemFactory {
        fun create(itemId: Int): CreateItemFragment
    }
}
