package velreTra

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** Where a section of a group stands: each section lays itself out in a column of its own. */
object SectionColumn

/** How the group's sections are laid out in the table, its tabs and the rows of the list. */
object ItemLayouts {
    fun columnFor(scope: ColumnScope): SectionColumn = SectionColumn

    fun columnFor(scope: LazyItemScope): SectionColumn = SectionColumn

    /** A line with [leftValue] and [rightValue], over a divider when [divider]. */
    @Composable
    fun subtitle(column: ColumnScope, leftValue: String, rightValue: String, divider: Boolean) = with(column) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(leftValue, Modifier.weight(1f).testTag("table_subtitle_left_value"), style = MaterialTheme.typography.overline)
            Text(rightValue, Modifier.testTag("table_subtitle_right_value"), style = MaterialTheme.typography.overline)
        }
        if (divider) Divider()
    }
}

/** A group's table: its sections, one under another. */
@Composable
fun Table(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) = Column(modifier, content = content)

/** The group's table spans the list's width. */
fun Modifier.columnSubcomposable(): Modifier = fillMaxWidth()

// The group's sections under the parameter names of the group's table and list rows.

@Composable
internal fun renderOwnershipSection(column: SectionColumn, itemGroup: ItemGroup, callbacks: ItemGroupCallbacks) =
    Column { renderOwnershipSection(this, itemGroup, callbacks) }

@Composable
internal fun renderItemsHeader(column: SectionColumn, itemGroup: ItemGroup, callbacks: ItemGroupCallbacks) =
    Column { renderItemsHeader(this, itemGroup, callbacks) }

@Composable
internal fun renderDetailsSection(column: SectionColumn, itemGroup: ItemGroup, callbacks: ItemGroupCallbacks) =
    Column { renderDetailsSection(this, itemGroup, callbacks) }

@Composable
internal fun renderGeneralInfo(column: SectionColumn, itemGroup: ItemGroup, callbacks: ItemGroupCallbacks) =
    Column { renderGeneralInfo(this, itemGroup, callbacks) }

/** An item's section: [itemNo] counts from one; [isOnly] shows its fields to edit in place, not its summary. */
@Composable
internal fun renderUniqueInfoSection(
    column: SectionColumn,
    itemNo: Int,
    isOnly: Boolean,
    item: ItemAssignment,
    kind: ItemType,
    callbacks: UniqueInformationCallbacks,
) = Column { renderUniqueInfoSection(this, itemNo, isOnly, item, kind, callbacks) }

/** A group as one row of the list of groups ([ItemGroupContent]). */
@Composable
fun GroupContent(
    scope: LazyItemScope,
    group: ItemGroup,
    groupCallbacks: ItemGroupCallbacks,
    uniqueInformationCallbacks: UniqueInformationCallbacks,
) = scope.ItemGroupContent(group, groupCallbacks, uniqueInformationCallbacks)

/** A group's rows in the list, one for each of its sections and items ([ItemsListContent]). */
typealias GroupRowContent = ItemsListContent

/** A group's key, the key of its row in the list of groups. */
object GroupKeySelector : (Any?) -> Any {
    override fun invoke(group: Any?): Any = (group as ItemGroup).key
}

/** The key of a group's row at an index: its item's key, or the group's key with the section ([itemGroup]'s itemKind). */
class GroupRowKey(private val itemGroup: ItemGroup) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (val kind = itemGroup.itemKind(index)) {
        is Int -> itemGroup.assignments[kind].key
        else -> Pair(itemGroup.key, kind)
    }
}

/** The kind of a group's row at an index: its section, or an item's. */
class GroupRowContentType(private val itemGroup: ItemGroup) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = itemGroup.itemKind(index).let { if (it is Int) "unique-info" else it }
}
