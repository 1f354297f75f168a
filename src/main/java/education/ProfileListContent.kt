package education

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.table.Table

/** The profiles screen's body: the update's card, the tool's profiles as a table of their names and the [content] below. */
@Composable
fun profileListContent(
    updateCard: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    state: Navigator.EducationState,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        updateCard()
        Table {
            state.profiles.forEach { profile ->
                addEducationItem(icon = null, title = profile.entity.name, subtitle = null, description = null)
            }
        }
        content()
    }
}
