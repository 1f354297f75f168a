package app.tooldata

/** A digital torque wrench's product data. */
interface DtwToolData : tooldata.ToolData
