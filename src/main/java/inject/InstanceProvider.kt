package inject

/** Hands out an instance each time it is asked. */
fun interface InstanceProvider<T> : javax.inject.Provider<T>
