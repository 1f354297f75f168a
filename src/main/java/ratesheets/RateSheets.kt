package ratesheets

import onekey.rentalrates.data.RentalRateSheetResponse

/** The account's rental rate sheets as the rental rate store keeps them. */
fun List<RentalRateSheetResponse>.toRateSheetItems(): List<RentalRateSheetResponse> = toList()
