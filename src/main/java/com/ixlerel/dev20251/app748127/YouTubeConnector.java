/*
 * Fetches YouTube video listings through the Data API client and writes each video as a row into
 * the app's feed content provider, tagged with a local channel id. Three entry points take a query
 * Uri whose parameters select the request: searchVideos runs a keyword search, loadPlaylistVideos
 * pages through a playlist, and loadChannelUploads resolves a channel's uploads playlist and then
 * hands a rebuilt Uri to loadPlaylistVideos. Paging state lives in two private SharedPreferences
 * files keyed by the channel id: the next page token left after a load, and the total number of
 * items to load, which defaults to 50. A normal load starts from the first page and stops at that
 * total; a later call with forceFullLoad resumes from the saved token, fetches one more page and
 * raises the stored total. Most failures return false and record a numbered message through
 * setError instead of throwing.
 */
package com.ixlerel.dev20251.app748127;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.ChannelListResponse;
import com.google.api.services.youtube.model.PageInfo;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.Thumbnail;
import com.google.api.services.youtube.model.ThumbnailDetails;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance holds one API client and the last error; every failing call overwrites
 * errorMessage, so an instance reports only its most recent failure.
 */
public final class YouTubeConnector {
    /** System property with the API's root URL; without it the real service is called. */
    public static final String ROOT_URL_PROPERTY = "youtube.api.rootUrl";
    /**
     * Name of the preference file that stores, per channel id string, how many items a normal load
     * should fetch in total.
     */
    private static final String PREFS_MAX_ITEMS = "com.ixlerel.dev20251.app748127.YouTubeConnector.maxItems";
    /**
     * Name of the preference file that stores, per channel id string, the next page token left by
     * the last completed load; a forced load resumes from it.
     */
    private static final String PREFS_NEXT_PAGE_TOKENS = "com.ixlerel.dev20251.app748127.YouTubeConnector.nextPageTokens";
    /**
     * Largest maxResults value sent with a request; computeMaxResults never returns more.
     */
    private static final int RESULTS_MAX = 50;

    /**
     * Codes appended to the error message by setError: 50 when the client cannot be built, 52 when
     * a required query parameter is missing, 55 and 56 for channel lookup outcomes, the other 5x
     * values for API error reasons, and 99 for everything else.
     */
    private static final int RESULT_ERROR_YOUTUBE_CLIENT = 50;
    private static final int RESULT_ERROR_URI = 52;
    private static final int RESULT_ERROR_YOUTUBE_INVALID_KEY = 53;
    private static final int RESULT_ERROR_YOUTUBE_NOT_FOUND = 54;
    private static final int RESULT_ERROR_YOUTUBE_NO_CHANNEL = 55;
    private static final int RESULT_ERROR_YOUTUBE_NO_CHANNEL_PLAYLISTS = 56;
    private static final int RESULT_ERROR_YOUTUBE_NO_ACCESS = 57;
    private static final int RESULT_ERROR_YOUTUBE_QUOTA = 58;
    private static final int RESULT_ERROR_YOUTUBE_SERVICE_NOT_ACTIVATED = 59;
    private static final int RESULT_ERROR_OTHER = 99;

    private Context context;
    /**
     * Fallback total used by getMaxItems when nothing is stored for a channel or the context or
     * key is unusable.
     */
    private static int defaultMaxItems = 50;
    /**
     * Built once in the constructor and reused by every request; the loaders call it without a
     * null check.
     */
    YouTube youtube;
    /**
     * Empty until setError runs; afterwards it holds the resource message plus the latest code and
     * is not cleared by a later successful call.
     */
    String errorMessage = "";

    private long channelId = -1;
    /**
     * Zero until setError records a positive code; non-positive codes leave it unchanged.
     */
    private int errorCode = 0;

    public YouTubeConnector(Context context) {
        this.context = context;
        errorMessage = "";
        errorCode = 0;
        // The initializer adds nothing to requests, so no credentials are attached here; each
        // loader sets the API key taken from its query Uri instead.
        YouTube.Builder builder = new YouTube.Builder(
                new NetHttpTransport(),
                new GsonFactory(), new HttpRequestInitializer() {
            @Override
            public final void initialize(HttpRequest request) {
            }
        }).setRootUrl(System.getProperty(ROOT_URL_PROPERTY, YouTube.DEFAULT_ROOT_URL))
                .setApplicationName("com.ixlerel.dev20251.app748127");
        youtube = builder.build();
        if (youtube == null) {
            setError(RESULT_ERROR_YOUTUBE_CLIENT);
        }
    }

    /**
     * Chooses maxResults for the next request. Without a page token (null or empty) the first page
     * is asked for at the full size of 50. With a token, a normal load asks only for what is
     * missing: stored total 120 with 100 loaded gives 20, while 300 with 100 loaded gives 50. A
     * forced load with a token, or a normal one that has already reached its total, asks for 10.
     */
    private static long computeMaxResults(boolean forceFullLoad, String nextPageToken,
                                          int currResultsTotal, int maxResultsTotal) {
        if (nextPageToken != null && !nextPageToken.isEmpty()) {
            if (!forceFullLoad) {
                // Fetch only the missing number of results, in case the total to load
                // is not a multiple of the maximum page size (50).
                long numRows = maxResultsTotal - currResultsTotal;
                if (numRows >= RESULTS_MAX) {
                    return RESULTS_MAX;
                } else if (maxResultsTotal > currResultsTotal) {
                    return numRows;
                }
            }
            return 10;
        } else {
            return RESULTS_MAX;
        }
    }

    /**
     * Runs a keyword search limited to videos and inserts each hit as a feed row. The Uri must
     * carry q and key; part and fields fall back to defaults. Returns true once any response
     * arrives, even an empty page, and also when a forced load finds no saved token, in which case
     * nothing is requested. execute() blocks on network I/O, so this must run off the main thread.
     */
    final boolean searchVideos(Uri uriQuery, long channelId, ContentResolver contentResolver,
                               boolean forceFullLoad) {
        if (uriQuery == null) {
            return false;
        }

        boolean result = false;

        String part = uriQuery.getQueryParameter("part");
        if (part == null || part.equals("")) {
            part = "snippet";
        }

        String fields = uriQuery.getQueryParameter("fields");
        if (fields == null || fields.equals("")) {
            // The default field mask keeps only the values insertVideo reads plus the
            // nextPageToken and pageInfo the paging loop needs.
            fields = "items(id/videoId,snippet/publishedAt,snippet/title," +
                    "snippet/description,snippet/thumbnails),nextPageToken,pageInfo";
        }

        String queryphrase = uriQuery.getQueryParameter("q");
        if (queryphrase == null || queryphrase.equals("")) {
            setError(RESULT_ERROR_URI);
            return false;
        }

        String apiKey = uriQuery.getQueryParameter("key");
        if (apiKey == null || apiKey.equals("")) {
            setError(RESULT_ERROR_URI);
            return false;
        }

        // Stored per-channel total, 50 when nothing has been saved; a normal load stops paging
        // once this many items are counted.
        int maxResultsTotal = loadMaxItems(context, channelId);

        try {
            // A comma-separated part value is split into the list the client expects, so
            // snippet,id becomes two entries.
            YouTube.Search.List searchCommand = youtube.search()
                    .list(Arrays.asList(part.split(",")));
            searchCommand.setKey(apiKey);
            searchCommand.setQ(queryphrase);
            searchCommand.setType(Collections.singletonList("video"));
            searchCommand.setFields(fields);

            int currResultsTotal = 0;
            int totalResults = 0;
            int resultsPerPage = 0;
            String nextPageToken;
            // Only a forced load resumes from the saved token; a normal load always restarts at
            // the first page.
            if (forceFullLoad) {
                nextPageToken = loadPageToken(context, channelId);
            } else {
                nextPageToken = null;
            }
            // Records whether the run began from a saved token, which the end-of-results check
            // inside the loop relies on.
            boolean nextPageTokenLoaded = nextPageToken != null;

            // A forced load with no saved token has nowhere to resume from, so it reports success
            // without a request.
            if (forceFullLoad && nextPageToken == null) {
                return true;
            }

            // A forced load runs this body once, because the loop condition requires forceFullLoad
            // to be false; a normal load keeps paging until a response has no next token or the
            // counted items reach the stored total.
            do {
                searchCommand.setPageToken(nextPageToken);
                long maxResults =
                        computeMaxResults(forceFullLoad,
                                nextPageToken, currResultsTotal, maxResultsTotal);
                searchCommand.setMaxResults(maxResults);

                SearchListResponse searchResponse =
                        searchCommand.execute();
                if (searchResponse != null) {
                    List<SearchResult> videos = searchResponse.getItems();
                    if (videos != null && !videos.isEmpty()) {
                        result = true;
                        for (SearchResult video : videos) {
                            // Each result becomes its own row; a result lacking its id, snippet or
                            // publish date throws, the Throwable branch then reports 99, and rows
                            // inserted before it stay in place.
                            insertVideo(contentResolver, channelId, video.getId().getVideoId(), video.getSnippet().getTitle(),
                                    video.getSnippet().getDescription(), video.getSnippet().getPublishedAt().toStringRfc3339(),
                                    getThumbnailUrl(video.getSnippet().getThumbnails()));
                            result = true;
                        }

                        currResultsTotal += videos.size();
                    } else {
                        // An empty page still counts as a successful call.
                        result = true;
                    }

                    PageInfo pageInfo = searchResponse.getPageInfo();
                    if (pageInfo != null) {
                        totalResults = pageInfo.getTotalResults();
                        resultsPerPage = pageInfo.getResultsPerPage();

                        // A totalResults of 0 is treated as unknown and leaves the count
                        // unclamped.
                        if (currResultsTotal > totalResults && totalResults > 0) {
                            // Never count more results than the API reports in total.
                            currResultsTotal = totalResults;
                        }
                    }

                    nextPageToken = searchResponse.getNextPageToken();

                    // A forced load that began from a saved token and got an empty final page has
                    // run past the end: the token becomes empty and the load switches to normal
                    // mode, so the loop goes round again with an empty token at full page size,
                    // and updateMaxItems is skipped afterwards.
                    if (forceFullLoad && nextPageTokenLoaded && (videos == null || videos.isEmpty())
                            && nextPageToken == null) {
                        nextPageToken = "";
                        forceFullLoad = false;
                    }
                }
            } while (nextPageToken != null && currResultsTotal < maxResultsTotal && !forceFullLoad);

            // Only a forced load that did not switch modes grows the stored total, based on the
            // single page it fetched.
            if (forceFullLoad) {
                this.updateMaxItems(currResultsTotal, maxResultsTotal,
                        resultsPerPage, totalResults, channelId);
            }

            // Save page token in SharedPreferences.
            savePageToken(context, channelId, nextPageToken);
        } catch (GoogleJsonResponseException e) {
            // The token is saved only after the loop completes, so after an exception the earlier
            // token stays stored while rows from pages already fetched remain inserted.
            handleApiError(e);
            result = false;
        } catch (IOException e) {
            // Network failures carry no API reason, so they map to the generic code.
            setError(RESULT_ERROR_OTHER);
            result = false;
        } catch (Throwable e) {
            setError(RESULT_ERROR_OTHER);
            result = false;
        }

        return result;
    }

    /**
     * Pages through a playlist's items and inserts each as a feed row, following the same
     * saved-token, stored-total and mode-switch rules as searchVideos. The Uri must carry
     * playlistId and key. The video id comes from the snippet's resourceId rather than from an
     * item id.
     */
    final boolean loadPlaylistVideos(Uri uriQuery, long channelId, ContentResolver contentResolver,
                                     boolean forceFullLoad) {
        if (uriQuery == null) {
            return false;
        }

        boolean result = false;

        String part = uriQuery.getQueryParameter("part");
        if (part == null || part.equals("")) {
            part = "snippet";
        }

        String fields = uriQuery.getQueryParameter("fields");
        if (fields == null || fields.equals("")) {
            // The default mask reads the video id from snippet/resourceId, matching the accessor
            // used when inserting.
            fields = "items(snippet/resourceId/videoId,snippet/publishedAt,snippet/title,snippet/description,snippet/thumbnails),nextPageToken,pageInfo";
        }

        String playlistId = uriQuery.getQueryParameter("playlistId");
        if (playlistId == null || playlistId.equals("")) {
            setError(RESULT_ERROR_URI);
            return false;
        }

        String apiKey = uriQuery.getQueryParameter("key");
        if (apiKey == null || apiKey.equals("")) {
            setError(RESULT_ERROR_URI);
            return false;
        }

        int maxResultsTotal = loadMaxItems(context, channelId);

        try {
            YouTube.PlaylistItems.List playlistSearchCommand =
                    youtube.playlistItems().list(Arrays.asList(part.split(",")));
            playlistSearchCommand.setPlaylistId(playlistId);
            playlistSearchCommand.setKey(apiKey);
            playlistSearchCommand.setFields(fields);

            int currResultsTotal = 0;
            int totalResults = 0;
            int resultsPerPage = 0;
            String nextPageToken;
            if (forceFullLoad) {
                nextPageToken = loadPageToken(context, channelId);
            } else {
                nextPageToken = null;
            }
            boolean nextPageTokenLoaded = nextPageToken != null;

            // As in searchVideos, a forced load with no saved token sends no request and returns
            // true.
            if (forceFullLoad && nextPageToken == null) {
                return true;
            }

            do {
                playlistSearchCommand.setPageToken(nextPageToken);
                long maxResults =
                        computeMaxResults(forceFullLoad,
                                nextPageToken, currResultsTotal, maxResultsTotal);
                playlistSearchCommand.setMaxResults(maxResults);

                PlaylistItemListResponse playlistResponse =
                        playlistSearchCommand.execute();
                if (playlistResponse != null) {
                    List<PlaylistItem> videos = playlistResponse.getItems();
                    if (videos != null && !videos.isEmpty()) {
                        result = true;
                        for (PlaylistItem video : videos) {
                            insertVideo(contentResolver, channelId, video.getSnippet().getResourceId().getVideoId(),
                                    video.getSnippet().getTitle(), video.getSnippet().getDescription(),
                                    video.getSnippet().getPublishedAt().toStringRfc3339(),
                                    getThumbnailUrl(video.getSnippet().getThumbnails()));
                            result = true;
                        }

                        currResultsTotal += videos.size();
                    } else {
                        result = true;
                    }

                    PageInfo pageInfo = playlistResponse.getPageInfo();
                    if (pageInfo != null) {
                        totalResults = pageInfo.getTotalResults();
                        resultsPerPage = pageInfo.getResultsPerPage();

                        if (currResultsTotal > totalResults && totalResults > 0) {
                            // Never count more results than the API reports in total.
                            currResultsTotal = totalResults;
                        }
                    }

                    nextPageToken = playlistResponse.getNextPageToken();

                    // Same end-of-results handling as in searchVideos: an exhausted saved token
                    // becomes an empty one and paging continues in normal mode.
                    if (forceFullLoad && nextPageTokenLoaded && (videos == null || videos.isEmpty())
                            && nextPageToken == null) {
                        nextPageToken = "";
                        forceFullLoad = false;
                    }
                }
            } while (nextPageToken != null && currResultsTotal < maxResultsTotal && !forceFullLoad);

            if (forceFullLoad) {
                this.updateMaxItems(currResultsTotal, maxResultsTotal,
                        resultsPerPage, totalResults, channelId);
            }

            // Save page token in SharedPreferences.
            savePageToken(context, channelId, nextPageToken);
        } catch (GoogleJsonResponseException e) {
            handleApiError(e);
            result = false;
        } catch (IOException e) {
            setError(RESULT_ERROR_OTHER);
            result = false;
        } catch (Throwable e) {
            setError(RESULT_ERROR_OTHER);
            result = false;
        }

        return result;
    }

    /**
     * Grows the stored total by one page after a forced load that returned items. When the sum
     * would pass the count the API reports, it is capped at that count rounded down to whole pages
     * plus one page: stored 200, 10 per page and 55 in total gives 60 instead of 210. Without a
     * positive totalResults or resultsPerPage the plain sum is kept, and a forced page with no
     * items changes nothing.
     */
    private void updateMaxItems(int currResultsTotal, int maxResultsTotal,
                                int resultsPerPage, int totalResults, long channelId) {
        if (currResultsTotal > 0) {
            int newMaxResultsTotal = maxResultsTotal + resultsPerPage;
            if (newMaxResultsTotal > totalResults && totalResults > 0 && resultsPerPage > 0) {
                newMaxResultsTotal = ((int) (totalResults / resultsPerPage)) * resultsPerPage + resultsPerPage;
            }
            // Remember the new total in SharedPreferences.
            saveMaxItems(context, channelId, newMaxResultsTotal);
        }
    }

    /**
     * Writes a token under the given key; apply() persists it asynchronously, and a null value
     * removes the key, so a load that ended on the last page leaves nothing for the next forced
     * load to resume from.
     */
    private static void putPageToken(Context context, String key, String value) {
        if (context == null || key == null || key.length() <= 0) return;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NEXT_PAGE_TOKENS,
                Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                editor.putString(key, value);
                editor.apply();
            }
        }
    }

    /**
     * Returns the stored token, or null when the key is absent or the context or key is unusable.
     */
    private static String getPageToken(Context context, String key) {
        String result = null;
        if (context == null || key == null || key.length() <= 0) return result;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NEXT_PAGE_TOKENS,
                Context.MODE_PRIVATE);
        if (prefs != null) {
            result = prefs.getString(key, result);
        }
        return result;
    }

    /**
     * Tokens are keyed by the channel id in decimal, so each local channel keeps its own paging
     * position.
     */
    private static void savePageToken(Context context, long channelId, String pageToken) {
        putPageToken(context, String.valueOf(channelId), pageToken);
    }

    private static String loadPageToken(Context context, long channelId) {
        return getPageToken(context, String.valueOf(channelId));
    }

    /**
     * Same storage pattern as putPageToken, but for the integer total in its own preference file.
     */
    private static void putMaxItems(Context context, String key, int value) {
        if (context == null || key == null || key.length() <= 0) return;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAX_ITEMS,
                Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                editor.putInt(key, value);
                editor.apply();
            }
        }
    }

    private static int getMaxItems(Context context, String key) {
        int result = defaultMaxItems;
        if (context == null || key == null || key.length() <= 0) return result;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAX_ITEMS,
                Context.MODE_PRIVATE);
        if (prefs != null) {
            result = prefs.getInt(key, defaultMaxItems);
        }
        return result;
    }

    /**
     * Package-visible accessors over the per-channel total that each loader reads at the start of
     * a call.
     */
    static void saveMaxItems(Context context, long channelId, int value) {
        putMaxItems(context, String.valueOf(channelId), value);
    }

    static int loadMaxItems(Context context, long channelId) {
        return getMaxItems(context, String.valueOf(channelId));
    }

    /**
     * Looks up a channel by forUsername or id, takes its uploads playlist, and loads it through
     * loadPlaylistVideos with the same channel id and forceFullLoad. The Uri needs key and at
     * least one of forUsername and id. Once the lookup succeeds, the result and any error come
     * from loadPlaylistVideos; a null lookup response returns false without setting an error.
     */
    final boolean loadChannelUploads(Uri uriQuery, long channelId, ContentResolver contentResolver,
                                     boolean forceFullLoad) {
        if (uriQuery == null) {
            return false;
        }

        boolean result = false;

        String part = uriQuery.getQueryParameter("part");
        if (part == null || part.equals("")) {
            // The defaults request only the uploads playlist id, the single value read from the
            // response.
            part = "contentDetails";
        }

        String fields = uriQuery.getQueryParameter("fields");
        if (fields == null || fields.equals("")) {
            fields = "items/contentDetails/relatedPlaylists/uploads";
        }

        String forUsername = uriQuery.getQueryParameter("forUsername");
        String id = uriQuery.getQueryParameter("id");
        if ((forUsername == null || forUsername.equals("")) && (id == null || id.equals(""))) {
            setError(RESULT_ERROR_URI);
            return result;
        }

        String apiKey = uriQuery.getQueryParameter("key");
        if (apiKey == null || apiKey.equals("")) {
            setError(RESULT_ERROR_URI);
            return result;
        }

        String channelUploadsUri;

        try {
            // 1. Get the uploads playlist for the channel or user.
            YouTube.Channels.List channelsCommand =
                    youtube.channels().list(Arrays.asList(part.split(",")));
            if (!(forUsername == null || forUsername.equals("")))
                channelsCommand.setForUsername(forUsername);
            if (!(id == null || id.equals("")))
                channelsCommand.setId(Arrays.asList(id.split(",")));
            channelsCommand.setKey(apiKey);
            channelsCommand.setFields(fields);

            ChannelListResponse channelsResponse =
                    channelsCommand.execute();
            if (channelsResponse != null) {
                List<Channel> channels = channelsResponse.getItems();
                if (channels != null && !channels.isEmpty()) {
                    // A channel without contentDetails or relatedPlaylists throws here and is
                    // reported as 99 by the Throwable branch.
                    String uploadPlaylistId = channels.get(0).getContentDetails().getRelatedPlaylists().getUploads();
                    if (uploadPlaylistId != null && !uploadPlaylistId.equals("")) {
                        // The rebuilt Uri carries only playlistId and key, so loadPlaylistVideos
                        // uses its own default part and fields, not any part or fields given to
                        // this method.
                        channelUploadsUri = "https://www.googleapis.com/youtube/v3/playlistItems?" + "&" + "playlistId=" + uploadPlaylistId + "&" + "key=" + apiKey;
                        // 2. Query the uploads playlist of the found channel to get videos.
                        Uri uploadsUri = Uri.parse(channelUploadsUri);
                        if (uploadsUri != null) {
                            // Exceptions inside loadPlaylistVideos are caught there, so the catch
                            // blocks below only see failures of the channel lookup.
                            result = loadPlaylistVideos(uploadsUri, channelId, contentResolver, forceFullLoad);
                        }
                    } else {
                        setError(RESULT_ERROR_YOUTUBE_NO_CHANNEL_PLAYLISTS);
                        result = false;
                    }
                } else {
                    setError(RESULT_ERROR_YOUTUBE_NO_CHANNEL);
                    result = false;
                }
            }
        } catch (GoogleJsonResponseException e) {
            handleApiError(e);
            result = false;
        } catch (IOException e) {
            setError(RESULT_ERROR_OTHER);
            result = false;
        } catch (Throwable e) {
            setError(RESULT_ERROR_OTHER);
            result = false;
        }

        return result;
    }

    /**
     * Builds one feed row and inserts it through the content resolver; null values become empty
     * strings, so every column is always written. No check for an existing row with the same video
     * id is made here.
     */
    private static void insertVideo(ContentResolver contentResolver, long channelId, String videoId,
                                    String title, String description, String pubdate, String thumbnail) {
        ContentValues values = new ContentValues();
        values.put("channel_id", channelId);
        if (videoId != null) {
            values.put("video_id", videoId);
        } else {
            values.put("video_id", "");
        }
        if (title != null) {
            values.put("title", title);
        } else {
            values.put("title", "");
        }
        if (description != null) {
            values.put("description", description);
        } else {
            values.put("description", "");
        }
        if (pubdate != null) {
            values.put("pubdate", pubdate);
        } else {
            values.put("pubdate", "");
        }
        if (thumbnail != null) {
            values.put("thumb", thumbnail);
        } else {
            values.put("thumb", "");
        }

        // Insert the video.
        contentResolver.insert(
                FeedContract.FeedItems.CONTENT_URI,      // the feed items content URI
                values                          // the values to insert
        );
    }

    /**
     * Rebuilds the message from the string resource on each call, so only the latest error
     * survives. Example: code 54 yields the resource text followed by " (54)". Zero or negative
     * codes give the bare text and leave errorCode as it was. A null context makes this throw,
     * since it reads resources.
     */
    final void setError(int error) {
        errorMessage = context.getResources().getString(R.string.youtube_data_error);
        if (error > 0) {
            errorMessage += " (" + error + ")";
            errorCode = error;
        }
    }

    /**
     * Maps the API's error reasons to codes: the first recognised reason in the list wins and ends
     * the scan, while an exception without details, or with only unrecognised reasons, is reported
     * as 99.
     */
    private void handleApiError(GoogleJsonResponseException serviceException) {
        String reason = null;
        int error = RESULT_ERROR_OTHER;

        Iterator<GoogleJsonError.ErrorInfo> serviceExceptionErrors =
                serviceException.getDetails() != null && serviceException.getDetails().getErrors() != null
                        ? serviceException.getDetails().getErrors().iterator()
                        : Collections.<GoogleJsonError.ErrorInfo>emptyIterator();
        while (serviceExceptionErrors.hasNext()) {
            GoogleJsonError.ErrorInfo curError = serviceExceptionErrors.next();
            // A null reason is compared as an empty string, so it matches none of the cases.
            reason = curError.getReason() != null ? curError.getReason() : "";
            if (reason.equals("keyInvalid")) {
                error = RESULT_ERROR_YOUTUBE_INVALID_KEY;
                break;
            } else if (reason.equals("playlistNotFound")) {
                error = RESULT_ERROR_YOUTUBE_NOT_FOUND;
                break;
            } else if (reason.equals("playlistItemsNotAccessible")) {
                error = RESULT_ERROR_YOUTUBE_NO_ACCESS;
                break;
            } else if (reason.equals("quotaExceeded")) {
                error = RESULT_ERROR_YOUTUBE_QUOTA;
                break;
            } else if (reason.equals("accessNotConfigured")) {
                error = RESULT_ERROR_YOUTUBE_SERVICE_NOT_ACTIVATED;
                break;
            }
        }

        setError(error);
    }

    /**
     * Prefers maxres, then high, then default; medium and standard sizes are never consulted.
     * Returns null when none exists, which insertVideo stores as an empty thumb.
     */
    private static String getThumbnailUrl(ThumbnailDetails thumbs) {
        String thumbnailUrl = null;
        if (thumbs != null) {
            Thumbnail thumb = thumbs.getMaxres();
            if (thumb == null) {
                thumb = thumbs.getHigh();
            }
            if (thumb == null) {
                thumb = thumbs.getDefault();
            }
            if (thumb != null) {
                thumbnailUrl = thumb.getUrl();
            }
        }
        return thumbnailUrl;
    }
}
