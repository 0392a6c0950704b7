/*
 * Checked error UrlSigner throws when signing inputs or checksums fail.
 */
package sp.is9.eu.eu.error;

public class AuthException extends Exception {

	public AuthException(String detailMessage) {
		super(detailMessage);
	}


}
