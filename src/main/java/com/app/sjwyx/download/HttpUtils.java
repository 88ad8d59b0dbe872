/*
 * Asks a server for a resource's size with a HEAD request, so no body is downloaded; connect and
 * read each time out after 10 seconds.
 */
package com.app.sjwyx.download;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

  public static long getRemoteContentLength(String url)
          throws IOException {
    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
    conn.setConnectTimeout(10000);
    conn.setReadTimeout(10000);
    conn.setRequestMethod("HEAD");
    // HttpURLConnection.getContentLength gives -1 when the length header is missing or not
    // parseable as an int.
    long contentLength = conn.getContentLength();
    conn.disconnect();
    return contentLength;
  }
}
