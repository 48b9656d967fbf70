/*
 * Opens DebugWebActivity through its own start helper for each of three titles and checks the page
 * the web view loads from the backend replacement, the title bar text ("SDK说明" for the SDK entry),
 * and that the served page itself holds the title.
 */
package com.dorrovel.meimi;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrovel.meimi.ui.activity.DebugWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DebugWebActivityTest extends AppTestBase {

    private DebugWebActivity open(String title) {
        // A bare host activity only exists to call start; the intent it started is read back from
        // its shadow and used to build the screen, so the extras are exactly the ones start
        // writes.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DebugWebActivity.start(host, title);
        ActivityController<DebugWebActivity> c = Robolectric.buildActivity(DebugWebActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        return c.get();
    }

    @Test
    public void eachTitleOpensItsPageFromTheBackend() throws Exception {
        String[][] pages = {{"服务协议", "user_agreement"}, {"隐私政策", "privacy_policy"}, {"SDK", "sdk_explain"}};
        for (String[] page : pages) {
            DebugWebActivity web = open(page[0]);
            String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
            assertEquals("https://api.service.example/protocol/" + page[1] + ".php", url);
            assertEquals(page[0].equals("SDK") ? "SDK说明" : page[0],
                    ((TextView) web.findViewById(R.id.title)).getText().toString());
            // A separate OkHttpClient fetches the same URL, so the check covers what the backend
            // serves and not just the address; try-with-resources closes the response.
            try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertTrue(r.body().string().contains(page[0].equals("SDK") ? "SDK" : page[0]));
            }
        }
    }
}
