/*
 * Menu option item whose inflateContent inflates menu_icon_content and attaches it directly to
 * this item.
 */
package onekey.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PlaceTypeOptionItem : MenuOptionItem {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun inflateContent() {
        View.inflate(context, R.layout.menu_icon_content, this)
    }
}
