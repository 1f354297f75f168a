package appcontext

import java.util.Random

/** A source of random numbers, such as [random.ThreadLocalRandomSource]. */
abstract class RandomSource {
    abstract val random: Random
}
