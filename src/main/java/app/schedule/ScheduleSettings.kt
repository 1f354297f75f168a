package app.schedule

/**
 * A light's on/off schedule, as the MX command set writes it (`ToolCommands.writeLightSchedule`). No
 * file in the build reads a field, so none is written.
 */
class ScheduleSettings
