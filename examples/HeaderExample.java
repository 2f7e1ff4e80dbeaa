import com.ibm.portal.resolver.http.HttpContentHandler;
import com.ibm.portal.resolver.http.helper.DefaultHttpContentHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads one HTTP message from standard input (first line, header lines, an empty line, the body)
 * and hands it to a content handler through its callbacks, doing the part of the portal server's
 * HttpOutput that passes a received message on. The handler prints each header.
 */
public class HeaderExample
{
    /**
     * Prints each header as name: value; every other callback is the inherited one.
     */
    static class PrintingHandler extends DefaultHttpContentHandler
    {
        public void header( char [] cbuf, int off, int len, int offValue, int lenValue ) throws IOException
        {
            super.header( cbuf, off, len, offValue, lenValue );
            System.out.println( new String( cbuf, off, len ) + ": " + new String( cbuf, offValue, lenValue ) );
        }
    }

    public static void main( String [] args ) throws IOException
    {
        byte [] message = System.in.readAllBytes();
        HttpContentHandler handler = new PrintingHandler();
        handler.startMessage();
        int pos = 0;
        boolean first = true;
        while ( pos < message.length )
        {
            int end = pos;
            while ( end < message.length && message[end] != '\n' )
            {
                end++;
            }
            int next = Math.min( end + 1, message.length );
            if ( end > pos && message[end - 1] == '\r' )
            {
                end--;
            }
            char [] line = new String( message, pos, end - pos, StandardCharsets.ISO_8859_1 ).toCharArray();
            pos = next;
            if ( line.length == 0 )
            {
                break;
            }
            int [] r = split( line, first ? ' ' : ':' );
            if ( first )
            {
                handler.startHeaders( line, r[0], r[1], r[2], r[3] );
            }
            else
            {
                handler.header( line, r[0], r[1], r[2], r[3] );
            }
            first = false;
        }
        handler.endHeaders();
        OutputStream body = handler.startBody();
        body.write( message, pos, message.length - pos );
        handler.endBody();
        handler.endMessage();
    }

    /**
     * Splits a line at the first separator into off, len, offValue and lenValue, spaces trimmed.
     */
    private static int [] split( char [] line, char separator )
    {
        int at = 0;
        while ( at < line.length && line[at] != separator )
        {
            at++;
        }
        int [] name = trim( line, 0, at );
        int [] value = trim( line, Math.min( at + 1, line.length ), line.length );
        return new int [] { name[0], name[1], value[0], value[1] };
    }

    private static int [] trim( char [] line, int from, int to )
    {
        while ( from < to && line[from] == ' ' )
        {
            from++;
        }
        while ( to > from && line[to - 1] == ' ' )
        {
            to--;
        }
        return new int [] { from, to - from };
    }
}
