package d0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults

/** Material's button content padding (ButtonDefaults.ContentPadding) under the name that the nearby screens read it. */
object g0_2 {
    val a: PaddingValues = ButtonDefaults.ContentPadding
}
