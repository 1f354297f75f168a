package kitbinding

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

    /** The kit's name field, as the kit's description input reads it. */
    @JvmField val descriptionField = kitName

    /** The kit's notes field. */
    @JvmField val notesField = note
}
