package com.ibm.portal.resolver.http;

import java.io.Closeable;
import java.io.IOException;

/**
 * Client end of an HTTP connection. The request is written through the inherited
 * HttpContentHandler callbacks. The String overloads of header, startHeaders and trailer take key
 * and value directly instead of char buffer ranges.
 */
public interface HttpOutput extends HttpContentHandler, Closeable
{
    /**
     * Compile-time constant: the two literals are joined into one property name.
     */
    public static final String COOKIE_CONTAINER_PROPERTY = "com.ibm.wps.resolver.httpclient." + "CookieContainerProxy.cookie.container";

    /**
     * Return the host name for this proxy.
     *
     * @return the host name.
     */
    public String getHost();

    /**
     * Returns the port for this proxy.
     *
     * @return the port number.
     */
    public int getPort();

    /**
     * Closes the proxy instance.
     */
    public void close() throws IOException;

    public void join() throws IOException;

    /**
     * This commands ends a previous call to {@link #startMessage} by closing
     * the HTTP request.
     *
     * @param explicitDisconnect
     *     if the underlying channel should be closed after the message
     *     has been processed.
     */
    public void endMessage( boolean explicitDisconnect ) throws IOException;

    public void header( String key, String value ) throws IOException;

    public void startHeaders( String key, String value ) throws IOException;

    public void trailer( String key, String value ) throws IOException;

    public HttpContentHandler setContentHandler( HttpContentHandler handler );

    public boolean getFeature( String name ) throws IOException;

    public boolean setFeature( String name, boolean value ) throws IOException;

    public Object getProperty( String name ) throws IOException;

    public Object setProperty( String name, Object value ) throws IOException;
}
