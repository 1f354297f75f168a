package D7

/**
 * Thrown where a `when` meets a case that none of its branches covers, as the code throws it: with the
 * number of the kind of failure (1 for this one).
 */
class b_2(@Suppress("UNUSED_PARAMETER") kind: Int) : NoWhenBranchMatchedException()
