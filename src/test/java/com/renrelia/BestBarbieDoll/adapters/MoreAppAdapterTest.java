/*
 * Checks MoreAppAdapter's cards in a RecyclerView under Robolectric. show builds two apps whose
 * cover and link end in their title, lays them out and expects both cards attached. One test
 * serves a real PNG locally and waits for Glide to set card 1's cover; the other taps card 1 and
 * inspects the started Intent.
 */
package com.renrelia.BestBarbieDoll.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrelia.BestBarbieDoll.R;
import com.renrelia.BestBarbieDoll.models.Devdata;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MoreAppAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Lays out cards for two apps whose covers are at coverAddress followed by their title. */
    private RecyclerView show(String coverAddress) {
        ArrayList<Devdata> apps = new ArrayList<>();
        for (String title : new String[] {"Puzzle", "Colours"}) {
            Devdata app = new Devdata();
            app.setTitle(title);
            app.setCover(coverAddress + title);
            app.setLink("market://details?id=" + title);
            apps.add(app);
        }
        RecyclerView cards = new RecyclerView(activity);
        // Without a layout manager RecyclerView lays out no children, and the child count check
        // would fail.
        cards.setLayoutManager(new LinearLayoutManager(activity));
        cards.setAdapter(new MoreAppAdapter(apps, activity));
        activity.setContentView(cards);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, cards.getChildCount());
        return cards;
    }

    @Test
    public void cardsShowTheirTitleAndTheCoverThatGlideLoads() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_thumbnail.png"));
        // Port 0 lets the system pick a free port, read back below to build the cover addresses.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only the Colours cover is served; the request for Puzzle gets the server's 404, and only
        // card 1 is checked.
        server.createContext("/Colours", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            RecyclerView cards = show("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            assertEquals("Colours", ((TextView) cards.getChildAt(1).findViewById(R.id.titleMore)).getText());
            ImageView cover = cards.getChildAt(1).findViewById(R.id.imgMore);
            // Glide decodes off the main thread and posts its result, so this polls up to 200
            // times at 50 ms, ten seconds in all, idling the looper each round to run that post.
            for (int wait = 0; wait < 200 && cover.getDrawable() == null; wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(cover.getDrawable());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void tapOpensTheAppsLinkInANewTask() {
        // An empty cover address makes each cover just the title, so no server runs here; only the
        // link is checked.
        show("").getChildAt(1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=Colours", intent.getDataString());
        // Masks the flags so the assertion holds whatever other flags the adapter adds alongside
        // NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
