/*
 * Loads one YouTube feed into the content provider for each intent queued to this IntentService,
 * one intent at a time on its worker thread. It reads CHANNEL_ID, URL, NEXT_PAGE and
 * REMOVE_ITEMS_NOT_IN_FEED from the extras and broadcasts FEED_STARTING. It records a refresh date
 * for first-page loads, then checks for a connection and picks a YouTubeConnector loader from the
 * URL's last path segment. Failures are shown as toasts posted through the Handler built in
 * onCreate. Afterwards, rows older than the refresh date may be deleted, and FEED_PROCESSED is
 * broadcast once the static pending counter is back at zero.
 */
package com.ixlerel.dev20251.app748127;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

public class YouTubeService extends IntentService  {
	/**
	 * Static, so it is shared by every instance; it is raised before loading and lowered after,
	 * and FEED_PROCESSED is sent only when it reads zero.
	 */
	private static int pendingRequests;
	private long channelId = -1L;
	private String feedUrl = "";
	/**
	 * Null until onCreate runs; while null, showToast does nothing.
	 */
	private Handler handler = null;
	
	/**
	 * Holds the application context rather than the caller, and shows nothing if that context is
	 * null.
	 */
	static final class ToastRunnable implements Runnable {
        private final String message;
        private final Context context;

        public ToastRunnable(final String message, final Context context) {
            this.message = message;
            this.context = context.getApplicationContext();
        }
        
		@Override
		public final void run() {
			if (context != null) {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Posting to the handler shows the toast on the thread that ran onCreate, not on the worker
	 * thread that calls this method.
	 */
	private void showToast(final String text) {
		if (handler != null) {
			handler.post(new ToastRunnable(text, getApplicationContext()));
		}
	}
	
	@Override
	protected void onHandleIntent(final Intent intent) {
        // An intent without extras does nothing at all: no broadcasts and no load.
        final Bundle extras = intent.getExtras();
        // Reset on every intent so a URL from the previous request is not reused; getString below
        // may still leave it null if the URL extra is missing.
        feedUrl = "";
        if (extras != null) {
        	channelId = extras.getLong("CHANNEL_ID");
        	feedUrl = extras.getString("URL"); 
	        
    		// notify feed is starting
			final Intent startIntent = new Intent();
			startIntent.setAction("com.ixlerel.dev20251.app748127.intent.action.FEED_STARTING");
			startIntent.addCategory(Intent.CATEGORY_DEFAULT);
			startIntent.putExtra("URL", feedUrl);
			startIntent.putExtra("STARTING", true);
			sendBroadcast(startIntent);
			
	   		pendingRequests++;
	   		
	   		final boolean nextPage = extras.getBoolean("NEXT_PAGE", false);
	   		// The same value is stored as the refresh date and later used as the cutoff for the
	   		// delete.
	   		final String lastUpdateDate = TimeUtils.getRefreshDate();
  
    		// Only a first-page load stores the date, keyed by the channel id as a string, e.g.
    		// "42".
    		if (!nextPage) {
    			// just save last update date
    			SharedPreferences prefs = getSharedPreferences(YouTubeActivityBase.REFRESH_DATES, Context.MODE_PRIVATE);
    			if (prefs != null) {
    				SharedPreferences.Editor editor = prefs.edit();
    				if (editor != null) {
        				editor.putString(String.valueOf(channelId), lastUpdateDate);
        				editor.commit();			
    				}
    			}
    		}
    		
    		// 0 means no usable connection has been found yet, 1 means loading may proceed.
    		int state = 0;
    		boolean result = false;
    		
    		final ContentResolver contentResolver = getContentResolver();
    		
    		// Retrieve items from YouTube API...
    		
        	if (ConnectionChecker.isReachable("http://www.youtube.com/")) { 
        		state = 1; 
        	}
        	
			if (state == 0) {
				// The permission is checked once and cached in ConnectionChecker's static fields
				// for later calls.
				if (!ConnectionChecker.permissionChecked) {
					ConnectionChecker.permissionGranted = getApplicationContext().checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
					ConnectionChecker.permissionChecked = true;
				}		
				
				boolean connected = false;
				
				// Without the permission, connected stays false, so state stays 0 and the
				// no-connection toast is shown.
				if (ConnectionChecker.permissionGranted) {
					ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
					if (activeNetwork != null) {
					    connected = activeNetwork.isConnected(); 
					}
				}
									
				if (connected) {
    		   		state = 1;
    			}
        	}
    		
			if (state == 1) { 				
				YouTubeConnector connector = new YouTubeConnector(this);
				
				// A null or empty URL, or a connector without a youtube client, skips loading;
				// result stays false, so the toast shows connector.errorMessage.
				if (feedUrl != null && !feedUrl.equals("") && connector.youtube != null) {
					final Uri uri = Uri.parse(feedUrl);
					if (uri != null) {
						
						// A URL whose path ends in /playlistItems gives 1, /channels gives 0,
						// /search gives 2; any other last segment leaves -1.
						int feedType = -1;
						if (uri != null) {
							final String last = uri.getLastPathSegment();
							if (last != null && !last.equals("")) {								
								final String channelsFeed = "channels";
								final String playlistItemsFeed = "playlistItems";
								final String searchFeed = "search";
								if (last.equals(channelsFeed)) {
									feedType = 0;
								}
								else if (last.equals(playlistItemsFeed)) {
									feedType = 1;
								}
								else if (last.equals(searchFeed)) {
									feedType = 2;
								}
							}
						}
						switch (feedType) {
							case 0:
								result = connector.loadChannelUploads(uri, channelId, contentResolver, nextPage);
								break;
							case 1:
								result = connector.loadPlaylistVideos(uri, channelId, contentResolver, nextPage);
								break;
							case 2:
								result = connector.searchVideos(uri, channelId, contentResolver, nextPage);
								break;
							default:
								// An unknown feed type records error 51 on the connector and
								// leaves result false.
								connector.setError(51);
								break;
						}
					}
				}
				
				if (!result) {
					showToast(connector.errorMessage);
				}
    		}
			else {
				showToast(getString(R.string.no_data_connection));
			}
				
			// Lowered whatever the outcome, so the count balances the increment above.
			--pendingRequests;			
			
			final boolean clearFeed = extras.getBoolean("REMOVE_ITEMS_NOT_IN_FEED", false);
			// Only a first-page load that succeeded deletes this channel's rows with a last_update
			// older than lastUpdateDate. A next-page or failed load never deletes.
			if (clearFeed && !nextPage && result) {
				final String updateId = String.valueOf(channelId);
		        // Rows of this channel whose last_update sorts before the date captured at the
		        // start of this run are removed.
		        final String[] selectionArgs = { updateId, lastUpdateDate };
		        contentResolver.delete(FeedContract.FeedItems.CONTENT_URI,
		        		"channel_id= ? AND last_update < ?", 
		        		selectionArgs);	
			}
			
			if (pendingRequests == 0) {
				// Feed processed
				final Intent processedIntent = new Intent();
				processedIntent.setAction("com.ixlerel.dev20251.app748127.intent.action.FEED_PROCESSED");
				processedIntent.addCategory(Intent.CATEGORY_DEFAULT);
				processedIntent.putExtra("URL", feedUrl);
				processedIntent.putExtra("STARTING", false);
				sendBroadcast(processedIntent);
			}
        }
	}
	
	public YouTubeService() {
		// IntentService requires a name, which is used for its worker thread.
		super("YouTubeService");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	  public void onCreate() {
	    super.onCreate();
	    // onCreate runs on the main thread, so this Handler posts to the main looper.
	    handler = new Handler();
	}
}
