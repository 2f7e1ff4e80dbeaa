/*
 * Provides an HttpContentHandler that does nothing with the message: each callback only logs its
 * entry and exit when the logger is tracing at LOG_LEVEL, and startBody hands back a shared output
 * stream that drops every byte. The class keeps no instance state, so the single SINGLETON
 * instance can be shared by any caller. The class is public and not final, so a subclass can
 * override only the callbacks it needs and inherit silent handling of the rest.
 */
package com.ibm.portal.resolver.http.helper;

import com.ibm.portal.resolver.http.HttpContentHandler;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.io.IOException;
import java.io.OutputStream;

public class DefaultHttpContentHandler implements HttpContentHandler
{
    public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp. All Rights reserved.";

    /** Default singleton for the content handler */
    public static final HttpContentHandler SINGLETON = new DefaultHttpContentHandler();

    protected static final int LOG_LEVEL = 111;
    protected static final Logger LOGGER = LogManager.getLogManager().getLogger( DefaultHttpContentHandler.class );

    /**
     * Shared sink returned by startBody: write, flush and close all return at once, so body bytes
     * are dropped, and closing it does not stop later callers from using it.
     */
    private static final OutputStream NULL_STREAM = new OutputStream()
    {
        public void close() {}
        public void flush() {}
        public void write( byte [] b ) {}
        public void write( byte [] b, int off, int len ) {}
        public void write( int ch ) {}
    };

    /**
     * Exposes the same discarding stream so other handlers can return it when they want to ignore
     * a message body.
     */
    public static OutputStream getNullStream()
    {
        return NULL_STREAM;
    }

    public DefaultHttpContentHandler()
    {
    }

    /**
     * Callback for start of HTTP message.
     */
    public void startMessage() throws IOException
    {
        // The level is checked once per call, so when tracing is off the entry and exit calls and
        // their arguments cost nothing.
        boolean tracing = LOGGER.isLogging( LOG_LEVEL );
        if ( tracing ) LOGGER.entry( LOG_LEVEL, "startRequest()" );

        if ( tracing ) LOGGER.exit( LOG_LEVEL, "startRequest()" );
    }

    /**
     * Callback for start of HTTP headers.
     */
    public void startHeaders( char [] cbuf, int off, int len, int offValue, int lenValue ) throws IOException
    {
        boolean tracing = LOGGER.isLogging( LOG_LEVEL );
        // Key and value are rebuilt as Strings from their offsets in the shared buffer only while
        // tracing; e.g. cbuf "Host: a" with off 0, len 4, offValue 6, lenValue 1 logs "Host" and
        // "a". An out-of-range offset would throw IndexOutOfBoundsException here only when tracing
        // is on.
        if ( tracing ) LOGGER.entry( LOG_LEVEL, "startHeaders(cbuf, off, len, offValue, lenValue)", new Object [] { new String( cbuf, off, len ), new String( cbuf, offValue, lenValue ) } );

        if ( tracing ) LOGGER.exit( LOG_LEVEL, "startHeaders(cbuf, off, len, offValue, lenValue)" );
    }

    /**
     * Callback for HTTP header.
     */
    public void header( char [] cbuf, int off, int len, int offValue, int lenValue ) throws IOException
    {
        boolean tracing = LOGGER.isLogging( LOG_LEVEL );
        // Same buffer slicing as startHeaders; nothing from cbuf is kept, so the caller may reuse
        // the buffer once this returns.
        if ( tracing ) LOGGER.entry( LOG_LEVEL, "header(cbuf, offKey, lenKey, offValue, lenValue)", new Object [] { new String( cbuf, off, len ), new String( cbuf, offValue, lenValue ) } );

        if ( tracing ) LOGGER.exit( LOG_LEVEL, "header(cbuf, offKey, lenKey, offValue, lenValue)" );
    }

    /**
     * Callback for end of HTTP headers.
     */
    public void endHeaders() throws IOException
    {
        boolean tracing = LOGGER.isLogging( LOG_LEVEL );
        if ( tracing ) LOGGER.entry( LOG_LEVEL, "endHeaders()" );

        if ( tracing ) LOGGER.exit( LOG_LEVEL, "endHeaders()" );
    }

    /**
     * Callback for start of HTTP body.
     */
    public OutputStream startBody() throws IOException
    {
        boolean tracing = LOGGER.isLogging( LOG_LEVEL );
        if ( tracing ) LOGGER.entry( LOG_LEVEL, "startBody()" );

        // The returned stream is logged as the exit value before it is handed back.
        if ( tracing ) LOGGER.exit( LOG_LEVEL, "startBody()", NULL_STREAM );
        // Never null, so a caller can write the body without checking for null.
        return NULL_STREAM;
    }

    /**
     * Callback for end of HTTP body.
     */
    public void endBody() throws IOException
    {
        boolean tracing = LOGGER.isLogging( LOG_LEVEL );
        if ( tracing ) LOGGER.entry( LOG_LEVEL, "endBody()" );

        if ( tracing ) LOGGER.exit( LOG_LEVEL, "endBody()" );
    }

    /**
     * Callback for start of HTTP trailers.
     */
    public void startTrailers() throws IOException
    {
        boolean tracing = LOGGER.isLogging( LOG_LEVEL );
        if ( tracing ) LOGGER.entry( LOG_LEVEL, "startTrailers()" );

        if ( tracing ) LOGGER.exit( LOG_LEVEL, "startTrailers()" );
    }

    /**
     * Callback for HTTP trailer.
     */
    public void trailer( char [] cbuf, int off, int len, int offValue, int lenValue ) throws IOException
    {
        boolean tracing = LOGGER.isLogging( LOG_LEVEL );
        // Trailers are sliced and logged just like headers and are otherwise ignored.
        if ( tracing ) LOGGER.entry( LOG_LEVEL, "trailer(cbuf, offKey, lenKey, offValue, lenValue)", new Object [] { new String( cbuf, off, len ), new String( cbuf, offValue, lenValue ) } );

        if ( tracing ) LOGGER.exit( LOG_LEVEL, "trailer(cbuf, offKey, lenKey, offValue, lenValue)" );
    }

    /**
     * Callback for end of HTTP trailers.
     */
    public void endTrailers() throws IOException
    {
        boolean tracing = LOGGER.isLogging( LOG_LEVEL );
        if ( tracing ) LOGGER.entry( LOG_LEVEL, "endTrailers()" );

        if ( tracing ) LOGGER.exit( LOG_LEVEL, "endTrailers()" );
    }

    /**
     * Callback for end of HTTP message.
     */
    public void endMessage() throws IOException
    {
        boolean tracing = LOGGER.isLogging( LOG_LEVEL );
        if ( tracing ) LOGGER.entry( LOG_LEVEL, "endRequest()" );

        if ( tracing ) LOGGER.exit( LOG_LEVEL, "endRequest()" );
    }
}
