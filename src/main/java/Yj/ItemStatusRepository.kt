package Yj

/** The items' statuses, under the name that the inventory filter's view model imports. */
typealias ItemStatusRepository = app.data.itemstatus.ItemStatusRepository
