// Stand-in for the Alipay SDK's per-request context (com.alipay.sdk, not served by Maven Central), as far as
// its callers use it: the errors met while handling one pay result are recorded with it for its statistics
// (this stand-in keeps them in memory and sends nothing).
package report;

import java.util.ArrayList;
import java.util.List;

public final class ReportContext {
    public final List<String> errors = new ArrayList<>();

    public void recordException(String biz, String type, Throwable e) {
        errors.add(biz + "," + type + "," + e);
    }
}
