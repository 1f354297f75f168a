package modedata

/** What the mode list shows of one of a moded tool's modes (`ToolModesManager.modeSummaryFlow`, `ModeContext.summary`). */
class ModeSummary
