/*
 * Contract for tuning one store's RocksDB Options, limited to the three permitted implementations.
 * getInstance builds a strategy reflectively through its no-argument constructor and calls
 * initialize with the config before returning it; callers then use configure and later close for
 * each store.
 */
package io.github.privetec.autoconfigure.actuator.kafka.streams.rocksdb;

import java.util.Map;

import org.apache.kafka.common.utils.Utils;
import org.rocksdb.Options;

public sealed interface MemoryStrategy permits DefaultMemoryStrategy, BoundedMemoryStrategy, PerStoreMemoryStrategy {

    static <T extends MemoryStrategy> T getInstance (Class<T> strategy, Map<String, Object> config) {
        final T instance = Utils.newInstance(strategy);
        instance.initialize(config);
        return instance;
    }

    void initialize(final Map<String, Object> config);

    @SuppressWarnings({ "rawtypes" })
    void configure(final String storeName, final Options options);

    @SuppressWarnings({ "rawtypes" })
    void close(final String storeName, final Options options);

}
