/*
 * Read-side contract for barrage and comment data, adding list getters and a content lookup to
 * BarrageStore.
 */
package barrage.cache;

import com.brilaria.lazyprofit.bean.BarrageAndComment;

import java.util.List;

public interface BarrageSource extends BarrageStore {
    List<BarrageAndComment> getBarrages();
    List<BarrageAndComment> getComments();
    boolean containsBarrage(String content);
}
