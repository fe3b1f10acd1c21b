/*
 * Reads screen size and contacts through a stored application context. getContactInfoList queries
 * contacts ordered by _ID and then runs one phone-number query per contact, so a page costs count
 * plus one queries.
 */
package com.lib.utilities.device;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;

import com.lib.utilities.device.device.domain.ContactRequestInfo;
import com.lib.utilities.device.device.domain.PhoneNumberInfo;

import java.util.ArrayList;

public class MobileUtil {
    private final Context context;

    private MobileUtil(Context context) {
        // The application context is kept so an instance never holds an Activity alive.
        // getInstance returns a new instance on every call.
        this.context = context.getApplicationContext();
    }

    public static MobileUtil getInstance(Context context) {
        return new MobileUtil(context);
    }

    /** {width, height} in pixels. */
    public float[] getScreenPixels() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new float[]{dm.widthPixels, dm.heightPixels};
    }

    public int getContactCount() {
        Cursor c = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        // A null cursor from the provider counts as zero contacts.
        if (c == null) {
            return 0;
        }
        int n = c.getCount();
        c.close();
        return n;
    }

    /** One page (count per page, pages from 1) of contacts with their phone numbers. */
    public ArrayList<ContactRequestInfo> getContactInfoList(int count, int page) {
        ArrayList<ContactRequestInfo> list = new ArrayList<ContactRequestInfo>();
        Cursor c = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}, null, null,
                ContactsContract.Contacts._ID);
        if (c == null) {
            return list;
        }
        // A page of 1 or less means the first page. For example, count 20 and page 3 skip 40 rows
        // and return rows 40 to 59.
        int skip = Math.max(page - 1, 0) * count;
        // If skip lies past the last row, moveToPosition fails and the list comes back empty.
        if (c.moveToPosition(skip)) {
            do {
                // Column 1 is DISPLAY_NAME and column 0 is _ID, matching the projection order
                // above.
                ContactRequestInfo info = new ContactRequestInfo(c.getString(1));
                Cursor p = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.LABEL,
                                ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{c.getString(0)}, null);
                // A null phone cursor leaves the contact in the list with an empty number list.
                while (p != null && p.moveToNext()) {
                    info.getNumberList().add(new PhoneNumberInfo(p.getString(0), p.getString(1)));
                }
                if (p != null) {
                    p.close();
                }
                list.add(info);
            } while (list.size() < count && c.moveToNext());
        }
        c.close();
        return list;
    }
}
