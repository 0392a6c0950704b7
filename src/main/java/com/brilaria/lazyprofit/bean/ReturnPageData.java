/*
 * Holds one page of VipOrder results and its paging metadata, filled from a server JSON object and
 * written back out as a JSON string. fillData stores a list the caller has already parsed and
 * reads only total, the end flag, next page start, end time and version, so currentPage, batchId
 * and nextDeadLine change only through their setters. toJsonString emits every scalar field plus
 * each order's own JSON, and a single order that fails to serialize costs the whole list.
 */
package com.brilaria.lazyprofit.bean;

import androidx.annotation.Keep;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.BytesHelper;

@Keep
public final class ReturnPageData<T> {

    public int total;
    public long currentPage;
    public long nextPageStart;
    public boolean isEnd;
    /**
     * Stays -1 until setNextDeadLine is called, because fillData never assigns it.
     */
    public long nextDeadLine = -1L;
    public long batchId;
    public long endTime;
    public long version;
    public List<VipOrder> dataList = new ArrayList<>();

    public final int getTotal() {
        return total;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final long getCurrentPage() {
        return currentPage;
    }

    public final void setCurrentPage(long currentPage) {
        this.currentPage = currentPage;
    }

    public final long getNextPageStart() {
        return nextPageStart;
    }

    public final void setNextPageStart(long nextPageStart) {
        this.nextPageStart = nextPageStart;
    }

    public final boolean isEnd() {
        return isEnd;
    }

    public final void setEnd(boolean end) {
        isEnd = end;
    }

    public final List<VipOrder> getDataList() {
        return dataList;
    }

    public final void setDataList(final List<VipOrder> dataList) {
        // Rejects null, so a list set through here can be iterated by isValid and toJsonString
        // without a null check.
        Intrinsics.checkNotNullParameter(dataList, BytesHelper.concat(new byte[]{},
                new byte[]{}));
        this.dataList = dataList;
    }

    /**
     * True only when at least one order is present, whatever total says; a page with total 40 and
     * an empty list is invalid.
     */
    public final boolean isValid() {
        return !dataList.isEmpty();
    }

    public final long getNextDeadLine() {
        return nextDeadLine;
    }

    public final void setNextDeadLine(long nextDeadLine) {
        this.nextDeadLine = nextDeadLine;
    }

    public final long getBatchId() {
        return batchId;
    }

    public final void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final long getVersion() {
        return version;
    }

    public final void setVersion(long version) {
        this.version = version;
    }

    public final void fillData(final List<VipOrder> dataList, final JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(dataList, BytesHelper.concat(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(jsonObject, BytesHelper.concat(new byte[]{},
                new byte[]{}));
        // The caller's list is kept by reference, so later changes to it show up in this page.
        this.dataList = dataList;
        // optInt and optLong return 0 for a missing or non-numeric key, so absent fields are reset
        // to 0 rather than keeping their old values.
        total = jsonObject.optInt(BytesHelper.concat(new byte[]{},
                new byte[]{})); //总数
        // The page counts as the end only for exactly 1; a 0, a 2 or a missing key all give false.
        isEnd = jsonObject.optInt(BytesHelper.concat(new byte[]{},
                new byte[]{})) == 1;
        nextPageStart = jsonObject.optLong(BytesHelper.concat(new byte[]{},
                new byte[]{}));
        endTime = jsonObject.optLong(BytesHelper.concat(new byte[]{},
                new byte[]{}));
        version = jsonObject.optLong(BytesHelper.concat(new byte[]{},
                new byte[]{}));
    }

    /**
     * Throws JSONException if a put rejects its value; the scalars are written in field
     * declaration order before the list.
     */
    public final String toJsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        final int ti = total;
        jsonObject.put(BytesHelper.concat(new byte[]{},
                new byte[]{}), ti);
        final long cpi = currentPage;
        jsonObject.put(BytesHelper.concat(new byte[]{},
                new byte[]{}), cpi);
        final long npsi = nextPageStart;
        jsonObject.put(BytesHelper.concat(new byte[]{},
                new byte[]{}), npsi);
        final boolean isei = isEnd;
        jsonObject.put(BytesHelper.concat(new byte[]{},
                new byte[]{}), isei);
        final long ndli = nextDeadLine;
        jsonObject.put(BytesHelper.concat(new byte[]{},
                new byte[]{}), ndli);
        final long bi = batchId;
        jsonObject.put(BytesHelper.concat(new byte[]{},
                new byte[]{}), bi);
        final long eti = endTime;
        jsonObject.put(BytesHelper.concat(new byte[]{},
                new byte[]{}), eti);
        final long vi = version;
        jsonObject.put(BytesHelper.concat(new byte[]{},
                new byte[]{}), vi);
        Object dataListValue;
        try {
            final JSONArray dataListJSONArray = new JSONArray();
            dataListValue = dataListJSONArray;
            // If any order's toJson throws, the catch replaces the array that already holds the
            // earlier orders, so one bad order drops the whole list and not just itself.
            for (final VipOrder dataSingle : dataList) {
                dataListJSONArray.put(dataSingle.toJson());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 序列化失败时写入 Unit 占位
            dataListValue = Unit.INSTANCE;
        }
        jsonObject.put(BytesHelper.concat(new byte[]{},
                new byte[]{}), dataListValue);
        final String stringI = jsonObject.toString();
        // Enforces the Kotlin non-null contract on the returned string.
        Intrinsics.checkNotNullExpressionValue(stringI, BytesHelper.concat(new byte[]{},
                new byte[]{}));
        return stringI;
    }


}
