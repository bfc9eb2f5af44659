package com.ixvovo.ymtrevsapp;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The application the tests run (robolectric.properties): MyApplication, with Retrofit set up as
 * on a device. Retrofit picks its platform by the VM's name once, and only on Android hands
 * callbacks to the main thread; this host's VM is no Dalvik. Each test is a new process, as on a
 * device, so FileProvider forgets the roots it kept from an earlier test's data folder.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        super.onCreate();
    }
}
