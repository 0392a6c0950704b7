package sdk.account.lib.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import app.config.BytesHelper;

public class Item
    implements Parcelable, Cloneable
{

    public Item()
    {
    }

    public Item(Parcel parcel)
    {
        title = parcel.readString();
        code = parcel.readInt();
    }

    public static Item fromJson(JSONObject jsonobject)
    {
        if (jsonobject == null)
            return null;
        Item item = new Item();
        item.title = jsonobject.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        try
        {
            item.code = Integer.parseInt(jsonobject.optString(BytesHelper.concat(new byte[]{}, new byte[]{})));
        }
        catch (Exception exception) { }
        return item;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Item clone()
    {
        Item item;
        try
        {
            item = (Item)super.clone();
        }
        catch (CloneNotSupportedException clonenotsupportedexception)
        {
            item = null;
        }
        return item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(title);
        parcel.writeInt(code);
    }

    public static final android.os.Parcelable.Creator<Item> CREATOR = new android.os.Parcelable.Creator<Item>() {

        @Override
        public Item createFromParcel(Parcel parcel)
        {
            return new Item(parcel);
        }

        @Override
        public Item[] newArray(int i)
        {
            return new Item[i];
        }

    };
    public int code;
    public String title;

}
