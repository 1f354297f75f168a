/*
 * Responds to a dialog click by replacing the host's state with a copy built from its current
 * state, whichever button was pressed.
 */
package app.dialogs2;

import aa.m_2;

import android.content.DialogInterface;

public final class ConfirmResetListener
  implements DialogInterface.OnClickListener
{
  public final InventoryItemDetails host;

  public ConfirmResetListener(InventoryItemDetails paramInventoryItemDetails)
  {
    host = paramInventoryItemDetails;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int paramInt)
  {
    InventoryItemDetails inventoryItemDetails = host;
    m_2.f(inventoryItemDetails, "this$0");
    // Arguments are positional, so the true in the seventh boolean slot and the trailing int must
    // keep their places; reordering them changes the state that results.
    inventoryItemDetails.setState(InventoryItemDetails.Builder.copy(inventoryItemDetails.getState(), false, false, false, false, false, false, true, false, false, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, null, null, null, null, null, null, null, null, null, 2147483583));
  }
}
