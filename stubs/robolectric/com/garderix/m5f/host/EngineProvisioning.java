package com.garderix.m5f.host;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.garderix.m5f.Common.Library.CSfoneLibrary;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.EProvisioningDocumentType;
import com.garderix.m5f.Common.Library.Swig.EProvisioningError;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Part of the native engine stand-in: the engine's HTTP provisioning (the MPS client). A request
 * goes out as an HTTP GET to the URL given, with the request parameters (already URL-encoded by
 * the app) as query parameters and the ETag as If-None-Match; inline credentials of the URL go
 * out as basic authentication. A 200 answer is a provisioning document,
 *   wap-provisioningdoc / characteristic type="VERS" | "TOKEN" | "MSG" | "ACCOUNT" / parm name value,
 * whose version, token and message fill the response parameters; the ACCOUNT parms (named as the
 * CSFoneAccountSettings properties, e.g. Username, Password, Presence) are applied to the active
 * account, the SETTINGS parms (CSFoneSettings properties) to the engine's settings, each typed as
 * its setter takes it.
 * A 200 answer without a body asks for a one-time passcode (the server sent the user one): the
 * engine signals eHTTP_PROVISIONING_SEIZE_OTP (the app then signs in with the passcode typed).
 * A 304 answer applies nothing; any other answer or an unreachable host is a failure. Each other
 * outcome reaches the app as the engine's eHTTP_PROVISIONING_RESPONSE or _FAILURE signal.
 */
final class EngineProvisioning
{
    private EngineProvisioning()
    {
    }

    /** The URL with "user:password@" put in front of its host, unless the user is empty. */
    static String InlineCredentials(String strUser, String strPassword, String strUrl)
    {
        int nHost = strUrl.indexOf("//");
        if (strUser.isEmpty() || nHost < 0)
            return strUrl;
        return strUrl.substring(0, nHost + 2) + strUser + ":" + strPassword + "@" + strUrl.substring(nHost + 2);
    }

    static void SendRequest(long request, String strUrl)
    {
        int eDocument = Int(EngineStandIn.Prop(request, "DocumentType"));
        HttpURLConnection connection = null;
        try
        {
            URI uri = new URI(strUrl);
            StringBuilder query = new StringBuilder("doc=").append(EProvisioningDocumentType.swigToEnum(eDocument).name());
            String[][] params = { { "vers", "Version" }, { "token", "Token" }, { "msisdn", "MsIsdn" }, { "password", "Password" },
                                  { "client_name", "ClientAppName" }, { "client_version", "ClientAppVersion" }, { "terminal_id", "TerminalId" },
                                  { "terminal_model", "TerminalModel" }, { "terminal_os", "TerminalOS" },
                                  { "terminal_sw_version", "TerminalSwVersion" }, { "locale", "Locale" } };
            for (String[] p : params)
            {
                Object value = EngineStandIn.Prop(request, p[1]);
                if (value != null)
                    query.append('&').append(p[0]).append('=').append(value);
            }
            URI target = new URI(uri.getScheme(), null, uri.getHost(), uri.getPort(), uri.getPath(), null, null);
            connection = (HttpURLConnection) new java.net.URL(target + "?" + query).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (uri.getRawUserInfo() != null && uri.getRawUserInfo().contains(":"))
                connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(uri.getRawUserInfo().getBytes(StandardCharsets.UTF_8)));
            Object strETag = EngineStandIn.Prop(request, "ETag");
            if (strETag != null && !strETag.toString().isEmpty())
                connection.setRequestProperty("If-None-Match", strETag.toString());
            int nCode = connection.getResponseCode();
            ShadowSFoneEngineJNI.NetworkTrace("Http", "GET " + target + "?" + query.toString().replaceFirst("&password=[^&]*", "&password=***") + " -> " + nCode + " " + connection.getResponseMessage());
            if (nCode == HttpURLConnection.HTTP_OK)
            {
                byte[] body;
                try (InputStream in = connection.getInputStream())
                {
                    body = in.readAllBytes();
                }
                if (body.length == 0)
                    ShadowSFoneEngineJNI.Signal(CSFoneClientManager.ESignalID.eHTTP_PROVISIONING_SEIZE_OTP);
                else
                    Respond(eDocument, connection.getHeaderField("ETag"), body);
            }
            else if (nCode == HttpURLConnection.HTTP_NOT_MODIFIED)
                Signal(CSFoneClientManager.ESignalID.eHTTP_PROVISIONING_RESPONSE, false, "pstResponseParams", Response(eDocument, String.valueOf(strETag)));
            else
                Fail(eDocument, (nCode == 401 || nCode == 403) ? EProvisioningError.ePROVISIONING_ERROR_USER_FORBIDDEN : EProvisioningError.ePROVISIONING_ERROR_UNKNOWN, nCode);
        }
        catch (IOException | java.net.URISyntaxException | IllegalArgumentException e)
        {
            ShadowSFoneEngineJNI.NetworkTrace("Http", "GET " + strUrl.replaceFirst("//[^/@]*@", "//") + " -> " + e);
            Fail(eDocument, EProvisioningError.ePROVISIONING_ERROR_HOST_UNREACHABLE, 0);
        }
        finally
        {
            if (connection != null)
                connection.disconnect();
        }
    }

    private static void Respond(int eDocument, String strETag, byte[] body)
    {
        Map<String, Map<String, String>> doc = new LinkedHashMap<>();
        try
        {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
            NodeList characteristics = root.getElementsByTagName("characteristic");
            for (int i = 0; i < characteristics.getLength(); ++i)
            {
                Element c = (Element) characteristics.item(i);
                Map<String, String> parms = new LinkedHashMap<>();
                NodeList list = c.getElementsByTagName("parm");
                for (int j = 0; j < list.getLength(); ++j)
                    parms.put(((Element) list.item(j)).getAttribute("name"), ((Element) list.item(j)).getAttribute("value"));
                doc.put(c.getAttribute("type"), parms);
            }
        }
        catch (Exception e)
        {
            Fail(eDocument, EProvisioningError.ePROVISIONING_ERROR_XML_INVALID, HttpURLConnection.HTTP_OK);
            return;
        }
        long response = Response(eDocument, strETag);
        long settings = EngineStandIn.Create("SProvisioningResponseRcsSettingsParams");
        EngineStandIn.SetProp(settings, "Version", Integer.parseInt(Parm(doc, "VERS", "version", "0")));
        EngineStandIn.SetProp(settings, "Token", Parm(doc, "TOKEN", "token", ""));
        EngineStandIn.SetProp(settings, "Title", Parm(doc, "MSG", "title", ""));
        EngineStandIn.SetProp(settings, "Message", Parm(doc, "MSG", "message", ""));
        EngineStandIn.SetProp(response, "RcsSettingParams", settings);

        Map<String, String> account = doc.get("ACCOUNT");
        long active = ShadowSFoneEngineJNI.CSFoneSettings_GetActiveAccount(EngineStandIn.Instance("CSFoneSettings"), null);
        if (account != null && active != 0)
            Apply(active, CSFoneAccountSettings.class, account);
        if (doc.containsKey("SETTINGS"))
            Apply(EngineStandIn.Instance("CSFoneSettings"), CSFoneSettings.class, doc.get("SETTINGS"));
        Signal(CSFoneClientManager.ESignalID.eHTTP_PROVISIONING_RESPONSE, account != null && active != 0, "pstResponseParams", response);
    }

    /**
     * Each parm becomes the property of its name, with the type of its setter's value (Set or
     * Enable P, P or PEnabled), else of its getter's (Get P, Is P, or CanP itself): a boolean is "1" or "true", an enum its
     * name or value, a CString its text.
     */
    private static void Apply(long h, Class<?> proxy, Map<String, String> parms)
    {
        for (Map.Entry<String, String> parm : parms.entrySet())
        {
            String strName = parm.getKey();
            Class<?> type = String.class;
            for (java.lang.reflect.Method method : proxy.getMethods())
            {
                String strMethod = method.getName().replaceFirst("^(Set|Enable|Get|Is)", "").replaceFirst("Enabled$", "");
                // A CanX getter names its property in full.
                if (!strMethod.equals(strName) || method.getName().equals(strMethod) && !strName.startsWith("Can"))
                    continue;
                if (method.getParameterCount() == 1 && method.getReturnType() == void.class)
                {
                    type = method.getParameterTypes()[0];
                    break;
                }
                if (method.getParameterCount() == 0 && method.getReturnType() != void.class)
                    type = method.getReturnType();
            }
            EngineStandIn.SetProp(h, strName, Typed(type, parm.getValue()));
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object Typed(Class<?> type, String strValue)
    {
        if (type == boolean.class)
            return strValue.equals("1") || strValue.equalsIgnoreCase("true");
        if (type == int.class)
            return Integer.valueOf(strValue);
        if (type == long.class)
            return Long.valueOf(strValue);
        if (type.isEnum())
        {
            if (strValue.matches("-?[0-9]+"))
                return Integer.valueOf(strValue);
            try
            {
                return type.getMethod("swigValue").invoke(Enum.valueOf((Class<? extends Enum>) type, strValue));
            }
            catch (ReflectiveOperationException e)
            {
                throw new IllegalArgumentException(e);
            }
        }
        return strValue;
    }

    private static String Parm(Map<String, Map<String, String>> doc, String strType, String strName, String strDefault)
    {
        Map<String, String> parms = doc.get(strType);
        return (parms != null && parms.containsKey(strName) ? parms.get(strName) : strDefault);
    }

    private static long Response(int eDocument, String strETag)
    {
        long response = EngineStandIn.Create("SProvisioningResponseParams");
        EngineStandIn.SetProp(response, "DocumentType", eDocument);
        EngineStandIn.SetProp(response, "ETag", strETag == null ? "" : strETag);
        return response;
    }

    private static void Fail(int eDocument, EProvisioningError eError, int nCode)
    {
        long failure = EngineStandIn.Create("SProvisioningFailureParams");
        EngineStandIn.SetProp(failure, "DocumentType", eDocument);
        EngineStandIn.SetProp(failure, "ErrorType", eError.swigValue());
        EngineStandIn.SetProp(failure, "ErrorCode", nCode);
        EngineStandIn.SetProp(failure, "Title", "");
        EngineStandIn.SetProp(failure, "Message", "");
        Signal(CSFoneClientManager.ESignalID.eHTTP_PROVISIONING_FAILURE, false, "pstFailureParams", failure);
    }

    /** Posts the signal with its bundle to CSfoneLibrary.CallBack, on the main looper as it would arrive. */
    private static void Signal(final CSFoneClientManager.ESignalID eSignal, boolean bApplySettings, String strKey, long params)
    {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("bApplySettings", bApplySettings);
        bundle.putLong(strKey, params);
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                CSfoneLibrary.CallBack(eSignal.swigValue(), bundle);
            }
        });
    }

    private static int Int(Object value)
    {
        return (value instanceof Number ? ((Number) value).intValue() : 0);
    }
}
