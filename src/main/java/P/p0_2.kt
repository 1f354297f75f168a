package P

/** Compose's invalidApplier (ComposablesKt): a node under another applier than the layout's. */
object p0_2 {
    fun j(): Unit = error("Invalid applier")
}
