/*
 * A chat message record with sender and recipient ids, names and roles, a room number, a send time
 * held as text, and a list of content parts. Comparable orders records newest first by the number
 * getTimeLong derives from send_time.
 */
package com.pelvavex.live.im.bean;

import android.text.TextUtils;

import java.util.List;

public class OKPmMqttBean implements Comparable<OKPmMqttBean>{

    public long id;
    public String msg_from;
    private String msg_to;
    public String msg_from_name;
    public String msg_from_role;
    public String msg_to_name;
    public String msg_to_role;

    public String room_num;
    public String send_time;
    public List<ZGLMqttContentDataBean> content;

    // 去掉 send_time 中的分隔符后转为数字
    public long getTimeLong(){
        if (!TextUtils.isEmpty(send_time)){
            // A time written as "YYYY-MM-DD hh:mm:ss" becomes its 14 digits as one long. Any other
            // character left in the text makes Long.valueOf throw NumberFormatException.
            return Long.valueOf(send_time.replaceAll("[-\\s:]",""));
        }

        if (!TextUtils.isEmpty(send_time)){
            return Long.valueOf(send_time.replaceAll("[-\\s:]",""));
        }

        return 0L;
    }


    public String getMsg_to() {
        if (TextUtils.isEmpty(msg_to)){
            return "";
        }
        // replaceAll removes every "im-" in the string, not only a leading one, so "im-42" becomes
        // "42".
        return msg_to.replaceAll("im-","");
    }

    @Override
    public int compareTo(OKPmMqttBean bean) {
        // 按时间降序排序
        return Long.compare(bean.getTimeLong(), this.getTimeLong());
    }
}
