package profile

import settings.SettingsBase

/**
 * The data of an impact tool (or impact wrench), the bound of the Gen4 impact and wrench tools' type argument
 * (`Gen4ImpactTool`, `Gen4MtiwTool`); `Gen4Impact` hands it to `ToolParams`, so it is a `SettingsBase`, and the
 * moded tool data (`tooldata.ToolData`) of the Gen4 moded tools (`Gen4ModedTool`). Types only:
 * no file reads a member of it.
 */
interface ImpactProfile : SettingsBase, tooldata.Gen4ToolData
