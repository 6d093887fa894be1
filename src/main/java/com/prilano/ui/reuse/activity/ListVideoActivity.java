package com.prilano.ui.reuse.activity;

// Every video behind a video row's "view more": the ebook list screen on the videos API.
public class ListVideoActivity extends ListEbookActivity {

    /**
     * The public no-argument constructor the system uses. It picks the videos API and the video
     * page.
     */
    public ListVideoActivity() {
        super("get_videos.json", VideoDetailActivity.class);
    }
}
