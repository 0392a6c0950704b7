/*
 * Runs UI pieces and shared singletons under Robolectric: generated view bindings, a RecyclerView
 * spacing decoration, the launcher that opens DetailActivity, BasePresenter's main-thread
 * launching and release, and several app-wide parts (status-bar padding, service registration,
 * network-status config, a model class and interpolators). setUp builds the Application, a started
 * Activity and an inflater from that Activity before each test. The tests touch process-wide
 * singletons such as ConnectivityListener.services and AppConfig, so a test resets what it depends
 * on before checking it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.animation.Interpolators;
import app.callback.BasePresenter;
import app.config.AppConfig;
import app.config.CacheRegistrar;
import app.dialog.ItemSpacingDecoration;
import app.launch.ActivityLauncher;
import app.login.core.ServiceRegistry;
import app.model.ConfigEntry;
import app.platform.core.ConnectivityListener;
import app.platform.core.NetStatus;
import app.ui.binding2.CardBinding;
import app.ui.binding2.DrawerBinding;
import app.ui.binding2.FormBinding;
import app.ui.binding2.ListBinding;
import app.ui.binding2.TopBarBinding;
import chatgpt.AppPage;
import chatgpt.DetailActivity;

/** View bindings, list spacing, the session-expired launcher and the small shared parts. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * Rebuilt in setUp for every test; the inflater comes from the activity rather than the
     * application, so layouts inflate with the activity's context and theme.
     */
    private Application app;
    private Activity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setup() drives the Activity through create, start and resume, so it can host views and
        // start intents as a shown activity would.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        inflater = LayoutInflater.from(activity);
    }

    @Test
    public void bindingsInflateTheirLayoutsWithTheViewsTheyBind() {
        ListBinding list = ListBinding.inflate(inflater);
        // The named root field must be the very view getRoot returns, not a wrapper around it.
        assertSame(list.rootLayout, list.getRoot());
        assertNotNull(list.listView);
        TopBarBinding topBar = TopBarBinding.inflate(inflater);
        assertNotNull(topBar.getRoot().findViewById(com.melrodex.sxbj.R.id.top_bar));
        // CardBinding is checked through bind rather than inflate: the layout is inflated with no
        // parent and the binding then finds its child views inside it.
        CardBinding card = CardBinding.bind(inflater.inflate(com.melrodex.sxbj.R.layout.layout_card, null));
        assertNotNull(card.animationView);
        FormBinding form = FormBinding.inflate(inflater);
        assertNotNull(form.secondInputField);
        DrawerBinding drawer = DrawerBinding.inflate(inflater);
        // The drawer's list is hidden right after inflation; opening toward START is then checked
        // on the bound DrawerLayout itself.
        assertEquals(View.GONE, drawer.recyclerView.getVisibility());
        drawer.drawerLayout.openDrawer(Gravity.START);
        assertTrue(drawer.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void listRowsAreSpacedExceptTheLast() {
        RecyclerView list = ListBinding.inflate(inflater).listView;
        // A vertical, non-reversed layout stacks rows top to bottom, so the decoration's offsets
        // show up as gaps in each row's top.
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        list.addItemDecoration(new ItemSpacingDecoration(24));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // A fixed 10 px row height makes each row's top a plain sum of heights and gaps.
                row.setHeight(10);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                // Three rows give two gaps between them, so both the spacing rule and the
                // no-gap-after-the-last rule are exercised.
                return 3;
            }
        });
        // Exact width but unspecified height lets the list measure to fit its content, so the
        // total height shows how many gaps were added.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 200, list.getMeasuredHeight());
        assertEquals(3, list.getChildCount());
        // The second row starts after the first row (10) plus one gap (24), so at 34.
        assertEquals(10 + 24, list.getChildAt(1).getTop());
        // 3 * 10 + 2 * 24 = 78; a gap after the last row as well would give 102.
        assertEquals(10 * 3 + 24 * 2, list.getMeasuredHeight());
    }

    @Test
    public void sessionExpiredOpensTheDetailScreenInANewTaskFromTheAppContext() {
        // Calls the Kotlin default-argument bridge: mask 2 sets the bit of the second parameter,
        // so "ignored" is replaced by that parameter's default, and the trailing null is the
        // bridge's marker.
        ActivityLauncher.launchWithExtra$default(app, "ignored", 2, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // An Application context has no task to join, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ActivityLauncher.launchWithExtra(activity, "x");
        // Started from an Activity, the same call must leave the flag off so the screen opens in
        // the caller's task.
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Concrete subclass with String as the view type, so attach, getView and detach can be checked
     * with a plain value.
     */
    static final class Presenter extends BasePresenter<String> {
    }

    @Test
    public void presenterRunsOnMainUntilReleasedAndForgetsItsView() {
        Presenter presenter = new Presenter();
        presenter.attach("view");
        assertEquals("view", presenter.getView());
        List<String> ran = new ArrayList<>();
        // The block is a Kotlin suspend lambda called from Java as (scope, continuation), so it
        // must return Unit itself.
        presenter.launchInMain((scope, continuation) -> { ran.add("first"); return Unit.INSTANCE; });
        // Idling the main looper runs whatever launchInMain queued there, before release is
        // called.
        shadowOf(Looper.getMainLooper()).idle();
        // After release, later launches must not run; the second block is queued only to show it
        // is dropped, leaving just "first".
        presenter.release();
        presenter.launchInMain((scope, continuation) -> { ran.add("second"); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first"), ran);
        // Detaching the attached view clears it, so getView then returns null.
        presenter.detach("view");
        assertEquals(null, presenter.getView());
    }

    @Test
    public void sharedPartsKeepTheirRules() {
        AppPage page = Robolectric.buildActivity(AppPage.class).setup().get();
        // The page pads its root by the status-bar height so its content starts below the bar.
        int statusBar = lib.ui.util.statusbar.StatusBarUtil.getStatusBarHeight(page);
        assertEquals(statusBar, page.binding.getRoot().getPaddingTop());

        // Removing the entry first makes the registrar register ServiceRegistry again, so the
        // check cannot pass on an earlier test's registration.
        ConnectivityListener.services.remove(ServiceRegistry.class);
        CacheRegistrar.INSTANCE.invoke(ConnectivityListener.INSTANCE);
        // Once registration has run, any name resolves to some service.
        assertNotNull(ServiceRegistry.locator.getInstance().getNamedService("any"));

        List<NetStatus> seen = new ArrayList<>();
        AppConfig config = AppConfig.INSTANCE.getConfig();
        // Before any update, the status read for this context is UNKNOWN.
        assertEquals(NetStatus.UNKNOWN, config.getConfig(app));
        config.addObserver(status -> { seen.add(status); return Unit.INSTANCE; });
        // update stores the new status and calls each observer once with it.
        config.update(app, NetStatus.ATTRIBUTED);
        assertEquals(NetStatus.ATTRIBUTED, config.getConfig(app));
        assertEquals(List.of(NetStatus.ATTRIBUTED), seen);

        ConfigEntry entry = new ConfigEntry("user", "token", "access", false, "name", 0, 0, 0, null, null, false,
                0, 0, 0, null, 32744, null);
        // getName returns the first constructor argument and getTitle the second.
        assertEquals("user", entry.getName());
        assertEquals("token", entry.getTitle());
        // The two entries differ only in their first argument, so inequality shows that argument
        // takes part in equals.
        assertFalse(entry.equals(new ConfigEntry("other", "token", "access", false, "name", 0, 0, 0, null, null,
                false, 0, 0, 0, null, 32744, null)));

        // 0.96875 is 1 - (1 - 0.5)^5 = 1 - 1/32, the quintic ease-out value at the midpoint.
        assertEquals(0.96875f, Interpolators.quinticEaseOut.getInterpolation(0.5f), 1e-6f);
        // The other two curves are only pinned at their ends, 1 at t = 1 and 0 at t = 0, with a
        // looser tolerance.
        assertEquals(1f, Interpolators.ease.getInterpolation(1f), 1e-3f);
        assertEquals(0f, Interpolators.altEase.getInterpolation(0f), 1e-3f);
    }
}
