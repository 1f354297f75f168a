/*
 * Renders a flat, rounded toggle button that holds a checkbox and a text label, and keeps its own
 * checked flag in remembered state that starts false. Tapping the button or the checkbox changes
 * that flag and reports the new value to onCheckedChange: the button flips it, and the checkbox
 * passes its value through ToggleValueLambda. placeholder becomes the checkbox's content
 * description and description becomes the label's, and each is left unset when null.
 */
package app.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    text: String = "",
    enabled: Boolean = true,
    placeholder: String? = null,
    description: String? = null,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // The flag survives recomposition, but callers have no parameter to set its starting value.
    val checked = remember { mutableStateOf(false) }
    // The flag is flipped before it is reported, so the callback gets the new value; for example,
    // false becomes true and onCheckedChange(true) is called.
    Button(
        onClick = {
            checked.value = !checked.value
            onCheckedChange(checked.value)
        },
        modifier = modifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(30),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.toggleBackground),
        contentPadding = PaddingValues(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // enabled is passed here too, so disabling the bar also disables the checkbox.
            Checkbox(
                checked = checked.value,
                onCheckedChange = ToggleValueLambda(checked, onCheckedChange),
                modifier = Modifier.semantics(properties = ContentDescriptionLambda(placeholder)),
                enabled = enabled,
            )
            Text(
                text = text,
                modifier = Modifier.semantics(properties = StringSemanticsLambda(description)),
                color = AppColors.toggleText,
            )
        }
    }
}
