/*
 * Wraps a string map so it can travel as one Serializable extra under intent_extensions.
 */
package com.pelvavex.live.util;

import java.io.Serializable;
import java.util.Map;

/**
 * 可放入 Intent 的扩展参数表（intent_extensions）。
 */
public class ZGLSerializableMap implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The wrapped map is serialized together with this object, so its own class must be
     * Serializable too (HashMap is).
     */
    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
