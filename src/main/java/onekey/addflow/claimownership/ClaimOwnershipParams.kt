package onekey.addflow.claimownership

/** What a tracker's claim starts with (its QR scan's answer); nothing in the build reads one yet. */
class ClaimOwnershipParams
