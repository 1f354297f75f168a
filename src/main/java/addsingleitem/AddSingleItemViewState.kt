/*
 * Immutable screen state made of header, quantity, general and assignment sections, each
 * defaulting to its no-argument instance and updated through copy().
 */
package addsingleitem

internal data class AddSingleItemViewState(
    val header: AddSingleItemHeader = AddSingleItemHeader(),
    val quantity: ItemQuantity = ItemQuantity(),
    val generalInfo: GeneralInfo = GeneralInfo(),
    val assignmentInfo: AssignmentInfo = AssignmentInfo(),
)
