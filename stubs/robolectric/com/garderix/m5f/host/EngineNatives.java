package com.garderix.m5f.host;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.pluginapi.MethodHandleDecorator;

/**
 * Part of the native engine stand-in: a Robolectric plugin (listed in
 * META-INF/services/org.robolectric.pluginapi.MethodHandleDecorator) that sends each native of
 * SFoneEngineJNI which has no @Implementation in ShadowSFoneEngineJNI to EngineStandIn.Call, so
 * that it computes its result from its name and arguments instead of returning 0, false or null.
 * EngineStandIn is taken from the loader of SFoneEngineJNI, the sandbox's.
 */
public class EngineNatives implements MethodHandleDecorator
{
    private static final String JNI = "com.garderix.m5f.Common.Library.Swig.SFoneEngineJNI";

    @Override
    public MethodHandle decorate(Class<?> definingClass, String name, MethodType type, boolean isStatic, MethodHandle handle)
    {
        // A shadow method, or a Java method of the class (the SwigDirector_ callbacks), stays.
        if (handle != null || !isStatic || !definingClass.getName().equals(JNI) || !IsNative(definingClass, name))
            return null;
        try
        {
            Class<?> engine = Class.forName(EngineNatives.class.getPackage().getName() + ".EngineStandIn", true, definingClass.getClassLoader());
            MethodHandle call = MethodHandles.publicLookup().findStatic(engine, "Call",
                MethodType.methodType(Object.class, String.class, Class[].class, Class.class, Object[].class));
            MethodHandle h = MethodHandles.insertArguments(call, 0, name, type.parameterArray(), type.returnType());
            return h.asCollector(Object[].class, type.parameterCount()).asType(type);
        }
        catch (ReflectiveOperationException e)
        {
            throw new LinkageError("engine stand-in unavailable for " + name, e);
        }
    }

    /** Robolectric keeps each instrumented native as a $$robo$$<name>$nativeBinding method. */
    private static final ClassValue<Set<String>> ms_natives = new ClassValue<Set<String>>()
    {
        @Override
        protected Set<String> computeValue(Class<?> cls)
        {
            Set<String> names = new HashSet<>();
            for (Method m : cls.getDeclaredMethods())
                if (m.getName().startsWith("$$robo$$") && m.getName().endsWith("$nativeBinding"))
                    names.add(m.getName().substring(m.getName().lastIndexOf('$', m.getName().length() - "$nativeBinding".length() - 1) + 1,
                                                    m.getName().length() - "$nativeBinding".length()));
            return names;
        }
    };

    private static boolean IsNative(Class<?> cls, String name)
    {
        return ms_natives.get(cls).contains(name);
    }
}
