/*
 * Two static helpers share one rule. rewrite maps URLs in the fixed backend range onto the
 * configured backend. sameOrigin applies that mapping to the app's URL before comparing host and
 * scheme with a page's URL, so a page served from the configured backend matches an app URL
 * written with the fixed address.
 */
package com.cn.obbedex.http;

import android.net.Uri;

import java.net.URI;

/**
 * Where requests to the app's backend leave the process. The code names the backend by fixed
 * addresses in 203.0.113.0/24; rewrite() swaps scheme, host and port of such a URL for the address
 * in the system property "obbedex.backend" (default http://127.0.0.1:8081). Path and query are
 * kept (under /h5/<port> for a port other than the API's 81), and every other URL is returned
 * unchanged. Callers keep comparing the original URL.
 */
public class BackendAddress {

    public static final String PROPERTY = "obbedex.backend";
    public static final String DEFAULT_BACKEND = "http://127.0.0.1:8081";

    public static String rewrite(String url) {
        if (url == null) {
            return null;
        }
        URI uri;
        try {
            // A URL that URI cannot parse, such as one containing spaces, is returned unchanged
            // rather than failing here.
            uri = URI.create(url);
        } catch (IllegalArgumentException e) {
            return url;
        }
        String host = uri.getHost();
        // getHost is null for URLs without an authority, and those pass through unchanged; only
        // hosts starting with the fixed prefix are rewritten.
        if (host == null || !host.startsWith("203.0.113.")) {
            return url;
        }
        // Read on every call, so setting the property at run time takes effect on the next
        // request. A trailing slash is trimmed so that backend plus path never doubles it.
        String backend = System.getProperty(PROPERTY, DEFAULT_BACKEND);
        if (backend.endsWith("/")) {
            backend = backend.substring(0, backend.length() - 1);
        }
        String rawPath = uri.getRawPath() == null ? "" : uri.getRawPath();
        // getPort is -1 when the URL names no port, so such URLs and port 81 keep their path
        // unprefixed; port 8080 with path /a/b.html gives backend + /h5/8080/a/b.html.
        if (uri.getPort() > 0 && uri.getPort() != 81) {
            // The H5 pages on the other ports keep their port as a path prefix.
            rawPath = "/h5/" + uri.getPort() + rawPath;
        }
        StringBuilder sb = new StringBuilder(backend).append(rawPath);
        if (uri.getRawQuery() != null) {
            sb.append('?').append(uri.getRawQuery());
        }
        if (uri.getRawFragment() != null) {
            sb.append('#').append(uri.getRawFragment());
        }
        return sb.toString();
    }

    /** Whether a page is on the scheme and host that the app's URL is loaded from. */
    public static boolean sameOrigin(String url, String page) {
        if (page == null || url == null) {
            return false;
        }
        // Ports are not compared, and only url is rewritten, so page must already carry the
        // backend's real host and scheme.
        Uri trusted = Uri.parse(rewrite(url));
        Uri current = Uri.parse(page);
        return trusted.getHost() != null && trusted.getHost().equalsIgnoreCase(current.getHost())
                && trusted.getScheme() != null && trusted.getScheme().equalsIgnoreCase(current.getScheme());
    }
}
