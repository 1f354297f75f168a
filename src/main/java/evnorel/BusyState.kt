package evnorel

/** What the connected tool's screen is busy with, which keeps its update card from starting an update. */
enum class BusyState { None }
