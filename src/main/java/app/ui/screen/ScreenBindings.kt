package app.ui.screen

import android.view.View
import androidx.viewbinding.ViewBinding

/** A screen's container view with the binding of the content that it shows. */
class ScreenBindings(
    val container: View,
    val binding: ViewBinding,
) : ViewBinding {
    override fun getRoot() = container
}
