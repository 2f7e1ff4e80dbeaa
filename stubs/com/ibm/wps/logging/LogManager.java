/*
 * Stand-in for the portal server's logging, which cannot be had here: only the members that this
 * library calls, handing on to java.util.logging.
 */
package com.ibm.wps.logging;

/**
 * Hands out the trace loggers. One manager is shared by all callers.
 */
public class LogManager
{
    private static final LogManager MANAGER = new LogManager();

    /**
     * Returns the shared manager.
     */
    public static LogManager getLogManager()
    {
        return MANAGER;
    }

    /**
     * Returns the logger for the given class, backed by the java.util.logging logger named after
     * that class.
     */
    public Logger getLogger( Class<?> cls )
    {
        return new Logger( cls.getName() );
    }
}
