/*
 * Reads the device's phone numbers once, while the views are set up, and merges the rows of each
 * contact into one ContactsDto holding all its numbers. Each row of the list shows a contact's
 * name and its numbers. A tap returns that ContactsDto to the caller under "iphone" with RESULT_OK
 * and closes the screen. When nothing could be read, including after a failed query, the list is
 * empty and the empty text is shown instead.
 */
package com.weldelio.wallet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldelio.wallet.adapter.base.AbsListViewAdapter;
import com.weldelio.wallet.model.ContactsDto;
import com.weldelio.wallet.model.IphoneInfo;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.common.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's contacts with their numbers (PhonePayActivity's contact book, started for a
 * result): a picked contact goes back as the ContactsDto extra "iphone".
 */
public class WalletContactListActivity extends CommonTitleBarActivity {
    /**
     * Kept as a field so the click listener can look up the tapped contact by position.
     */
    private AbsListViewAdapter<ContactsDto> adapter;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("选择联系人");
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_wallet_contact_list");
    }

    @Override
    protected void initViews() {
        super.initViews();
        ListView listView = (ListView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "lv_contacts"));
        adapter = new AbsListViewAdapter<ContactsDto>(this,
                ResourceUtils.getIdByName(getApplication(), "layout", "item_wallet_contact")) {
            @Override
            public void designView(int position, View convertView, ContactsDto data) {
                setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "tv_contact_name"), data.getName());
                StringBuilder numbers = new StringBuilder();
                // Numbers are joined with two spaces; 111 and 222 show as "111  222". Every
                // contact built by readContacts has at least one number.
                for (IphoneInfo info : data.getIphone()) {
                    numbers.append(numbers.length() == 0 ? "" : "  ").append(info.getMobile());
                }
                setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "tv_contact_mobile"), numbers.toString());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The caller reads the picked contact from the extra "iphone".
                setResult(Activity.RESULT_OK, new Intent().putExtra("iphone", adapter.getItem(position)));
                finish();
            }
        });
        // Read before the adapter update so the same list drives both the rows and the empty text.
        List<ContactsDto> contacts = readContacts();
        adapter.update(contacts);
        TextView empty = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_contacts_empty"));
        empty.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The contacts that have a phone number, each with all its numbers. */
    private List<ContactsDto> readContacts() {
        // LinkedHashMap keeps first-seen order. Since the query sorts by display name, contacts
        // stay in name order while the rows of one contact are merged.
        Map<String, ContactsDto> byContact = new LinkedHashMap<String, ContactsDto>();
        Cursor cursor = null;
        try {
            // The projection order fixes the column indexes 0, 1 and 2 used below.
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            while (cursor != null && cursor.moveToNext()) {
                String contactId = cursor.getString(0);
                // A contact with several numbers gives several rows. The first row creates the
                // entry with the name, and later rows only add numbers.
                ContactsDto dto = byContact.get(contactId);
                if (dto == null) {
                    dto = new ContactsDto();
                    dto.setName(cursor.getString(1));
                    byContact.put(contactId, dto);
                }
                IphoneInfo phone = new IphoneInfo();
                // Spaces and hyphens are stripped, so "123-456 78" becomes "12345678"; a null
                // number becomes "".
                phone.setMobile(cursor.getString(2) == null ? "" : cursor.getString(2).replace(" ", "").replace("-", ""));
                dto.getIphone().add(phone);
            }
        } catch (Exception e) {
            // No contacts provider or no permission: the list stays empty.
            Logger.i("WalletContactListActivity", "contacts: " + e.getMessage());
        } finally {
            // Runs after a failure too, so the cursor is closed in every case.
            if (cursor != null) {
                cursor.close();
            }
        }
        // After an exception, the contacts read before it are still returned.
        return new ArrayList<ContactsDto>(byContact.values());
    }
}
