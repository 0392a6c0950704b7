package sp.app.main.contacts.list;

public class Contact {
    public String name;
    public String sortKey;
    public String number;
    // 1 marks a group header entry, 0 a contact row
    public int viewType;
    public boolean selected;
}
