package ids

/**
 *
 * Creates a simple map where the keys represent interface IDs.
 * The Values are the different [ModeType] values.
 *
 */
internal object IdLookupInitializer : () -> Map<InterfaceId, ModeType> {

    /**
     *
     * Invoked value of the [IdLookupInitializer] object.
     *
     * @return [Map]
     *
     */
    override fun invoke(): Map<InterfaceId, ModeType> {
        // With associateBy, if two ModeType entries share a value, the later entry in declaration
        // order wins.
        return ModeType.values()
            .associateBy { modeType -> InterfaceId(modeType.value) }
    }
}
