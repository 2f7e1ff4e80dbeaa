/*
 * Stand-in for the portal server's logging, which cannot be had here: only the members that this
 * library calls, handing on to java.util.logging.
 */
package com.ibm.wps.logging;

import java.util.logging.Level;

/**
 * Trace logger for one class. An int level is read as a java.util.logging level value, and every
 * record goes to the java.util.logging logger named after the class.
 */
public class Logger
{
    private final String className;
    private final java.util.logging.Logger logger;

    Logger( String className )
    {
        this.className = className;
        this.logger = java.util.logging.Logger.getLogger( className );
    }

    /**
     * Tells whether records at the given level are written.
     */
    public boolean isLogging( int level )
    {
        return logger.isLoggable( toLevel( level ) );
    }

    /**
     * Records the entry into a method.
     */
    public void entry( int level, String method )
    {
        logger.logp( toLevel( level ), className, method, "ENTRY" );
    }

    /**
     * Records the entry into a method with its arguments as the record's parameters.
     */
    public void entry( int level, String method, Object [] args )
    {
        StringBuilder message = new StringBuilder( "ENTRY" );
        for ( int i = 0; i < args.length; i++ )
        {
            message.append( " {" ).append( i ).append( '}' );
        }
        logger.logp( toLevel( level ), className, method, message.toString(), args );
    }

    /**
     * Records the exit from a method.
     */
    public void exit( int level, String method )
    {
        logger.logp( toLevel( level ), className, method, "RETURN" );
    }

    /**
     * Records the exit from a method with its result as the record's parameter.
     */
    public void exit( int level, String method, Object result )
    {
        logger.logp( toLevel( level ), className, method, "RETURN {0}", result );
    }

    private static Level toLevel( int level )
    {
        return Level.parse( Integer.toString( level ) );
    }
}
