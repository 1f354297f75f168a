/*
 * Supplies the calling thread's ThreadLocalRandom, fetched anew on every read of random.
 */
package random

import appcontext.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
