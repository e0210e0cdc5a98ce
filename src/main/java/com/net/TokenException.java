/*
 * Checked exception that ResponseHandler throws when a reply has status 401.
 */
package com.net;

public class TokenException extends Exception {
	public TokenException(String message) {
		super(message);
	}

	public TokenException(String message, Throwable cause) {
		super(message, cause);
	}
}
