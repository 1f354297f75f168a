/*
 * Forwards Lockable's lock and unlock to a wrapped Lock, which is a new ReentrantLock unless one
 * is supplied.
 */
package util3

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper constructor(@JvmField val lock: Lock = ReentrantLock()) : Lockable {
    override fun lock() {
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}
