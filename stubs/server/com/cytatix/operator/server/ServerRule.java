package com.cytatix.operator.server;

import org.junit.rules.ExternalResource;

/**
 * Server stand-in for tests: starts a fresh {@link OperatorServer} on loopback before the test (or
 * the class, as a ClassRule), points the app at it through operator.server.url, and stops it after.
 * A test sets a company paid only through {@link #server()}.setPaid.
 */
public final class ServerRule extends ExternalResource {
    private OperatorServer server;

    @Override
    protected void before() throws Throwable {
        server = OperatorServer.startAndPoint();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public OperatorServer server() {
        return server;
    }
}
