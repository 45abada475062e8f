/*
 * Declares read-only accessors for a metrics record: a name (also available as raw bytes), an
 * active flag, optional uptime, timestamp, status and start-time fields with presence checks,
 * ordered gauge and counter lists read by index and count, and two string-keyed maps, one of long
 * values and one of string labels.
 */
package metrics;

public interface MetricsOrBuilder extends vn.ProtoMessageOrBuilder {
boolean isActive();
String getName();
com.google.protobuf.ByteString
getNameBytes();
boolean hasUptime();
long getUptimeMillis();
boolean hasTimestamp();
boolean hasStatus();
boolean hasStartTime();
long getStartTimeMillis();
java.util.List<Gauge>
getGaugeList();
Gauge getGauge(int index);
int getGaugeCount();
java.util.List<Counter>
getCounterList();
Counter getCounter(int index);
int getCounterCount();
int getValueCount();
boolean containsValue(
      java.lang.String key);
/*
            Use getValueMap() instead.
         */
@Deprecated
java.util.Map<java.lang.String, java.lang.Long>
    getValue();
/**
 * This is the preferred accessor; the deprecated getValue() returns the same map type from string
 * keys to long values.
 */
java.util.Map<java.lang.String, java.lang.Long>
    getValueMap();
long getValueOrDefault(
      java.lang.String key,
      long defaultValue);
long getValueOrThrow(
      java.lang.String key);
int getLabelCount();
boolean containsLabel(
      java.lang.String key);
/*
            Use getLabelMap() instead.
         */
@Deprecated
java.util.Map<java.lang.String, java.lang.String>
    getLabel();
java.util.Map<java.lang.String, java.lang.String>
    getLabelMap();
java.lang.String getLabelOrDefault(
      java.lang.String key,
      java.lang.String defaultValue);
java.lang.String getLabelOrThrow(
      java.lang.String key);
}
