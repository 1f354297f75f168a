package onekey.data

/** A tracker's location as the app keeps it: as the bulk sync sends it. */
typealias TlsEntity = onekey.inventory.bulk.TlsBulkResponse
