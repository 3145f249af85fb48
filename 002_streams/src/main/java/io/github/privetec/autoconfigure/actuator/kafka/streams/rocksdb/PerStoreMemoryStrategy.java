package io.github.privetec.autoconfigure.actuator.kafka.streams.rocksdb;

import java.util.Map;

import org.rocksdb.Options;

/**
 * Both configure and close are empty, so the store's options are passed through unchanged.
 */
public final class PerStoreMemoryStrategy implements MemoryStrategy {

    @Override
    public void initialize(final Map<String, Object> config) { }

    @Override
    @SuppressWarnings({ "rawtypes" })
    public void configure(final String storeName, final Options options) {

    }

    @Override
    @SuppressWarnings({ "rawtypes" })
    public void close(final String storeName, final Options options) {

    }
}
