// Facebook stand-in.
package com.facebook;

public class FacebookException extends RuntimeException {

	/**
	 * Only the message constructor exists in this stub, while the Facebook SDK class also offers
	 * constructors taking a cause.
	 */
	public FacebookException(String message) {
		super(message);
	}
}
