/*
 * Reports whether the Kafka cluster behind the application's KafkaAdmin is reachable. Each check
 * opens a fresh AdminClient, reads cluster id, controller and node count, and waits at most
 * responseTimeout for each answer. When enabled, it also reads the controller's transaction log
 * replication factor and reports down if the cluster has fewer nodes. Any exception, including a
 * timeout, leaves doHealthCheck, and AbstractHealthIndicator turns it into DOWN with an error
 * detail.
 */
package io.github.privetec.autoconfigure.actuator.kafka;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.apache.kafka.clients.admin.AdminClient;
import org.apache.kafka.clients.admin.Config;
import org.apache.kafka.clients.admin.DescribeClusterOptions;
import org.apache.kafka.clients.admin.DescribeClusterResult;
import org.apache.kafka.clients.admin.DescribeConfigsOptions;
import org.apache.kafka.common.Node;
import org.apache.kafka.common.config.ConfigResource;
import org.springframework.boot.actuate.health.AbstractHealthIndicator;
import org.springframework.boot.actuate.health.Health;
import org.springframework.kafka.core.KafkaAdmin;

/**
 * Reports the Kafka cluster that the application's {@link KafkaAdmin} points at. Each check opens
 * an AdminClient from the admin's configuration and closes it again.
 */
public class KafkaHealthIndicator extends AbstractHealthIndicator {

    /**
     * Broker setting read from the controller when the replication-factor check is on.
     */
    private static final String REPLICATION_FACTOR_CONFIG = "transaction.state.log.replication.factor";

    private final KafkaAdmin kafkaAdmin;

    private final KafkaHealthIndicatorProperties properties;

    public KafkaHealthIndicator(final KafkaAdmin kafkaAdmin, final KafkaHealthIndicatorProperties properties) {
        super("Kafka health check failed");
        this.kafkaAdmin = kafkaAdmin;
        this.properties = properties;
    }

    @Override
    protected void doHealthCheck(final Health.Builder builder) throws Exception {
        // The same budget bounds the admin request and each get separately, so one check can wait
        // several times this long.
        final long timeout = properties.getResponseTimeout().toMillis();
        // Try-with-resources closes the client on every path, including a get that times out or
        // throws.
        try (AdminClient adminClient = AdminClient.create(kafkaAdmin.getConfigurationProperties())) {
            final DescribeClusterResult cluster = adminClient.describeCluster(
                    new DescribeClusterOptions().timeoutMs((int) timeout));
            // The controller serves both as the brokerId detail and as the broker whose
            // configuration is read below.
            final Node controller = cluster.controller().get(timeout, TimeUnit.MILLISECONDS);
            final Collection<Node> nodes = cluster.nodes().get(timeout, TimeUnit.MILLISECONDS);
            builder.withDetail("clusterId", cluster.clusterId().get(timeout, TimeUnit.MILLISECONDS))
                    .withDetail("brokerId", controller.id())
                    .withDetail("nodes", nodes.size());
            if (properties.isConsiderReplicationFactor()) {
                // A cluster with fewer brokers than the transaction log's replication factor
                // cannot serve transactions, so it is reported down.
                final ConfigResource broker = new ConfigResource(ConfigResource.Type.BROKER, controller.idString());
                final Config config = adminClient.describeConfigs(Collections.singleton(broker),
                                new DescribeConfigsOptions().timeoutMs((int) timeout))
                        .all().get(timeout, TimeUnit.MILLISECONDS).get(broker);
                // A missing or non-numeric value throws, which reports down with the error.
                // Example: 1 node and factor 3 gives 1 < 3, so the check is down.
                final int replicationFactor = Integer.parseInt(config.get(REPLICATION_FACTOR_CONFIG).value());
                builder.withDetail("replicationFactor", replicationFactor);
                // Equal counts pass: 3 nodes with factor 3 stays up.
                if (nodes.size() < replicationFactor) {
                    builder.down();
                    return;
                }
            }
            // Reached when the replication check is off or the node count is at least the factor.
            builder.up();
        }
    }
}
