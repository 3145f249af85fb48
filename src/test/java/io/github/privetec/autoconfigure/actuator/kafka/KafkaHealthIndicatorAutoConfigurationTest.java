/*
 * Each test builds a fresh context with its own properties, fetches the kafkaHealthIndicator bean
 * and checks the Health it returns. A single KRaft broker is shared by all tests, started once
 * before them and destroyed after. Properties under management.health.kafka tune the indicator:
 * consider-replication-factor turns on the node-count check, and response-timeout bounds each
 * wait.
 */
package io.github.privetec.autoconfigure.actuator.kafka;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.ServerSocket;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.actuate.health.Health;
import org.springframework.boot.actuate.health.HealthIndicator;
import org.springframework.boot.actuate.health.Status;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.annotation.Configuration;
import org.springframework.kafka.test.EmbeddedKafkaKraftBroker;

/**
 * Starts an application with auto-configuration enabled, so the health indicator is registered
 * through the library's AutoConfiguration.imports, against a real single-node broker whose
 * transaction log asks for three replicas.
 */
class KafkaHealthIndicatorAutoConfigurationTest {

    @Configuration(proxyBeanMethods = false)
    @EnableAutoConfiguration
    static class Application {
    }

    /**
     * Static so the one broker outlives every test instance JUnit creates.
     */
    private static EmbeddedKafkaKraftBroker broker;

    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withUserConfiguration(Application.class);

    @BeforeAll
    static void startBroker() {
        // One broker node with one partition per topic.
        broker = new EmbeddedKafkaKraftBroker(1, 1);
        // Must be set before afterPropertiesSet starts the broker. With one node, a factor of 3
        // guarantees the replication check fails.
        broker.brokerProperty("transaction.state.log.replication.factor", "3");
        broker.afterPropertiesSet();
    }

    @AfterAll
    static void stopBroker() {
        broker.destroy();
    }

    private Health check(final String... properties) {
        // The array lets the lambda hand out the result; health is read inside run because the
        // context is closed once run returns.
        final Health[] health = new Health[1];
        runner.withPropertyValues(properties).run(context ->
                health[0] = context.getBean("kafkaHealthIndicator", HealthIndicator.class).health());
        return health[0];
    }

    @Test
    void reachableBrokerIsUpWithClusterDetails() {
        final Health health = check("spring.kafka.bootstrap-servers=" + broker.getBrokersAsString());

        assertThat(health.getStatus()).isEqualTo(Status.UP);
        // The missing replicationFactor detail shows the replication check is off unless enabled.
        assertThat(health.getDetails()).containsEntry("nodes", 1)
                .containsKeys("clusterId", "brokerId")
                .doesNotContainKey("replicationFactor");
    }

    @Test
    void fewerNodesThanReplicationFactorIsDownWhenConsidered() {
        // 1 node is below the broker's factor of 3, so the status is DOWN.
        final Health health = check("spring.kafka.bootstrap-servers=" + broker.getBrokersAsString(),
                "management.health.kafka.consider-replication-factor=true");

        assertThat(health.getStatus()).isEqualTo(Status.DOWN);
        assertThat(health.getDetails()).containsEntry("replicationFactor", 3).containsEntry("nodes", 1);
    }

    @Test
    void silentAddressIsDownWithinResponseTimeout() throws Exception {
        final int port;
        // Binding port 0 and closing the socket yields a local port that is most likely free, so
        // nothing answers there.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        final long start = System.nanoTime();
        // The 500ms timeout bounds each wait, so the check should fail long before the assertion's
        // limit.
        final Health health = check("spring.kafka.bootstrap-servers=localhost:" + port,
                "management.health.kafka.response-timeout=500ms");

        assertThat(health.getStatus()).isEqualTo(Status.DOWN);
        assertThat(health.getDetails()).containsKey("error");
        // 10 seconds in nanoseconds: a loose limit that still catches waiting on the client's much
        // longer defaults.
        assertThat(System.nanoTime() - start).isLessThan(10_000_000_000L);
    }

    @Test
    void unknownKeyFailsStartup() {
        // The test expects binding to reject keys the properties class doesn't know, failing
        // startup with the key named in the root cause.
        runner.withPropertyValues("management.health.kafka.unknown-key=1")
                .run(context -> assertThat(context).getFailure().rootCause()
                        .hasMessageContaining("management.health.kafka.unknown-key"));
    }
}
