/*
 * Drives the two list adapters under Robolectric in a real Activity, checking what they bind into
 * row_video. setUp routes every Picasso request into a static queue instead of the network. show
 * lays the list out, drains that queue and checks row 1, and the last test calls getView directly
 * for out-of-range and recycled rows.
 */
package com.renrelia.BestBarbieDoll.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renrelia.BestBarbieDoll.R;
import com.renrelia.BestBarbieDoll.models.ItemModelVideoByCategory;
import com.renrelia.BestBarbieDoll.models.Pojo;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /** The addresses Picasso is asked for; its handler keeps them all on the machine. */
    private static final BlockingQueue<String> requested = new LinkedBlockingQueue<>();

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ListView list = new ListView(activity);

    @Before
    public void setUp() {
        // The queue is static so it outlives one test instance: a Picasso installed by an earlier
        // test keeps feeding this same queue, hence the clear.
        requested.clear();
        try {
            // Picasso lets its singleton be set only once per process, so later tests land in the
            // empty catch and keep the first instance, whose handler still writes to the shared
            // queue.
            Picasso.setSingletonInstance(new Picasso.Builder(activity).addRequestHandler(new RequestHandler() {
                @Override
                public boolean canHandleRequest(Request data) {
                    // An unbounded queue's add always returns true, so this handler claims every
                    // request and records its address.
                    return requested.add(data.uri.toString());
                }

                @Override
                public Result load(Request request, int networkPolicy) {
                    return null;
                }
            }).build());
        } catch (IllegalStateException setByAnEarlierTest) {
        }
    }

    private static <T extends ItemModelVideoByCategory> T video(T item, String id) {
        item.setVideoId(id);
        item.setImageUrl("own.jpg");
        item.setVideoName("Song " + id);
        item.setDuration("3:05");
        item.setCategoryName("Dolls");
        return item;
    }

    /** Lays the list out in the Activity, checks what both list adapters show alike, gives row 1. */
    private View show(ArrayAdapter<?> adapter) throws InterruptedException {
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Runs the pending layout so getView builds the visible rows and issues the Picasso
        // requests.
        shadowOf(Looper.getMainLooper()).idle();
        // Each poll waits up to ten seconds because Picasso dispatches off the main thread; the
        // results are compared as sets since the two rows' requests may arrive in either order.
        assertEquals(new HashSet<>(Arrays.asList("http://img.youtube.com/vi/abc/hqdefault.jpg",
                "http://media-host.example/videos//upload/thumbs/own.jpg")), new HashSet<>(Arrays.asList(
                requested.poll(10, TimeUnit.SECONDS), requested.poll(10, TimeUnit.SECONDS))));
        // Row 1 holds the video with id 000q1w2, added second in both list-building tests.
        View row = list.getChildAt(1);
        assertNotNull(((ImageView) row.findViewById(R.id.picture)).getDrawable());
        assertEquals("Song 000q1w2", text(row, R.id.text));
        assertEquals("3:05", text(row, R.id.second));
        assertEquals("Dolls", text(row, R.id.text_category));
        return row;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Typeface font(View row) {
        return ((TextView) row.findViewById(R.id.second)).getTypeface();
    }

    /**
     * Inflated with no parent and no adapter, so its typeface is the one row_video declares, the
     * baseline both font tests compare against.
     */
    private Typeface layoutFont() {
        return font(LayoutInflater.from(activity).inflate(R.layout.row_video, null));
    }

    @Test
    public void videoRowsBindInTheBundledFontAndChooseTheThumbnail() throws Exception {
        View row = show(new AdapterVideoByCategory(activity, R.layout.row_video, Arrays.asList(
                video(new ItemModelVideoByCategory(), "abc"), video(new ItemModelVideoByCategory(), "000q1w2")), 0));
        assertNotEquals(layoutFont(), font(row));
    }

    @Test
    public void favouriteRowsBindInTheLayoutFontAndChooseTheThumbnail() throws Exception {
        View row = show(new FavoriteAdapter(activity, R.layout.row_video,
                Arrays.asList(video(new Pojo(), "abc"), video(new Pojo(), "000q1w2"))));
        assertEquals(layoutFont(), font(row));
    }

    @Test
    public void rowsPastTheEndComeBackUnboundAndRecycledRowsKeepTheirHolder() {
        // Every list here leaves position 1 past the end: the one-item lists, and the null lists,
        // where even position 0 is past it.
        for (ArrayAdapter<?> adapter : new ArrayAdapter<?>[] {
                new FavoriteAdapter(activity, R.layout.row_video, Arrays.asList(video(new Pojo(), "abc"))),
                new FavoriteAdapter(activity, R.layout.row_video, null),
                new AdapterVideoByCategory(activity, R.layout.row_video,
                        Arrays.asList(video(new ItemModelVideoByCategory(), "abc")), 0),
                new AdapterVideoByCategory(activity, R.layout.row_video, null, 0)}) {
            // Called with no convertView, so the adapter has to inflate a new row and attach its
            // holder as the tag.
            View row = adapter.getView(1, null, list);
            Object holder = row.getTag();
            assertEquals("", text(row, R.id.text));
            // Passing the row back as convertView must return it unchanged with the same tag, so
            // the holder is reused rather than rebuilt.
            assertSame(row, adapter.getView(0, row, list));
            assertSame(holder, row.getTag());
        }
    }
}
