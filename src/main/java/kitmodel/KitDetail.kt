package kitmodel

import java.math.BigDecimal

/** A kit as its detail shows it. */
data class KitDetail(
    val number: String,
    val name: String?,
    val placeId: Long?,
    val note: String?,
    val image: String?,
    val dailyRate: BigDecimal? = null,
    val weeklyRate: BigDecimal? = null,
    val monthlyRate: BigDecimal? = null,
)
