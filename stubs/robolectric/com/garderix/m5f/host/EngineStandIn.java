package com.garderix.m5f.host;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the native engine (the SIP, media and messaging library that SFoneEngineJNI
 * binds to), which is not available on the JVM. It is plain and in memory: every native object
 * is an Obj behind a handle, and a native call is computed from its name and its arguments:
 * - new_X gives a fresh handle, delete_X drops it, X_Instance() gives one singleton per X,
 *   X_SWIGUpcast(h) returns h, X_director_connect records the Java object behind a handle;
 * - SetP/EnableP/P_set store a value under the property P (with any leading arguments as keys),
 *   GetP/IsP/IsPEnabled/P_get read it back (or fill an out argument with it); a getter whose
 *   name adds a unit (GetPS, GetPMs) reads what SetP stored; P may start with a digit
 *   (Enable3GKeepAlive, Is3GKeepAliveEnabled); the setters and getters named with other verbs
 *   are mapped onto these by a table (ALIASES: PresenceUseVoipCredentials stores what
 *   IsPresenceUsingVoipCredentials reads);
 * - a Set/Enable that changes a value marks the object modified (IsSettingsModified);
 * - CString holds its text, CVector and CVList hold their items, CMap holds its pairs.
 * The natives that act on the engine's state (accounts, calls, chats) are the @Implementation
 * methods of ShadowSFoneEngineJNI; EngineNatives routes every other native here.
 */
public final class EngineStandIn
{
    private static final String SWIG = "com.garderix.m5f.Common.Library.Swig.";
    private static final Pattern OVERLOAD = Pattern.compile("__SWIG_\\d+$");
    /** Set by any change of a setting of an object: what IsSettingsModified reads. */
    static final String MODIFIED = "SettingsModified";
    private static final Pattern ACCESSOR = Pattern.compile("^(Get|Set|Is|Enable|Has|Can)(?=[A-Z0-9]|$)(.*)$");
    /** The unit a getter's name may add to its setter's: GetUdpWiFiKeepAliveIntervalS for SetUdpWiFiKeepAliveInterval. */
    private static final Pattern UNIT = Pattern.compile("(?<=[a-z0-9])(S|Ms)$");
    /** Natives whose names pair by other verbs, each with the accessor it stands for. */
    private static final Map<String, String> ALIASES = Map.of(
        "CSFoneAccountSettings_PresenceUseVoipCredentials", "SetPresenceUsingVoipCredentials",
        "CSFoneAccountSettings_PresenceXcapUseVoipCredentials", "SetPresenceXcapUsingVoipCredentials",
        "CSFoneAccountSettings_SetFileTransfer", "SetFileTransferSupported",
        "CSFoneAccountSettings_DoesProxyUseSendThroughDomain", "IsProxySendThroughDomain",
        "CSFoneAccountSettings_ShouldReuseTcpConnection", "IsReuseTcpConnection",
        "CSFoneAccountSettings_ForceSipScheme", "SetSipSchemeForced",
        "CSFoneAccountSettings_AddTransportTcpToContact", "SetTransportTcpAddedToContact",
        "CCallActivity_SetCamera", "SetFrontCamera");

    /** One native object. */
    public static final class Obj
    {
        public final String type;
        public final Map<String, Object> props = new LinkedHashMap<>();
        public final List<Object> items = new ArrayList<>();
        public String text = "";
        public Object director;

        Obj(String type)
        {
            this.type = type;
        }
    }

    /** A native object argument: its handle and its proxy class. */
    static final class Ref
    {
        final long handle;
        final Class<?> cls;

        Ref(long handle, Class<?> cls)
        {
            this.handle = handle;
            this.cls = cls;
        }
    }

    private static final Map<Long, Obj> ms_objects = new HashMap<>();
    private static final Map<String, Long> ms_singletons = new HashMap<>();
    private static final Map<String, Object> ms_statics = new HashMap<>();
    private static final Map<String, Class<?>> ms_returnTypes = new HashMap<>();
    private static long ms_nextHandle = 0x1000;

    private EngineStandIn()
    {
    }

    // ****************************
    // Objects and handles
    // ****************************
    public static synchronized long Create(String type)
    {
        long h = ms_nextHandle;
        ms_nextHandle += 8;
        ms_objects.put(h, new Obj(type));
        return h;
    }

    /** The object behind a handle, or null for 0 or a dropped handle. */
    public static synchronized Obj Get(long h)
    {
        return ms_objects.get(h);
    }

    public static synchronized void Drop(long h)
    {
        if (!ms_singletons.containsValue(h))
            ms_objects.remove(h);
    }

    public static synchronized long Instance(String type)
    {
        Long h = ms_singletons.get(type);
        if (h == null)
        {
            h = Create(type);
            ms_singletons.put(type, h);
        }
        return h;
    }

    public static long NewString(String text)
    {
        long h = Create("CString");
        Get(h).text = (text == null ? "" : text);
        return h;
    }

    /** The text of a CString handle; "" for 0. */
    public static String Text(long h)
    {
        Obj o = Get(h);
        return (o == null ? "" : o.text);
    }

    /** A copy of an object (C++ value semantics); 0 stays 0. */
    public static long Copy(long h)
    {
        Obj src = Get(h);
        if (src == null)
            return 0;
        long c = Create(src.type);
        Obj dst = Get(c);
        dst.text = src.text;
        dst.director = src.director;
        dst.props.putAll(src.props);
        dst.items.addAll(src.items);
        return c;
    }

    /** The Java object that director_connect recorded for a handle, or null. */
    public static Object Director(long h)
    {
        Obj o = Get(h);
        return (o == null ? null : o.director);
    }

    public static Object Prop(long h, String key)
    {
        Obj o = Get(h);
        return (o == null ? null : o.props.get(key));
    }

    public static void SetProp(long h, String key, Object value)
    {
        Obj o = Get(h);
        if (o != null)
            o.props.put(key, value);
    }

    // ****************************
    // Generic native call
    // ****************************
    /**
     * Runs the native 'name' called with 'args' (declared as 'types') and returns its result as
     * the wrapper of 'ret' (never null for a primitive).
     */
    public static synchronized Object Call(String name, Class<?>[] types, Class<?> ret, Object[] args)
    {
        Object result = Dispatch(name, types, ret, args);
        return Convert(result, ret, ReturnType(name, types));
    }

    private static Object Dispatch(String name, Class<?>[] types, Class<?> ret, Object[] args)
    {
        String plain = OVERLOAD.matcher(name).replaceAll("");
        if (plain.startsWith("new_"))
            return New(plain.substring(4), types, args);
        if (plain.startsWith("delete_"))
        {
            Drop((Long) args[0]);
            return null;
        }
        if (plain.equals("swig_module_init"))
            return null;
        if (plain.endsWith("_director_connect"))
        {
            Obj o = Get((Long) args[1]);
            if (o != null)
                o.director = args[0];
            return null;
        }
        if (plain.endsWith("_change_ownership"))
            return null;
        if (plain.endsWith("_SWIGUpcast") || plain.endsWith("_SWIGSmartPtrUpcast"))
            return args[0];
        if (plain.endsWith("_ReleaseInstance"))
            return null;
        if (plain.endsWith("_Instance") && args.length == 0)
            return Instance(plain.substring(0, plain.length() - "_Instance".length()));

        // Instance method: (self handle, self proxy, arguments...); else static.
        long self = 0;
        String method;
        int first = 0;
        if (types.length >= 2 && types[0] == long.class && IsProxy(types[1])
            && plain.startsWith(NativeName(types[1]) + "_"))
        {
            self = (Long) args[0];
            method = plain.substring(NativeName(types[1]).length() + 1);
            first = 2;
        }
        else
        {
            int cut = plain.lastIndexOf('_');
            method = plain.substring(cut + 1);
        }
        List<Object> vals = Values(types, args, first);
        Obj obj = Get(self);

        // Fields: X_field_set / X_field_get.
        if (method.endsWith("_set") || method.endsWith("_get") || (first == 0 && (plain.endsWith("_set") || plain.endsWith("_get"))))
        {
            String key = (first == 0 ? plain : method).replaceAll("_(set|get)$", "");
            Map<String, Object> store = (obj != null ? obj.props : ms_statics);
            if (plain.endsWith("_set"))
            {
                store.put(key, Store(vals.get(vals.size() - 1)));
                return null;
            }
            return Read(store, key, ret, name, types);
        }
        if (obj == null && self != 0)
            return null;
        if (obj != null && (obj.type.startsWith("CVector") || obj.type.startsWith("CVList")))
            return Vector(obj, method, ret, vals);
        if (obj != null && obj.type.startsWith("CMap"))
            return MapCall(obj, method, vals);
        if (obj != null && method.equals("CopyFrom") && !vals.isEmpty() && vals.get(0) instanceof Ref)
        {
            Fill(self, Copy(((Ref) vals.get(0)).handle));
            return null;
        }
        if (obj != null && obj.type.equals("CString"))
        {
            if (method.equals("CStrByteArray"))
                return obj.text.getBytes(Charset.defaultCharset());
            if (method.equals("IsEmpty"))
                return obj.text.isEmpty();
        }
        return Accessor(obj, method, ret, vals, name, types);
    }

    private static Object New(String type, Class<?>[] types, Object[] args)
    {
        if (type.equals("CString") && args.length >= 1 && args[0] instanceof byte[])
        {
            byte[] b = (byte[]) args[0];
            int len = (args.length > 1 ? (int) Math.min(b.length, ((Number) args[1]).longValue()) : b.length);
            return NewString(new String(b, 0, len, Charset.defaultCharset()));
        }
        List<Object> vals = Values(types, args, 0);
        // A copy constructor copies its source.
        if (vals.size() == 1 && vals.get(0) instanceof Ref)
        {
            long c = Copy(((Ref) vals.get(0)).handle);
            if (c != 0)
                return c;
        }
        long h = Create(type);
        if (type.equals("CBlob") && args.length >= 1 && args[0] instanceof byte[])
            Get(h).props.put("Blob", args[0]);
        return h;
    }

    /** Set/Enable store, Get/Is read back; other calls (actions) are accepted. */
    private static Object Accessor(Obj obj, String method, Class<?> ret, List<Object> vals, String name, Class<?>[] types)
    {
        Map<String, Object> store = (obj != null ? obj.props : ms_statics);
        String prefix = "";
        String owner = name.substring(0, name.length() - method.length());
        method = ALIASES.getOrDefault(OVERLOAD.matcher(name).replaceAll(""), method);
        String prop = method;
        Matcher m = ACCESSOR.matcher(method);
        if (m.matches())
        {
            prefix = m.group(1);
            prop = m.group(2);
            if ((prefix.equals("Is") || prefix.equals("Set") || prefix.equals("Get")) && prop.endsWith("Enabled"))
                prop = prop.substring(0, prop.length() - "Enabled".length());
            // CanX reads what SetCanX stored.
            if (prefix.equals("Can"))
                prop = method;
            if (obj == null)
                prop = owner + prop;
        }
        if (prefix.equals("Set") || prefix.equals("Enable"))
        {
            StoreSetting(obj, Key(prop, vals, vals.size() - 1), Store(vals.isEmpty() ? Boolean.TRUE : vals.get(vals.size() - 1)));
            return null;
        }
        if (prefix.isEmpty())
            return (ret == boolean.class ? Boolean.FALSE : null);

        // A void getter fills its last argument.
        if (ret == void.class && !vals.isEmpty() && vals.get(vals.size() - 1) instanceof Ref)
        {
            Fill(((Ref) vals.get(vals.size() - 1)).handle, store.get(Key(prop, vals, vals.size() - 1)));
            return null;
        }
        String key = Key(prop, vals, vals.size());
        Matcher unit = UNIT.matcher(prop);
        if (!store.containsKey(key) && unit.find() && store.containsKey(Key(prop.substring(0, unit.start()), vals, vals.size())))
            key = Key(prop.substring(0, unit.start()), vals, vals.size());
        return Read(store, key, ret, name, types);
    }

    /** Stores a setting of an object (of the statics for null), marking the object modified when it changes. */
    static void StoreSetting(Obj obj, String key, Object value)
    {
        Map<String, Object> store = (obj != null ? obj.props : ms_statics);
        if (obj != null && IsChange(store.get(key), value))
            obj.props.put(MODIFIED, true);
        store.put(key, value);
    }

    /** Whether storing 'value' over 'old' changes a setting; never set counts as the type's default. */
    static boolean IsChange(Object old, Object value)
    {
        if (old == null)
            return !("".equals(value) || Boolean.FALSE.equals(value) || (value instanceof Number && ((Number) value).longValue() == 0));
        return !old.equals(value);
    }

    private static Object Read(Map<String, Object> store, String key, Class<?> ret, String name, Class<?>[] types)
    {
        Object value = store.get(key);
        if (value == null && ret == long.class)
        {
            // A reference to a member object that was never set: a blank object of the returned
            // proxy type, kept so that the next read returns the same object.
            Class<?> proxy = ReturnType(name, types);
            if (proxy != null && IsProxy(proxy) && !proxy.isEnum())
            {
                long h = Create(NativeName(proxy));
                if (!proxy.getSimpleName().equals("CString"))
                    store.put(key, h);
                return h;
            }
        }
        return value;
    }

    private static String Key(String prop, List<Object> vals, int count)
    {
        if (count <= 0)
            return prop;
        StringBuilder sb = new StringBuilder(prop).append('[');
        for (int i = 0; i < count; ++i)
        {
            Object v = vals.get(i);
            sb.append(i == 0 ? "" : ",").append(v instanceof Ref ? Text(((Ref) v).handle) : String.valueOf(v));
        }
        return sb.append(']').toString();
    }

    /** A stored value: a CString's text, a vector's items, another object's handle, or the value. */
    private static Object Store(Object value)
    {
        if (!(value instanceof Ref))
            return value;
        Ref r = (Ref) value;
        Obj o = Get(r.handle);
        if (o == null)
            return null;
        if (o.type.equals("CString"))
            return o.text;
        if (o.type.startsWith("CVector") || o.type.startsWith("CVList"))
            return new ArrayList<>(o.items);
        return Copy(r.handle);
    }

    /** Copies a stored value into an out argument. */
    private static void Fill(long h, Object value)
    {
        Obj o = Get(h);
        if (o == null || value == null)
            return;
        if (value instanceof String)
            o.text = (String) value;
        else if (value instanceof List)
        {
            o.items.clear();
            o.items.addAll((List<?>) value);
        }
        else if (value instanceof Long && Get((Long) value) != null)
        {
            Obj src = Get((Long) value);
            o.text = src.text;
            o.props.putAll(src.props);
            o.items.addAll(src.items);
        }
    }

    // ****************************
    // Containers
    // ****************************
    private static Object Vector(Obj obj, String method, Class<?> ret, List<Object> vals)
    {
        boolean pointers = obj.type.contains("Ptr");
        switch (method)
        {
            case "GetSize":
                return (long) obj.items.size();
            case "IsEmpty":
                return obj.items.isEmpty();
            case "GetAt":
            {
                int i = ((Number) vals.get(0)).intValue();
                return (i >= 0 && i < obj.items.size() ? obj.items.get(i) : null);
            }
            case "Append":
                obj.items.add(Element(vals.get(0), pointers));
                return 0;
            case "Insert":
            {
                int i = Math.min(((Number) vals.get(0)).intValue(), obj.items.size());
                long count = ((Number) vals.get(1)).longValue();
                for (long n = 0; n < count; ++n)
                    obj.items.add(i, Element(vals.get(2), pointers));
                return 0;
            }
            case "Erase":
            {
                int i = ((Number) vals.get(0)).intValue();
                if (i >= 0 && i < obj.items.size())
                    obj.items.remove(i);
                return null;
            }
            case "EraseAll":
                obj.items.clear();
                return null;
            case "CopyFrom":
            {
                Obj src = Get(((Ref) vals.get(0)).handle);
                obj.items.clear();
                if (src != null)
                    for (Object e : src.items)
                        obj.items.add(pointers || !(e instanceof Long) ? e : (Object) Copy((Long) e));
                return null;
            }
            default:
                return null;
        }
    }

    private static Object Element(Object v, boolean pointers)
    {
        if (v instanceof Ref)
            return (pointers ? ((Ref) v).handle : Copy(((Ref) v).handle));
        return v;
    }

    private static Object MapCall(Obj obj, String method, List<Object> vals)
    {
        Object k = (vals.isEmpty() ? null : Store(vals.get(0)));
        switch (method)
        {
            case "Insert":
                obj.props.put(String.valueOf(k), Element(vals.get(1), false));
                return 0;
            case "FindPtr":
                return obj.props.get(String.valueOf(k));
            case "EraseElement":
                obj.props.remove(String.valueOf(k));
                return null;
            case "GetSize":
                return (long) obj.props.size();
            default:
                return null;
        }
    }

    // ****************************
    // Arguments and results
    // ****************************
    static boolean IsProxy(Class<?> c)
    {
        return !c.isPrimitive() && c.getName().startsWith(SWIG);
    }

    /** The name a proxy class has in native names: CSFoneAccountSettings_SCodecDescriptor. */
    static String NativeName(Class<?> c)
    {
        return c.getName().substring(SWIG.length()).replace('$', '_');
    }

    /** Arguments from 'first' on, each (handle, proxy) pair folded into one Ref. */
    private static List<Object> Values(Class<?>[] types, Object[] args, int first)
    {
        List<Object> vals = new ArrayList<>();
        for (int i = first; i < args.length; ++i)
        {
            if (types[i] == long.class && i + 1 < args.length && IsProxy(types[i + 1]) && !types[i + 1].isEnum())
            {
                vals.add(new Ref((Long) args[i], types[i + 1]));
                ++i;
            }
            else
                vals.add(args[i]);
        }
        return vals;
    }

    /** The return type of the proxy method that calls the native 'name', or null. */
    private static Class<?> ReturnType(String name, Class<?>[] types)
    {
        if (ms_returnTypes.containsKey(name))
            return ms_returnTypes.get(name);
        Class<?> found = null;
        try
        {
            String plain = OVERLOAD.matcher(name).replaceAll("");
            Class<?> owner = null;
            String method = null;
            if (types.length >= 2 && types[0] == long.class && IsProxy(types[1]) && plain.startsWith(NativeName(types[1]) + "_"))
            {
                owner = types[1];
                method = plain.substring(NativeName(types[1]).length() + 1);
            }
            else if (plain.lastIndexOf('_') > 0)
            {
                owner = Class.forName(SWIG + plain.substring(0, plain.lastIndexOf('_')), false, EngineStandIn.class.getClassLoader());
                method = plain.substring(plain.lastIndexOf('_') + 1);
            }
            if (owner != null)
            {
                String field = method.replaceAll("_get$", "");
                for (Method m : owner.getMethods())
                {
                    if (m.getReturnType() != void.class
                        && (m.getName().equals(method) || m.getName().equalsIgnoreCase("get" + field) || m.getName().equals(field)))
                    {
                        found = m.getReturnType();
                        break;
                    }
                }
            }
        }
        catch (ClassNotFoundException | LinkageError e)
        {
            found = null;
        }
        ms_returnTypes.put(name, found);
        return found;
    }

    /** 'value' as the wrapper of 'ret'; a CString text becomes a new CString, items a new vector. */
    static Object Convert(Object value, Class<?> ret, Class<?> proxy)
    {
        if (ret == void.class)
            return null;
        if (ret == long.class)
        {
            if (value instanceof String)
                return NewString((String) value);
            if (value instanceof List)
            {
                long h = Create(proxy != null && IsProxy(proxy) ? NativeName(proxy) : "CVector");
                Get(h).items.addAll((List<?>) value);
                return h;
            }
            if (value instanceof Number)
                return ((Number) value).longValue();
            if (value instanceof Boolean)
                return ((Boolean) value) ? 1L : 0L;
            return 0L;
        }
        if (ret == int.class || ret == short.class || ret == byte.class || ret == char.class)
        {
            int i;
            if (value instanceof Number)
                i = ((Number) value).intValue();
            else if (value instanceof Boolean)
                i = ((Boolean) value) ? 1 : 0;
            else
                i = EnumDefault(proxy);
            if (ret == short.class)
                return (short) i;
            if (ret == byte.class)
                return (byte) i;
            if (ret == char.class)
                return (char) i;
            return i;
        }
        if (ret == boolean.class)
        {
            if (value instanceof Boolean)
                return value;
            if (value instanceof Number)
                return ((Number) value).longValue() != 0;
            return Boolean.FALSE;
        }
        if (ret == double.class || ret == float.class)
        {
            double d = (value instanceof Number ? ((Number) value).doubleValue() : 0.0);
            return (ret == float.class ? (Object) (float) d : (Object) d);
        }
        if (ret == String.class)
            return (value == null ? "" : String.valueOf(value));
        if (ret == byte[].class)
        {
            if (value instanceof byte[])
                return value;
            return (value == null ? new byte[0] : String.valueOf(value).getBytes(Charset.defaultCharset()));
        }
        if (ret == BigInteger.class)
            return (value instanceof Number ? BigInteger.valueOf(((Number) value).longValue()) : BigInteger.ZERO);
        return (ret.isInstance(value) ? value : null);
    }

    /** For an enum-returning getter never set: the constant valued 0, else the first constant. */
    private static int EnumDefault(Class<?> proxy)
    {
        if (proxy == null || !proxy.isEnum() || proxy.getEnumConstants().length == 0)
            return 0;
        try
        {
            Method swigValue = proxy.getMethod("swigValue");
            int firstValue = (Integer) swigValue.invoke(proxy.getEnumConstants()[0]);
            for (Object c : proxy.getEnumConstants())
                if ((Integer) swigValue.invoke(c) == 0)
                    return 0;
            return firstValue;
        }
        catch (ReflectiveOperationException e)
        {
            return 0;
        }
    }
}
