package io.github.privetec.stubs;

import java.util.Map;

import org.springframework.kafka.test.EmbeddedKafkaBroker;
import org.springframework.kafka.test.EmbeddedKafkaKraftBroker;

/**
 * The Kafka broker for running the example, not part of the library: it starts spring-kafka-test's
 * real single-node KRaft broker on localhost, port 9092 or the port given as first argument, and
 * runs until stopped.
 */
public final class KafkaBroker {

    private KafkaBroker() {
    }

    public static void main(final String[] args) throws InterruptedException {
        final int port = args.length > 0 ? Integer.parseInt(args[0]) : 9092;
        // The broker's own listener names; the controller keeps a free port. One node can hold
        // only one replica of the transaction log.
        final EmbeddedKafkaBroker broker = new EmbeddedKafkaKraftBroker(1, 1)
                .brokerProperties(Map.of(
                        "listeners", "EXTERNAL://localhost:" + port + ",CONTROLLER://localhost:0",
                        "transaction.state.log.replication.factor", "1"));
        broker.afterPropertiesSet();
        Runtime.getRuntime().addShutdownHook(new Thread(broker::destroy));
        System.out.println("Kafka broker listening on " + broker.getBrokersAsString());
        Thread.currentThread().join();
    }
}
