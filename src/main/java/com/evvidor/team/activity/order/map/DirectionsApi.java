/*
 * Static helpers for Google Directions data. fetchDirections POSTs an XML directions request
 * between two points and parses the response into a DOM Document; indexOfNode finds a node by
 * name; decodePolyline turns an encoded polyline string into LatLng points. The fetch is a
 * blocking network call, so on Android it has to run off the main thread.
 */
package com.evvidor.team.activity.order.map;

import com.google.android.gms.maps.model.LatLng;
import com.evvidor.team.AppConfig;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public final class DirectionsApi {

    public static Document fetchDirections(LatLng origin, LatLng destination, String mode) {
        // Stays null when any step fails, so callers must handle a null Document.
        Document doc = null;

        // Coordinates use Java's default double formatting, and mode is appended without URL
        // encoding.
        String url = AppConfig.googleBaseUrl + "/maps/api/directions/xml?"
                + "origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + destination.latitude + "," + destination.longitude + "&sensor=false&units=metric&mode=" + mode;

        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpContext httpContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(url);
            // Executed through Firebase Performance's wrapper so the request is recorded by
            // Performance Monitoring.
            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost, httpContext);

            InputStream in = response.getEntity().getContent();
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            // never resolve external entities from the response
            db.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });

            doc = db.parse(in);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return doc;
    }

    /**
     * Returns the position of the first node whose name matches exactly, or -1 when none does.
     */
    public static int indexOfNode(NodeList nodeList, String name) {
        for (int i = 0; i < nodeList.getLength(); ++i) {
            Node node = nodeList.item(i);
            if (node.getNodeName().equals(name)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Decodes a Google encoded polyline into its points.
     */
    public static ArrayList<LatLng> decodePolyline(String encoded) {
        ArrayList<LatLng> decoded = new ArrayList<>();

        int index = 0;
        int lat = 0;
        int lng = 0;

        // Each point is two varints of 5-bit chunks offset by 63, low chunk first, with 0x20
        // marking that another chunk follows; the low bit of the value is the sign, and each value
        // is a delta from the previous point in units of 1e-5 degrees. For example, '@' gives b =
        // 1, so result is 1, its low bit is set, and dlat = ~0 = -1, i.e. -0.00001 degrees.
        while (index < encoded.length()) {
            int shift = 0;
            int result = 0;
            int b;

            do {
                // A truncated string throws StringIndexOutOfBoundsException here.
                b = encoded.charAt(index++) - '?';
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);

            int dlat = (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            lat += dlat;
            shift = 0;
            result = 0;

            do {
                b = encoded.charAt(index++) - '?';
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);

            int dlng = (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            lng += dlng;

            // Running totals stay in integer units so rounding does not accumulate; only the
            // output is divided by 100000.
            decoded.add(new LatLng(lat / 100000d, lng / 100000d));
        }

        return decoded;
    }
}
