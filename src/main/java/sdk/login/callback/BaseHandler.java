/*
 * Declares an empty abstract class with no members.
 */
package sdk.login.callback;

public abstract class BaseHandler {

}
