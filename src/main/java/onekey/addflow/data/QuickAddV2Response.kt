package onekey.addflow.data

/** The backend's answer about a scanned tool: whether it is registered, and its MPBID (hex) if known. */
data class QuickAddV2Response(val isRegistered: Boolean, val mpbid: String?)
