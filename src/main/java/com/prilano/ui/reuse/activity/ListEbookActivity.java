/*
 * Fetches one content feed when created and lists its titles; a tap starts the detail screen
 * chosen at construction, passing the item's nid. The system instantiates the activity through the
 * public no-argument constructor, which fixes the ebook feed and BookDetailActivity, while
 * ListVideoActivity passes its own pair through the protected one.
 */
package com.prilano.ui.reuse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilano.adapter.EbookAdapter;
import com.prilano.services.MyServices;
import com.prilano.services.model.Contents;
import com.prilano.utils.Constant;
import com.prilano.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every ebook behind an ebook row's "view more", in the order that KEY_BUNDLE_TYPE_ACTION picks as
 * the home row does. A failed answer or result false leaves the list empty.
 */
public class ListEbookActivity extends AppCompatActivity implements Constant {

    /**
     * getClass returns the runtime class, so ListVideoActivity logs under its own name rather than
     * this one.
     */
    private final String TAG = getClass().getName();
    private final String path;
    private final Class<?> detailActivity;

    public ListEbookActivity() {
        this("get_ebooks.json", BookDetailActivity.class);
    }

    // The video list is the same screen on the videos API
    protected ListEbookActivity(String path, Class<?> detailActivity) {
        this.path = path;
        this.detailActivity = detailActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("KEY_BUNDLE_TITLE"));
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);

        String typeAction = getIntent().getStringExtra("KEY_BUNDLE_TYPE_ACTION");
        // Both popular rows sort by the bestsellers field and recEbook sorts by recommendation.
        // Any other action adds nothing and keeps the API's order; e.g. a missing extra gives
        // null, which equals no literal.
        String orderby = "popularEbook".equals(typeAction) || "popularVideo".equals(typeAction) ? "&orderby=ib.field_bestsellers_value"
                : "recEbook".equals(typeAction) ? "&orderby=recommend" : "";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL + "api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The full address goes through @Url, so the builder's base URL is not prefixed a second
        // time. uid comes from Utils and is empty until setUser runs.
        retrofit.create(MyServices.class).getContents(BASE_URL + "api//" + path + "?uid=" + Utils.getUid() + orderby).enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                // Retrofit on Android delivers this callback on the main thread, so the adapter is
                // set directly. body() is read only after isSuccessful, so an error status never
                // reaches isResult.
                if (response.isSuccessful() && response.body().isResult()) {
                    EbookAdapter adapter = new EbookAdapter(ListEbookActivity.this, response.body().getOutput(), 0);
                    adapter.setItemClickListener((position, content) -> startActivity(new Intent(ListEbookActivity.this, detailActivity)
                            .putExtra("KEY_BUNDLE_NID", content.getNid())));
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG, "Request list data fail : " + t);
            }
        });
    }
}
