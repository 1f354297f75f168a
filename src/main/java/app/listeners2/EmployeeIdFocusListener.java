/*
 * Attaches an employee-ID change handler whenever focus changes, using a fixed person-management
 * binding and fragment typed in the constructor, so no selector or casts are involved.
 */
package app.listeners2;

import com.ralvalia.mymilwaukee.databinding.FragmentPersonManagementBinding;
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment;
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment.EmployeeIdChangeHandler;
import com.ralvalia.onekey.core.util.extension.view.EditTextUtils;

public final class EmployeeIdFocusListener implements android.view.View.OnFocusChangeListener {

    public EmployeeIdFocusListener(FragmentPersonManagementBinding binding,
                                   PersonManagementFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(android.view.View view, boolean z) {
        // Runs on both focus gain and loss, and each call passes the employee-ID text field
        // together with a new EmployeeIdChangeHandler bound to the stored fragment.
        EditTextUtils.onTextChanged(
                binding.etEmployeeId.getTextField(),
                new EmployeeIdChangeHandler(fragment));
    }

    public final FragmentPersonManagementBinding binding;
    public final PersonManagementFragment fragment;
}
