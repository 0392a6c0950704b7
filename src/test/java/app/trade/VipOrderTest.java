package app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.net.config.UrlConfig;
import app.vip.activity.RefundH5Launcher;
import com.brilaria.lazyprofit.activity.RefundH5Activity;
import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;
import com.melrodex.sxbj.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: the VIP order list over all order categories, the order submit, the refund page. */
@RunWith(RobolectricTestRunner.class)
public class VipOrderTest {
    private final MockWebServer server = new MockWebServer();
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        UrlConfig.INSTANCE.setServerAddress(server.url("/orders").toString());
        UrlConfig.setAssetUrl(server.url("/submit/").toString());
        UrlConfig.setOrderUrl(server.url("/orders").toString());
        TradeTestSupport.installConfig(TradeTestSupport.readyConfig());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        TradeTestSupport.restoreBridge();
        UrlConfig.INSTANCE.setEndpoints(new ArrayList<>());
    }

    @Test
    public void orderListAsksEveryCategoryAndEndsWithOneMergedPage() {
        UrlConfig.INSTANCE.setEndpoints(Arrays.asList("vip", "svip"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"\":\"unsigned\"}}"));
        server.enqueue(new MockResponse().setResponseCode(500));

        new OrderPresenter().loadOrders(page -> {
            answers.add(page);
            return Unit.INSTANCE;
        }, message -> {
            answers.add(message);
            return Unit.INSTANCE;
        });
        TradeTestSupport.await(() -> !answers.isEmpty());

        assertEquals(2, server.getRequestCount());
        ReturnPageData<?> page = (ReturnPageData<?>) answers.get(0);
        assertTrue(page.isEnd());
        assertEquals(0, page.getTotal());
    }

    private void submit() {
        VipOrder order = new VipOrder("user-1", "order-1", 1, 0L, 0L, 0L, "VIP", "ch", "9.9", 1, 1);
        new VipOrderRepository().refunndAndPayVipOrder(order, "contract", "receipt", "extra", 2, "9.9", (ok, message) -> {
            answers.add(ok + ":" + message);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void submittedOrderAnswersTheServersVisibleFlag() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"\":true}}"));

        submit();
        TradeTestSupport.await(() -> !answers.isEmpty());

        assertEquals("/submit/tok", server.takeRequest().getPath());
        assertEquals("true:null", answers.get(0));
    }

    @Test
    public void refusedSubmitAnswersTheFailureText() {
        server.enqueue(new MockResponse().setBody("{\"code\":40001,\"msg\":\"refused\"}"));

        submit();
        TradeTestSupport.await(() -> !answers.isEmpty());

        assertEquals("false:" + RuntimeEnvironment.getApplication().getString(R.string.trade_order_submit_failed), answers.get(0));
    }

    @Test
    public void refundPageOpensInANewTaskFromTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        RefundH5Launcher.start(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RefundH5Activity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
