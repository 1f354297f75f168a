package D2

/** WorkManager's constraints under the name that the schedulers import. */
typealias c_2 = androidx.work.Constraints
