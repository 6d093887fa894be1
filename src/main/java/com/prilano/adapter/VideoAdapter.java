package com.prilano.adapter;

import android.content.Context;

import com.prilano.services.model.Content;

import java.util.ArrayList;

// Videos are listed exactly as ebooks are: by title.
public class VideoAdapter extends EbookAdapter {

    /**
     * Takes plain Content, as the video lists pass. Binding and clicks are those of the ebook
     * adapter.
     */
    public VideoAdapter(Context context, ArrayList<Content> list, int type) {
        super(context, list, type);
    }
}
