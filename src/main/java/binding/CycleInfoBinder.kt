package binding

/** [cycleinfo.CycleInfoBinder] under the name that the tick's add-item action imports. */
typealias CycleInfoBinder = cycleinfo.CycleInfoBinder
