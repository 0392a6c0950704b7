/*
 * Helpers for a contact picker. loadContacts reads phone rows from the contacts provider,
 * normalizes their numbers, drops back-to-back duplicates and groups the rows by initial letter
 * into lists that each start with a header Contact. getSortedKeys orders the group keys, and
 * getContactsByKeys flattens the groups back into one list in that order, giving the
 * header-then-rows sequence ContactAdapter renders. sendSms joins recipients into an SMS intent
 * and starts it, while dpToPx and setRoundedBackground are small view helpers.
 */
package sp.app.main.contacts.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.config.BytesHelper;

import sp.app.main.contacts.list.Contact;
import sp.app.share.alphabet.index.InitialLetter;

public class ContactUtils {
    /**
     * Non-breaking spaces (char 160) become ordinary spaces before all spaces are stripped, so
     * both kinds disappear; a null input is returned unchanged as null.
     */
    public static String normalizePhoneNumber(String phoneNumber) {
        if (phoneNumber != null) {
            return phoneNumber.replace((char) 160, ' ').replace(BytesHelper.concat(new byte[]{}, new byte[]{}), "").replace(" ", "").replace(BytesHelper.concat(new byte[]{}, new byte[]{}), "");
        }
        return phoneNumber;
    }

    public static List<String> getSortedKeys(Map<String, List<Contact>> contactMap) {
        List<String> tempList = new ArrayList<>();
        if (contactMap != null && !contactMap.isEmpty()) {
            // Keys are copied into a new list so sorting leaves the map untouched; a null or empty
            // map yields an empty list.
            for (String str : contactMap.keySet()) {
                tempList.add(str);
            }
            // Keys matching the pattern go after the others; the rest use the locale collator
            Collections.sort(tempList, new Comparator<String>() {
                // One Collator per sort, for the default locale, so keys order by local alphabet
                // rules rather than by char code.
                public final Collator collator = Collator.getInstance();

                @Override // java.util.Comparator
                public int compare(String left, String right) {
                    if (Pattern.matches(BytesHelper.concat(new byte[]{}, new byte[]{}), left)) {
                        return 1;
                    }
                    if (Pattern.matches(BytesHelper.concat(new byte[]{}, new byte[]{}), right)) {
                        return -1;
                    }
                    return this.collator.compare(left, right);
                }
            });
        }
        return tempList;
    }

    // Joins the list with a manufacturer-dependent separator and targets the default SMS package when known
    public static void sendSms(Context context, String destination, List<String> list) {
        String separator;
        if (BytesHelper.concat(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER)) {
            separator = BytesHelper.concat(new byte[]{}, new byte[]{});
        } else {
            separator = BytesHelper.concat(new byte[]{}, new byte[]{});
        }
        String recipient;
        // A null or empty list gives an empty recipient string, so the URI holds only its prefix.
        if (list == null || list.isEmpty()) {
            recipient = "";
        } else {
            recipient = TextUtils.join(separator, list);
        }
        Log.e(BytesHelper.concat(new byte[]{}, new byte[]{}), separator + BytesHelper.concat(new byte[]{}, new byte[]{}) + recipient);
        Uri parse = Uri.parse(BytesHelper.concat(new byte[]{}, new byte[]{}) + recipient);
        Intent intent = new Intent();
        intent.setData(parse);
        // The same destination value goes under two extra keys, so a handler reading either one
        // receives it.
        intent.putExtra(BytesHelper.concat(new byte[]{}, new byte[]{}), destination);
        intent.putExtra(BytesHelper.concat(new byte[]{}, new byte[]{}), destination);
        intent.setAction(BytesHelper.concat(new byte[]{}, new byte[]{}));
        // Telephony.Sms.getDefaultSmsPackage exists from API 19; below that, or when no default is
        // set, the intent stays implicit and the system chooses the handler.
        if (Build.VERSION.SDK_INT >= 19) {
            String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
            if (defaultSmsPackage != null) {
                intent.setPackage(defaultSmsPackage);
            }
        }
        if (!(context instanceof Activity)) {
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity requires when called
            // from a context that is not an Activity.
            intent.addFlags(268435456);
        }
        try {
            // Any failure, such as no activity able to handle the intent, is logged and swallowed,
            // so the caller gets no signal of it.
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(BytesHelper.concat(new byte[]{}, new byte[]{}), BytesHelper.concat(new byte[]{}, new byte[]{}), e);
        }
    }

    public static Map<String, List<Contact>> loadContacts(Context context) {
        List<Contact> contacts = new ArrayList<>();
        Map<String, List<Contact>> resultMap = new HashMap<>();
        try {
            Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[0], null, null, BytesHelper.concat(new byte[]{}, new byte[]{}));
            if (cursor != null && cursor.getCount() > 0) {
                String pastNumber = null;
                while (cursor.moveToNext()) {
                    Contact contact = new Contact();
                    contact.name = cursor.getString(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
                    cursor.getLong(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
                    String phoneNumber = cursor.getString(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
                    // Rows with an empty raw number keep a null number and are still added, and
                    // they leave pastNumber unchanged.
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        contact.number = normalizePhoneNumber(phoneNumber);
                        // Skips rows whose number is empty after normalizing or repeats the previous row's number
                        if (TextUtils.isEmpty(contact.number) || TextUtils.equals(pastNumber, contact.number)) {
                            continue;
                        }
                        // Only adjacent repeats are caught, so removal depends on the query's sort
                        // order; e.g. numbers 1, 1, 2, 1 keep 1, 2, 1.
                        pastNumber = contact.number;
                    }
                    contacts.add(contact);
                }
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th) {
                    Log.e(BytesHelper.concat(new byte[]{}, new byte[]{}), BytesHelper.concat(new byte[]{}, new byte[]{}), th);
                }
            }
        } catch (Exception e) {
            // A query failure is logged and the grouping below still runs on whatever rows were
            // read, returning an empty map when none were.
            Log.e(BytesHelper.concat(new byte[]{}, new byte[]{}), BytesHelper.concat(new byte[]{}, new byte[]{}), e);
        }
        // Groups contacts by initial letter; each group starts with a header entry
        for (Contact contact2 : contacts) {
            // The initial is turned into a String so it can serve both as the map key and as the
            // header's text.
            String initial = String.valueOf(InitialLetter.initialOf(context, contact2.name));
            contact2.sortKey = initial;
            List<Contact> contactList = resultMap.get(initial);
            if (contactList == null) {
                contactList = new ArrayList<>();
                // The header's name is the initial itself, which lets
                // ContactAdapter.findPositionByName find a group by its letter.
                Contact header = new Contact();
                header.name = initial;
                header.sortKey = initial;
                header.viewType = 1;
                contactList.add(header);
                resultMap.put(initial, contactList);
            }
            contactList.add(contact2);
        }
        return resultMap;
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, scaled by the system display density; e.g. 8 dp at
     * density 2.0 gives 16 px.
     */
    public static float dpToPx(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return TypedValue.applyDimension(1, dp, metrics);
    }

    public static void setRoundedBackground(View view, int color, float radius) {
        if (view != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(radius);
            // Shape 0 is GradientDrawable.RECTANGLE, so the radius rounds all four corners of the
            // filled background.
            drawable.setShape(0);
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Keys are read in the order given, e.g. from getSortedKeys, so each header is followed by its
     * rows; every key must be present in the map, since addAll of a null list throws
     * NullPointerException.
     */
    public static List<Contact> getContactsByKeys(List<String> keys, Map<String, List<Contact>> contactMap) {
        List<Contact> result = new ArrayList<>();
        if (contactMap != null && !contactMap.isEmpty()) {
            for (String key : keys) {
                result.addAll(contactMap.get(key));
            }
        }
        return result;
    }
}
