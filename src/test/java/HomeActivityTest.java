import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.ilovelibrary.v3.patch1.rnm.R;
import com.prilano.ui.home.HomeActivity;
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
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static final int[] SECTIONS = {R.id.layout_banner, R.id.layout_news, R.id.layout_popular_ebook,
            R.id.layout_new_ebook, R.id.layout_rec_ebook, R.id.layout_popular_video, R.id.layout_new_video};

    private LibraryApiStub api;
    private HomeActivity activity;

    @Before
    public void setUp() {
        Utils.setUser("1001", "Somchai", "somchai@library.example");
        activity = Robolectric.setupActivity(HomeActivity.class);
        shadowOf(activity).getNextStartedActivity(); // the hand-off to the web home
    }

    @After
    public void tearDown() {
        if (api != null) {
            api.stop();
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // The item view at position, bound by the list's adapter
    static View item(RecyclerView recyclerView, int position) {
        RecyclerView.ViewHolder holder = recyclerView.getAdapter().createViewHolder(recyclerView, 0);
        recyclerView.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    static List<String> titles(RecyclerView recyclerView) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; recyclerView.getAdapter() != null && i < recyclerView.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) item(recyclerView, i)).getText().toString());
        }
        return titles;
    }

    private void refresh(BooleanSupplier done) throws InterruptedException {
        SwipeRefreshLayout swipeRefreshLayout = activity.findViewById(R.id.swipe_refresh_layout);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipeRefreshLayout, "mListener").onRefresh();
        waitFor(done);
    }

    private void refreshFromApi() throws Exception {
        api = new LibraryApiStub("src/test/resources/api.json");
        RecyclerView newVideo = activity.findViewById(R.id.recycler_view_new_video);
        refresh(() -> newVideo.getAdapter() != null && ((RecyclerView) activity.findViewById(R.id.recycler_view_indicator_banner)).getAdapter() != null);
    }

    private int drawerState() {
        return ReflectionHelpers.getField(activity.findViewById(R.id.side_nav_view).getLayoutParams(), "openState");
    }

    private Intent clickAndGetStarted(int id, int position) {
        if (position < 0) {
            activity.findViewById(id).performClick();
        } else {
            item(activity.findViewById(id), position).performClick();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerShowsTheUserAndOpensDisplaySettings() {
        NavigationView sideNavView = activity.findViewById(R.id.side_nav_view);
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        assertEquals("Somchai", ((TextView) sideNavView.getHeaderView(0).findViewById(R.id.txt_username_from_side_nav)).getText());
        assertEquals("somchai@library.example", ((TextView) sideNavView.getHeaderView(0).findViewById(R.id.txt_email_from_side_nav)).getText());

        activity.findViewById(R.id.layout_hamburger_menu).performClick();
        assertEquals(2, drawerState()); // opening

        drawerLayout.openDrawer(sideNavView, false);
        sideNavView.getMenu().performIdentifierAction(R.id.menu_setting_display, 0);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1 | 4, drawerState()); // open and closing

        drawerLayout.openDrawer(sideNavView, false);
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.appbar));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1 | 4, drawerState());
    }

    @Test
    public void refreshFillsEverySectionInTheOrderOfTheApi() throws Exception {
        refreshFromApi();
        for (int section : SECTIONS) {
            assertEquals(View.VISIBLE, activity.findViewById(section).getVisibility());
        }
        assertEquals(List.of("News new", "News old"), titles(activity.findViewById(R.id.recycler_view_news)));
        assertEquals(List.of("Ebook 1", "Ebook 3", "Ebook 2"), titles(activity.findViewById(R.id.recycler_view_popular_ebook)));
        assertEquals(List.of("Ebook 3", "Ebook 2", "Ebook 1"), titles(activity.findViewById(R.id.recycler_view_new_ebook)));
        assertEquals(List.of("Ebook 3", "Ebook 1"), titles(activity.findViewById(R.id.recycler_view_rec_ebook)));
        assertEquals(List.of("Video 1", "Video 2"), titles(activity.findViewById(R.id.recycler_view_popular_video)));
        assertEquals(List.of("Video 2", "Video 1"), titles(activity.findViewById(R.id.recycler_view_new_video)));
    }

    @Test
    public void bannerPagerShowsEachBannerAndTurningMovesTheHighlight() throws Exception {
        refreshFromApi();
        ViewPager viewPager = activity.findViewById(R.id.view_pager_banner);
        RecyclerView indicator = activity.findViewById(R.id.recycler_view_indicator_banner);
        assertEquals(3, viewPager.getAdapter().getCount());
        assertEquals("Banner A", ((TextView) viewPager.getChildAt(0)).getText());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels * 3 / 10, activity.findViewById(R.id.layout_banner).getLayoutParams().height);

        viewPager.setCurrentItem(2);
        int[] colors = new int[3];
        for (int i = 0; i < 3; i++) {
            colors[i] = ((GradientDrawable) item(indicator, i).getBackground()).getColor().getDefaultColor();
        }
        int main = activity.getColor(R.color.colorMain);
        int grey = activity.getColor(R.color.colorGrey);
        assertEquals(List.of(grey, grey, main), List.of(colors[0], colors[1], colors[2]));
    }

    @Test
    public void itemsOpenTheirPages() throws Exception {
        refreshFromApi();
        Intent news = clickAndGetStarted(R.id.recycler_view_news, 0);
        assertEquals(Intent.ACTION_VIEW, news.getAction());
        assertEquals("http://library.example/tm/news/12", news.getDataString());

        Object[][] rows = {{R.id.recycler_view_popular_ebook, BookDetailActivity.class, "21"},
                {R.id.recycler_view_new_ebook, BookDetailActivity.class, "23"},
                {R.id.recycler_view_rec_ebook, BookDetailActivity.class, "23"},
                {R.id.recycler_view_popular_video, VideoDetailActivity.class, "31"},
                {R.id.recycler_view_new_video, VideoDetailActivity.class, "32"}};
        for (Object[] row : rows) {
            Intent intent = clickAndGetStarted((int) row[0], 0);
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            assertEquals(row[2], intent.getStringExtra("KEY_BUNDLE_NID"));
        }
    }

    @Test
    public void sectionsHideOnResultFalseNotFoundAndNoServer() throws Exception {
        for (String data : new String[] {"{\"banners\":[],\"news\":[],\"ebooks\":[],\"videos\":[]}", "{}", null}) {
            activity = Robolectric.setupActivity(HomeActivity.class);
            if (data != null) {
                Path file = Files.createTempFile("api", ".json");
                api = new LibraryApiStub(Files.writeString(file, data).toString());
            }
            refresh(() -> {
                for (int section : SECTIONS) {
                    if (activity.findViewById(section).getVisibility() != View.GONE) {
                        return false;
                    }
                }
                return true;
            });
            for (int section : SECTIONS) {
                assertEquals(data, View.GONE, activity.findViewById(section).getVisibility());
            }
            tearDown();
            api = null;
        }
    }

    @Test
    public void viewMoreOpensTheListOfEachRow() {
        Object[][] rows = {{R.id.layout_view_more_news, ListNewsActivity.class, "ข่าวประชาสัมพันธ์", null},
                {R.id.layout_view_more_popular_ebook, ListEbookActivity.class, "หนังสือยอดนิยม", "popularEbook"},
                {R.id.layout_view_more_new_ebook, ListEbookActivity.class, "หนังสือมาใหม่", "newEbook"},
                {R.id.layout_view_more_rec_ebook, ListEbookActivity.class, "หนังสือแนะนำ", "recEbook"},
                {R.id.layout_view_more_popular_video, ListVideoActivity.class, "วีดิโอยอดนิยม", "popularVideo"},
                {R.id.layout_view_more_new_video, ListVideoActivity.class, "วีดิโอมาใหม่", "newVideo"}};
        for (Object[] row : rows) {
            Intent intent = clickAndGetStarted((int) row[0], -1);
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            assertEquals(row[2], intent.getStringExtra("KEY_BUNDLE_TITLE"));
            assertEquals(row[3], intent.getStringExtra("KEY_BUNDLE_TYPE_ACTION"));
        }
    }
}
