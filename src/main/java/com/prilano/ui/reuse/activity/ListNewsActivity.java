/*
 * Mirrors the ebook list screen for the news feed: a RecyclerView built in code, a single Retrofit
 * call on creation, and an adapter set only once a usable answer arrives.
 */
package com.prilano.ui.reuse.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ilovelibrary.v3.patch1.rnm.R;
import com.prilano.adapter.NewsAdapter;
import com.prilano.services.MyServices;
import com.prilano.services.model.ArrayNews;
import com.prilano.utils.Constant;
import com.prilano.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every news item, behind the news row's "view more". A failed answer or result false leaves the
 * list empty.
 */
public class ListNewsActivity extends AppCompatActivity implements Constant {

    /**
     * Unlike the ebook list, the tag is fixed to this class's name.
     */
    private final String TAG = ListNewsActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("KEY_BUNDLE_TITLE"));
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL + "api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // There is no sort parameter and no type action, so news always comes in the API's order;
        // uid stays empty until Utils.setUser runs.
        retrofit.create(MyServices.class).getArrayNews(BASE_URL + "api//get_news.json?uid=" + Utils.getUid()).enqueue(new Callback<ArrayNews>() {
            @Override
            public void onResponse(Call<ArrayNews> call, Response<ArrayNews> response) {
                // An error status skips the block before body() is read. For example, a 404 leaves
                // the list blank with nothing logged, since only onFailure logs.
                if (response.isSuccessful() && response.body().isResult()) {
                    // NewsAdapter reuses the ebook row layout; its listener hands back a Content,
                    // named news here.
                    NewsAdapter adapter = new NewsAdapter(ListNewsActivity.this, response.body().getOutput(), 0);
                    // News items open in a Custom Tab, as on the home screen
                    adapter.setItemClickListener((position, news) -> new CustomTabsIntent.Builder()
                            .setToolbarColor(getColor(R.color.colorMain))
                            .build()
                            .launchUrl(ListNewsActivity.this, Uri.parse(BASE_URL + "tm/news/" + news.getNid())));
                    // The adapter is set last, so the click listener is already in place before
                    // any row can be tapped.
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<ArrayNews> call, Throwable t) {
                // Logged at debug level under TAG, e.g. for no connection or a body the converter
                // could not read.
                Log.d(TAG, "Request news data fail : " + t);
            }
        });
    }
}
