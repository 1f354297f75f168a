package addflow.trackingtag

/**
 * The tracking tag's QR scan's state: whether it is busy ([loading]), its texts, the tag's picture and whether the code
 * in its field may be submitted.
 */
data class ItemDetailRewriteState(
    val loading: Boolean,
    val title: String,
    val subtitle: String,
    val submitButtonText: String,
    val submitEnabled: Boolean,
    val E4BImageCdnUrl: String,
)
