package app.sync

/**
 * A connected tool, as `ToolFactory.create` makes it for a nearby device. The tool classes that implement it
 * (`openlink.connected.refactor.tool`, `pending/factory/RealToolFactory.kt`) wait in pending/ (README).
 */
interface BaselineTool
