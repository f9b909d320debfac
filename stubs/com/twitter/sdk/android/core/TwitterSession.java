/* Stand-in for Twitter Kit (not served by any registry): a signed-in Twitter user (none ever
 * exists here). */
package com.twitter.sdk.android.core;

/**
 * Has none of Twitter Kit's session data, such as user id or token.
 */
public class TwitterSession {
}
