package device.connection

/** One exchange with a connected tool, which a `PrioritizedTask` queues. */
interface Interaction
