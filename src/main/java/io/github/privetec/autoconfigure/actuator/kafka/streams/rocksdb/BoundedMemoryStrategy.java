package io.github.privetec.autoconfigure.actuator.kafka.streams.rocksdb;

import java.util.Map;

import org.rocksdb.BlockBasedTableConfig;
import org.rocksdb.Cache;
import org.rocksdb.LRUCache;
import org.rocksdb.Options;
import org.rocksdb.WriteBufferManager;

/**
 * Bounds the memory of all stores in the process together: every store shares one block cache,
 * which also holds the index and filter blocks, and one WriteBufferManager whose memtables are
 * charged to that cache. Both are static because a new strategy is built for each store.
 */
public final class BoundedMemoryStrategy implements MemoryStrategy {

    private static final long TOTAL_OFF_HEAP_MEMORY = 64 * 1024 * 1024L;

    private static final long TOTAL_MEMTABLE_MEMORY = 16 * 1024 * 1024L;

    private static final double INDEX_FILTER_BLOCK_RATIO = 0.1;

    private static final Cache CACHE = new LRUCache(TOTAL_OFF_HEAP_MEMORY, -1, false, INDEX_FILTER_BLOCK_RATIO);

    private static final WriteBufferManager WRITE_BUFFER_MANAGER = new WriteBufferManager(TOTAL_MEMTABLE_MEMORY, CACHE);

    @Override
    public void initialize(final Map<String, Object> config) { }

    @Override
    @SuppressWarnings({ "rawtypes" })
    public void configure(final String storeName, final Options options) {
        final BlockBasedTableConfig tableConfig = (BlockBasedTableConfig) options.tableFormatConfig();
        tableConfig.setBlockCache(CACHE);
        tableConfig.setCacheIndexAndFilterBlocks(true);
        tableConfig.setCacheIndexAndFilterBlocksWithHighPriority(true);
        tableConfig.setPinTopLevelIndexAndFilter(true);
        options.setTableFormatConfig(tableConfig);
        options.setWriteBufferManager(WRITE_BUFFER_MANAGER);
    }

    /**
     * The shared cache and WriteBufferManager stay open for the other stores of the process.
     */
    @Override
    @SuppressWarnings({ "rawtypes" })
    public void close(final String storeName, final Options options) {

    }
}
