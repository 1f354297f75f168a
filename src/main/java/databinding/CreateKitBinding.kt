package databinding

import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import onekey.shared.ui.NoteEntry
import onekey.shared.ui.TextEntry
import onekey.shared.ui.VerticalArrowButton

/** The create-kit screen's views, as CreateKitFragment binds them. */
class CreateKitBinding(
    private val rootView: ScrollView,
    val btnAddImage: TextView,
    val scanSerialNumber: ImageView,
    val btnChangeImage: TextView,
    val place: VerticalArrowButton,
    val saveAndAdd: AppCompatButton,
    val save: AppCompatButton,
    val imgCategoryIcon: ImageView,
    val note: NoteEntry,
    val serialNumber: TextEntry,
    val kitName: TextEntry,
) : ViewBinding {
    override fun getRoot() = rootView
}
