package connection

/** What handles a tool link's peer-to-peer session; the session takes its [Factory]. */
interface ConnectionHandler {
    interface Factory
}
