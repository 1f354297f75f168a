/*
 * Attaches a text-change handler on focus change, either to the first-name field of the
 * person-management screen or to the notes field of the kit-edit screen, as chosen by the
 * selector. The constructor stores target, owner and selector. onFocusChange casts target and
 * owner to that screen's types and hands the field and a new owner-bound handler to
 * EditTextUtils.onTextChanged. The focus flag is not read, so gaining and losing focus both repeat
 * the call.
 */
package app.listeners2;

import app.util4.BaseScreenFragment;

import com.ralvalia.mymilwaukee.databinding.FragmentPersonManagementBinding;
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment;
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment.FirstNameChangeHandler;
import com.ralvalia.onekey.core.util.extension.view.EditTextUtils;

import kitform.EditKitBinding;
import kitnotes.KitNotesChangeHandler;

import onekey.kits.edit.EditKitFragment;

public final class NameNotesFocusListener implements android.view.View.OnFocusChangeListener {

    public NameNotesFocusListener(z2.a_2 target, BaseScreenFragment owner, int selector) {
        this.selector = selector;
        this.target = target;
        this.owner = owner;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(android.view.View view, boolean z) {
        // selector tells which screen's binding and fragment this listener was built for
        switch (selector) {
            case 0: {
                FragmentPersonManagementBinding $this$addViewListeners = (FragmentPersonManagementBinding) this.target;
                PersonManagementFragment this$0 = (PersonManagementFragment) this.owner;

                EditTextUtils.onTextChanged(
                        $this$addViewListeners.etFirstName.getTextField(),
                        new FirstNameChangeHandler(this$0));
            }
            break;
            // Every selector except 0 comes here, so the pair must then be an EditKitBinding and
            // an EditKitFragment, or the casts throw ClassCastException.
            default: {
                EditKitBinding $this$addViewListeners = (EditKitBinding) this.target;
                EditKitFragment this$0 = (EditKitFragment) this.owner;

                EditTextUtils.onTextChanged(
                        $this$addViewListeners.notesInput.getEtNotesField(),
                        new KitNotesChangeHandler(this$0));
            }
        }
    }

    public final int selector;
    public final z2.a_2 target;
    public final BaseScreenFragment owner;
}
