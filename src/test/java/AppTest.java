/*
 * Drives the app's screens under Robolectric and checks what each screen shows and which screens
 * it starts. Every test begins with a user set and HomeActivity already set up. Tests that need
 * data call refresh, which writes the JSON to target/data.json, starts LibraryApiStub on that
 * file, fires the swipe listener and polls until the expected adapters appear. tearDown stops any
 * stub, so each refresh or test starts without one.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.ilovelibrary.v3.patch1.rnm.R;
import com.prilano.ui.home.HomeActivity;
import com.prilano.ui.mainhome.MainhomeActivity;
import com.prilano.ui.reuse.activity.BookDetailActivity;
import com.prilano.ui.reuse.activity.ListEbookActivity;
import com.prilano.ui.reuse.activity.ListNewsActivity;
import com.prilano.ui.reuse.activity.ListVideoActivity;
import com.prilano.ui.reuse.activity.SettingActivity;
import com.prilano.ui.reuse.activity.VideoDetailActivity;
import com.prilano.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import rnm.vlcloud.netcom.ilovelibrary.v3.patch1.rnm.databinding.TestBinding;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The expected prefix when a row opens a detail screen: the class name and a space, with the
     * nid appended in ROWS.
     */
    private static final String BOOK = BookDetailActivity.class.getName() + " ";
    private static final String VIDEO = VideoDetailActivity.class.getName() + " ";

    // Each row: its name in the ids, its list screen, its items from api.json, what its first opens
    private static final Object[][] ROWS = {
            {"news", ListNewsActivity.class, List.of("News new", "News old"), "http://library.example/tm/news/12"},
            {"popular_ebook", ListEbookActivity.class, List.of("Ebook 1", "Ebook 3", "Ebook 2"), BOOK + 21},
            {"new_ebook", ListEbookActivity.class, List.of("Ebook 3", "Ebook 2", "Ebook 1"), BOOK + 23},
            {"rec_ebook", ListEbookActivity.class, List.of("Ebook 3", "Ebook 1"), BOOK + 23},
            {"popular_video", ListVideoActivity.class, List.of("Video 1", "Video 2"), VIDEO + 31},
            {"new_video", ListVideoActivity.class, List.of("Video 2", "Video 1"), VIDEO + 32}};

    private LibraryApiStub api;
    private HomeActivity activity;
    /**
     * The intent HomeActivity starts as soon as it is set up, read once here before any other
     * start can replace it.
     */
    private Intent handOff;

    @Before
    public void setUp() {
        // The user must be set before the home screen is created, because the drawer header and
        // the uid in the hand-off URL come from it.
        Utils.setUser("1001", "Somchai", "somchai@library.example");
        activity = Robolectric.setupActivity(HomeActivity.class);
        handOff = shadowOf(activity).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        if (api != null) {
            api.stop();
            api = null;
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times with 20 ms sleeps, about five seconds in all, running queued
        // main-looper tasks each round so Retrofit callbacks can run. On timeout it returns
        // quietly and leaves the failure to the assertions.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View item(RecyclerView recyclerView, int position) {
        // Creates and binds a holder outside any layout pass, so an item can be read or clicked
        // even though the RecyclerView has laid out no rows.
        RecyclerView.ViewHolder holder = recyclerView.getAdapter().createViewHolder(recyclerView, 0);
        recyclerView.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static List<String> titles(RecyclerView recyclerView) {
        List<String> titles = new ArrayList<>();
        // A list with no adapter yields an empty list rather than a failure, and the last check in
        // viewMoreOpensEachRowsListInItsOrder relies on that.
        for (int i = 0; recyclerView.getAdapter() != null && i < recyclerView.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) item(recyclerView, i)).getText().toString());
        }
        return titles;
    }

    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String loadedUrl(Class<? extends Activity> screen, Intent intent) {
        // Builds the screen with the given intent, runs it to resumed, and reads the last URL its
        // WebView loaded.
        return shadowOf((WebView) content(Robolectric.buildActivity(screen, intent).setup().get())).getLastLoadedUrl();
    }

    // What a click on the first item opened: the page of a Custom Tab, or the screen and its nid
    private static String opened(Activity activity, RecyclerView recyclerView) {
        item(recyclerView, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Custom Tab intents carry no component, so the null check tells the two kinds apart; e.g.
        // the ebook with nid 21 yields BOOK + 21.
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName() + " " + intent.getStringExtra("KEY_BUNDLE_NID");
    }

    private <T extends View> T view(String name) {
        // Views are looked up by resource name at run time, so ROWS can build ids such as
        // recycler_view_news from strings.
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private void refresh(String data, BooleanSupplier done) throws Exception {
        // Null data means no stub at all; otherwise the JSON is written to a file first, because
        // the stub takes a path.
        api = data == null ? null : new LibraryApiStub(Files.writeString(Path.of("target/data.json"), data).toString());
        // Reads SwipeRefreshLayout's private listener field and calls it, which starts the home
        // screen's reload without simulating a pull gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(view("swipe_refresh_layout"), "mListener").onRefresh();
        waitFor(done);
    }

    private void refreshFromApi() throws Exception {
        refresh(Files.readString(Path.of("src/test/resources/api.json")), () ->
                ((RecyclerView) view("recycler_view_new_video")).getAdapter() != null && ((RecyclerView) view("recycler_view_indicator_banner")).getAdapter() != null);
    }

    private int drawerState() {
        // openState is a private bit field of DrawerLayout's layout params: 1 means open, 2
        // opening and 4 closing.
        return ReflectionHelpers.getField(view("side_nav_view").getLayoutParams(), "openState");
    }

    @Test
    public void startHandsOverToTheWebHomeOfTheSignedInUser() {
        assertEquals(MainhomeActivity.class.getName(), handOff.getComponent().getClassName());
        // With the login flag set, the web home gets the uid query; once the extra is removed, the
        // same path loads without it.
        assertEquals("http://library.example/mobile/?uid=1001", loadedUrl(MainhomeActivity.class, handOff));
        handOff.removeExtra("KEY_BUNDLE_LOGIN");
        assertEquals("http://library.example/mobile/", loadedUrl(MainhomeActivity.class, handOff));
    }

    @Test
    public void drawerShowsTheUserAndOpensDisplaySettings() {
        NavigationView sideNavView = view("side_nav_view");
        DrawerLayout drawerLayout = view("drawer_layout");
        View header = sideNavView.getHeaderView(0);
        assertEquals("Somchai", ((TextView) header.findViewById(R.id.txt_username_from_side_nav)).getText());
        assertEquals("somchai@library.example", ((TextView) header.findViewById(R.id.txt_email_from_side_nav)).getText());
        view("layout_hamburger_menu").performClick();
        // Opening is animated, so right after the click the drawer is still in state 2.
        assertEquals(2, drawerState()); // opening

        drawerLayout.openDrawer(sideNavView, false);
        sideNavView.getMenu().performIdentifierAction(R.id.menu_setting_display, 0);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Choosing the settings item starts SettingActivity and begins closing the drawer: still
        // open, now also closing, 1 | 4 = 5.
        assertEquals(1 | 4, drawerState()); // open, closing
        drawerLayout.openDrawer(sideNavView, false);
        // An item id with no action of its own starts nothing but still closes the drawer, as
        // before.
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.appbar));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1 | 4, drawerState());
    }

    @Test
    public void nightModeSwitchShowsAndSetsTheMode() {
        View switchNightMode = content(Robolectric.setupActivity(SettingActivity.class));
        // The default night mode is static app-wide state, so a second settings screen sees the
        // first one's change and starts checked.
        switchNightMode.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(((Checkable) content(Robolectric.buildActivity(SettingActivity.class).create().get())).isChecked());
        switchNightMode.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void refreshFillsEverySectionInTheOrderOfTheApi() throws Exception {
        refreshFromApi();
        assertEquals(View.VISIBLE, view("layout_banner").getVisibility());
        for (Object[] row : ROWS) {
            assertEquals(View.VISIBLE, view("layout_" + row[0]).getVisibility());
            // Titles must match ROWS exactly, order included; e.g. the recommended row shows only
            // two of the three ebooks, in the API's order.
            assertEquals(row[2], titles(view("recycler_view_" + row[0])));
        }
    }

    @Test
    public void bannerPagerShowsEachBannerAndTurningMovesTheHighlight() throws Exception {
        refreshFromApi();
        ViewPager viewPager = view("view_pager_banner");
        // Kept to detect the second refresh: the wait below ends only when a new pager adapter
        // replaces this one.
        Object first = viewPager.getAdapter();
        tearDown();
        refresh(Files.readString(Path.of("src/test/resources/api.json")), () -> viewPager.getAdapter() != first);
        // A repeated refresh must not add a second page-change listener, so exactly one stays
        // registered.
        assertEquals(1, ReflectionHelpers.<List<?>>getField(viewPager, "mOnPageChangeListeners").size());
        assertEquals(3, viewPager.getAdapter().getCount());
        assertEquals("Banner A", ((TextView) viewPager.getChildAt(0)).getText());
        // The banner area's height is 3/10 of the screen width in integer pixels; e.g. a width of
        // 480 px gives 144.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels * 3 / 10, view("layout_banner").getLayoutParams().height);
        // Turning to the third page must rebuild the dots so that only the last one has the main
        // colour.
        viewPager.setCurrentItem(2);
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            colors.add(((GradientDrawable) item(view("recycler_view_indicator_banner"), i).getBackground()).getColor().getDefaultColor());
        }
        int grey = activity.getColor(R.color.colorGrey);
        assertEquals(List.of(grey, grey, activity.getColor(R.color.colorMain)), colors);
    }

    @Test
    public void itemsOpenTheirPages() throws Exception {
        refreshFromApi();
        for (Object[] row : ROWS) {
            assertEquals(row[3], opened(activity, view("recycler_view_" + row[0])));
        }
        Intent intent = new Intent().putExtra("KEY_BUNDLE_NID", "23");
        assertEquals("http://library.example/tm/ebook/23", loadedUrl(BookDetailActivity.class, intent));
        assertEquals("http://library.example/tm/video/23", loadedUrl(VideoDetailActivity.class, intent));
    }

    @Test
    public void sectionsHideOnResultFalseNotFoundAndNoServer() throws Exception {
        // Three failing answers: lists with no result field, which Gson leaves false; an empty
        // object; and no stub at all.
        for (String data : new String[] {"{\"banners\":[],\"news\":[],\"ebooks\":[],\"videos\":[]}", "{}", null}) {
            activity = Robolectric.setupActivity(HomeActivity.class);
            refresh(data, () -> view("layout_new_video").getVisibility() == View.GONE);
            // The data string doubles as the assertion message, naming the case that failed.
            assertEquals(data, View.GONE, view("layout_banner").getVisibility());
            for (Object[] row : ROWS) {
                assertEquals(data, View.GONE, view("layout_" + row[0]).getVisibility());
            }
            tearDown();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void viewMoreOpensEachRowsListInItsOrder() throws Exception {
        // This test starts the stub on the fixture directly, because the list screens make their
        // own requests instead of reusing the home data.
        api = new LibraryApiStub("src/test/resources/api.json");
        for (Object[] row : ROWS) {
            view("layout_view_more_" + row[0]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // The list screen is built from the exact intent the view-more click started, so its
            // title and type action come from the home screen.
            Activity list = Robolectric.buildActivity((Class<? extends Activity>) row[1], intent).setup().get();
            RecyclerView recyclerView = (RecyclerView) content(list);
            assertEquals(activity.getString(activity.getResources().getIdentifier("title_" + row[0], "string", activity.getPackageName())), list.getTitle());
            waitFor(() -> recyclerView.getAdapter() != null);
            assertEquals(row[2], titles(recyclerView));
            assertEquals(row[3], opened(list, recyclerView));
        }
        // With the stub stopped, the request fails; the wait ends on the failure's log line, and
        // the list must stay without rows.
        tearDown();
        Activity list = Robolectric.buildActivity(ListEbookActivity.class, new Intent()).setup().get();
        waitFor(() -> !ShadowLog.getLogsForTag(ListEbookActivity.class.getName()).isEmpty());
        assertEquals(List.of(), titles((RecyclerView) content(list)));
    }

    @Test
    public void testBindingAttachesToTheParentOnlyWhenAsked() {
        FrameLayout parent = new FrameLayout(activity);
        assertNull(TestBinding.inflate(activity.getLayoutInflater()).getRoot().getParent());
        assertNull(TestBinding.inflate(activity.getLayoutInflater(), parent, false).getRoot().getParent());
        assertSame(parent, TestBinding.inflate(activity.getLayoutInflater(), parent, true).getRoot().getParent());
    }
}
