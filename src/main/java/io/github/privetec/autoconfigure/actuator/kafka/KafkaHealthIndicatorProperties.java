/*
 * Holds Kafka health settings that Spring Boot binds from properties. Because ignoreUnknownFields
 * is false, an unrecognised key under the prefix fails binding instead of being dropped.
 */
package io.github.privetec.autoconfigure.actuator.kafka;

import java.time.Duration;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Configuration properties for the Kafka health indicator.
 *
 * <p>{@code
 * management.health.kafka.response-timeout=1000ms
 * management.health.kafka.consider-replication-factor=true\false
 * }
 */
@ConfigurationProperties(
        prefix = "management.health.kafka",
        ignoreUnknownFields = false
)
public class KafkaHealthIndicatorProperties {

    /**
     * One second when the property is unset; Spring converts text such as 1000ms or 2s into a
     * Duration.
     */
    private Duration responseTimeout = Duration.ofMillis(1_000);

    /**
     * Off unless configured; this class only stores the flag.
     */
    private boolean considerReplicationFactor = false;

    public Duration getResponseTimeout() {
        return responseTimeout;
    }

    public void setResponseTimeout(final Duration responseTimeout) {
        this.responseTimeout = responseTimeout;
    }

    public boolean isConsiderReplicationFactor() {
        return considerReplicationFactor;
    }

    public void setConsiderReplicationFactor(final boolean considerReplicationFactor) {
        this.considerReplicationFactor = considerReplicationFactor;
    }
}
