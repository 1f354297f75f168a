package D2

/** WorkManager's network type under the name that the schedulers import. */
typealias l_2 = androidx.work.NetworkType
