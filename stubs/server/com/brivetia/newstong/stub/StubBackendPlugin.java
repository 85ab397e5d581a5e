// Stands in for the app's backend servers in every Robolectric test: starts the stand-in server
// (StubBackend with BackendRoutes) before the application is created and stops it after the test
// (when the next test sets up, or when the JVM exits). Registered in
// src/test/resources/META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
package com.brivetia.newstong.stub;

import java.io.IOException;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public class StubBackendPlugin implements TestEnvironmentLifecyclePlugin {

    /** The app's https servers (config/Urls and the adapters): the certificate names them. */
    static final String[] HOSTS = {
        "*.mediaportal.example", "*.chainservice.example", "*.service.example", "*.onelogin.example",
        "*.member-service.example", "*.menu-service.example", "*.menu-icons.example",
        "*.walletservice.example", "*.coinwallet.example",
        "api.example", "*.login.example", "*.account.example", "*.sample-server.example",
        "*.sample-service.example"
    };

    /** The current test's server; one per sandbox class loader. */
    private static StubBackend backend;

    @Override
    public void onSetupApplicationState() {
        try {
            if (backend == null) {
                Runtime.getRuntime().addShutdownHook(new Thread(StubBackendPlugin::stop));
            }
            stop(); // the previous test's
            backend = StubBackend.start(BackendRoutes::handle, HOSTS);
        } catch (Exception e) {
            throw new IllegalStateException("the stand-in server did not start", e);
        }
    }

    private static synchronized void stop() {
        if (backend != null) {
            try {
                backend.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
