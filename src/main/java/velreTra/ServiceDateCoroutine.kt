package velreTra

import alertdialog.DatePickerState

/**
 * For its caller ([ServiceDateClickFunction]), beside [PurchaseInfoCoroutine]: opens the date picker on the
 * group's service date; the date picked becomes the service date of the group of [groupKey]. The group itself is
 * returned unchanged.
 */
class ServiceDateCoroutine(
    private val viewModel: VelreTraViewModel,
    private val groupKey: VelreTraViewModel.GroupKey,
) : suspend (ItemGroup) -> ItemGroup {
    override suspend fun invoke(group: ItemGroup): ItemGroup {
        val resources = viewModel.resourceProvider
        viewModel.effect(
            DatePickerState(
                title = resources.getString(R.string.service_date),
                message = null,
                initialDate = group.dueDate ?: java.util.Date(),
                positiveButtonText = resources.getString(R.string.label_ok),
                negativeButtonText = resources.getString(R.string.label_cancel),
                onOk = { date -> viewModel.setGroupStateFor(groupKey) { it.copy(dueDate = date) } },
            )
        )
        return group
    }
}
