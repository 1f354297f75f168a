package bindings

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The views of a text entry dialog that checks its input: the field, its layout (which shows the error) and the description. */
class InputLayoutHolder(
    val root: ConstraintLayout,
    val input: TextInputEditText,
    val inputLayout: TextInputLayout,
    val tvDescription: AppCompatTextView,
)
