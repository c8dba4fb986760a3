// Stand-in for datatransport ClientHealthMetricsStore (not in transport-runtime 3.0.0).
package persistence;

public interface MetricsStore {
    Object resetMetrics();
}
