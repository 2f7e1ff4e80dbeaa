package com.ibm.portal.resolver.http.cookies;

import java.util.Date;
import java.util.Iterator;

import javax.mail.internet.ParseException;

/**
 * Stores cookies by host and path. The methods before the end-user marker act on the store as a
 * whole, and the setCookie and deleteCookie overloads act on single cookies. Parse failures come
 * as JavaMail's checked ParseException, so callers of setCookie must catch or declare it.
 */
public interface CookieContainer {

	/* Provides callbacks for the container. */
	public interface CookieValidator {
		/**
		 * Returns true to accept the cookie. secure is a Boolean object and may be null, so an
		 * implementation must test it before unboxing or a NullPointerException follows.
		 */
		public boolean accept(String host, String path, String name, String value, Date expiration, String commentURL, Boolean secure, int version);
	}

	/* Provides an interface to the actual cookie that is stored inside the container. */
	public interface Cookie {
		public String getComment();

		public String getDomain();

		public Date getExpiration();

		public String getName();

		public String getPath();

		public String getValue();

		public int getVersion();

		public boolean isSecure();

		/**
		 * Declared here only to document it. Every implementation already inherits toString from
		 * Object, so this line forces nothing.
		 */
		public String toString();
	}

	/**
	 * Indicates whether the cookie container will be automatically cleaned.
	 *
	 * @param mode
	 *            The enable status to set.
	 *
	 * @return The old enable status.
	 */
	public boolean enable(boolean mode);

	/**
	 * Cleans the cookie container by removing stale elements, i.e.
	 * incorrect or expired cookies.
	 */
	public void cleanup();

	/**
	 * Clears the list of cookies stored by the cookie container.
	 */
	public void clear();

	/**
	 * Retrieves an iterator consisting of the stored cookies.
	 *
	 * @param now
	 *            the current time.
	 *
	 * @return a non-null iterator.
	 */
	public Iterator cookies(Date now);

	/**
	 * Retrieves an iterator consisting of the matching cookies that
	 * are valid.  If there are no such cookies then an empty iterator
	 * is returned.
	 *
	 * @param name
	 *            the name to retrieve cookies for.
	 * @param path
	 *            the request path name.
	 * @param secure
	 *            whether the request is secure.
	 * @param now
	 *            the current time.
	 *
	 * @return a non-null iterator.
	 */
	public Iterator cookies(String name, String path, boolean secure, Date now);

	// End-user generated operations (through the client API)

	/**
	 * Attempts to add a cookie.
	 *
	 * @param host
	 *            The name of the host sending the cookie.
	 * @param path
	 *            The request path name.
	 * @param gmt
	 *            The current time wrt GMT.
	 * @param header
	 *            The header data.
	 *
	 * @return true if the cookie was added (otherwise false).
	 *
	 * @throws ParseException
	 *             if an invalid cookie was passed.
	 */
	public boolean setCookie(String host, String path, Date gmt, String header) throws ParseException;

	/**
	 * Defines a cookie from its individual attributes.
	 */
	public boolean setCookie(String host, String path, String name, String value, String expires,
			String domain, Date maxage, String commenturl, Boolean secure, int version) throws ParseException;

	/**
	 * Attempts to add a new cookie to the cookie container.  If the cookie is not correct,
	 * it will not be added (and false will be returned).
	 *
	 * @param host
	 *            The host domain which is to send this cookie.
	 * @param path
	 *            The path associated with this cookie.
	 * @param cookie
	 *            The cookie to add.
	 *
	 * @return true if the cookie was accepted, otherwise false.
	 *
	 * @throws ParseException
	 *             an error occurred while adding the cookie.
	 */
	public boolean setCookie(String host, String path, Cookie cookie) throws ParseException;

	/**
	 * Attempts to delete/eliminate a cookie from the cookie store if it exists.
	 *
	 * @param host
	 *            The host domain which is to send this cookie.
	 * @param path
	 *            The path associated with this cookie.
	 * @param cookie
	 *            The cookie to delete.
	 *
	 * @return true if the cookie was deleted, otherwise the cookie was not found.
	 */
	public boolean deleteCookie(String host, String path, Cookie cookie);

	/**
	 * Delete a cookie with the supplied parameters.
	 */
	public boolean deleteCookie(String host, String path, String name, String expires,
			String maxage);

	/**
	 * Retrieve the validator associated to this cookie container.
	 *
	 * @return null if there is no verifier, otherwise it is a valid instance.
	 */
	public CookieValidator getCookieValidator();

	/**
	 * Attempts to set the validator for the cookie container.  If the validator
	 * is not compatible, it will not be set.
	 *
	 * @param validator
	 *            The new validator to set.
	 *
	 * @return The current validator.
	 */
	public CookieValidator setCookieValidator(CookieValidator validator);

}
