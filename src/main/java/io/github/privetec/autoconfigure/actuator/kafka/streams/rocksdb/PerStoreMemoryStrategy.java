/*
 * Holds one block cache per store name from configure until close, so the cache that configure
 * builds and hands to RocksDB is the one close later frees; stores share nothing.
 */
package io.github.privetec.autoconfigure.actuator.kafka.streams.rocksdb;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.rocksdb.BlockBasedTableConfig;
import org.rocksdb.Cache;
import org.rocksdb.LRUCache;
import org.rocksdb.Options;

/**
 * Gives each store its own block cache, which also holds the index and filter blocks, and a fixed
 * write buffer size and count. close releases the cache of that store.
 */
public final class PerStoreMemoryStrategy implements MemoryStrategy {

    private static final long BLOCK_CACHE_SIZE = 16 * 1024 * 1024L;

    private static final long WRITE_BUFFER_SIZE = 8 * 1024 * 1024L;

    private static final int MAX_WRITE_BUFFER_NUMBER = 2;

    private final Map<String, Cache> caches = new ConcurrentHashMap<>();

    @Override
    public void initialize(final Map<String, Object> config) { }

    @Override
    @SuppressWarnings({ "rawtypes" })
    public void configure(final String storeName, final Options options) {
        // A fresh cache per call makes memory grow with store count: three stores use 3 × 16 MiB
        // block cache plus up to 3 × 2 × 8 MiB memtables.
        final Cache cache = new LRUCache(BLOCK_CACHE_SIZE);
        caches.put(storeName, cache);
        // The cast fails with ClassCastException unless the options already carry a block-based
        // table format.
        final BlockBasedTableConfig tableConfig = (BlockBasedTableConfig) options.tableFormatConfig();
        tableConfig.setBlockCache(cache);
        tableConfig.setCacheIndexAndFilterBlocks(true);
        options.setTableFormatConfig(tableConfig);
        options.setWriteBufferSize(WRITE_BUFFER_SIZE);
        options.setMaxWriteBufferNumber(MAX_WRITE_BUFFER_NUMBER);
    }

    @Override
    @SuppressWarnings({ "rawtypes" })
    public void close(final String storeName, final Options options) {
        // remove yields null for a name never configured or already closed, so a repeated close
        // does nothing.
        final Cache cache = caches.remove(storeName);
        if (cache != null) {
            cache.close();
        }
    }
}
