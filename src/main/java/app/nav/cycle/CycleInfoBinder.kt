package app.nav.cycle

/** The host's fragment factory, as the add-item form's navigator calls it: the app's [cycleinfo.CycleInfoBinder]. */
typealias CycleInfoBinder = cycleinfo.CycleInfoBinder
