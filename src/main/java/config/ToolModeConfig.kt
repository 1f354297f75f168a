package config

/** A digital torque wrench's product data ([app.tooldata.DtwToolData]), as its tool class names it. */
typealias ToolModeConfig = app.tooldata.DtwToolData
