/*
 * Reads the two entries that matter from an Alipay result map into fields when the object is
 * built. Nothing changes afterwards.
 */
package com.cn.obbedex.utils.ali;

import java.util.Map;

/**
 * Result map of an Alipay payTask call: "resultStatus" ("9000" means paid), "result" (the signed
 * text to verify on the server); the "memo" entry is not used.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, as does a map without those keys.
        if (rawResult == null) {
            return;
        }
        // Keys other than the two are skipped; compare status on the constant side, e.g.
        // "9000".equals(getResultStatus()), because the field may be null.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = entry.getValue();
            } else if ("result".equals(entry.getKey())) {
                result = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
