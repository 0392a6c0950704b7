/*
 * Serves barrage and comment lists from a cached file, and keeps a preference flag per id, behind
 * the BarrageSource interface. getBarrages and getComments each read the file through loadCached,
 * which opens it via SdkFacade.core and turns the stream into a string with readStream. An empty
 * result is replaced by defaultContent before TradeJsonParser turns it into a list. saveItems and
 * loadJson store into static fields shared by every instance, including INSTANCE, and clear nulls
 * both.
 */
package barrage.cache;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import android.content.Context;

import com.brilaria.lazyprofit.bean.BarrageAndComment;

import app.webbridge.core.events.Logger;
import app.webbridge.data.equity.GoodsItem;
import app.goods.lookup.TradeJsonParser;
import app.net.signing.PrefsHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONArray;

import app.core.AppFacade;
import sp.sdk.config.SdkFacade;

import app.config.BytesHelper;

/**
 * 弹幕缓存管理
 */
public final class BarrageCache implements BarrageSource {

    /**
     * Tag passed with each log line written by loadCached and readStream.
     */
    public static final String logTag = BytesHelper.concat(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Preference file read by containsBarrage, together with keys built from keyPrefix.
     */
    public static final String prefsName = BytesHelper.concat(
            new byte[]{},
            new byte[]{}
    );
    public static final String keyPrefix = BytesHelper.concat(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Name that getBarrages and getComments both pass to loadCached, so both read the same file.
     */
    public static final String cacheFileName = BytesHelper.concat(
            new byte[]{},
            new byte[]{}
    );

    // 缓存帮助类
    public static final BarrageCache INSTANCE = new BarrageCache();

    /**
     * Static, so shared by all instances; set by saveItems and reset to null by clear.
     */
    public static java.util.List<GoodsItem> commentList;

    public BarrageCache() {

    }

    public java.util.List<GoodsItem> getCommentList() {
        return commentList;
    }

    /**
     * Used in place of the cached content when loadCached returns null or an empty string.
     */
    public static final String defaultContent = BytesHelper.concat(
            new byte[]{},
            new byte[]{}
    );

    /**
     * 同步方式读取缓存内容
     */
    public final String loadCached(String cacheFileName) {
        try {
            Logger.logInfo(BytesHelper.concat(
                    new byte[]{},
                    new byte[]{}
            ), logTag);
            String cachedContent = null;

            // When no stream is returned, reading is skipped and the method returns null.
            InputStream stream = SdkFacade.core.openStream(cacheFileName);
            if (stream != null) {
                try {
                    // A read failure is printed and swallowed, leaving cachedContent null; the
                    // finally block still closes the stream.
                    cachedContent = INSTANCE.readStream(stream);
                } catch (Exception e) {
                    String message = BytesHelper.concat(
                            new byte[]{},
                            new byte[]{}
                    );
                    e.printStackTrace();
                    String fullMessage = message + Unit.INSTANCE;
                } finally {
                    stream.close();
                }
            }

            return cachedContent;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked ones included, although the
            // method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 将一个流转为字符串
     */
    public final String readStream(InputStream stream) throws IOException {
        Logger.logInfo(BytesHelper.concat(
                new byte[]{},
                new byte[]{}
        ), logTag);
        final StringBuilder sb = new StringBuilder();
        // InputStreamReader without a charset decodes with the platform default.
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        // Each readLine result is appended with its line terminator removed. Reading stops once
        // ready() reports no more input that can be read without blocking.
        while (reader.ready()) {
            sb.append(reader.readLine());
        }

        String result = sb.toString();
        return result;
    }

    /**
     * Static and null until loadJson sets it; toJson returns it and clear resets it.
     */
    public static JSONArray cachedJson;

    @Override
    public boolean containsBarrage(String id) {
        final Context context = AppFacade.getContext2();
        String key = keyPrefix + id;
        // A missing key yields 2, so the method returns false; a stored 0 or any negative value
        // returns true, and 1 returns false.
        int flag = PrefsHelper.getInt(prefsName, context, key, 2);
        return flag <= 0;
    }

    @Override
    public void saveItems(java.util.List<GoodsItem> items) {
        commentList = items;
    }

    @Override
    public JSONArray toJson() {
        return cachedJson;
    }

    @Override
    public void loadJson(JSONArray items) {
        cachedJson = items;
    }

    @Override
    public java.util.List<BarrageAndComment> getBarrages() {
        String barrageNo = loadCached(cacheFileName);
        // For example, both null and "" from loadCached become defaultContent.
        String finalNo = (barrageNo == null || barrageNo.isEmpty()) ? defaultContent : barrageNo;
        try {
            return TradeJsonParser.INSTANCE.parseBarrageAndComments(BytesHelper.concat(
                    new byte[]{},
                    new byte[]{}
            ), finalNo);
        } catch (Exception e) {
            String message = BytesHelper.concat(
                    new byte[]{},
                    new byte[]{}
            );
            e.printStackTrace();
            String fullMessage = message + Unit.INSTANCE;
            // Parse failures give an empty list, but errors thrown from loadCached still reach the
            // caller.
            return CollectionsKt.emptyList();
        }
    }

    @Override
    public java.util.List<BarrageAndComment> getComments() {
        // Reads the same cached file as getBarrages.
        String commentNo = loadCached(cacheFileName);
        String finalNo = (commentNo == null || commentNo.isEmpty()) ? defaultContent : commentNo;
        try {
            return TradeJsonParser.INSTANCE.parseBarrageAndComments(BytesHelper.concat(
                    new byte[]{},
                    new byte[]{}
            ), finalNo);
        } catch (Exception e) {
            String message = BytesHelper.concat(
                    new byte[]{},
                    new byte[]{}
            );
            e.printStackTrace();
            String fullMessage = message + Unit.INSTANCE;
            return CollectionsKt.emptyList();
        }
    }

    public void clear() {
        // Although it is an instance method, clear resets state that is static and so shared by
        // all instances.
        commentList = null;
        cachedJson = null;
    }

    // rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable is thrown as is. The method never
        // returns; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
