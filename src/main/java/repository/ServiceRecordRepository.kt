package repository

/** The service records, under the name that the note editor imports. */
typealias ServiceRecordRepository = servicerecords.ServiceRecordRepository
