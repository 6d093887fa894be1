/*
 * Drives HomeActivity under Robolectric with a signed-in user and a local HTTP server, then takes
 * the Intent it starts next and builds MainhomeActivity from it. Finally it prints that Intent's
 * target and extras and the last URL loaded by the WebView.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prilano.ui.home.HomeActivity;
import com.prilano.ui.mainhome.MainhomeActivity;
import com.prilano.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (mvn -B test -Dtest=Start): serves the library API stand-in, signs in a made-up user,
 * launches HomeActivity and prints its hand-off to the web home.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Created before any activity so the server is already listening on the http.proxyPort
        // port; it is stopped at the end to free that port.
        LibraryApiStub api = new LibraryApiStub("stubs/library.json");
        Utils.setUser("1001", "Somchai", "somchai@library.example");
        // getNextStartedActivity gives null if HomeActivity started nothing, so the later
        // getComponent call would then throw.
        Intent intent = shadowOf(Robolectric.setupActivity(HomeActivity.class)).getNextStartedActivity();
        MainhomeActivity mainhome = Robolectric.buildActivity(MainhomeActivity.class, intent).setup().get();
        // The cast only holds if MainhomeActivity sets a WebView as the first child of its content
        // frame.
        WebView webView = (WebView) ((ViewGroup) mainhome.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("Started " + intent.getComponent().getClassName() + " with KEY_BUNDLE_URL="
                + intent.getStringExtra("KEY_BUNDLE_URL") + ", KEY_BUNDLE_LOGIN=" + intent.getBooleanExtra("KEY_BUNDLE_LOGIN", false));
        System.out.println("Its WebView loads " + shadowOf(webView).getLastLoadedUrl());
        api.stop();
    }
}
