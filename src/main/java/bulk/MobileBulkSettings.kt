package bulk

/** The account's bulk sync, under the name that the kit detail takes it by. */
typealias MobileBulkSettings = onekey.repos.mobilebulk.MobileBulk
