/*
 * Holds custom permission names as string constants. Each name is the application id followed by a
 * permission suffix, so Java code can refer to it by name.
 */
package com.pelvavex.postgrad.student;

/**
 * 声明
 */
public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.pelvavex.postgrad.student.permission.MIPUSH_RECEIVE";

    /**
     * 处理推送信息命令
     */
    public static final String PROCESS_PUSH_MSG = "com.pelvavex.postgrad.student.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.pelvavex.postgrad.student.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.pelvavex.postgrad.student.permission.PUSH_WRITE_PROVIDER";
  }
}
