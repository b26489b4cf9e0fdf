package com.ixlerel.dev20251.app748127;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class YouTubeConnector {
    private static final String PREFS_MAX_ITEMS = "com.ixlerel.dev20251.app748127.YouTubeConnector.maxItems";
    private static final String PREFS_NEXT_PAGE_TOKENS = "com.ixlerel.dev20251.app748127.YouTubeConnector.nextPageTokens";
    /**
     * Largest page size requested, and the size of any page fetched without a token.
     */
    private static final int RESULTS_MAX = 50;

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
    private static int defaultMaxItems = 50;
    com.google.a.b.a.a_2 youtube;
    String errorMessage = "";

    private long channelId = -1;
    private int errorCode = 0;

    public YouTubeConnector(Context context) {
        this.context = context;
        errorMessage = "";
        errorCode = 0;
        com.google.a.b.a.a_2.a builder = new com.google.a.b.a.a_2.a(
                new com.google.a.a.b.a.e(),
                new com.google.a.a.c.a.a(), new com.google.a.a.b.q() {
            @Override
            public final void a(com.google.a.a.b.o request) {
            }
        }).h("com.ixlerel.dev20251.app748127");
        youtube = new com.google.a.b.a.a_2(builder);
        if (youtube == null) {
            setError(RESULT_ERROR_YOUTUBE_CLIENT);
        }
    }

    /**
     * Page size for the next request. Without a token (null or "") it is always 50. With a token
     * on a normal load it is what the cap still allows, at most 50: maxResultsTotal 120 with 100
     * loaded gives 20. With a token during a forced load, or when nothing is left under the cap,
     * it is 10.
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
            // The loop relies on nextPageToken and pageInfo in the response; a custom fields value
            // without them stops paging after one page and skips the total clamp.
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

        // Per-channel cap, 50 until updateMaxItems has stored a larger value.
        int maxResultsTotal = loadMaxItems(context, channelId);

        try {
            com.google.a.b.a.a_2.d.a searchCommand = youtube.new d()
                    .a(part);
            searchCommand.b(apiKey);
            searchCommand.q = queryphrase;
            searchCommand.type = "video";
            searchCommand.a(fields);

            int currResultsTotal = 0;
            int totalResults = 0;
            int resultsPerPage = 0;
            String nextPageToken;
            // A forced load resumes from the token saved by the previous run instead of the first
            // page.
            if (forceFullLoad) {
                nextPageToken = loadPageToken(context, channelId);
            } else {
                nextPageToken = null;
            }
            // Records whether this run resumed from a saved token; the empty-page check below
            // depends on it.
            boolean ftvNextPageTokenLoaded = nextPageToken != null;

            // No saved token means the previous run reached the end, so there is nothing more to
            // fetch; this counts as success without any request.
            if (forceFullLoad && nextPageToken == null) {
                return true;
            }

            // On a normal load the loop runs until the API returns no next token or the
            // per-channel cap is reached. A forced load runs one page only, because the condition
            // requires !forceFullLoad.
            do {
                searchCommand.pageToken = nextPageToken;
                long maxResults =
                        computeMaxResults(forceFullLoad,
                                nextPageToken, currResultsTotal, maxResultsTotal);
                searchCommand.maxResults = maxResults;

                com.google.a.b.a.a.ab searchResponse =
                        searchCommand.c();
                if (searchResponse != null) {
                    List<com.google.a.b.a.a.ac> videos = searchResponse.items;
                    // Any non-null response counts as success even with no items; only a null
                    // response leaves result false.
                    if (videos != null && !videos.isEmpty()) {
                        result = true;
                        for (com.google.a.b.a.a.ac video : videos) {
                            insertVideo(contentResolver, channelId, video.id.videoId, video.snippet.title,
                                    video.snippet.description, video.snippet.publishedAt.a(),
                                    getThumbnailUrl(video.snippet.thumbnails));
                            result = true;
                        }

                        currResultsTotal += videos.size();
                    } else {
                        result = true;
                    }

                    com.google.a.b.a.a.u pageInfo = searchResponse.pageInfo;
                    if (pageInfo != null) {
                        totalResults = pageInfo.totalResults;
                        resultsPerPage = pageInfo.resultsPerPage;

                        if (currResultsTotal > totalResults && totalResults > 0) {
                            // Never count more results than the API reports in total.
                            currResultsTotal = totalResults;
                        }
                    }

                    nextPageToken = searchResponse.nextPageToken;

                    // When a run resumes from a saved token and that page comes back empty with no
                    // further token, the saved position is used up. The token becomes "" and
                    // forceFullLoad false, so the loop goes round again as a normal load from the
                    // start: computeMaxResults treats "" as no token and asks for 50, and
                    // updateMaxItems is skipped.
                    if (forceFullLoad && ftvNextPageTokenLoaded && (videos == null || videos.isEmpty())
                            && nextPageToken == null) {
                        nextPageToken = "";
                        forceFullLoad = false;
                    }
                }
            } while (nextPageToken != null && currResultsTotal < maxResultsTotal && !forceFullLoad);

            // Only a forced load that got results raises the stored cap, so the next normal load
            // may fetch one more page. The token saved afterwards is the next unread page, or null
            // when the list ended; SharedPreferences removes a key given null, so the next forced
            // load then returns at once.
            if (forceFullLoad) {
                this.updateMaxItems(currResultsTotal, maxResultsTotal,
                        resultsPerPage, totalResults, channelId);
            }

            // Save page token in SharedPreferences.
            savePageToken(context, channelId, nextPageToken);
        } catch (com.google.a.a.a.a.b e) {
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
     * Same paging, resume and cap rules as searchVideos, but it needs playlistId instead of q and
     * takes the video id from snippet.resourceId.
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
            com.google.a.b.a.a_2.c.a playlistSearchCommand =
                    youtube.new c().a(part);
            playlistSearchCommand.playlistId = playlistId;
            playlistSearchCommand.b(apiKey);
            playlistSearchCommand.a(fields);

            int currResultsTotal = 0;
            int totalResults = 0;
            int resultsPerPage = 0;
            String nextPageToken;
            if (forceFullLoad) {
                nextPageToken = loadPageToken(context, channelId);
            } else {
                nextPageToken = null;
            }
            boolean ftvNextPageTokenLoaded = nextPageToken != null;

            if (forceFullLoad && nextPageToken == null) {
                return true;
            }

            do {
                playlistSearchCommand.pageToken = nextPageToken;
                long maxResults =
                        computeMaxResults(forceFullLoad,
                                nextPageToken, currResultsTotal, maxResultsTotal);
                playlistSearchCommand.maxResults = maxResults;

                com.google.a.b.a.a.x playlistResponse =
                        playlistSearchCommand.c();
                if (playlistResponse != null) {
                    List<com.google.a.b.a.a.v> videos = playlistResponse.items;
                    if (videos != null && !videos.isEmpty()) {
                        result = true;
                        for (com.google.a.b.a.a.v video : videos) {
                            insertVideo(contentResolver, channelId, video.snippet.resourceId.videoId,
                                    video.snippet.title, video.snippet.description,
                                    video.snippet.publishedAt.a(),
                                    getThumbnailUrl(video.snippet.thumbnails));
                            result = true;
                        }

                        currResultsTotal += videos.size();
                    } else {
                        result = true;
                    }

                    com.google.a.b.a.a.u pageInfo = playlistResponse.pageInfo;
                    if (pageInfo != null) {
                        totalResults = pageInfo.totalResults;
                        resultsPerPage = pageInfo.resultsPerPage;

                        if (currResultsTotal > totalResults && totalResults > 0) {
                            // Never count more results than the API reports in total.
                            currResultsTotal = totalResults;
                        }
                    }

                    nextPageToken = playlistResponse.nextPageToken;

                    if (forceFullLoad && ftvNextPageTokenLoaded && (videos == null || videos.isEmpty())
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
        } catch (com.google.a.a.a.a.b e) {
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
     * Raises the per-channel cap by one page. If that goes past totalResults, the cap becomes
     * totalResults rounded down to a page multiple plus one page: cap 150, 50 per page and 120 in
     * total gives 200, trimmed to 150. Nothing is saved when no results came in.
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
     * Page tokens and caps are kept per channel, keyed by the decimal channelId, in two separate
     * preference files.
     */
    private static void savePageToken(Context context, long channelId, String pageToken) {
        putPageToken(context, String.valueOf(channelId), pageToken);
    }

    private static String loadPageToken(Context context, long channelId) {
        return getPageToken(context, String.valueOf(channelId));
    }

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

    /**
     * Returns defaultMaxItems (50) when there is no context, no key or no stored value.
     */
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

    static void saveMaxItems(Context context, long channelId, int value) {
        putMaxItems(context, String.valueOf(channelId), value);
    }

    static int loadMaxItems(Context context, long channelId) {
        return getMaxItems(context, String.valueOf(channelId));
    }

    /**
     * Looks up a channel by forUsername and/or id, at least one of which is required, then loads
     * its uploads playlist under the same channelId. Only the first returned channel is used.
     */
    final boolean loadChannelUploads(Uri uriQuery, long channelId, ContentResolver contentResolver,
                                     boolean forceFullLoad) {
        if (uriQuery == null) {
            return false;
        }

        boolean result = false;

        String part = uriQuery.getQueryParameter("part");
        if (part == null || part.equals("")) {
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
            com.google.a.b.a.a_2.b.a channelsCommand =
                    youtube.new b().a(part);
            if (!(forUsername == null || forUsername.equals("")))
                channelsCommand.forUsername = forUsername;
            if (!(id == null || id.equals("")))
                channelsCommand.id = id;
            channelsCommand.b(apiKey);
            channelsCommand.a(fields);

            com.google.a.b.a.a.h channelsResponse =
                    channelsCommand.c();
            if (channelsResponse != null) {
                List<com.google.a.b.a.a.a> channels = channelsResponse.items;
                // An empty item list means no channel matched (55); a matched channel without an
                // uploads playlist gives 56.
                if (channels != null && !channels.isEmpty()) {
                    String uploadPlaylistId = channels.get(0).contentDetails.relatedPlaylists.uploads;
                    if (uploadPlaylistId != null && !uploadPlaylistId.equals("")) {
                        // Only playlistId and key go into this URI, so loadPlaylistVideos falls
                        // back to its own defaults for part and fields.
                        channelUploadsUri = "https://www.googleapis.com/youtube/v3/playlistItems?" + "&" + "playlistId=" + uploadPlaylistId + "&" + "key=" + apiKey;
                        // 2. Query the uploads playlist of the found channel to get videos.
                        Uri uploadsUri = Uri.parse(channelUploadsUri);
                        if (uploadsUri != null) {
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
        } catch (com.google.a.a.a.a.b e) {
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
     * Null strings are stored as "", so no column of the row is left null. Every row carries
     * channelId so the feed can be filtered per channel.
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
     * The message is always reset to the base string; the " (n)" suffix and errorCode are set only
     * for positive codes, so setError(0) drops the suffix but keeps the previous errorCode. Needs
     * a non-null context.
     */
    final void setError(int error) {
        errorMessage = context.getResources().getString(R.string.youtube_data_error);
        if (error > 0) {
            errorMessage += " (" + error + ")";
            errorCode = error;
        }
    }

    /**
     * The first error with a recognised reason decides the code; if none matches, 99 is used.
     */
    private void handleApiError(com.google.a.a.a.a.b serviceException) {
        String reason = null;
        int error = RESULT_ERROR_OTHER;

        Iterator<com.google.a.a.a.a.a.a_2> serviceExceptionErrors = serviceException.a.errors.iterator();
        while (serviceExceptionErrors.hasNext()) {
            com.google.a.a.a.a.a.a_2 curError = serviceExceptionErrors.next();
            reason = curError.reason != null ? curError.reason : "";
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
     * Prefers maxres, then high, then default; returns null when none is present, which
     * insertVideo stores as "".
     */
    private static String getThumbnailUrl(com.google.a.b.a.a.af thumbs) {
        String thumbnailUrl = null;
        if (thumbs != null) {
            com.google.a.b.a.a.ae thumb = thumbs.maxres;
            if (thumb == null) {
                thumb = thumbs.high;
            }
            if (thumb == null) {
                thumb = thumbs.default__;
            }
            if (thumb != null) {
                thumbnailUrl = thumb.url;
            }
        }
        return thumbnailUrl;
    }
}
