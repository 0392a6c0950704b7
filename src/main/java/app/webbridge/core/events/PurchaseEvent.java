/*
 * Collects the parameters of a purchase in public fields, and toBundle copies the ones present
 * into a new Bundle sent under the fixed code 84024693 and a decoded name. BaseEvent.toSendable
 * builds that Bundle once and hands it to a LoggedEvent, so fields must be set before toSendable
 * is called. Most fields have chaining setters; orderSource and page are assigned directly.
 */
package app.webbridge.core.events;

import android.os.Bundle;
import app.config.BytesHelper;

public class PurchaseEvent extends BaseEvent {
    public String screen;
    public String referrer;

    public String category;
    public String orderSource;
    public String page;
    public String orderId;
    /**
     * This string field is an ordinary Bundle parameter and is unrelated to the numeric value
     * eventCode returns.
     */
    public String code;
    public String coupon;
    public Double amount;
    public String note;
    public String step;
    public String sessionId;
    public Long quantity;

    /**
     * Each setter assigns one field and returns this. For example, new
     * PurchaseEvent().setAmount(9.99).setQuantity(2L).toSendable().send() sends amount and
     * quantity only.
     */
    public PurchaseEvent setReferrer(String referrer) {
        this.referrer = referrer;
        return this;
    }

    public PurchaseEvent setStep(String step) {
        this.step = step;
        return this;
    }
    /**
     * Returns unique event code (numeric ID) used for logging.
     */
    @Override
    public int eventCode() {
        return 84024693;
    }

    /**
     * Builds a Bundle from the event parameters. The first group is added only
     * when non-null and non-empty, the rest whenever non-null.
     */
    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // amount and quantity are unboxed inside their null checks, so a null omits the key and a
        // 0 is still sent.
        if (amount != null) bundle.putDouble(BytesHelper.decode(new byte[]{}, new byte[]{}), amount);
        if (screen != null && !screen.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), screen);
        if (referrer != null && !referrer.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), referrer);
        if (page != null && !page.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), page);
        if (sessionId != null && !sessionId.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), sessionId);
        if (category != null && !category.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), category);
        if (orderSource != null && !orderSource.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), orderSource);
        // From here on only null is filtered: a coupon of "" is stored as an empty string, whereas
        // an orderSource of "" on the line above is dropped.
        if (coupon != null) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), coupon);
        if (code != null) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), code);
        if (quantity != null) bundle.putLong(BytesHelper.decode(new byte[]{}, new byte[]{}), quantity);
        if (orderId != null) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), orderId);
        if (step != null) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), step);
        if (note != null) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), note);
        return bundle;
    }

    /**
     * Returns the event name.
     */
    @Override
    public String eventName() {
        return BytesHelper.decode(new byte[]{}, new byte[]{});
    }


    public PurchaseEvent setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * Accepts a boxed Double, so passing null removes the amount from the next Bundle.
     */
    public PurchaseEvent setAmount(Double amount) {
        this.amount = amount;
        return this;
    }

    public PurchaseEvent setScreen(String screen) {
        this.screen = screen;
        return this;
    }


    public PurchaseEvent setCoupon(String coupon) {
        this.coupon = coupon;
        return this;
    }


    /**
     * Stored as a Long and put with putLong, so a quantity beyond int range is kept whole.
     */
    public PurchaseEvent setQuantity(Long quantity) {
        this.quantity = quantity;
        return this;
    }


    public PurchaseEvent setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public PurchaseEvent setNote(String note) {
        this.note = note;
        return this;
    }

    public PurchaseEvent setCategory(String category) {
        this.category = category;
        return this;
    }

    public PurchaseEvent setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }
}
