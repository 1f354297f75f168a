/*
 * Dispatches a live event to one of four handlers chosen by the id given at construction. Id 0
 * saves a person as a device contact with one batched content-provider write. Ids 1 and 2 trigger
 * back navigation and ignore the payload, and any other id shows or hides a pull-to-refresh
 * spinner. The whole switch sits in one try block, so a checked exception from the contact write
 * escapes as itself.
 */
package app.clicklisteners;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;

import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode.TransferBarcodeFragment;
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventObserver;

import navigation.NavigationHost;
import nearby.databinding.NearbyBinding;
import nearby.list.NearbyListFragment;

import java.util.ArrayList;

import onekey.people.data.PersonImpl;

/** Live event observer that runs one of several handlers, chosen by {@link #id}. */
public final class ObserverSwitch implements LiveEventObserver {
    /**
     * Ids 0 to 2 select their own case, and any other value, negatives included, takes the default
     * refresh branch.
     */
    public final int id;
    public final Object target;

    public ObserverSwitch(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            switch (this.id) {
                case 0:
                    {
                        // Adds the person as a new contact on the device.
                        PeopleDetailFragment fragment = (PeopleDetailFragment) this.target;
                        PersonImpl person = (PersonImpl) obj;
                        int i = PeopleDetailFragment.$stable;
                        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                        // The first operation creates the raw contact, and a null account type and
                        // name leave it tied to no account.
                        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI);
                        ContentProviderResult[] results = null;
                        operations.add(builder.withValue("account_type", null).withValue("account_name", null).build());
                        Uri uri = ContactsContract.Data.CONTENT_URI;
                        // withValueBackReference fills raw_contact_id from the result at index 0,
                        // so each data row links to the contact the first operation creates. data2
                        // and data3 are the given-name and family-name columns.
                        operations.add(ContentProviderOperation.newInsert(uri).withValueBackReference("raw_contact_id", 0)
                                .withValue("mimetype", "vnd.android.cursor.item/name").withValue("data2", person.firstName)
                                .withValue("data3", person.lastName).build());
                        String phone = person.phone;
                        // Phone and email rows are added only when the value is non-null and
                        // non-empty, so a person with neither yields a two-operation batch.
                        if (phone != null && phone.length() != 0) {
                            // Phone type 2: mobile.
                            operations.add(ContentProviderOperation.newInsert(uri).withValueBackReference("raw_contact_id", 0)
                                    .withValue("mimetype", "vnd.android.cursor.item/phone_v2").withValue("data1", phone)
                                    .withValue("data2", Integer.valueOf(2)).build());
                        }
                        String email = person.email;
                        if (email != null && email.length() != 0) {
                            // Email type 1: home.
                            operations.add(ContentProviderOperation.newInsert(uri).withValueBackReference("raw_contact_id", 0)
                                    .withValue("mimetype", "vnd.android.cursor.item/email_v2").withValue("data1", email)
                                    .withValue("data2", Integer.valueOf(1)).build());
                        }
                        // When the fragment has no activity or no resolver, results stays null,
                        // nothing is written and onContactAdded is skipped.
                        Context activity = fragment.getActivity();
                        if (activity != null) {
                            ContentResolver contentResolver = activity.getContentResolver();
                            if (contentResolver != null) {
                                results = contentResolver.applyBatch("com.android.contacts", operations);
                            }
                        }
                        // The view model is told only after a batch that returned results, one per
                        // operation.
                        if (results != null && results.length != 0) {
                            fragment.getViewModel().onContactAdded();
                        }
                        return;
                    }
                case 1:
                    {
                        TransferBarcodeFragment fragment = (TransferBarcodeFragment) this.target;
                        int i = TransferBarcodeFragment.$stable;
                        // The payload is ignored, and only the view model's back navigation runs.
                        fragment.getViewModel().onNavigateBack();
                        return;
                    }
                case 2:
                    {
                        NavigationHost host = (NavigationHost) this.target;
                        host.onNavigateBack();
                        return;
                    }
                default:
                    {
                        NearbyListFragment fragment = (NearbyListFragment) this.target;
                        // A null payload fails unboxing. True shows the refresh spinner and false
                        // hides it.
                        boolean refreshing = (Boolean) obj;
                        int i = NearbyListFragment.$stable;
                        z2.a_2 viewBinding = fragment.getViewBinding().binding;
                        // A null binding leaves no view to update, so the event is dropped.
                        if (viewBinding != null) {
                            ((NearbyBinding) viewBinding).swipeRefreshLayout.setRefreshing(refreshing);
                        }
                        return;
                    }
            }
        } catch (Throwable throwable) {
            // applyBatch declares checked exceptions; they are rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Because T is erased, the cast does no runtime check, and any Throwable, checked or not,
     * propagates as itself. The RuntimeException return type only lets callers write throw, since
     * the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
