package com.google.a.b.a;

import com.google.a.a.b.a.e;
import com.google.a.a.b.q;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.YouTubeRequest;
import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.ChannelListResponse;
import com.google.api.services.youtube.model.PageInfo;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.Thumbnail;
import com.google.api.services.youtube.model.ThumbnailDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * Stand-in: the YouTube Data API client under the names YouTubeConnector uses (builder a; channels b,
 * playlist items c and search d, each with its list request a). It hands every call on to the served
 * client library (com.google.api.services.youtube.YouTube) and copies the answers into the models of
 * com.google.a.b.a.a. The system property youtube.api.rootUrl sets the API's root URL; without it the
 * real service is called.
 */
public class a_2 {
    public static final String ROOT_URL_PROPERTY = "youtube.api.rootUrl";

    private final YouTube youtube;

    public a_2(a builder) {
        youtube = builder.builder.build();
    }

    /** The client's builder: transport, JSON factory, request initializer; h names the application. */
    public static class a {
        private final YouTube.Builder builder;

        public a(e transport, com.google.a.a.c.a.a jsonFactory, q initializer) {
            builder = new YouTube.Builder(transport.transport, jsonFactory, initializer);
            builder.setRootUrl(System.getProperty(ROOT_URL_PROPERTY, YouTube.DEFAULT_ROOT_URL));
        }

        public a h(String applicationName) {
            builder.setApplicationName(applicationName);
            return this;
        }
    }

    /** A list request: b sets the API key, a the fields asked; the subclasses' c executes it. */
    abstract static class ListRequest<T extends YouTubeRequest<R>, R> {
        final T list;

        ListRequest(T list) {
            this.list = list;
        }

        public void b(String key) {
            list.setKey(key);
        }

        public void a(String fields) {
            list.setFields(fields);
        }

        R execute(T request) throws IOException {
            try {
                return request.execute();
            } catch (GoogleJsonResponseException e) {
                throw new com.google.a.a.a.a.b(e);
            }
        }
    }

    /** channels.list */
    public class b {
        public b.a a(String part) throws IOException {
            return new a(youtube.channels().list(Arrays.asList(part.split(","))));
        }

        public class a extends ListRequest<YouTube.Channels.List, ChannelListResponse> {
            public String forUsername;
            public String id;

            a(YouTube.Channels.List list) {
                super(list);
            }

            public com.google.a.b.a.a.h c() throws IOException {
                ChannelListResponse answer = execute(list.setForUsername(forUsername)
                        .setId(id == null ? null : Arrays.asList(id.split(","))));
                com.google.a.b.a.a.h response = new com.google.a.b.a.a.h();
                response.items = map(answer.getItems(), a_2::channel);
                return response;
            }
        }
    }

    /** playlistItems.list */
    public class c {
        public c.a a(String part) throws IOException {
            return new a(youtube.playlistItems().list(Arrays.asList(part.split(","))));
        }

        public class a extends ListRequest<YouTube.PlaylistItems.List, PlaylistItemListResponse> {
            public String playlistId;
            public String pageToken;
            public Long maxResults;

            a(YouTube.PlaylistItems.List list) {
                super(list);
            }

            public com.google.a.b.a.a.x c() throws IOException {
                PlaylistItemListResponse answer = execute(list.setPlaylistId(playlistId)
                        .setPageToken(pageToken).setMaxResults(maxResults));
                com.google.a.b.a.a.x response = new com.google.a.b.a.a.x();
                response.items = map(answer.getItems(), a_2::playlistItem);
                response.nextPageToken = answer.getNextPageToken();
                response.pageInfo = pageInfo(answer.getPageInfo());
                return response;
            }
        }
    }

    /** search.list */
    public class d {
        public d.a a(String part) throws IOException {
            return new a(youtube.search().list(Arrays.asList(part.split(","))));
        }

        public class a extends ListRequest<YouTube.Search.List, SearchListResponse> {
            public String q;
            public String type;
            public String pageToken;
            public Long maxResults;

            a(YouTube.Search.List list) {
                super(list);
            }

            public com.google.a.b.a.a.ab c() throws IOException {
                SearchListResponse answer = execute(list.setQ(q).setPageToken(pageToken).setMaxResults(maxResults)
                        .setType(type == null ? null : Arrays.asList(type.split(","))));
                com.google.a.b.a.a.ab response = new com.google.a.b.a.a.ab();
                response.items = map(answer.getItems(), a_2::searchResult);
                response.nextPageToken = answer.getNextPageToken();
                response.pageInfo = pageInfo(answer.getPageInfo());
                return response;
            }
        }
    }

    private static <S, T> List<T> map(List<S> from, Function<S, T> copy) {
        if (from == null) {
            return null;
        }
        List<T> to = new ArrayList<>();
        for (S item : from) {
            to.add(copy.apply(item));
        }
        return to;
    }

    private static com.google.a.b.a.a.a channel(Channel from) {
        com.google.a.b.a.a.a to = new com.google.a.b.a.a.a();
        if (from.getContentDetails() != null) {
            to.contentDetails = new com.google.a.b.a.a.b();
            if (from.getContentDetails().getRelatedPlaylists() != null) {
                to.contentDetails.relatedPlaylists = new com.google.a.b.a.a.c();
                to.contentDetails.relatedPlaylists.uploads = from.getContentDetails().getRelatedPlaylists().getUploads();
            }
        }
        return to;
    }

    private static com.google.a.b.a.a.v playlistItem(PlaylistItem from) {
        com.google.a.b.a.a.v to = new com.google.a.b.a.a.v();
        if (from.getSnippet() != null) {
            to.snippet = new com.google.a.b.a.a.w();
            to.snippet.title = from.getSnippet().getTitle();
            to.snippet.description = from.getSnippet().getDescription();
            to.snippet.publishedAt = date(from.getSnippet().getPublishedAt());
            to.snippet.thumbnails = thumbnails(from.getSnippet().getThumbnails());
            to.snippet.resourceId = resourceId(from.getSnippet().getResourceId());
        }
        return to;
    }

    private static com.google.a.b.a.a.ac searchResult(SearchResult from) {
        com.google.a.b.a.a.ac to = new com.google.a.b.a.a.ac();
        to.id = resourceId(from.getId());
        if (from.getSnippet() != null) {
            to.snippet = new com.google.a.b.a.a.ad();
            to.snippet.title = from.getSnippet().getTitle();
            to.snippet.description = from.getSnippet().getDescription();
            to.snippet.publishedAt = date(from.getSnippet().getPublishedAt());
            to.snippet.thumbnails = thumbnails(from.getSnippet().getThumbnails());
        }
        return to;
    }

    private static com.google.a.b.a.a.u pageInfo(PageInfo from) {
        if (from == null) {
            return null;
        }
        com.google.a.b.a.a.u to = new com.google.a.b.a.a.u();
        to.totalResults = from.getTotalResults();
        to.resultsPerPage = from.getResultsPerPage();
        return to;
    }

    private static com.google.a.b.a.a.y resourceId(ResourceId from) {
        if (from == null) {
            return null;
        }
        com.google.a.b.a.a.y to = new com.google.a.b.a.a.y();
        to.videoId = from.getVideoId();
        return to;
    }

    private static com.google.a.a.f.k date(DateTime from) {
        return from == null ? null : new com.google.a.a.f.k(from);
    }

    private static com.google.a.b.a.a.af thumbnails(ThumbnailDetails from) {
        if (from == null) {
            return null;
        }
        com.google.a.b.a.a.af to = new com.google.a.b.a.a.af();
        to.maxres = thumbnail(from.getMaxres());
        to.high = thumbnail(from.getHigh());
        to.default__ = thumbnail(from.getDefault());
        return to;
    }

    private static com.google.a.b.a.a.ae thumbnail(Thumbnail from) {
        if (from == null) {
            return null;
        }
        com.google.a.b.a.a.ae to = new com.google.a.b.a.a.ae();
        to.url = from.getUrl();
        return to;
    }
}
