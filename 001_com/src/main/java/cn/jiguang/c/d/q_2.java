/*
 * Callback contract that delivers one integer result to an implementer through onResult.
 */
package cn.jiguang.c.d;

public interface q_2 {
    void onResult(int i);
}
