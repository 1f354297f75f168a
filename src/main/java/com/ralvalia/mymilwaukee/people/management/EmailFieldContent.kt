/*
 * Composable that binds a table scope, a ViewState and email text ahead of time, then renders the
 * Email row with them each time it is invoked.
 */
package com.ralvalia.mymilwaukee.people.management

import androidx.compose.runtime.Composable
import com.ralvalia.mymilwaukee.people.management.EditPersonViewModel.ViewState
import table.TableScope

private class EmailFieldContent(
  private val scope: TableScope,
  private val state: ViewState,
  private val email: String,
) : @Composable() () -> Unit {
  @Composable
  public override fun invoke() {
    Email(
      tableScope = scope,
      state = state,
      email = email,
    )
  }
}
