// Stand-in for the Mobile Ads SDK internal result reporter: keeps the reported results.
package adsdk;

import java.util.ArrayList;
import java.util.List;

public class ResultReporter {
    public final List<Object> reports = new ArrayList<>();

    public void report(Object result) {
        this.reports.add(result);
    }
}
