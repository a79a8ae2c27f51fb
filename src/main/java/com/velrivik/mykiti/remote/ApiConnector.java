package com.velrivik.mykiti.remote;

import android.util.Log;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the bus server for the buses of a route. Its address is the system property
 * "mykiti.bus.url".
 */
public class ApiConnector {

    /**
     * Returns the server's JSON array, empty when no bus runs on the route, or null when the
     * server can't be reached or answers an error.
     */
    public JSONArray GetAllBuses(String origin, String destination, String date) {
        try {
            URL url = new URL(System.getProperty("mykiti.bus.url", "http://127.0.0.1:8080") + "/buses?origin="
                    + URLEncoder.encode(origin, "UTF-8") + "&destination=" + URLEncoder.encode(destination, "UTF-8")
                    + "&date=" + URLEncoder.encode(date, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return new JSONArray(body.toString("UTF-8"));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.i("TESTEXTERNAL", "GetAllBuses: " + e.getMessage());
            return null;
        }
    }
}
