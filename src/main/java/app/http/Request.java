/*
 * Builds a request with final fields through the nested Builder. The builder collects a URL, a
 * method that starts as GET, and headers. build() checks the URL before the constructor copies
 * those values and turns the header builder into Headers. A request built without a tag uses
 * itself as its tag.
 */
package app.http;

/**
 * An HTTP request with a URL, a method, headers and an optional tag.
 */
public final class Request {
    public final HttpUrl url;
    public final String method;
    public final Headers headers;
    public final Object tag;

    public Request(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = builder.headersBuilder.build();
        // Without an explicit tag the request is its own tag.
        this.tag = builder.tag != null ? builder.tag : this;
    }

    public Headers headers() {
        return headers;
    }

    public HttpUrl url() {
        return url;
    }

    /**
     * The tag is printed as null when the request is its own tag, because printing the tag would
     * then call this toString again and recurse without end.
     */
    @Override public String toString() {
        return "Request{method="
                + method
                + ", url="
                + url
                + ", tag="
                + (tag != this ? tag : null)
                + '}';
    }


    public static class Builder {
        public HttpUrl url;
        public String method;
        public Headers.HeadersBuilder headersBuilder;
        public RequestBody body;
        public Object tag;

        public Builder() {
            this.method = "GET";
            this.headersBuilder = new Headers.HeadersBuilder();
        }

        public Builder addHeader(String key, String value){
            headersBuilder.add(key, value);
            return this;
        }

        /**
         * An IllegalStateException is thrown when no URL was set. url() already rejects null, so
         * this only trips when the public url field was never assigned or was cleared directly.
         */
        public Request build() {
            if (url == null) throw new IllegalStateException("url == null");
            return new Request(this);
        }

        public Builder url(HttpUrl url) {
            if (url == null) throw new IllegalArgumentException("url == null");
            this.url = url;
            return this;
        }
    }

}
