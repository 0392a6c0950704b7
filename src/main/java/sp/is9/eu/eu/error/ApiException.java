/*
 * Checked API error; the code argument is accepted but not kept.
 */
package sp.is9.eu.eu.error;

/**
 * Api相关异常
 */
public class ApiException extends Exception {

	public ApiException(int code, String detailMessage) {
		super(detailMessage);
	}


}
