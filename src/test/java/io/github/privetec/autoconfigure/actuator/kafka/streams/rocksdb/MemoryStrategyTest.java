/*
 * Exercises SmartRocksDBConfigurer and PerStoreMemoryStrategy on RocksDB Options that carry the
 * table config class Kafka Streams installs. It also opens a persistent store through
 * TopologyTestDriver. The tests pin down these behaviours: the default setup shares one block
 * cache and write buffer manager across configurer instances and keeps it alive when one store
 * closes; the per-store strategy gives each store its own cache and frees it on close; and close
 * without setConfig changes nothing.
 */
package io.github.privetec.autoconfigure.actuator.kafka.streams.rocksdb;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;
import java.util.Properties;

import org.apache.kafka.common.serialization.Serdes;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.apache.kafka.streams.StreamsBuilder;
import org.apache.kafka.streams.StreamsConfig;
import org.apache.kafka.streams.TestInputTopic;
import org.apache.kafka.streams.TopologyTestDriver;
import org.apache.kafka.streams.kstream.Consumed;
import org.apache.kafka.streams.kstream.Materialized;
import org.apache.kafka.streams.state.KeyValueStore;
import org.apache.kafka.streams.state.Stores;
import org.apache.kafka.streams.state.internals.BlockBasedTableConfigWithAccessibleCache;
import org.junit.jupiter.api.Test;
import org.rocksdb.Cache;
import org.rocksdb.Options;

/**
 * Runs the strategies on RocksDB options laid out as Kafka Streams lays them out, and through
 * Kafka Streams itself.
 */
class MemoryStrategyTest {

    /**
     * Options wraps native memory, so every test closes it with try-with-resources.
     */
    private static Options storeOptions() {
        final Options options = new Options();
        options.setTableFormatConfig(new BlockBasedTableConfigWithAccessibleCache());
        return options;
    }

    private static Cache blockCache(final Options options) {
        // The cast holds only because storeOptions installed this table config class.
        return ((BlockBasedTableConfigWithAccessibleCache) options.tableFormatConfig()).blockCache();
    }

    @Test
    void persistentStoreOpensWithTheConfigurerAndKeepsWhatWasPut() {
        final StreamsBuilder builder = new StreamsBuilder();
        // persistentKeyValueStore is RocksDB-backed, so the configured setter runs when the driver
        // opens the store.
        builder.table("words", Consumed.with(Serdes.String(), Serdes.String()),
                Materialized.<String, String>as(Stores.persistentKeyValueStore("latest"))
                        .withKeySerde(Serdes.String()).withValueSerde(Serdes.String()));
        final Properties config = new Properties();
        config.put(StreamsConfig.APPLICATION_ID_CONFIG, "memory-strategy-test");
        // Given as a class, so Kafka Streams creates the configurer itself.
        config.put(StreamsConfig.ROCKSDB_CONFIG_SETTER_CLASS_CONFIG, SmartRocksDBConfigurer.class);

        try (TopologyTestDriver driver = new TopologyTestDriver(builder.build(), config)) {
            final TestInputTopic<String, String> words =
                    driver.createInputTopic("words", new StringSerializer(), new StringSerializer());
            // A table keeps the latest value per key, so each key reads back what was piped last.
            words.pipeInput("kafka", "streams");
            words.pipeInput("rocks", "db");

            final KeyValueStore<String, String> store = driver.getKeyValueStore("latest");
            assertThat(store.get("kafka")).isEqualTo("streams");
            assertThat(store.get("rocks")).isEqualTo("db");
        }
    }

    @Test
    void boundedStrategySharesOneCacheAndWriteBufferManagerAcrossStores() {
        final SmartRocksDBConfigurer first = new SmartRocksDBConfigurer();
        final SmartRocksDBConfigurer second = new SmartRocksDBConfigurer();
        try (Options a = storeOptions(); Options b = storeOptions()) {
            // An empty config map is expected to select the shared bounded setup checked below.
            first.setConfig("a", a, Map.of());
            second.setConfig("b", b, Map.of());

            // The two configurers are separate instances, so the sharing asserted here is across
            // instances, not within one.
            assertThat(a.writeBufferManager()).isNotNull().isSameAs(b.writeBufferManager());
            assertThat(blockCache(a)).isNotNull().isSameAs(blockCache(b));
            final BlockBasedTableConfigWithAccessibleCache table =
                    (BlockBasedTableConfigWithAccessibleCache) a.tableFormatConfig();
            // Index and filter blocks are counted inside the shared cache, kept at high priority,
            // and the top-level ones are pinned.
            assertThat(table.cacheIndexAndFilterBlocks()).isTrue();
            assertThat(table.cacheIndexAndFilterBlocksWithHighPriority()).isTrue();
            assertThat(table.pinTopLevelIndexAndFilter()).isTrue();

            first.close("a", a);
            // Closing store a must not free the cache that store b still uses; an owning handle
            // means the native object is still live.
            assertThat(blockCache(b).isOwningHandle()).isTrue();
        }
    }

    @Test
    void perStoreStrategyGivesEachStoreItsOwnCacheAndCloseReleasesIt() {
        final PerStoreMemoryStrategy strategy = MemoryStrategy.getInstance(PerStoreMemoryStrategy.class, Map.of());
        try (Options a = storeOptions(); Options b = storeOptions()) {
            strategy.configure("a", a);
            strategy.configure("b", b);
            final Cache cacheA = blockCache(a);
            final Cache cacheB = blockCache(b);

            assertThat(cacheA).isNotNull().isNotSameAs(cacheB);
            // Both stores get the same write buffer count, 2.
            assertThat(a.maxWriteBufferNumber()).isEqualTo(b.maxWriteBufferNumber()).isEqualTo(2);

            strategy.close("a", a);
            // Closing a releases only a's cache; b's stays live until its own close.
            assertThat(cacheA.isOwningHandle()).isFalse();
            assertThat(cacheB.isOwningHandle()).isTrue();
            // Releases b's cache before the Options objects are closed.
            strategy.close("b", b);
        }
    }

    @Test
    void closeBeforeSetConfigLeavesOptionsAlone() {
        try (Options options = storeOptions()) {
            // Close before setConfig must be a no-op: no write buffer manager or block cache gets
            // installed or released.
            new SmartRocksDBConfigurer().close("a", options);

            assertThat(options.writeBufferManager()).isNull();
            assertThat(blockCache(options)).isNull();
        }
    }
}
