package onekey.places.data

/** The kits that pending transfers involve; nothing in the build reads it yet. */
class KitsInvolvedInTransferResponse
