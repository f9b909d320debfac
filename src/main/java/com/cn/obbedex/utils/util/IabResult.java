/*
 * Holds a billing response as a readable message built once in the constructor.
 */
package com.cn.obbedex.utils.util;

/**
 * Outcome of a Play billing call: the billing response code and a readable message, which
 * IabException uses as its own message.
 */
public class IabResult {

    private final String mMessage;

    public IabResult(int response, String message) {
        // A null or blank message gives only the code, e.g. "response: 3"; otherwise the code
        // follows the text, e.g. "Item unavailable (response: 3)".
        if (message == null || message.trim().length() == 0) {
            mMessage = "response: " + response;
        } else {
            mMessage = message + " (response: " + response + ")";
        }
    }

    public String getMessage() {
        return mMessage;
    }
}
