package storage

/** The base of the app's data access objects of package dao, under the name that the DTW events' stores import. */
typealias DivisionWriter<T> = dao.DivisionWriter<T>
