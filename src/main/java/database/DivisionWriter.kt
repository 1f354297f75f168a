package database

/** The base of the app's data access objects of package dao, under the name that some of them import. */
typealias DivisionWriter<T> = dao.DivisionWriter<T>
