package velreTra

/**
 * For its caller (`ModelNumberChangeFunction`), over [ItemGroup]: the group with the model number as typed.
 */
class ModelNumberChangeCoroutine(
    private val viewModel: VelreTraViewModel,
    private val modelNumber: String,
) : suspend (ItemGroup) -> ItemGroup {
    override suspend fun invoke(group: ItemGroup): ItemGroup = group.copy(modelNumber = modelNumber)
}
