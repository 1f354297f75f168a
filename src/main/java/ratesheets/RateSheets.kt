package ratesheets

import onekey.rentalrates.data.RentalRatesSheet

/** The account's rental rate sheets as the rental rate table keeps them. */
fun List<RentalRatesSheet>.toRateSheetItems(): List<RentalRatesSheet> = toList()
