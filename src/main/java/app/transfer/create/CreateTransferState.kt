/*
 * Holds the form's displayed values, with the note's length stored beside the note itself.
 */
package app.transfer.create

data class CreateTransferState(
    val placeName: String,
    val dateValue: String,
    val personName: String,
    val statusName: String,
    val divisionName: String,
    val noteValue: String,
    val noteValueLength: Int,
)
