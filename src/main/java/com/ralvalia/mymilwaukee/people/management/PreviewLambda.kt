/*
 * Renders EditPerson in its initial state with fixed sample email and name values.
 */
package com.ralvalia.mymilwaukee.people.management

import androidx.compose.runtime.Composable

internal val PreviewLambda: @Composable () -> Unit = {
    EditPerson(EditPersonViewModel.ViewState.INITIAL_STATE, "winston@pm.uk", "Winston", "Churchill", "", "")
}
