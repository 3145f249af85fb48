/*
 * Leaves RocksDB settings exactly as it receives them: initialize ignores the config, configure
 * changes nothing on the store's Options, and close releases nothing, since nothing is created.
 */
package io.github.privetec.autoconfigure.actuator.kafka.streams.rocksdb;

import java.util.Map;

import org.rocksdb.Options;

public final class DefaultMemoryStrategy implements MemoryStrategy {

    @Override
    public void initialize(final Map<String, Object> config) {

    }

    @Override
    @SuppressWarnings({ "rawtypes" })
    public void configure(final String storeName, final Options options) {

    }

    @Override
    @SuppressWarnings({ "rawtypes" })
    public void close(final String storeName, final Options options) {

    }
}
