/*
 * Holds one fixed composable lambda that draws the add button's label. It reads the localized add
 * string, uppercases it with the device's default locale, pads it, styles it bold and tags it
 * "item_add_button" for UI tests.
 */
package addtoinventory.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.Typography
import java.util.Locale

object AddToInventoryComposableSingletons {
    val itemAddButtonLambda: @Composable () -> Unit = {
        val button_add = stringResource(id = R.string.con_button_add)
        Text(
            text = button_add.uppercase(Locale.getDefault()),
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .testTag("item_add_button"),
            style = Typography.BodyStyles.bodyLargeBold
        )
    }
}
