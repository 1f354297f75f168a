/*
 * Builds the item group screen as one table: an ownership section, an items header only for kinds
 * with quantity, then two tabs. The first tab shows the details and general info. The second shows
 * an uppercased subtitle and one unique-info section per assignment. itemKind flattens the same
 * sections into list positions so that ItemsListContent can render them one position at a time.
 */
package velreTra

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.stepper.TabGroup
import java.util.Locale

@Composable
fun LazyItemScope.ItemGroupContent(
    itemGroup: ItemGroup,
    groupCallbacks: ItemGroupCallbacks,
    uniqueInformationCallbacks: UniqueInformationCallbacks
) {
    Table(Modifier.columnSubcomposable()) {
        renderOwnershipSection(
            column = ItemLayouts.columnFor(this),
            itemGroup = itemGroup,
            callbacks = groupCallbacks
        )

        // Kinds without quantity skip the items header, so the table goes straight from the
        // ownership section to the tabs.
        if (itemGroup.kindInfo.hasQuantity()) {
            renderItemsHeader(
                column = ItemLayouts.columnFor(this@Table),
                itemGroup = itemGroup,
                callbacks = groupCallbacks
            )
        }

        val generalTabLabel = stringResource(R.string.general_info_header)
        val uniqueItemTabLabel = stringResource(R.string.unique_item_information)

        TabGroup {
            item(tabLabel = generalTabLabel, key = "general_item_info") {
                renderDetailsSection(
                    column = ItemLayouts.columnFor(this),
                    itemGroup = itemGroup,
                    callbacks = groupCallbacks
                )
                renderGeneralInfo(
                    column = ItemLayouts.columnFor(this),
                    itemGroup = itemGroup,
                    callbacks = groupCallbacks
                )
            }

            item(
                tabLabel = uniqueItemTabLabel,
                key = "unique_item_info"
            ) {
                // Uppercasing with Locale.ROOT keeps the subtitle the same on every device locale.
                // The right side is empty and no divider is drawn.
                ItemLayouts.subtitle(
                    column = this@item,
                    leftValue = stringResource(R.string.unique_item_information_subtitle).uppercase(
                        locale = Locale.ROOT
                    ),
                    rightValue = "",
                    divider = false
                )
                // Sections are numbered from 1. isOnly is true only when there is at most one
                // assignment, so a lone assignment shows as item 1 with isOnly set.
                itemGroup.assignments.forEachIndexed { index, item ->
                    renderUniqueInfoSection(
                        column = ItemLayouts.columnFor(this@item),
                        itemNo = index + 1,
                        isOnly = itemGroup.assignments.size <= 1,
                        item = item,
                        kind = itemGroup.kindInfo,
                        callbacks = uniqueInformationCallbacks
                    )
                }
            }
        }
    }
}

// Maps a list position to its section key, or to the index of an assignment.
fun ItemGroup.itemKind(index: Int): Any {
    // Returns either a String section key or an Int index into assignments, so callers must check
    // the type of the result.
    val hasQuantity = kindInfo.hasQuantity()

    val count = assignments.size

    return if (hasQuantity) {
        // With quantity and 2 assignments, positions 0 to 2 give "quantity", "item-header" and
        // "general-info". Positions 3 and 4 give indices 0 and 1, and 5 onward give "assignments".
        // A negative index also falls to else.
        when (index) {
            0 -> "quantity"
            1 -> "item-header"
            2 -> "general-info"
            in 3 until (3 + count) -> index - 3
            else -> "assignments"
        }
    } else {
        // Without quantity every key moves up one place: with 2 assignments, positions 2 and 3
        // give indices 0 and 1, and 4 gives "assignments".
        when (index) {
            0 -> "item-header"
            1 -> "general-info"
            in 2 until (2 + count) -> index - 2
            else -> "assignments"
        }
    }
}
