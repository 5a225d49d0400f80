package com.garderix.m5f.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A stand-in for the provisioning server (MPS) that the sign-in asks, a server that can't be had:
 * a plain HTTP server on 127.0.0.1, reached through the app's alternate server setting (Host).
 * It knows the users given to Start; for a known user with the right password it answers a
 * provisioning document made from the request (next version, a token and the account's
 * Username, Password and DisplayName, its RegistrarAddress: the server's own host unless
 * Provision gives another, and the parms given with Provision), else 403.
 * A user given to Passcode signs in by a one-time passcode: the user's password is answered
 * with a 200 without body (the passcode is the user's to give next), the passcode with the
 * document, anything else with 403.
 */
public final class ProvisioningServer
{
    private static HttpServer ms_server;
    private static final Map<String, String> ms_users = new HashMap<>();
    private static final Map<String, String> ms_passcodes = new HashMap<>();
    /** The query of each request the server got, decoded: name -> value. */
    public static final List<Map<String, String>> ms_requests = new ArrayList<>();
    /** Further parms of the document, by characteristic type: name -> value (Provision). */
    private static final Map<String, Map<String, String>> ms_parms = new LinkedHashMap<>();

    private ProvisioningServer()
    {
    }

    /** Starts the server knowing one user (stopping any earlier one). */
    public static void Start(String strUser, String strPassword) throws IOException
    {
        StopServer();
        ms_users.put(strUser, strPassword);
        ms_server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ms_server.createContext("/", ProvisioningServer::Handle);
        ms_server.start();
    }

    /** Has the known user 'strUser' sign in by the one-time passcode 'strPasscode', until the server stops. */
    public static void Passcode(String strUser, String strPasscode)
    {
        ms_passcodes.put(strUser, strPasscode);
    }

    /** Has the documents carry the parm 'strName' = 'strValue' in the characteristic 'strType' (ACCOUNT, SETTINGS), until Stop. */
    public static void Provision(String strType, String strName, String strValue)
    {
        ms_parms.computeIfAbsent(strType, k -> new LinkedHashMap<>()).put(strName, strValue);
    }

    public static void Stop()
    {
        StopServer();
        ms_parms.clear();
    }

    private static void StopServer()
    {
        if (ms_server != null)
            ms_server.stop(0);
        ms_server = null;
        ms_users.clear();
        ms_passcodes.clear();
        ms_requests.clear();
    }

    /** The host the alternate server screen is given: the server's. */
    public static String Host()
    {
        return "127.0.0.1:" + ms_server.getAddress().getPort();
    }

    private static String Parms(String strType)
    {
        StringBuilder parms = new StringBuilder();
        for (Map.Entry<String, String> parm : ms_parms.getOrDefault(strType, Map.of()).entrySet())
            parms.append("<parm name=\"").append(parm.getKey()).append("\" value=\"").append(parm.getValue()).append("\"/>");
        return parms.toString();
    }

    private static void Handle(HttpExchange exchange) throws IOException
    {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : (raw == null ? "" : raw).split("&"))
        {
            int eq = pair.indexOf('=');
            if (eq > 0)
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        ms_requests.add(query);
        String strUser = query.getOrDefault("msisdn", "");
        String strPassword = ms_users.get(strUser);
        String strPasscode = ms_passcodes.get(strUser);
        String strGiven = query.get("password");
        if (strPassword != null && strPasscode != null && strPassword.equals(strGiven))
        {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        if (strPassword == null || !(strPasscode != null ? strPasscode : strPassword).equals(strGiven))
        {
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
            return;
        }
        int nVersion = Integer.parseInt(query.getOrDefault("vers", "0")) + 1;
        String strDoc = "<?xml version=\"1.0\"?><wap-provisioningdoc version=\"1.1\">"
            + "<characteristic type=\"VERS\"><parm name=\"version\" value=\"" + nVersion + "\"/></characteristic>"
            + "<characteristic type=\"TOKEN\"><parm name=\"token\" value=\"" + Integer.toHexString((strUser + nVersion).hashCode()) + "\"/></characteristic>"
            + "<characteristic type=\"ACCOUNT\"><parm name=\"Username\" value=\"" + strUser + "\"/>"
            + "<parm name=\"Password\" value=\"" + strPassword + "\"/><parm name=\"DisplayName\" value=\"" + strUser + "\"/>"
            + (ms_parms.getOrDefault("ACCOUNT", Map.of()).containsKey("RegistrarAddress") ? ""
               : "<parm name=\"RegistrarAddress\" value=\"" + ms_server.getAddress().getAddress().getHostAddress() + "\"/>")
            + Parms("ACCOUNT") + "</characteristic>";
        for (String strType : ms_parms.keySet())
            if (!strType.equals("ACCOUNT"))
                strDoc += "<characteristic type=\"" + strType + "\">" + Parms(strType) + "</characteristic>";
        strDoc += "</wap-provisioningdoc>";
        byte[] body = strDoc.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("ETag", "\"v" + nVersion + "\"");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(body);
        }
    }
}
