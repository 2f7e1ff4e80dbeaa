package com.ibm.portal.resolver.http;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Receives an HTTP message as a series of callbacks. Names and values are not passed as strings:
 * off/len mark the name and offValue/lenValue mark the value inside cbuf. An implementation that
 * keeps the text must build its own copy from those ranges.
 */
public interface HttpContentHandler
{
    /**
     * Callback for start of HTTP message.
     */
    public void startMessage() throws IOException;

    /**
     * Callback for start of HTTP headers.
     */
    public void startHeaders( char[] cbuf, int off, int len, int offValue, int lenValue ) throws IOException;

    /**
     * Callback for HTTP header.
     */
    public void header( char[] cbuf, int off, int len, int offValue, int lenValue ) throws IOException;

    /**
     * Callback for end of HTTP headers.
     */
    public void endHeaders() throws IOException;

    /**
     * Callback for start of HTTP body.
     */
    public OutputStream startBody() throws IOException;

    /**
     * Callback for end of HTTP body.
     */
    public void endBody() throws IOException;

    /**
     * Callback for start of HTTP trailers.
     */
    public void startTrailers() throws IOException;

    /**
     * Callback for HTTP trailer.
     */
    public void trailer( char[] cbuf, int off, int len, int offValue, int lenValue ) throws IOException;

    /**
     * Callback for end of HTTP trailers.
     */
    public void endTrailers() throws IOException;

    /**
     * Callback for end of HTTP message.
     */
    public void endMessage() throws IOException;
}
