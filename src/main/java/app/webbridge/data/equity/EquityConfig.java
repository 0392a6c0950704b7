/*
 * Holds three equity sections that Gson maps from JSON by the keys in the annotations: a
 * time-based one, a stock holding and a frequency-based one. Each field is public, mutable and may
 * be null, since nothing here checks it, so callers of the getters must handle a missing section.
 */
package app.webbridge.data.equity;

import app.config.BytesHelper;

public final class EquityConfig {
    /**
     * The JSON keys keep an m prefix that the field names drop, so renaming a Java field leaves
     * the wire format unchanged, but editing an annotation value changes which key is read.
     */
    @com.google.gson.annotations.SerializedName(value = "mTimeBasedEquity")
    public TimeBasedEquity timeBasedEquity;
    @com.google.gson.annotations.SerializedName(value = "mWhiteBasedEquity")
    public StockHolding whiteBasedEquity;
    @com.google.gson.annotations.SerializedName(value = "mFrequencyBasedEquity")
    public EquityTimes frequencyBasedEquity;

    // Decodes two strings at class load; the results are not used.
    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    public final EquityTimes getFrequencyBasedEquity() {
        return this.frequencyBasedEquity;
    }

    public final StockHolding getWhiteBasedEquity() {
        return this.whiteBasedEquity;
    }

    public final TimeBasedEquity getTimeBasedEquity() {
        return this.timeBasedEquity;
    }

    public final void setTimeBasedEquity(TimeBasedEquity timeBasedEquity) {
        this.timeBasedEquity = timeBasedEquity;
    }

    public final void setWhiteBasedEquity(StockHolding stockHolding) {
        this.whiteBasedEquity = stockHolding;
    }

    public final void setFrequencyBasedEquity(EquityTimes timesBasedEquity) {
        this.frequencyBasedEquity = timesBasedEquity;
    }
}
