package inventory.item.info

/** The item info's coin cell section: hidden, or its icon, texts and status message (string resources). */
sealed class CoinCellScreenState {
    object Hidden : CoinCellScreenState()

    open class Visible(
        val iconRes: Int,
        val titleRes: Int,
        val subtitleRes: Int,
        val statusMessageRes: Int?,
    ) : CoinCellScreenState() {
        /** With a dropdown: its body and, if any, a link (its text and what it opens). */
        class WithMoreInfo(
            iconRes: Int,
            titleRes: Int,
            subtitleRes: Int,
            statusMessageRes: Int?,
            val bodyRes: Int,
            val moreInfoLink: Pair<Int, LinkEffect>?,
        ) : Visible(iconRes, titleRes, subtitleRes, statusMessageRes)
    }
}

/** What the coin cell's more-info link opens: the region's web page, or the coin cell's info screen. */
enum class LinkEffect { BROWSER, INFO_DIALOG }
