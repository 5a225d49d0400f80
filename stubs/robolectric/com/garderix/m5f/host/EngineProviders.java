package com.garderix.m5f.host;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.ESipTransport;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the native engine stand-in: the engine's preconfigured providers (CPreconfiguredProviders).
 * The app downloads the providers document and hands it over (UpdateProvidersDocument); the
 * engine keeps it in the local file that the object was made with (default path + local file
 * name) and reads it back from there (LoadProvidersDocument). The document is plain text of the
 * stand-in's own, one record a line, fields separated by '|'; blank lines and lines starting
 * with '#' are skipped:
 *   images|base URL of the flag and icon images
 *   country|name|flag image file
 *   provider|name|icon image file|home page URL|registrar host[:port]|proxy host[:port] or empty|UDP, TCP or TLS|configurable
 * A provider belongs to the last country above it; 'configurable' lists, separated by spaces,
 * what the user may change: registrar, authname, proxy. A new account filled from a provider
 * takes its name, registrar, proxy and transport.
 */
final class EngineProviders
{
    private static final String DOCUMENT = "document";
    private static final String FILE = "file";

    private EngineProviders()
    {
    }

    static long New(String strPath, String strFile)
    {
        long h = EngineStandIn.Create("CPreconfiguredProviders");
        EngineStandIn.SetProp(h, FILE, new File(strPath, strFile).getPath());
        EngineStandIn.SetProp(h, DOCUMENT, new ArrayList<String[]>());
        return h;
    }

    /** Keeps the document in the object's local file. */
    static void Update(long h, String strDocument)
    {
        try
        {
            Files.write(new File((String) EngineStandIn.Prop(h, FILE)).toPath(), strDocument.getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the local file's records (none when there is no file yet). */
    static void Load(long h)
    {
        List<String[]> records = new ArrayList<>();
        File file = new File((String) EngineStandIn.Prop(h, FILE));
        try
        {
            if (file.exists())
                for (String strLine : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
                    if (!strLine.trim().isEmpty() && !strLine.trim().startsWith("#"))
                        records.add(Arrays.copyOf(strLine.trim().split("\\|", -1), 8));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        EngineStandIn.SetProp(h, DOCUMENT, records);
    }

    @SuppressWarnings("unchecked")
    private static List<String[]> Records(long h)
    {
        return (List<String[]>) EngineStandIn.Prop(h, DOCUMENT);
    }

    /** The base URL of the images: the document's, else "". */
    static String ImagesUrl(long h)
    {
        for (String[] record : Records(h))
            if (record[0].equals("images"))
                return Field(record, 1);
        return "";
    }

    private static List<String[]> Countries(long h)
    {
        List<String[]> countries = new ArrayList<>();
        for (String[] record : Records(h))
            if (record[0].equals("country"))
                countries.add(record);
        return countries;
    }

    static long CountryCount(long h)
    {
        return Countries(h).size();
    }

    /** The country record at 'uCountry', or null. */
    static String[] Country(long h, long uCountry)
    {
        List<String[]> countries = Countries(h);
        return (uCountry >= 0 && uCountry < countries.size() ? countries.get((int) uCountry) : null);
    }

    private static List<String[]> Providers(long h, long uCountry)
    {
        List<String[]> providers = new ArrayList<>();
        long nCountry = -1;
        for (String[] record : Records(h))
        {
            if (record[0].equals("country"))
                ++nCountry;
            else if (record[0].equals("provider") && nCountry == uCountry)
                providers.add(record);
        }
        return providers;
    }

    static long ProviderCount(long h, long uCountry)
    {
        return Providers(h, uCountry).size();
    }

    /** The provider record at 'uProvider' of the country, or null. */
    static String[] Provider(long h, long uCountry, long uProvider)
    {
        List<String[]> providers = Providers(h, uCountry);
        return (uProvider >= 0 && uProvider < providers.size() ? providers.get((int) uProvider) : null);
    }

    static String Field(String[] record, int nField)
    {
        return (record == null || record[nField] == null ? "" : record[nField].trim());
    }

    static boolean IsConfigurable(String[] provider, String strWhat)
    {
        return Arrays.asList(Field(provider, 7).toLowerCase().split("\\s+")).contains(strWhat);
    }

    /** Fills the account from the provider: its name, registrar, proxy and transport; false when there is no such provider. */
    static boolean Fill(long h, long uCountry, long uProvider, long account)
    {
        String[] provider = Provider(h, uCountry, uProvider);
        if (provider == null || EngineStandIn.Get(account) == null)
            return false;
        CSFoneAccountSettings settings = new CSFoneAccountSettings(account, false);
        settings.SetAccountName(Field(provider, 1));
        String[] registrar = Field(provider, 4).split(":");
        settings.SetRegistrarAddress(registrar[0]);
        if (registrar.length > 1)
            settings.SetRegistrarPort(Integer.parseInt(registrar[1]));
        String[] proxy = Field(provider, 5).split(":");
        settings.EnableProxy(!proxy[0].isEmpty());
        settings.SetProxyAddress(proxy[0]);
        if (proxy.length > 1)
            settings.SetProxyPort(Integer.parseInt(proxy[1]));
        for (ESipTransport eTransport : ESipTransport.values())
            if (eTransport.name().equalsIgnoreCase("e" + Field(provider, 6)))
                settings.SetSipTransport(eTransport);
        return true;
    }
}
