/*
 * Shows a flat list of Contact entries in a RecyclerView, using a header layout for entries whose
 * viewType is 1 and a contact row otherwise. setContacts swaps the backing list without notifying
 * observers, so the caller must trigger a refresh itself. Binding a row copies its name and
 * number, shows its selection state and wires the row's check area to toggle that state.
 * selectedContacts is kept in step both at bind time, for entries already marked selected, and
 * from clicks. findPositionByName maps a name, such as a header's letter, to a scroll position.
 */
package sp.app.main.contacts.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sp.is9.share.LayoutIds;
import sp.is9.share.ViewIds;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setContacts is called; getItemCount treats null as empty, while getItemViewType
     * and onBindViewHolder index into it directly.
     */
    public List<Contact> contacts;
    /**
     * Holds the same Contact objects as contacts, matched by identity because Contact does not
     * override equals; the click listener reaches it through selectedListOf.
     */
    public List<Contact> selectedContacts = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.shareFooterLayout, parent, false));
        } else {
            return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.shareHeaderLayout, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        Contact contact = contacts.get(position);
        // A null entry is reported as a contact row (type 0).
        return contact == null ? 0 : contact.viewType;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    @Override
    public int getItemCount() {
        return contacts != null ? contacts.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Contact contact = contacts.get(position);
        if (getItemViewType(position) == 1) {
            HeaderViewHolder.headerTextOf((HeaderViewHolder) holder).setText(contact.name);
        } else {
            final ContactViewHolder viewHolder = (ContactViewHolder) holder;
            ContactViewHolder.nameViewOf(viewHolder).setText(contact.name);
            ContactViewHolder.numberViewOf(viewHolder).setText(contact.number);
            // Entries already marked selected are registered when first bound, so they appear in
            // getSelectedContacts before any click; the contains check stops repeated binds from
            // adding them twice.
            if (contact.selected && !selectedContacts.contains(contact)) {
                selectedContacts.add(contact);
            }
            ContactViewHolder.selectedIndicatorOf(viewHolder).setSelected(contact.selected);
            // Each bind installs a fresh listener, so a recycled holder always toggles the contact
            // it is currently showing rather than an earlier one.
            ContactViewHolder.checkAreaOf(viewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is read from the indicator view; it was set from
                    // contact.selected at bind time, so view and contact agree before the toggle.
                    boolean selected = !ContactViewHolder.selectedIndicatorOf(viewHolder).isSelected();
                    contact.selected = selected;
                    ContactViewHolder.selectedIndicatorOf(viewHolder).setSelected(contact.selected);
                    if (selected) {
                        selectedListOf(ContactAdapter.this).add(contact);
                    } else if (selectedListOf(ContactAdapter.this).contains(contact)) {
                        selectedListOf(ContactAdapter.this).remove(contact);
                    }
                }
            });
        }
    }

    public static List selectedListOf(ContactAdapter contactAdapter) {
        return contactAdapter.selectedContacts;
    }

    public List<Contact> getSelectedContacts() {
        return selectedContacts;
    }

    // Returns 0 when there are no contacts, -1 when the name is not found
    public int findPositionByName(String name) {
        int index = -1;
        if (contacts != null && !contacts.isEmpty()) {
            for (int i = 0; i < contacts.size(); i++) {
                // TextUtils.equals accepts null on either side, and the first match wins; e.g.
                // entries [A header, Ann, B header] searched for "B" give 2.
                if (TextUtils.equals(contacts.get(i).name, name)) {
                    index = i;
                    break;
                }
            }
            return index;
        }
        return 0;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final View checkArea;
        public final TextView nameView;
        public final TextView numberView;
        public final TextView selectedIndicator;

        /**
         * Each child view is looked up once per holder; the ViewIds constants must exist in the
         * inflated row layout, otherwise findViewById returns null and the later setText calls
         * fail.
         */
        public ContactViewHolder(View itemView) {
            super(itemView);
            this.avatar = (ImageView) itemView.findViewById(ViewIds.descriptionView);
            this.nameView = (TextView) itemView.findViewById(ViewIds.titleView);
            this.numberView = (TextView) itemView.findViewById(ViewIds.closeButton);
            this.selectedIndicator = (TextView) itemView.findViewById(ViewIds.shareContainer);
            this.checkArea = itemView.findViewById(ViewIds.progressBar);
        }

        public static TextView nameViewOf(ContactViewHolder contactViewHolder) {
            return contactViewHolder.nameView;
        }

        public static TextView numberViewOf(ContactViewHolder contactViewHolder) {
            return contactViewHolder.numberView;
        }

        public static TextView selectedIndicatorOf(ContactViewHolder contactViewHolder) {
            return contactViewHolder.selectedIndicator;
        }

        public static View checkAreaOf(ContactViewHolder contactViewHolder) {
            return contactViewHolder.checkArea;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.headerText = (TextView) itemView.findViewById(ViewIds.headerText);
        }

        public static TextView headerTextOf(HeaderViewHolder headerViewHolder) {
            return headerViewHolder.headerText;
        }
    }
}
