package common

/** Something that holds state: reset clears it for a new start, release lets go of what it holds. */
interface Resettable {
    fun reset()

    fun release()
}
