package onekey.places.data

import transfers.KitInvolvedInTransfer

/** The kits that pending transfers involve, by id (editing a kit reads them). */
class KitsInvolvedInTransferResponse(val items: List<KitInvolvedInTransfer> = emptyList())
