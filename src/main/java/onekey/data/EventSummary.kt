package onekey.data

/** A tool's event summary as `app.eltatia.events.EltaTiaEvents` and its DAO hand it on; types only: no file reads a member of it. */
class EventSummary
