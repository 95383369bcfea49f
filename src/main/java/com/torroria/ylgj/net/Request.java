/*
 * Wraps one HTTP request made through the Apache HttpClient. The constructor stores the URL, the
 * parameter string and the method. hasResponse sends the request, GET with the parameters appended
 * to the URL and anything else as a POST with a JSON body, and reports whether a response came
 * back. extractResponse then reads that response body as UTF-8 text. All instances share one
 * lazily built client from MyHttpClient. Call extractResponse only after hasResponse returned
 * true; otherwise reading the null response throws, the exception is caught, and an empty string
 * is returned.
 */
package com.torroria.ylgj.net;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class Request {
    private static final String CHARSET = "utf-8";
    private static final String CONTENT_TYPE = "application/json";
    private String mURL;
    private int mrequestMethod;
    private String mRequestParams;
    private HttpPost mhttpPost = null;
    private HttpGet mhttpGet = null;
    private HttpResponse mhttpResponse = null;

    /**
     * 当请求携带String型数据时使用
     *
     * @param requestParams
     */
    public Request(String requestURL, String requestParams, int requestMethod) {
        mURL = requestURL;
        mrequestMethod = requestMethod;
        mRequestParams = requestParams;
    }

    private void doGet() {
        try {
            // The URL and parameters are joined directly with no separator inserted, so any "?"
            // must already be in one of them.
            mhttpGet = new HttpGet(mURL + mRequestParams);
            mhttpResponse = MyHttpClient.getHttpClient().execute(mhttpGet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doPost() {
        try {
            mhttpPost = new HttpPost(mURL);
            HttpParams params = mhttpPost.getParams();
            // These are set as request parameters on the HttpPost, not as headers; the body's
            // content type comes from the entity below.
            params.setParameter("charset", CHARSET);
            params.setParameter("contenttype", CONTENT_TYPE);
            mhttpPost.setParams(params);
            // The parameter string becomes the whole UTF-8 body, labelled application/json.
            StringEntity entity = new StringEntity(mRequestParams, "UTF-8");
            entity.setContentType(CONTENT_TYPE);
            mhttpPost.setEntity(entity);
            mhttpResponse = MyHttpClient.getHttpClient().execute(mhttpPost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasResponse() {
        // Cleared first so a failed call cannot report a response left over from an earlier call;
        // every call sends the request again.
        mhttpResponse = null;
        // Any value other than Method.GET, including POST (0), takes the POST path.
        if (mrequestMethod == Method.GET) {
            doGet();
        } else {
            doPost();
        }
        if (mhttpResponse != null) {
            return true;
        } else {
            System.err.println("HttpResponse null pointer, please check request params and body data.");
            return false;
        }
    }

    public String extractResponse() {
        StringBuilder result = new StringBuilder("");

        try {
            // Lines are appended without separators, so line breaks in the body are dropped.
            BufferedReader reader = new BufferedReader(new InputStreamReader(mhttpResponse.getEntity().getContent(), "utf-8"));
            String line = "";
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    private static class MyHttpClient {
        private static HttpClient mhttpClient;

        /**
         * Synchronized so that concurrent first calls build only one client; later calls find it
         * set and change nothing.
         */
        private static synchronized void initHttpClient() {
            HttpParams httpParams = null;
            if (mhttpClient == null || mhttpClient.equals(null)) {
                httpParams = new BasicHttpParams();
                HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
                HttpProtocolParams.setContentCharset(httpParams, CHARSET);
                HttpProtocolParams.setHttpElementCharset(httpParams, CHARSET);
                HttpProtocolParams.setUseExpectContinue(httpParams, true);
                // Waits up to 1000 ms for a pooled connection, 2000 ms to connect and 4000 ms
                // between reads.
                ConnManagerParams.setTimeout(httpParams, 1000);
                HttpConnectionParams.setConnectionTimeout(httpParams, 2000);
                HttpConnectionParams.setSoTimeout(httpParams, 4000);
                SchemeRegistry schReg = new SchemeRegistry();
                schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
                // The thread-safe manager lets several threads use the shared client at once.
                ClientConnectionManager conMgr = new ThreadSafeClientConnManager(httpParams, schReg);
                mhttpClient = new DefaultHttpClient(conMgr, httpParams);
            }

        }


        public static HttpClient getHttpClient() {
            initHttpClient();
            return mhttpClient;
        }
    }

    /**
     * GET is 1 and POST is 0; hasResponse compares against GET only.
     */
    public static final class Method {
        public static int GET = 1;
        public static int POST = 0;
    }
}
