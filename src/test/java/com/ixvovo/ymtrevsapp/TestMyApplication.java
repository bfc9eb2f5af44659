package com.ixvovo.ymtrevsapp;

/**
 * The application the tests run (robolectric.properties): MyApplication, with Retrofit set up as
 * on a device. Retrofit picks its platform by the VM's name once, and only on Android hands
 * callbacks to the main thread; this host's VM is no Dalvik.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        super.onCreate();
    }
}
