package rentalrates

import dao.DivisionWriter
import onekey.rentalrates.data.RentalRateSheetResponse

/** Where the bulk sync keeps the account's rental rate sheets. */
typealias RentalRateSync = DivisionWriter<RentalRateSheetResponse>
