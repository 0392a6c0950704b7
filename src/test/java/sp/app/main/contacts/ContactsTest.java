/*
 * Drives the contacts feature on a fake contacts provider. ContactUtils loads the rows, groups
 * them by initial and flattens the sorted groups into one list with a header entry per group.
 * ContactAdapter then binds headers and selectable rows, and DividerDecoration adds the gap under
 * a row. Other tests cover the SMS invite intent, phone-number normalization and InitialLetter's
 * choice of letter. setUp rebuilds the activity, resets InitialLetter and registers PhoneProvider
 * before each test, so every test reads the same five rows.
 */
package sp.app.main.contacts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import sp.app.main.contacts.decoration.DividerDecoration;
import sp.app.main.contacts.list.Contact;
import sp.app.main.contacts.list.ContactAdapter;
import sp.app.main.contacts.util.ContactUtils;
import sp.app.share.alphabet.index.InitialLetter;
import sp.is9.share.ViewIds;

/** Phone contacts grouped by initial, the multi-select list, the SMS invite and the index letter. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private Activity activity;

    /** The contacts provider; its column names are hidden in the code (here empty), so it answers under "". */
    public static class PhoneProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores projection, selection and sort order, so every query sees the same five rows in
         * this order, including a repeated Émile and a name that starts with a digit.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // One column serves name, id and number; the id is read as a long, so it answers the row position.
            MatrixCursor cursor = new MatrixCursor(new String[]{""}) {
                @Override public long getLong(int column) { return getPosition(); }
            };
            for (String row : new String[]{"Émile", "Émile", "bob", "Zoe", "7eleven"}) {
                cursor.addRow(new Object[]{row});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).create().get();
        // InitialLetter is reset before each test, so a letter worked out in one test cannot
        // affect the next.
        InitialLetter.reset();
        // Registering under the contacts authority sends ContactUtils' queries through the content
        // resolver to PhoneProvider.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY,
                Robolectric.buildContentProvider(PhoneProvider.class).create().get());
    }

    @Test
    public void contactsAreGroupedByInitialAndShownInASelectableList() {
        Map<String, List<Contact>> groups = ContactUtils.loadContacts(activity);
        List<String> keys = ContactUtils.getSortedKeys(groups);
        // Worked through: Émile goes under E with its accent dropped, bob under B once uppercased,
        // Zoe under Z, and 7eleven under #, which sorts before the letters.
        assertEquals(Arrays.asList("#", "B", "E", "Z"), keys);
        assertEquals(2, groups.get("E").size());           // header + one Émile (repeated number dropped)
        // viewType 1 marks the header entry that opens each group.
        assertEquals(1, groups.get("E").get(0).viewType);

        List<Contact> rows = ContactUtils.getContactsByKeys(keys, groups);
        ContactAdapter adapter = new ContactAdapter();
        adapter.setContacts(rows);
        // Four headers plus four contacts make eight items, ordered #, 7eleven, B, bob, E, Émile,
        // Z, Zoe; this puts header B at position 2 and bob at 3.
        assertEquals(8, adapter.getItemCount());
        // Searching by the key B finds its header; an unknown name yields -1.
        assertEquals(2, adapter.findPositionByName("B"));
        assertEquals(-1, adapter.findPositionByName("nobody"));

        FrameLayout parent = new FrameLayout(activity);
        // The holder is created for the view type at that position, so the header and contact
        // layouts come from different types.
        RecyclerView.ViewHolder header = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(header, 2);
        assertEquals("B", ((TextView) header.itemView.findViewById(ViewIds.headerText)).getText().toString());

        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(3));
        adapter.onBindViewHolder(row, 3);
        assertEquals("bob", ((TextView) row.itemView.findViewById(ViewIds.titleView)).getText().toString());
        View checkArea = row.itemView.findViewById(ViewIds.progressBar);
        // Clicking the area toggles the row: the first click marks it selected and adds its
        // contact to the selection, and the second click removes it again.
        checkArea.performClick();
        assertTrue(row.itemView.findViewById(ViewIds.shareContainer).isSelected());
        assertEquals(Arrays.asList(rows.get(3)), adapter.getSelectedContacts());
        checkArea.performClick();
        assertTrue(adapter.getSelectedContacts().isEmpty());

        Rect offsets = new Rect();
        // Only the bottom offset is checked; it equals the height argument of 3.
        new DividerDecoration(0xffdddddd, 3).getItemOffsets(offsets, row.itemView, new RecyclerView(activity), null);
        assertEquals(3, offsets.bottom);
    }

    @Test
    public void smsInviteOpensTheMessageAppWithTheNumbersAndText() {
        // The numbers are concatenated without a separator into the intent's data, and the message
        // text travels as an extra.
        ContactUtils.sendSms(activity, "Join me", Arrays.asList("111", "222"));
        android.content.Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("111222", sent.getData().toString());
        assertEquals("Join me", sent.getStringExtra(""));
    }

    @Test
    public void numbersLoseSpacesAndIndexLettersFollowTheLetterGroups() {
        // Both the ordinary space and the non-breaking space are removed.
        assertEquals("0123456", ContactUtils.normalizePhoneNumber("012 34\u00a056"));
        // Leading spaces are skipped and é maps to E; a leading digit or a non-Latin character
        // falls under #.
        assertEquals(Character.valueOf('E'), InitialLetter.initialOf(activity, "  éva"));
        assertEquals(Character.valueOf('#'), InitialLetter.initialOf(activity, "42"));
        assertEquals(Character.valueOf('#'), InitialLetter.initialOf(activity, "\u5f20\u4e09"));
    }
}
