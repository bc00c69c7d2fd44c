/*
 * Pulls the resultStatus entry out of a raw payment result map and keeps only that value.
 */
package cn.zenrito.base.pay;

import java.util.Map;

/**
 * The answer of PayTask.payV2: resultStatus "9000" means paid.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map, or one without the key, leaves the status null.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
