/*
 * Stand-in for the Yo Payments API, a billing service that is not rebuilt here: an HTTP endpoint
 * on loopback (JDK only) that reads the posted deposit request and answers in the API's XML
 * shape. It answers unpaid (TransactionStatus FAILED) unless a test's own call to setPaying(true)
 * has set it to pay; nothing else can.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

public class PaymentServer {
    private final HttpServer server;
    private volatile boolean paying;
    private volatile Document lastRequest;

    /**
     * Starts serving at once, on a free port.
     */
    public PaymentServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ybs/task.php", this::answer);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ybs/task.php";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * For tests only: whether deposits are paid from now on.
     */
    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    /**
     * The text of a tag, e.g. "Amount", in the last request posted, or null.
     */
    public String lastRequest(String tag) {
        Document request = lastRequest;
        return request == null || request.getElementsByTagName(tag).getLength() == 0
                ? null : request.getElementsByTagName(tag).item(0).getTextContent();
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            lastRequest = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(exchange.getRequestBody());
        } catch (Exception e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        String result = paying
                ? "<Status>OK</Status><StatusCode>0</StatusCode><TransactionStatus>SUCCEEDED</TransactionStatus>"
                        + "<TransactionReference>" + UUID.randomUUID() + "</TransactionReference>"
                : "<Status>ERROR</Status><StatusCode>-1</StatusCode><TransactionStatus>FAILED</TransactionStatus>"
                        + "<ErrorMessage>" + escape("Account " + lastRequest("Account") + " did not pay "
                        + lastRequest("Amount")) + "</ErrorMessage>";
        byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><AutoCreate><Response>" + result
                + "</Response></AutoCreate>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;");
    }
}
