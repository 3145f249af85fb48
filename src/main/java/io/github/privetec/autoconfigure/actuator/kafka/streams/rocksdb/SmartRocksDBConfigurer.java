/*
 * Kafka Streams calls setConfig for a store, and each call builds and initializes a fresh
 * BoundedMemoryStrategy, applies it to that store's Options and keeps it so close can delegate to
 * it; close before any setConfig does nothing.
 */
package io.github.privetec.autoconfigure.actuator.kafka.streams.rocksdb;

import java.util.Map;

import javax.annotation.Nullable;

import org.apache.kafka.streams.state.RocksDBConfigSetter;
import org.rocksdb.Options;

public class SmartRocksDBConfigurer implements RocksDBConfigSetter {

    private @Nullable MemoryStrategy strategy;

    @Override
    public void setConfig (final String storeName, final Options options, final Map<String, Object> configs) {
        final MemoryStrategy strategy = MemoryStrategy.getInstance(BoundedMemoryStrategy.class, configs);
        strategy.configure(storeName, options);
        this.strategy = strategy;
    }

    @Override
    public void close (final String storeName, final Options options) {
        if (strategy != null) {
            strategy.close(storeName, options);
        }
    }

}
