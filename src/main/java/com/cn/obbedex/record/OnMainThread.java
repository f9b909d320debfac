package com.cn.obbedex.record;

/**
 * 回调线程管理接口
 */
public interface OnMainThread<T> {
    /**
     * 在子线程中实现的操作
     * @return 子线程的结果
     */
     T executeOnSub();

    /**
     * 在主线程中实现的操作
     * @param result 子线程回调
     */
     void execute(T result);
}
