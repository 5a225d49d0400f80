package com.garderix.m5f.host;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs each test in a sandbox of its own, as Android runs the app in a new process: the app's
 * static singletons, caches and threads of one test never reach the next.
 */
public class FreshAppRunner extends RobolectricTestRunner
{
    private static final AtomicInteger ms_nextProcess = new AtomicInteger();

    public FreshAppRunner(Class<?> testClass) throws InitializationError
    {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method)
    {
        // A package of its own makes the configuration, and so the sandbox, new for this test.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedPackage("process" + ms_nextProcess.incrementAndGet())
                .build();
    }
}
