/*
 * Sends an HTTPS GET and returns its status code and body. The constructor keeps the base URL and
 * query map and starts an empty header map for callers to fill before execute. execute builds the
 * URL with buildUrl, opens a connection with 10-second timeouts, adds the headers, reads the whole
 * body as UTF-8 and wraps it with the status in an HttpResponse. The stream and connection are
 * closed in finally.
 */
package app.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {

  public final String url;
  public final Map<String, String> params;
  /**
   * Keys and values are cast to String in execute, so an entry of any other type fails there with
   * ClassCastException.
   */
  public final HashMap headers;

  public HttpGetRequest(String url, HashMap params) {
    this.url = url;
    this.params = params;
    this.headers = new HashMap();
  }

  public static String buildUrl(String url, Map<String, String> query)
      throws UnsupportedEncodingException {
    StringBuilder queryBuilder = new StringBuilder();
    Iterator<Map.Entry<String, String>> entries = query.entrySet().iterator();
    Map.Entry<String, String> entry = entries.next();
    queryBuilder.append(entry.getKey());
    queryBuilder.append("=");
    queryBuilder.append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");

    while (entries.hasNext()) {
      entry = entries.next();
      queryBuilder.append("&");
      queryBuilder.append(entry.getKey());
      queryBuilder.append("=");
      queryBuilder.append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
    }

    String queryString = queryBuilder.toString();
    if (queryString.isEmpty()) {
      return url;
    } else {
      return url.contains("?") ? url + (!url.endsWith("&") ? "&".concat(queryString) : queryString)
          : url + "?" + queryString;
    }
  }

  public final HttpResponse execute() throws IOException {
    InputStream in = null;
    HttpsURLConnection conn = null;

    try {
      String requestUrl = buildUrl(this.url, params);
      String logMessage = "GET Request URL: " + requestUrl;
      if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
        Log.v("FirebaseCrashlytics", logMessage, null);
      }
      // The cast needs an https URL; a plain http URL yields another connection type and throws
      // ClassCastException here.
      conn = (HttpsURLConnection) new URL(requestUrl).openConnection();
      conn.setReadTimeout(10000);
      conn.setConnectTimeout(10000);
      conn.setRequestMethod("GET");
      Iterator headerIterator = this.headers.entrySet()
          .iterator();

      while (headerIterator.hasNext()) {
        Map.Entry header = (Map.Entry) headerIterator.next();
        conn.addRequestProperty((String) header.getKey(), (String) header.getValue());
      }

      conn.connect();
      int responseCode = conn.getResponseCode();
      in = conn.getInputStream();
      String responseBody = null;
      if (in != null) {
        Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder body = new StringBuilder();
        int read;
        while ((read = reader.read(buffer)) != -1) {
          body.append(buffer, 0, read);
        }
        responseBody = body.toString();
      }

      HttpResponse response = new HttpResponse(responseBody, responseCode);
      return response;
    } finally {
      if (in != null) {
        in.close();
      }

      if (conn != null) {
        conn.disconnect();
      }
    }
  }
}
