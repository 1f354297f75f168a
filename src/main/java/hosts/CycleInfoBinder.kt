package hosts

/** [cycleinfo.CycleInfoBinder], under the name that the vehicle details' navigator imports. */
typealias CycleInfoBinder = cycleinfo.CycleInfoBinder
