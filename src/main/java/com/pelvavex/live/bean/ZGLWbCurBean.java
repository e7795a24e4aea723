/*
 * Current whiteboard sequence, read-only through its getter; toString prints it quoted, as in
 * ZGLWbCurBean{sequence='12'}.
 */
package com.pelvavex.live.bean;

/**
 * 当前白板操作（GET api/v1/current_ops/{sequence}）。
 */
public class ZGLWbCurBean {
    private String sequence;

    public String getSequence() {
        return sequence;
    }

    @Override
    public String toString() {
        return "ZGLWbCurBean{" +
                "sequence='" + sequence + '\'' +
                '}';
    }
}
