package app.modules

/** The notifications' module, which their API providers take and don't read. */
class NotificationsModule
