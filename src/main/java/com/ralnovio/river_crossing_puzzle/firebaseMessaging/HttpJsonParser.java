/*
 * Sends a form-encoded HTTP request and parses the reply as one JSON object. The map is joined
 * into key=value pairs and then sent as the POST body, or appended to the URL for GET. The
 * response lines are concatenated and handed to JSONObject. The connection, the request parameters
 * and the response text are kept in fields of the instance.
 */
package com.ralnovio.river_crossing_puzzle.firebaseMessaging;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpJsonParser {
    HttpURLConnection connection;
    DataOutputStream outputStream;
    URL url;
    StringBuilder params;
    String encoding = "UTF-8";
    StringBuilder result = new StringBuilder();
    String body;
    JSONObject json = null;

    /**
     * Only values are URL-encoded, not keys, and pair order follows HashMap iteration. For example
     * {a: "1 2"} gives "a=1+2".
     */
    public JSONObject makeHttpRequest(String url, String method, HashMap<String, String> data) {
        params = new StringBuilder();
        int i = 0;
        for (String key : data.keySet()) {
            try {
                // Puts "&" before every pair except the first.
                if (i != 0) {
                    params.append("&");
                }
                params.append(key).append("=").append(URLEncoder.encode(data.get(key), encoding));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                System.out.println("UnsupportedEncodingException...." + e.getMessage());
            }
            i++;
        }

        // Compares the method exactly, so only "POST" and "GET" open a connection.
        if (method.equals("POST")) {
            try {
                URL url1 = new URL(url);
                this.url = url1;
                connection = (HttpURLConnection) url1.openConnection();
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Accept-Charset", encoding);
                // POST gets a 10 s read timeout and a 15 s connect timeout; the GET branch sets
                // only the connect timeout.
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(15000);
                connection.connect();

                body = params.toString();
                outputStream = new DataOutputStream(connection.getOutputStream());
                // writeBytes keeps the low byte of each char, which is enough because URLEncoder
                // output is ASCII.
                outputStream.writeBytes(body);
                outputStream.flush();
                outputStream.close();


            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (method.equals("GET")) {
            if (params.length() != 0) {
                url += "?" + params.toString();
            }
            try {
                URL url1 = new URL(url);
                this.url = url1;
                connection = (HttpURLConnection) url1.openConnection();
                connection.setDoOutput(false);
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Accept-Charset", encoding);
                connection.setConnectTimeout(15000);
                connection.connect();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(connection.getInputStream());

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream));
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined without their line breaks, which JSON parsing does not need.
                result.append(line);
            }
            Log.d("JSON Parser", "result: " + result.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }

        connection.disconnect();

        try {
            // When parsing fails, the error is only logged and json keeps its earlier value, which
            // is null on a new instance.
            json = new JSONObject(result.toString());
        } catch (JSONException e) {
            Log.e("JSON Parser", "Error parsing data " + e.toString());
        }

        return json;
    }
}
