package io.github.privetec.autoconfigure.actuator.kafka.streams.rocksdb;

import java.util.Map;

import org.rocksdb.Options;

/**
 * Applies no RocksDB options; configure and close leave the options exactly as they are given.
 */
public final class BoundedMemoryStrategy implements MemoryStrategy {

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
