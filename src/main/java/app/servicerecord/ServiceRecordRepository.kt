package app.servicerecord

/** An item's service records ([servicerecords.ServiceRecordRepository]), under the package that an upload's detail imports. */
typealias ServiceRecordRepository = servicerecords.ServiceRecordRepository
