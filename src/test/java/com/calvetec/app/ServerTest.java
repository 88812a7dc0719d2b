/*
 * Starts one API replacement per test class on a free port (0 asks for any), points the app at its
 * base URL through the system property that ApiConstants.configure reads, and stops it after the
 * class.
 */
package com.calvetec.app;

import apiserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import xd.ApiConstants;

/** A test class that runs the app against its own API replacement, started on a free loopback port. */
public abstract class ServerTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        ApiConstants.configure();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
