/*
 * Makes threads named with the prefix plus a counter starting at 1, such as pool-1 then pool-2.
 * The AtomicInteger keeps the numbers distinct when threads are created concurrently.
 */
package com.ixdara.baselibrary.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 为线程池的线程命名：名称前缀加序号。
 */
public class NamedThreadFactory implements ThreadFactory {

    private final String prefix;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, prefix + count.incrementAndGet());
    }
}
