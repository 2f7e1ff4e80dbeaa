package com.ibm.portal.resolver.http;

import com.ibm.portal.resolver.http.cookies.CookieContainer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.spi.SelectorProvider;

import javax.net.ssl.SSLEngine;

/**
 * Factory for HTTP clients, SSL selector providers and cookie containers. In both createHttpOutput
 * variants, size caps the outstanding connections to one host. The variant without a provider
 * leaves the choice of selector mechanism to the implementation.
 */
public interface HttpFactory
{
    /**
     * These identifiers are plain strings matched by value. Renaming one breaks any lookup keyed
     * on the old text.
     */
    public static final String EXTENSION_POINT_ID = "com.ibm.portal.resolver.http.HttpFactory";
    public static final String DEFAULT_EXTENSION_ID = "com.ibm.wps.resolver.HttpFactory";

    public static final String ATTR_CLASS = "class";

    /**
     * Creates a new HTTP client for the given address.
     *
     * @param address The address of the host for the HTTP connection.
     * @param size The maximum number of outstanding connections to
     * a single host.
     *
     * @return a protocol instance that will satisfy HTTP requests.
     */
    public HttpOutput createHttpOutput( InetSocketAddress address, int size ) throws IOException;

    /**
     * Creates a new HTTP client for the given address, using the given
     * selector provider.
     *
     * @param provider The operating system dependent selector mechanism.
     * @param address The address of the host for the HTTP connection.
     * @param size The maximum number of outstanding connections to
     * a single host.
     *
     * @return a protocol instance that will satisfy HTTP requests.
     */
    public HttpOutput createHttpOutput( SelectorProvider provider, InetSocketAddress address, int size ) throws IOException;

    /**
     * Obtain a selector provider for SSL client processing.
     *
     * @param engine The SSL engine.
     *
     * @return the selector provider for SSL processing.
     */
    public SelectorProvider createSecureSocketSelectorProvider( SSLEngine engine ) throws IOException;


    /**
     * Creates a new cookie container.
     *
     * @return the new cookie container.
     */
    public CookieContainer createCookieContainer();
}
