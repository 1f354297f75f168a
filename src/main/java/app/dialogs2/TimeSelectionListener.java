/*
 * On a dialog click, reads two numeric selections from the picker view, converts them into a total
 * in seconds, stores the total on the host and then asks the host to refresh.
 */
package app.dialogs2;

import aa.m_2;

import android.content.DialogInterface;

import app.bindings.TimePickerView;

public final class TimeSelectionListener
  implements DialogInterface.OnClickListener
{
  public final TimePickerView dialogView;
  public final InventoryItemDetails host;

  public TimeSelectionListener(TimePickerView paramTimePickerView, InventoryItemDetails paramInventoryItemDetails)
  {
    dialogView = paramTimePickerView;
    host = paramInventoryItemDetails;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    m_2.f(dialogView, "$dialogView");
    m_2.f(host, "this$0");
    String selection1 = dialogView.getSelection1();
    m_2.e(selection1, "getSelection1(...)");
    // Integer.parseInt throws NumberFormatException if a selection is not a plain integer, and the
    // click then fails with nothing stored.
    paramInt = Integer.parseInt(selection1);
    String selection2 = dialogView.getSelection2();
    m_2.e(selection2, "getSelection2(...)");
    int i = Integer.parseInt(selection2);
    // Hours and minutes, stored as seconds
    if ((paramInt != 0) || (i != 0)) {
      // For selections 2 and 30 this gives 2 * 3600 + 30 * 60 = 9000 seconds. A 0 and 0 pick keeps
      // the old duration and skips updateDuration, which runs only after the field holds the new
      // value.
      host.durationSeconds = (long) (paramInt * 3600) + i * 60;
      host.updateDuration();
    }
  }
}
