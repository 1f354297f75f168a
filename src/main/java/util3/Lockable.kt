package util3

/** Something that can be locked and unlocked, as [LockWrapper] is. */
interface Lockable {
    fun lock()

    fun unlock()
}
