package app.sync

/** Where a legacy tool session reports its tool's lock to; the session holds it (`app.modecontrol.ActiveTool.lockStatusReporter`). */
interface LockStatusReporter
