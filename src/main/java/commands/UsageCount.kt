package commands

/** A counted use of a Gen4 tool: the [count] so far and the [threshold] at which the tool asks for a check (0: none). */
data class UsageCount(val threshold: Int, val count: Int)
