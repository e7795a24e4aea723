/*
 * Handout file record whose identity is its id alone, so lists and sets treat two records with the
 * same id as one file even when their name, pages or size differ.
 */
package com.pelvavex.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 讲义资料（GET api/v1/room_files，mqtt 23 新增、24 删除、25 修改）。Equal ids mean the same file.
 */
public class ZGLLiveFileBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public List<String> img;//每页图片
    public String files_size;//文件大小，如 2.3M
    public int is_public;//1 公开

    public boolean isPublic() {
        return is_public == 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ZGLLiveFileBean)) return false;
        ZGLLiveFileBean that = (ZGLLiveFileBean) obj;
        // A null id never matches another object, not even another record whose id is null; only
        // the same instance passes, through the identity check above.
        return id != null && id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
