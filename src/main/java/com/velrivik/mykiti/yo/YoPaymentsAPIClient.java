/*
 * Builds an XML deposit request for the Yo Payments API and sends it over HTTP. createDepositXml
 * places the stored credentials and the caller's amount, account and narrative into an AutoCreate
 * request, escaping each text value. executeYoPaymentsRequest POSTs that XML to the given URL,
 * parses the XML reply and copies six named elements into a YoPaymentsResponse. The caller builds
 * the XML first and passes it to the send step.
 */
package com.velrivik.mykiti.yo;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Client of the Yo Payments XML API: builds a deposit request and posts it.
 */
public class YoPaymentsAPIClient {
    private final String apiUsername;
    private final String apiPassword;

    public YoPaymentsAPIClient(String apiUsername, String apiPassword) {
        this.apiUsername = apiUsername;
        this.apiPassword = apiPassword;
    }

    /**
     * A deposit of amount from the mobile-money account, e.g. "256712345678", that waits for the
     * transaction's outcome.
     */
    public String createDepositXml(float amount, String account, String narrative) {
        // The amount goes through Float.toString into BigDecimal, so it prints the float's short
        // decimal form rather than its binary expansion. For example, 250000.0f becomes "250000"
        // after stripTrailingZeros and toPlainString, and 1.5f stays "1.5".
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<AutoCreate><Request>"
                + "<APIUsername>" + escape(apiUsername) + "</APIUsername>"
                + "<APIPassword>" + escape(apiPassword) + "</APIPassword>"
                + "<Method>acdepositfunds</Method>"
                + "<NonBlocking>FALSE</NonBlocking>"
                + "<Amount>" + new BigDecimal(Float.toString(amount)).stripTrailingZeros().toPlainString() + "</Amount>"
                + "<Account>" + escape(account) + "</Account>"
                + "<Narrative>" + escape(narrative) + "</Narrative>"
                + "</Request></AutoCreate>";
    }

    /**
     * Posts the request to url and reads the answer; throws when the server can't be reached or
     * answers with an HTTP error.
     */
    public YoPaymentsResponse executeYoPaymentsRequest(String xml, String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml");
            OutputStream out = connection.getOutputStream();
            out.write(xml.getBytes("UTF-8"));
            out.close();
            // HttpURLConnection.getInputStream throws IOException on an HTTP error status, which
            // is how an error answer reaches the caller as an exception.
            InputStream in = connection.getInputStream();
            Document answer = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            return new YoPaymentsResponse(text(answer, "Status"), text(answer, "StatusCode"), text(answer, "StatusMessage"),
                    text(answer, "TransactionStatus"), text(answer, "TransactionReference"), text(answer, "ErrorMessage"));
        } finally {
            // disconnect runs whether the request and parse succeed or throw.
            connection.disconnect();
        }
    }

    /**
     * Returns the text of the first element with this tag anywhere in the reply, or null when the
     * reply has no such element.
     */
    private static String text(Document document, String tag) {
        NodeList nodes = document.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }

    /**
     * & is replaced first so the ampersands of entities added by the later replacements are not
     * escaped twice. For example, "O'Neil & <Sons>" becomes "O&apos;Neil &amp; &lt;Sons&gt;".
     */
    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
