/*
 * Checks the shared default content handler's tracing. A catching log handler collects the records
 * that reach the java.util.logging logger named after the handler class, and each test sets that
 * logger's level before calling the handler. sendMessage plays one full message through the
 * handler: start, headers, body, trailers and end. The tests check four things: each callback
 * writes an entry record and an exit record at LOG_LEVEL carrying the decoded name and value,
 * nothing is written at INFO, an out-of-range buffer throws only while tracing, and the null body
 * stream accepts writes in any state.
 */
package com.ibm.portal.resolver.http.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.portal.resolver.http.HttpContentHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DefaultHttpContentHandlerTest
{
    private static final Logger TRACE = Logger.getLogger( DefaultHttpContentHandler.class.getName() );

    private final List<LogRecord> records = new ArrayList<LogRecord>();

    private final Handler catcher = new Handler()
    {
        public void publish( LogRecord record ) { records.add( record ); }
        public void flush() {}
        public void close() {}
    };

    private final HttpContentHandler handler = DefaultHttpContentHandler.SINGLETON;

    @Before
    public void catchRecords()
    {
        catcher.setLevel( Level.ALL );
        TRACE.addHandler( catcher );
        // Keeps trace records out of the console while a test runs.
        TRACE.setUseParentHandlers( false );
    }

    @After
    public void releaseRecords()
    {
        TRACE.removeHandler( catcher );
        TRACE.setUseParentHandlers( true );
        // Null makes the logger inherit its parent's level again, so a level set by one test does
        // not leak into the next.
        TRACE.setLevel( null );
    }

    private OutputStream sendMessage() throws IOException
    {
        char [] status = "HTTP/1.1 200 OK".toCharArray();
        char [] type = "Content-Type: text/plain".toCharArray();
        char [] length = "Content-Length: 2".toCharArray();
        char [] trailer = "Expires: never".toCharArray();
        handler.startMessage();
        // The offsets cut name and value out of each line: 0,8 is HTTP/1.1 and 9,6 is 200 OK. The
        // recorded parameters checked later must equal these pieces.
        handler.startHeaders( status, 0, 8, 9, 6 );
        handler.header( type, 0, 12, 14, 10 );
        handler.header( length, 0, 14, 16, 1 );
        handler.endHeaders();
        OutputStream body = handler.startBody();
        body.write( new byte [] { 'h', 'i' } );
        handler.endBody();
        handler.startTrailers();
        handler.trailer( trailer, 0, 7, 9, 5 );
        handler.endTrailers();
        handler.endMessage();
        return body;
    }

    @Test
    public void tracesEachCallbackOfAMessageWhenTracingIsOn() throws IOException
    {
        TRACE.setLevel( Level.ALL );
        OutputStream body = sendMessage();

        String [] methods = { "startRequest()", "startHeaders(cbuf, off, len, offValue, lenValue)",
            "header(cbuf, offKey, lenKey, offValue, lenValue)", "header(cbuf, offKey, lenKey, offValue, lenValue)",
            "endHeaders()", "startBody()", "endBody()", "startTrailers()",
            "trailer(cbuf, offKey, lenKey, offValue, lenValue)", "endTrailers()", "endRequest()" };
        // Each of the eleven callbacks writes an entry record then an exit record, so callback i
        // owns records 2i and 2i+1; startMessage and endMessage are traced under the names
        // startRequest and endRequest.
        assertEquals( 2 * methods.length, records.size() );
        for ( int i = 0; i < methods.length; i++ )
        {
            LogRecord entry = records.get( 2 * i );
            LogRecord exit = records.get( 2 * i + 1 );
            assertEquals( methods[i], entry.getSourceMethodName() );
            assertTrue( entry.getMessage().startsWith( "ENTRY" ) );
            assertEquals( methods[i], exit.getSourceMethodName() );
            assertTrue( exit.getMessage().startsWith( "RETURN" ) );
            assertEquals( DefaultHttpContentHandler.LOG_LEVEL, entry.getLevel().intValue() );
        }
        assertArrayEquals( new Object [] { "HTTP/1.1", "200 OK" }, records.get( 2 ).getParameters() );
        assertArrayEquals( new Object [] { "Content-Type", "text/plain" }, records.get( 4 ).getParameters() );
        assertArrayEquals( new Object [] { "Content-Length", "2" }, records.get( 6 ).getParameters() );
        // Index 16 is the entry record of the ninth callback, trailer. Index 11 is the exit record
        // of startBody, which carries the returned stream.
        assertArrayEquals( new Object [] { "Expires", "never" }, records.get( 16 ).getParameters() );
        assertArrayEquals( new Object [] { body }, records.get( 11 ).getParameters() );
    }

    @Test
    public void writesNoRecordWhenTracingIsOff() throws IOException
    {
        // The test expects LOG_LEVEL to lie below INFO, so no callback may write a record.
        TRACE.setLevel( Level.INFO );
        sendMessage();
        assertEquals( 0, records.size() );
    }

    @Test
    public void rangeOutsideTheBufferThrowsOnlyWhileTracing() throws IOException
    {
        char [] line = "Host: x".toCharArray();
        TRACE.setLevel( Level.INFO );
        // The value range starts at 6 with length 5 and so ends past the seven chars of the line;
        // with tracing off, the test expects the call to return normally.
        handler.header( line, 0, 4, 6, 5 );

        TRACE.setLevel( Level.ALL );
        try
        {
            // With tracing on, turning the range into a parameter string must throw.
            handler.header( line, 0, 4, 6, 5 );
            fail( "a range outside cbuf must throw while tracing" );
        }
        catch ( IndexOutOfBoundsException expected )
        {
        }
    }

    @Test
    public void bodyStreamDiscardsWritesEvenAfterClose() throws IOException
    {
        OutputStream body = handler.startBody();
        // Each startBody call returns the one shared null stream, which must swallow every write,
        // even after close.
        assertSame( DefaultHttpContentHandler.getNullStream(), body );
        body.write( 'a' );
        body.write( new byte [] { 'b', 'c' } );
        body.write( new byte [] { 'd', 'e', 'f' }, 1, 2 );
        body.flush();
        body.close();
        body.write( new byte [] { 'g' } );
        assertSame( body, handler.startBody() );
    }
}
