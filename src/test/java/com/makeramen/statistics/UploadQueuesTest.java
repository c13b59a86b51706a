/*
 * Checks that each behaviour enqueue method adds to its own queue in UploadQueues, keeping order.
 * It also checks that flushing leaves beans pending in a queue whose endpoint is unknown.
 */
package com.makeramen.statistics;

import static org.junit.Assert.assertEquals;

import com.money.common.service.bean.BehaviorUploadBean;

import org.junit.Test;

public class UploadQueuesTest {

    @Test
    public void everyBehaviourBeanIsQueued() {
        UploadQueues queues = new UploadQueues();
        BehaviorUploadBean first = new BehaviorUploadBean();
        BehaviorUploadBean second = new BehaviorUploadBean();
        queues.enqueueBehavior(first);
        queues.enqueueBehavior(second);
        // The same two beans go into every queue; being in one queue does not stop them entering
        // another.
        queues.enqueueBehaviorRetry(first);
        queues.enqueueBehaviorRetry(second);
        queues.enqueueBehaviorFail(first);
        queues.enqueueBehaviorFail(second);
        queues.enqueueBehaviorDeferred(first);
        queues.enqueueBehaviorDeferred(second);
        assertEquals(2, queues.behaviorQueue.pending.size());
        // Enqueue order is kept, so the second bean is at index 1.
        assertEquals(second, queues.behaviorQueue.pending.get(1));
        assertEquals(2, queues.behaviorRetryQueue.pending.size());
        assertEquals(2, queues.behaviorFailQueue.pending.size());
        assertEquals(2, queues.behaviorDeferredQueue.pending.size());
    }

    @Test
    public void aQueueWhoseEndpointIsUnknownKeepsItsBeansOnFlush() {
        UploadQueues queues = new UploadQueues();
        queues.enqueueBehavior(new BehaviorUploadBean());
        // The bean stays queued after flushAll instead of being dropped.
        queues.flushAll();
        assertEquals(1, queues.behaviorQueue.pending.size());
    }
}
