package com.prilano.adapter;

import android.content.Context;

import com.prilano.services.model.News;

import java.util.ArrayList;

// News are listed as ebooks are: by title.
public class NewsAdapter extends EbookAdapter {

    /**
     * Only narrows the list to News. Binding and clicks are those of the ebook adapter.
     */
    public NewsAdapter(Context context, ArrayList<News> list, int type) {
        super(context, list, type);
    }
}
