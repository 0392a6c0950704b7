package org.n.account.parts.api;

// The account part's API, registered once with AccountPartRegistry.
public interface AccountPartApi {
}
