/*
 * Builds the library's home screen from view binding and then hands straight off to another
 * screen. onCreate inflates the layout, wires the side drawer, the swipe-to-refresh listener and
 * the "view more" buttons, then setupHome starts MainhomeActivity and finishes this activity. A
 * swipe refresh fires seven independent Retrofit requests (banners, news, three ebook lists, two
 * video lists). Each callback either hides its section or shows it and passes the parsed list to a
 * matching setup method. Each setup method binds a horizontal RecyclerView, or the banner
 * ViewPager, and opens a detail screen or a Custom Tab on tap. All of these read views through the
 * one shared binding field, so nothing may run before onCreate assigns it.
 */
package com.prilano.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ilovelibrary.v3.patch1.rnm.R;
import com.prilano.adapter.BannerIndicatorAdapter;
import com.prilano.adapter.EbookAdapter;
import com.prilano.adapter.NewsAdapter;
import com.prilano.adapter.PagerBannerAdapter;
import com.prilano.adapter.VideoAdapter;
import com.prilano.services.MyServices;
import com.prilano.services.model.ArrayNews;
import com.prilano.services.model.Banner;
import com.prilano.services.model.Banners;
import com.prilano.services.model.Content;
import com.prilano.services.model.Contents;
import com.prilano.services.model.News;
import com.prilano.ui.mainhome.MainhomeActivity;
import com.prilano.ui.reuse.activity.BookDetailActivity;
import com.prilano.ui.reuse.activity.ListEbookActivity;
import com.prilano.ui.reuse.activity.ListNewsActivity;
import com.prilano.ui.reuse.activity.ListVideoActivity;
import com.prilano.ui.reuse.activity.SettingActivity;
import com.prilano.ui.reuse.activity.VideoDetailActivity;
import com.prilano.utils.Constant;
import com.prilano.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rnm.vlcloud.netcom.ilovelibrary.v3.patch1.rnm.databinding.ActivityHomeBinding;

/**
 * One onNavigationItemSelected method serves both the side NavigationView and the
 * BottomNavigationView, because both listener interfaces declare the same signature. Constant is
 * implemented as an interface alongside them.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemSelectedListener, Constant{

    /**
     * The fully qualified class name is used as the log tag for every request failure and banner
     * pager event below.
     */
    private final String TAG = HomeActivity.class.getName();

    /**
     * Assigned once in onCreate. Every setup method and every network callback reaches its views
     * through this field, so it must be inflated before any listener or request is wired.
     */
    private ActivityHomeBinding binding;
    private Menu menu;

    /**
     * Root of the inflated binding, kept so it can be passed to setContentView.
     */
    private View rootView;
    /**
     * Appended as the orderby query value by requestPopularEbook and requestPopularVideo. For
     * example, the popular ebook URL ends in "&orderby=" followed by this string, while the new
     * ebook and new video requests leave orderby out entirely.
     */
    private String orderbyPopular = "ib.field_bestsellers_value";
    /**
     * Read only by requestRecEbook, the one request that sends this value as its orderby
     * parameter.
     */
    private String orderbyRecommend = "recommend";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so AppCompat finishes its own setup before the layout is
        // inflated and attached.
        super.onCreate(savedInstanceState);

        // Inflating through the binding builds the whole view tree at once. Passing its root to
        // setContentView is what makes the binding's view references the ones on screen.
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);

        // These three calls only attach listeners and fill the drawer header. None of them issues
        // a network request; section data is loaded only when requestDataFromApi runs from the
        // refresh listener.
        setupAppbar();
        setupOnRefresh();
        setupViewMore();

        // Runs last because it finishes this activity, so every listener above is already in place
        // before control moves to MainhomeActivity.
        setupHome();
    }

    /**
     * Starts MainhomeActivity with the relative path "mobile/" under KEY_BUNDLE_URL and true under
     * KEY_BUNDLE_LOGIN. It then finishes this activity, so pressing back there does not return
     * here. overridePendingTransition(0, 0) is called after startActivity and finish so the switch
     * happens with no enter or exit animation.
     */
    @SuppressLint("WrongConstant")
    public void setupHome() {
        Intent intent = new Intent(this.getApplicationContext(), MainhomeActivity.class);
        intent.putExtra("KEY_BUNDLE_URL", "mobile/");
        intent.putExtra("KEY_BUNDLE_LOGIN", true);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }



    /**
     * Only the settings item does anything specific: it opens SettingActivity. Any selected item,
     * from either navigation view, still closes the side drawer. Returning true marks the item as
     * handled and shows it as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_setting_display) {
            startActivity(new Intent(this, SettingActivity.class));
        }

        binding.drawerLayout.closeDrawer(binding.sideNavView);
        return true;
    }

    // Handle refresh on swipe page
    private void setupOnRefresh() {
        // The seven requests are enqueued asynchronously, so requestDataFromApi returns at once.
        // The spinner is therefore cleared right after the calls are queued, not when their
        // responses arrive.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            requestDataFromApi();
            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    // Update data if refresh
    private void requestDataFromApi() {
        // Each call below is independent and updates only its own section. Responses can arrive in
        // any order, so sections appear or disappear one by one. If one request fails, only its
        // layout is hidden.
        requestBanner();
        requestNews();
        requestPopularEbook();
        requestNewEbook();
        requestRecEbook();
        requestPopularVideo();
        requestNewVideo();
    }

    // Banner API
    private void requestBanner() { // Retrofit
        // A new Retrofit instance with a Gson converter is built on every call, and the converter
        // parses the JSON body into Banners. The same builder block is repeated in each request
        // method below.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://library.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyServices serviceBanners = retrofit.create(MyServices.class);
        // The request URL carries the uid from Utils.getUid(). enqueue runs the call off the main
        // thread, and on Android Retrofit delivers onResponse and onFailure back on the main
        // thread, so the callbacks can touch views directly.
        serviceBanners.getBanners("http://library.example/api//get_banners.json?uid=" + Utils.getUid()).enqueue(new Callback<Banners>() {
            @Override
            public void onResponse(Call<Banners> call, Response<Banners> response) {
                // There are three outcomes: a non-2xx status hides the section, a body whose
                // result flag is false also hides it, and only a true result shows the layout and
                // passes the output list on to be bound.
                if (!response.isSuccessful()) { // Response code not 2xx
                    binding.layoutBanner.setVisibility(View.GONE);
                } else {
                    if (!response.body().isResult()){
                        binding.layoutBanner.setVisibility(View.GONE);
                    } else {
                        binding.layoutBanner.setVisibility(View.VISIBLE);

                        // Success
                        setupBanner(response.body().getOutput());
                    }
                }
            }

            @Override
            public void onFailure(Call<Banners> call, Throwable t) { // Error
                Log.d(TAG, "Request banner data fail : " + t);
                // Any exception thrown while hiding the layout is caught and ignored, so the
                // failure callback itself never throws.
                try{binding.layoutBanner.setVisibility(View.GONE);}catch (Exception e){}

            }
        });
    }

    /**
     * Same three-way handling as requestBanner, but the output is a list of News, and setupNews
     * binds it to the news row.
     */
    private void requestNews() { // Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://library.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyServices serviceNews = retrofit.create(MyServices.class);
        serviceNews.getArrayNews("http://library.example/api//get_news.json?uid=" + Utils.getUid()).enqueue(new Callback<ArrayNews>() {
            @Override
            public void onResponse(Call<ArrayNews> call, Response<ArrayNews> response) {
                if (!response.isSuccessful()) { // Response code not 2xx
                    binding.layoutNews.setVisibility(View.GONE);
                } else {
                    if (!response.body().isResult()){
                        binding.layoutNews.setVisibility(View.GONE);
                    } else {
                        binding.layoutNews.setVisibility(View.VISIBLE);

                        // Success
                        setupNews(response.body().getOutput());
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayNews> call, Throwable t) { // Error
                Log.d(TAG, "Request news data fail : " + t);
                try{binding.layoutNews.setVisibility(View.GONE);}catch (Exception e){}
            }
        });
    }

    /**
     * Sends orderbyPopular as the orderby value to the ebook endpoint. On success,
     * setupPopularEbook binds the list to the popular ebook row.
     */
    private void requestPopularEbook() { // Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://library.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyServices serviceContents = retrofit.create(MyServices.class);
        serviceContents.getContents("http://library.example/api//get_ebooks.json?uid=" + Utils.getUid() + "&orderby=" + orderbyPopular).enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if (!response.isSuccessful()) { // Response code not 2xx
                    binding.layoutPopularEbook.setVisibility(View.GONE);
                } else {
                    if (!response.body().isResult()){
                        binding.layoutPopularEbook.setVisibility(View.GONE);
                    } else {
                        binding.layoutPopularEbook.setVisibility(View.VISIBLE);

                        // Success
                        setupPopularEbook(response.body().getOutput());
                    }
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) { // Error
                Log.d(TAG, "Request news data fail : " + t);
                try{binding.layoutPopularEbook.setVisibility(View.GONE);}catch (Exception e){}
            }
        });
    }

    /**
     * Calls the same ebook endpoint as requestPopularEbook but with no orderby parameter. The
     * result goes to the new ebook row.
     */
    private void requestNewEbook() { // Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://library.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyServices serviceContents = retrofit.create(MyServices.class);
        serviceContents.getContents("http://library.example/api//get_ebooks.json?uid=" + Utils.getUid()).enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if (!response.isSuccessful()) { // Response code not 2xx
                    binding.layoutNewEbook.setVisibility(View.GONE);
                } else {
                    if (!response.body().isResult()){
                        binding.layoutNewEbook.setVisibility(View.GONE);
                    } else {
                        binding.layoutNewEbook.setVisibility(View.VISIBLE);

                        // Success
                        setupNewEbook(response.body().getOutput());
                    }
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) { // Error
                Log.d(TAG, "Request news data fail : " + t);
                try{binding.layoutNewEbook.setVisibility(View.GONE);}catch (Exception e){}
            }
        });
    }

    /**
     * The third request on the ebook endpoint. Only its orderby value and its target layout differ
     * from the popular and new ebook requests.
     */
    private void requestRecEbook() { // Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://library.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyServices serviceContents = retrofit.create(MyServices.class);
        // Recommended ebooks are sorted by the orderbyRecommend value "recommend".
        serviceContents.getContents("http://library.example/api//get_ebooks.json?uid=" + Utils.getUid() + "&orderby=" + orderbyRecommend).enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if (!response.isSuccessful()) { // Response code not 2xx
                    binding.layoutRecEbook.setVisibility(View.GONE);
                } else {
                    if (!response.body().isResult()){
                        binding.layoutRecEbook.setVisibility(View.GONE);
                    } else {
                        binding.layoutRecEbook.setVisibility(View.VISIBLE);

                        // Success
                        setupRecEbook(response.body().getOutput());
                    }
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) { // Error
                Log.d(TAG, "Request news data fail : " + t);
                try{binding.layoutRecEbook.setVisibility(View.GONE);}catch (Exception e){}
            }
        });
    }

    /**
     * Uses the video endpoint with orderbyPopular, the same ordering value that the popular ebook
     * request sends.
     */
    private void requestPopularVideo() { // Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://library.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyServices serviceContents = retrofit.create(MyServices.class);
        serviceContents.getContents("http://library.example/api//get_videos.json?uid=" + Utils.getUid() + "&orderby=" + orderbyPopular).enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if (!response.isSuccessful()) { // Response code not 2xx
                    binding.layoutPopularVideo.setVisibility(View.GONE);
                } else {
                    if (!response.body().isResult()){
                        binding.layoutPopularVideo.setVisibility(View.GONE);
                    } else {
                        binding.layoutPopularVideo.setVisibility(View.VISIBLE);

                        // Success
                        setupPopularVideo(response.body().getOutput());
                    }
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) { // Error
                Log.d(TAG, "Request news data fail : " + t);
                try{binding.layoutPopularVideo.setVisibility(View.GONE);}catch (Exception e){}
            }
        });
    }

    /**
     * Uses the video endpoint with no orderby parameter, mirroring requestNewEbook on the video
     * side.
     */
    private void requestNewVideo() { // Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://library.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyServices serviceContents = retrofit.create(MyServices.class);
        serviceContents.getContents("http://library.example/api//get_videos.json?uid=" + Utils.getUid()).enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if (!response.isSuccessful()) { // Response code not 2xx
                    binding.layoutNewVideo.setVisibility(View.GONE);
                } else {
                    if (!response.body().isResult()){
                        binding.layoutNewVideo.setVisibility(View.GONE);
                    } else {
                        binding.layoutNewVideo.setVisibility(View.VISIBLE);

                        // Success
                        setupNewVideo(response.body().getOutput());
                    }
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) { // Error
                Log.d(TAG, "Request news data fail : " + t);
                try{binding.layoutNewVideo.setVisibility(View.GONE);}catch (Exception e){}
            }
        });
    }






    /**
     * Wires the side navigation first, then attaches a click listener to the notification icon in
     * the app bar. The lambda body is empty, so taps on that icon are consumed without any further
     * action.
     */
    @SuppressLint("SetTextI18n")
    private void setupAppbar() {

        setupSideNav();

        // Notification menu
        binding.appbar.layoutNotificationMenu.setOnClickListener(view -> {
        });
    }

    /**
     * The hamburger icon opens the drawer from the START edge. The drawer's item taps go to this
     * activity's onNavigationItemSelected, and its header shows the user name and email from
     * Utils.
     */
    private void setupSideNav() {
        // Hamburger menu opens the drawer
        binding.appbar.layoutHamburgerMenu.setOnClickListener(view -> {
            binding.drawerLayout.openDrawer(Gravity.START);
        });
        // Registering this activity routes side-menu taps to onNavigationItemSelected, which
        // handles the settings item and then closes the drawer.
        binding.sideNavView.setNavigationItemSelectedListener(this);
        // Raises the navigation view above its siblings in drawing order, so it is drawn on top
        // and receives touches while the drawer is open.
        binding.sideNavView.bringToFront();

        // Show user name and email in the drawer header
        View headerView = binding.sideNavView.getHeaderView(0);
        // getHeaderView(0) is the first header view in the drawer. Both TextViews are looked up
        // inside that header, not in the activity layout.
        TextView txtUsername = headerView.findViewById(R.id.txt_username_from_side_nav);
        TextView txtEmail = headerView.findViewById(R.id.txt_email_from_side_nav);
        txtUsername.setText(Utils.getUserName());
        txtEmail.setText(Utils.getUserEmail());
    }

    /**
     * Binds the banner list to a fragment-based ViewPager and builds a horizontal dot indicator
     * from the same list. The method then sizes the banner layout from the screen width, and it is
     * called again on every successful banner response.
     */
    private void setupBanner(ArrayList<Banner> banners) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT makes the pager signal visibility changes through
        // setUserVisibleHint on its fragments rather than by limiting their lifecycle state.
        PagerBannerAdapter pagerAdapter = new PagerBannerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, banners);
        binding.viewPagerBanner.setAdapter(pagerAdapter);
        // The listener of the previous banner response is dropped, so each page change runs one.
        binding.viewPagerBanner.clearOnPageChangeListeners();
        binding.viewPagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(TAG, "onPageScrolled position : " + position);
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected position : " + position);
                // The indicator is rebuilt with a fresh layout manager and adapter on every page
                // selection, carrying the selected index. For example, swiping to the third banner
                // gives BannerIndicatorAdapter position 2.
                LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this, RecyclerView.HORIZONTAL, false);
                binding.recyclerViewIndicatorBanner.setLayoutManager(layoutManager);
                BannerIndicatorAdapter indicatorAdapter = new BannerIndicatorAdapter(HomeActivity.this, banners, position);
                binding.recyclerViewIndicatorBanner.setAdapter(indicatorAdapter);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(TAG, "onPageScrollStateChanged state : " + state);
            }
        });

        // Indicator
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this, RecyclerView.HORIZONTAL, false);
        binding.recyclerViewIndicatorBanner.setLayoutManager(layoutManager);
        // Starting the indicator at position 0 matches the first page the pager shows right after
        // setAdapter, before any onPageSelected call.
        BannerIndicatorAdapter indicatorAdapter = new BannerIndicatorAdapter(HomeActivity.this, banners, 0);
        binding.recyclerViewIndicatorBanner.setAdapter(indicatorAdapter);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics fills displayMetrics from the default display, so widthPixels is the screen
        // width in physical pixels.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        ViewGroup.LayoutParams params = binding.layoutBanner.getLayoutParams();
        // Example: with a screen width of 1080 px, 1080 * 1.5 / 5 = 324.0, which the int cast
        // turns into a banner height of 324 px.
        params.height = (int) (width * 1.5 / 5); // banner height is 1.5/5 of the screen width
        // requestLayout is needed because changing the params object alone does not trigger a new
        // layout pass.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.layoutBanner.requestLayout();

    }


    // News
    private void setupNews(ArrayList<News> list) {
        // A new layout manager and adapter are created on each call, so a refresh replaces the
        // previous news list instead of adding to it.
        RecyclerView recyclerViewNews = binding.recyclerViewNews;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewNews.setLayoutManager(layoutManager);
        NewsAdapter adapter = new NewsAdapter(this, list, 0);
        recyclerViewNews.setAdapter(adapter);

        adapter.setItemClickListener((position, news) -> {
            // The news id from the tapped item is appended to the news page path. The page then
            // opens in a Custom Tab whose toolbar uses colorMain.
            String urlLink = "http://library.example/tm/news/" + news.getNid();
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            @SuppressLint("ResourceAsColor")
            CustomTabsIntent customTabsIntent = builder
                    .setToolbarColor(getColor(R.color.colorMain))
                    .build();
            customTabsIntent.launchUrl(this, Uri.parse(urlLink));
        });

    }

    /**
     * Shows the popular ebooks in a horizontal row. Tapping an item opens BookDetailActivity with
     * that item's nid under KEY_BUNDLE_NID.
     */
    private void setupPopularEbook(ArrayList<Content> list) {
        RecyclerView recyclerViewPopularEbook = binding.recyclerViewPopularEbook;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewPopularEbook.setLayoutManager(layoutManager);
        EbookAdapter adapter = new EbookAdapter(this, list, 0);
        recyclerViewPopularEbook.setAdapter(adapter);

        adapter.setItemClickListener((position, content) -> {
            startActivity(new Intent(this, BookDetailActivity.class)
                    .putExtra("KEY_BUNDLE_NID", content.getNid()));
        });
    }

    /**
     * Same binding and tap handling as setupPopularEbook, applied to the new ebook RecyclerView.
     */
    private void setupNewEbook(ArrayList<Content> list) {
        RecyclerView recyclerViewNewEbook = binding.recyclerViewNewEbook;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewNewEbook.setLayoutManager(layoutManager);
        EbookAdapter adapter = new EbookAdapter(this, list, 0);
        recyclerViewNewEbook.setAdapter(adapter);

        adapter.setItemClickListener((position, content) -> {
            startActivity(new Intent(this, BookDetailActivity.class)
                    .putExtra("KEY_BUNDLE_NID", content.getNid()));
        });
    }

    /**
     * Same binding and tap handling as setupPopularEbook, applied to the recommended ebook
     * RecyclerView.
     */
    private void setupRecEbook(ArrayList<Content> list) {
        RecyclerView recyclerViewRecEbook = binding.recyclerViewRecEbook;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewRecEbook.setLayoutManager(layoutManager);
        EbookAdapter adapter = new EbookAdapter(this, list, 0);
        recyclerViewRecEbook.setAdapter(adapter);

        adapter.setItemClickListener((position, content) -> {
            startActivity(new Intent(this, BookDetailActivity.class)
                    .putExtra("KEY_BUNDLE_NID", content.getNid()));
        });
    }

    /**
     * Uses VideoAdapter instead of EbookAdapter. A tap opens VideoDetailActivity with the item's
     * nid under KEY_BUNDLE_NID.
     */
    private void setupPopularVideo(ArrayList<Content> list) {
        RecyclerView recyclerViewPopularVideo = binding.recyclerViewPopularVideo;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewPopularVideo.setLayoutManager(layoutManager);
        VideoAdapter adapter = new VideoAdapter(this, list, 0);
        recyclerViewPopularVideo.setAdapter(adapter);

        adapter.setItemClickListener((position, content) -> {
            startActivity(new Intent(this, VideoDetailActivity.class)
                    .putExtra("KEY_BUNDLE_NID", content.getNid()));
        });
    }

    /**
     * Same binding and tap handling as setupPopularVideo, applied to the new video RecyclerView.
     */
    private void setupNewVideo(ArrayList<Content> list) {
        RecyclerView recyclerViewNewVideo = binding.recyclerViewNewVideo;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewNewVideo.setLayoutManager(layoutManager);
        VideoAdapter adapter = new VideoAdapter(this, list, 0);
        recyclerViewNewVideo.setAdapter(adapter);

        adapter.setItemClickListener((position, content) -> {
            startActivity(new Intent(this, VideoDetailActivity.class)
                    .putExtra("KEY_BUNDLE_NID", content.getNid()));
        });
    }

    /**
     * Each "view more" layout opens a list screen with a display title under KEY_BUNDLE_TITLE. The
     * news entry opens ListNewsActivity with the title only. The ebook entries open
     * ListEbookActivity with popularEbook, newEbook or recEbook under KEY_BUNDLE_TYPE_ACTION, and
     * the video entries open ListVideoActivity with popularVideo or newVideo.
     */
    private void setupViewMore() {
        // News
        binding.layoutViewMoreNews.setOnClickListener(view -> {
            startActivity(new Intent(this, ListNewsActivity.class)
                    .putExtra("KEY_BUNDLE_TITLE", "ข่าวประชาสัมพันธ์"));
        });

        // Popular Ebook
        binding.layoutViewMorePopularEbook.setOnClickListener(view -> {
            // The same ListEbookActivity serves the popular, new and recommended buttons. The
            // KEY_BUNDLE_TYPE_ACTION string is the only extra that tells these three launches
            // apart, apart from the title.
            startActivity(new Intent(this, ListEbookActivity.class)
                    .putExtra("KEY_BUNDLE_TITLE", "หนังสือยอดนิยม")
                    .putExtra("KEY_BUNDLE_TYPE_ACTION", "popularEbook")); // ตัวกำหนดประเภท action ว่าเป็น popular
        });

        // New Ebook
        binding.layoutViewMoreNewEbook.setOnClickListener(view -> {
            startActivity(new Intent(this, ListEbookActivity.class)
                    .putExtra("KEY_BUNDLE_TITLE", "หนังสือมาใหม่")
                    .putExtra("KEY_BUNDLE_TYPE_ACTION", "newEbook")); // ตัวกำหนดประเภท action ว่าเป็น newEbook
        });

        // Recommended Ebook
        binding.layoutViewMoreRecEbook.setOnClickListener(view -> {
            startActivity(new Intent(this, ListEbookActivity.class)
                    .putExtra("KEY_BUNDLE_TITLE", "หนังสือแนะนำ")
                    .putExtra("KEY_BUNDLE_TYPE_ACTION", "recEbook")); // ตัวกำหนดประเภท action ว่าเป็น recEbook
        });

        // Popular video
        binding.layoutViewMorePopularVideo.setOnClickListener(view -> {
            // The same ListVideoActivity serves the popular and new video buttons, told apart by
            // the KEY_BUNDLE_TYPE_ACTION string.
            startActivity(new Intent(this, ListVideoActivity.class)
                    .putExtra("KEY_BUNDLE_TITLE", "วีดิโอยอดนิยม")
                    .putExtra("KEY_BUNDLE_TYPE_ACTION", "popularVideo")); // ตัวกำหนดประเภท action ว่าเป็น popularVideo
        });

        // New video
        binding.layoutViewMoreNewVideo.setOnClickListener(view -> {
            startActivity(new Intent(this, ListVideoActivity.class)
                    .putExtra("KEY_BUNDLE_TITLE", "วีดิโอมาใหม่")
                    .putExtra("KEY_BUNDLE_TYPE_ACTION", "newVideo")); // ตัวกำหนดประเภท action ว่าเป็น newVideo
        });

    }


    
    
}
