package velreTra

/**
 * For its caller (`DescriptionChangeFunction`), over [ItemGroup]: the group with the description as typed.
 */
class DescriptionChangeCoroutine(
    private val viewModel: VelreTraViewModel,
    private val description: String,
) : suspend (ItemGroup) -> ItemGroup {
    override suspend fun invoke(group: ItemGroup): ItemGroup = group.copy(description = description)
}
