/*
 * Exposes the home layout's views as typed fields, each looked up once by id when bind builds the
 * object. The fields cover the DrawerLayout root, the app bar, a side navigation view, a
 * SwipeRefreshLayout, a banner section and six rows: news, popular, new and recommended ebooks,
 * and popular and new videos. Each row has a container, a view-more TextView and a RecyclerView.
 */
package rnm.vlcloud.netcom.ilovelibrary.v3.patch1.rnm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import rnm.vlcloud.netcom.ilovelibrary.v3.patch1.rnm.R;

public final class ActivityHomeBinding implements ViewBinding {
    private final DrawerLayout rootView;
    /**
     * The included app bar, bound through its own binding class from the view with id appbar.
     */
    public final LayoutAppbarBinding appbar;
    public final DrawerLayout drawerLayout;
    public final NavigationView sideNavView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Banner section: the container, the pager of banner pages and the list of indicator dots.
     * AppTest expects the container's height to be three tenths of the screen width.
     */
    public final LinearLayout layoutBanner;
    public final ViewPager viewPagerBanner;
    public final RecyclerView recyclerViewIndicatorBanner;
    /**
     * News row; the five rows after it repeat this trio of container, label and list under their
     * own ids.
     */
    public final LinearLayout layoutNews;
    public final TextView layoutViewMoreNews;
    public final RecyclerView recyclerViewNews;
    public final LinearLayout layoutPopularEbook;
    public final TextView layoutViewMorePopularEbook;
    public final RecyclerView recyclerViewPopularEbook;
    public final LinearLayout layoutNewEbook;
    public final TextView layoutViewMoreNewEbook;
    public final RecyclerView recyclerViewNewEbook;
    public final LinearLayout layoutRecEbook;
    public final TextView layoutViewMoreRecEbook;
    public final RecyclerView recyclerViewRecEbook;
    public final LinearLayout layoutPopularVideo;
    public final TextView layoutViewMorePopularVideo;
    public final RecyclerView recyclerViewPopularVideo;
    public final LinearLayout layoutNewVideo;
    public final TextView layoutViewMoreNewVideo;
    public final RecyclerView recyclerViewNewVideo;

    private ActivityHomeBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        // If the appbar id is absent, findViewById yields null and LayoutAppbarBinding.bind throws
        // NullPointerException, so the layout must include the app bar under that id.
        appbar = LayoutAppbarBinding.bind(rootView.findViewById(R.id.appbar));
        // The root is itself the drawer, so no lookup is needed.
        drawerLayout = rootView;
        // Each lookup searches the whole tree under the root; an absent id leaves its field null
        // with no error here.
        sideNavView = rootView.findViewById(R.id.side_nav_view);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        layoutBanner = rootView.findViewById(R.id.layout_banner);
        viewPagerBanner = rootView.findViewById(R.id.view_pager_banner);
        recyclerViewIndicatorBanner = rootView.findViewById(R.id.recycler_view_indicator_banner);
        layoutNews = rootView.findViewById(R.id.layout_news);
        layoutViewMoreNews = rootView.findViewById(R.id.layout_view_more_news);
        recyclerViewNews = rootView.findViewById(R.id.recycler_view_news);
        layoutPopularEbook = rootView.findViewById(R.id.layout_popular_ebook);
        layoutViewMorePopularEbook = rootView.findViewById(R.id.layout_view_more_popular_ebook);
        recyclerViewPopularEbook = rootView.findViewById(R.id.recycler_view_popular_ebook);
        layoutNewEbook = rootView.findViewById(R.id.layout_new_ebook);
        layoutViewMoreNewEbook = rootView.findViewById(R.id.layout_view_more_new_ebook);
        recyclerViewNewEbook = rootView.findViewById(R.id.recycler_view_new_ebook);
        layoutRecEbook = rootView.findViewById(R.id.layout_rec_ebook);
        layoutViewMoreRecEbook = rootView.findViewById(R.id.layout_view_more_rec_ebook);
        recyclerViewRecEbook = rootView.findViewById(R.id.recycler_view_rec_ebook);
        layoutPopularVideo = rootView.findViewById(R.id.layout_popular_video);
        layoutViewMorePopularVideo = rootView.findViewById(R.id.layout_view_more_popular_video);
        recyclerViewPopularVideo = rootView.findViewById(R.id.recycler_view_popular_video);
        layoutNewVideo = rootView.findViewById(R.id.layout_new_video);
        layoutViewMoreNewVideo = rootView.findViewById(R.id.layout_view_more_new_video);
        recyclerViewNewVideo = rootView.findViewById(R.id.recycler_view_new_video);
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root detached, and the XML root's
        // layout attributes are not resolved against any parent.
        return bind(inflater.inflate(R.layout.activity_home, null, false));
    }

    public static ActivityHomeBinding bind(View rootView) {
        // The explicit check makes a null view fail here, naming rootView, rather than inside the
        // constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the root to be a DrawerLayout; any other root type throws
        // ClassCastException.
        return new ActivityHomeBinding((DrawerLayout) rootView);
    }
}
