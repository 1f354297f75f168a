package registry

/** What a class is bound to in a map of classes. */
interface ClassBinding
