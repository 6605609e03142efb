/*
 * Stand-in for the host's WebView provider, which Robolectric lacks: there the framework's
 * ServiceWorkerController.getInstance() throws. This Robolectric shadow, registered for every
 * test in robolectric.properties, hands out one controller that keeps the client set on it.
 */
package com.normevan.app.stubs;

import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ServiceWorkerController.class)
public class ShadowServiceWorkerController {
    private static final Controller CONTROLLER = new Controller();

    @Implementation
    public static ServiceWorkerController getInstance() {
        return CONTROLLER;
    }

    public static class Controller extends ServiceWorkerController {
        public ServiceWorkerClient client;

        @Override
        public ServiceWorkerWebSettings getServiceWorkerWebSettings() {
            // Throws here, where the framework's controller returns the service workers' web
            // settings.
            throw new UnsupportedOperationException("not called by the app");
        }

        @Override
        public void setServiceWorkerClient(ServiceWorkerClient client) {
            this.client = client;
        }
    }
}
