/*
 * RecyclerView adapter over a feed cursor. It binds each row through the hosting
 * YouTubeActivityBase's ItemBindingUtils and fetches thumbnails on a shared three-thread pool into
 * a 100-entry in-memory cache. Thumbnail views take their height from the aspect ratio. Once a
 * cursor is swapped in, the adapter owns it. Each download is matched to its view by tag, so a
 * late result for a recycled view is dropped.
 */
package com.ixlerel.dev20251.app748127;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.BaseColumns;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Grid adapter over a YouTube screen's feed rows: each item is bound by the screen's
 * ItemBindingUtils, shows its thumbnail at the given width:height ratio (loaded off the main
 * thread) and opens the video's watch page when tapped.
 */
public class ThumbnailGridAdapter extends RecyclerView.Adapter<ThumbnailGridAdapter.Holder> {

    private static final String WATCH_URL = "https://www.youtube.com/watch?v=";
    /**
     * Shared by all adapters, so at most three downloads run at once across screens.
     */
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
    /**
     * Holds up to 100 bitmaps counted by entry, not by byte size, across all adapters.
     */
    private static final LruCache<String, Bitmap> THUMBNAILS = new LruCache<>(100);

    private final Activity activity;
    private final int itemLayout;
    private final float heightRatio;
    private Cursor cursor;

    public ThumbnailGridAdapter(Activity activity, int itemLayout, String aspectRatio) {
        this.activity = activity;
        this.itemLayout = itemLayout;
        String[] sides = aspectRatio.split(":");
        // The ratio "16:9" gives 9 / 16 = 0.5625; a string without ':' throws
        // ArrayIndexOutOfBoundsException.
        heightRatio = Float.parseFloat(sides[1]) / Float.parseFloat(sides[0]);
        // Stable ids come from the row _ID that getItemId reads.
        setHasStableIds(true);
    }

    /** Shows these rows instead of the ones before, which are closed. */
    void swapCursor(Cursor newCursor) {
        // The old cursor is closed here, so callers must not use it afterwards.
        if (cursor != null) {
            cursor.close();
        }
        cursor = newCursor;
        // Rebinds every item; no diff is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    @Override
    public long getItemId(int position) {
        // Moves the shared cursor, so every read must position it first, as onBindViewHolder does.
        cursor.moveToPosition(position);
        return cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Positions the cursor before the screen's binder reads the current row.
        cursor.moveToPosition(position);
        ((YouTubeActivityBase) activity).getItemBindingUtils().bindItem(holder.itemView, cursor);
        // Kept for the click handler, which builds the watch URL from it.
        holder.videoId = ItemBindingUtils.getString(cursor, FeedContract.FeedItems.VIDEO_ID);
        loadThumbnail(holder.thumbnail, ItemBindingUtils.getString(cursor, FeedContract.FeedItems.THUMB));
    }

    private void loadThumbnail(final ImageView view, final String url) {
        // The tag records which URL this view now wants; the download callback compares against
        // it.
        view.setTag(url);
        Bitmap cached = url == null || url.isEmpty() ? null : THUMBNAILS.get(url);
        // Replaces the previous image at once, with null when the URL is not cached, so a recycled
        // view does not keep its old picture while loading.
        view.setImageBitmap(cached);
        // A null or empty URL leaves the view blank and fetches nothing.
        if (cached != null || url == null || url.isEmpty()) {
            return;
        }
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                // Runs on a pool thread; try-with-resources closes the stream even when reading
                // fails.
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    // A failed download leaves the view blank; it is tried again only on a later
                    // bind.
                    return;
                }
                // decodeStream returns null for data that is not an image, and nothing is cached
                // then.
                if (bitmap == null) {
                    return;
                }
                // LruCache is thread-safe, so the pool thread can store into it directly.
                THUMBNAILS.put(url, bitmap);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips setting the bitmap when the view was rebound to another URL in the
                        // meantime; the cache still keeps it.
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView thumbnail;
        String videoId;

        Holder(View item) {
            super(item);
            // The item layout must contain a ThumbnailView with this id, or the cast on the next
            // line fails.
            thumbnail = (ImageView) item.findViewById(R.id.thumbnail);
            ((ThumbnailView) thumbnail).heightRatio = heightRatio;
            item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                IntentHelper.openUrl(activity, WATCH_URL + videoId);
            } catch (ActivityNotFoundException e) {
                // Shown when no installed app can open the watch URL.
                Toast.makeText(activity.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** The item layouts' thumbnail: as high as its width times the adapter's ratio. */
    public static class ThumbnailView extends ImageView {
        /**
         * Set by Holder after inflation; until then it is zero, which measures a zero-height view.
         */
        float heightRatio;

        public ThumbnailView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Height is the width times the ratio: 360px wide at 0.5625 gives 202.5, rounded to
            // 203, and is forced as EXACTLY.
            int height = Math.round(MeasureSpec.getSize(widthMeasureSpec) * heightRatio);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
