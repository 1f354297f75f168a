package rentalrates

import onekey.rentalrates.data.RentalRatesSheet

/** Where the bulk sync keeps the account's rental rate sheets. */
interface RentalRateSync {
    suspend fun upsert(sheets: List<RentalRatesSheet>)

    suspend fun deleteByIds(sheets: List<RentalRatesSheet>)
}
