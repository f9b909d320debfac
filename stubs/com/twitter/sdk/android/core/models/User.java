/* Stand-in for Twitter Kit (not served by any registry): a Twitter user profile. */
package com.twitter.sdk.android.core.models;

/**
 * Has none of Twitter Kit's profile fields, such as name or email.
 */
public class User {
}
