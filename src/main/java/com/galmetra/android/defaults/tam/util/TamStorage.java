/*
 * Process-wide singleton that keeps a map from a string key to an Integer array of positions, used
 * by the design page. Nothing is created lazily: the map is null until someone sets it.
 */
package com.galmetra.android.defaults.tam.util;

import java.util.Map;

/**
 * 培训活动的内存缓存：活动设计页各活动的阶段展开位置
 */
public class TamStorage {

    private static final TamStorage INSTANCE = new TamStorage();

    /**
     * This is null until setDesignStageMemoryIndex is called, so readers must check for null. The
     * setter stores the given reference as is.
     */
    private Map<String, Integer[]> designStageMemoryIndex;

    private TamStorage() {
    }

    public static TamStorage getInstance() {
        return INSTANCE;
    }

    public Map<String, Integer[]> getDesignStageMemoryIndex() {
        return designStageMemoryIndex;
    }

    public void setDesignStageMemoryIndex(Map<String, Integer[]> designStageMemoryIndex) {
        this.designStageMemoryIndex = designStageMemoryIndex;
    }
}
