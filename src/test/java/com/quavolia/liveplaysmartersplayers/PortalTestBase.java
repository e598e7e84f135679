package com.quavolia.liveplaysmartersplayers;

import android.content.Context;
import android.os.Looper;

import com.quavolia.liveplaysmartersplayers.datebase.UserInfoSharePreferenceHandler;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the portal stand-in once per JVM and offers the waits that Retrofit's callbacks need. */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTestBase {
    static final String SERVER = "http://iptv-portal.example:8000/";

    @BeforeClass
    public static void startPortal() throws Exception {
        synchronized (System.class) {
            if (System.getProperty("portal.started") == null) {
                PortalServer.start(8000);
                System.setProperty("portal.started", "yes");
            }
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The account as a login with the stand-in's Active user leaves it. */
    protected static void loggedIn(String user, String password) {
        UserInfoSharePreferenceHandler.setServerUrl(SERVER, context());
        UserInfoSharePreferenceHandler.setUsername(user, context());
        UserInfoSharePreferenceHandler.setPassword(password, context());
    }

    /** Runs the main looper until the condition holds, as callbacks arrive from other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A callback of the given interface that records each call as "method" plus its first argument. */
    @SuppressWarnings("unchecked")
    protected static <T> T recorder(Class<T> type, List<Object[]> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            synchronized (calls) {
                calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
            }
            return null;
        });
    }

    protected static Object await(List<Object[]> calls, String method) {
        waitUntil(() -> find(calls, method) != null);
        return find(calls, method)[1];
    }

    private static Object[] find(List<Object[]> calls, String method) {
        synchronized (calls) {
            for (Object[] call : new ArrayList<>(calls)) {
                if (call[0].equals(method)) {
                    return call;
                }
            }
        }
        return null;
    }
}
