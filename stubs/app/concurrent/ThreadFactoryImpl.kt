// Stands for androidx.work's default executor thread factory (Configuration's createDefaultThreadFactory):
// numbered worker threads, daemon or not as asked.
package app.concurrent

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class ThreadFactoryImpl(private val daemon: Boolean) : ThreadFactory {
    private val count = AtomicInteger(0)

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "androidx.work-" + count.incrementAndGet()).also { it.isDaemon = daemon }
}
