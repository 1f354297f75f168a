package repair.order

import formfield.FieldValue

/** The repair order's start: its model, description, serial number and issue image, and whether it can be sent. */
data class StartOrderUiState(
    val orderId: Int = 0,
    val model: FieldValue = FieldValue(),
    val description: FieldValue = FieldValue(),
    val serialNumber: FieldValue = FieldValue(),
    val issueImage: FieldValue = FieldValue(),
    val isInWarranty: Boolean = false,
    val isSubmitEnabled: Boolean = false,
    val isLoading: Boolean = false,
)
