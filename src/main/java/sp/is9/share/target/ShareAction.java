/*
 * Single-method contract that share targets implement to perform one share.
 */
package sp.is9.share.target;

public interface ShareAction {

    void share();
}
