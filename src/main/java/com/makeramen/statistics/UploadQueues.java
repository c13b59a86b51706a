/*
 * Holds fifteen upload queues, one field per kind of upload bean; four of these fields hold
 * BehaviorUploadBean items in separate queues. Each enqueue method creates its queue on first use,
 * from PatternResolver.resolve with the same argument, and then adds the bean, so a queue stays
 * null until its first item arrives. flushAll calls flush(true) on every queue that has been
 * created. getInstance returns the process-wide instance, but the public constructor can still
 * create other instances whose queues are separate.
 */
package com.makeramen.statistics;

import com.money.common.service.bean.BehaviorUploadBean;
import com.money.common.service.bean.ClickUploadBean;
import com.money.common.service.bean.DownloadUploadBean;
import com.money.common.service.bean.FillUploadBean;
import com.money.common.service.bean.InstallUploadBean;
import com.money.common.service.bean.LogicRequestUploadBean;
import com.money.common.service.bean.LtvUploadBean;
import com.money.common.service.bean.PageEventUploadBean;
import com.money.common.service.bean.RequestUploadBean;
import com.money.common.service.bean.ShowUploadBean;
import com.money.common.service.bean.URKLUploadBean;

/**
 * 上报队列聚合类
 */
public class UploadQueues {
    
    // ==================== 队列定义 ====================
    
    /** 行为上报队列 */
    public UploadQueue<BehaviorUploadBean> behaviorQueue;
    
    /** 逻辑请求上报队列 */
    public UploadQueue<LogicRequestUploadBean> logicRequestQueue;
    
    /**
     * Filled by enqueueBehaviorRetry and flushed by flushAll separately from behaviorQueue.
     */
    public UploadQueue<BehaviorUploadBean> behaviorRetryQueue;
    
    /**
     * Filled by enqueueBehaviorFail and kept apart from the other BehaviorUploadBean queues.
     */
    public UploadQueue<BehaviorUploadBean> behaviorFailQueue;
    
    /** 请求上报队列 */
    public UploadQueue<RequestUploadBean> requestQueue;
    
    /** 填充上报队列 */
    public UploadQueue<FillUploadBean> fillQueue;
    
    /** 展示上报队列 */
    public UploadQueue<ShowUploadBean> showQueue;
    
    /** 点击上报队列 */
    public UploadQueue<ClickUploadBean> clickQueue;
    
    /** 下载上报队列 */
    public UploadQueue<DownloadUploadBean> downloadQueue;
    
    /** 安装上报队列 */
    public UploadQueue<InstallUploadBean> installQueue;
    
    /** 页面事件上报队列 */
    public UploadQueue<PageEventUploadBean> pageEventQueue;
    
    /** 页面事件上报队列（创建时带整型参数） */
    public UploadQueue<PageEventUploadBean> pageEventLimitedQueue;
    
    /**
     * Filled by enqueueBehaviorDeferred and flushed before behaviorRetryQueue and behaviorQueue.
     */
    public UploadQueue<BehaviorUploadBean> behaviorDeferredQueue;
    
    /** LTV上报队列 */
    public UploadQueue<LtvUploadBean> ltvQueue;
    
    /** URKL上报队列 */
    public UploadQueue<URKLUploadBean> urklQueue;
    
    // ==================== 构造函数 ====================
    
    public UploadQueues() {
    }
    
    /**
     * 获取单例实例
     */
    public static UploadQueues getInstance() {
        // The holder class is initialized the first time this runs, so the instance is created on
        // the first getInstance call.
        return SingletonHolder.INSTANCE;
    }
    
    /**
     * 单例持有者
     */
    public static class SingletonHolder {
        /**
         * Not final, so the field can be reassigned; getInstance returns whatever it holds at the
         * time of the call.
         */
        public static UploadQueues INSTANCE = new UploadQueues();
    }
    
    // ==================== 入队方法 ====================
    
    /**
     * 入队行为上报任务
     */
    public void enqueueBehavior(BehaviorUploadBean behavior) {
        // Creation happens inside the enqueue method, so a queue exists only after the first bean
        // of its kind has been added. Every enqueue method below follows the same check, create,
        // then add steps.
        if (behaviorQueue == null) {
            behaviorQueue = new UploadQueue<>(PatternResolver.resolve(""));
        }
        
        behaviorQueue.add(behavior);
    }
    
    /**
     * 入队逻辑请求上报任务
     */
    public void enqueueLogicRequest(LogicRequestUploadBean logicRequest) {
        if (logicRequestQueue == null) {
            logicRequestQueue = new UploadQueue<>(PatternResolver.resolve(""));
        }
        logicRequestQueue.add(logicRequest);
    }
    
    /**
     * 入队行为上报任务
     */
    public void enqueueBehaviorRetry(BehaviorUploadBean behavior) {
        if (behaviorRetryQueue == null) {
            behaviorRetryQueue = new UploadQueue<>(PatternResolver.resolve(""));
        }
        
        behaviorRetryQueue.add(behavior);
    }
    
    /**
     * 入队行为上报任务
     */
    public void enqueueBehaviorFail(BehaviorUploadBean behavior) {
        if (behaviorFailQueue == null) {
            behaviorFailQueue = new UploadQueue<>(PatternResolver.resolve(""));
        }
        
        behaviorFailQueue.add(behavior);
    }
    
    /**
     * 入队请求上报任务
     */
    public void enqueueRequest(RequestUploadBean request) {
        if (requestQueue == null) {
            requestQueue = new UploadQueue<>(PatternResolver.resolve(""));
        }
        requestQueue.add(request);
    }
    
    /**
     * 入队填充上报任务
     */
    public void enqueueFill(FillUploadBean fill) {
        if (fillQueue == null) {
            fillQueue = new UploadQueue<>(PatternResolver.resolve(""));
        }
        fillQueue.add(fill);
    }
    
    /**
     * 入队展示上报任务
     */
    public void enqueueShow(ShowUploadBean show) {
        if (showQueue == null) {
            showQueue = new UploadQueue<>(PatternResolver.resolve(""));
        }
        showQueue.add(show);
    }
    
    /**
     * 入队点击上报任务
     */
    public void enqueueClick(ClickUploadBean click) {
        if (clickQueue == null) {
            clickQueue = new UploadQueue<>(PatternResolver.resolve(""));
        }
        clickQueue.add(click);
    }
    
    /**
     * 入队下载上报任务
     */
    public void enqueueDownload(DownloadUploadBean download) {
        if (downloadQueue == null) {
            downloadQueue = new UploadQueue<>(PatternResolver.resolve(""));
        }
        downloadQueue.add(download);
    }
    
    /**
     * 入队安装上报任务
     */
    public void enqueueInstall(InstallUploadBean install) {
        if (installQueue == null) {
            installQueue = new UploadQueue<>(PatternResolver.resolve(""));
        }
        installQueue.add(install);
    }
    
    /**
     * 入队页面事件上报任务
     */
    public void enqueuePageEvent(PageEventUploadBean pageEvent) {
        if (pageEventQueue == null) {
            pageEventQueue = new UploadQueue<>(PatternResolver.resolve(""));
        }
        pageEventQueue.add(pageEvent);
    }
    
    /**
     * 入队页面事件上报任务，首次创建队列时传入整型参数
     */
    public void enqueuePageEventWithLimit(PageEventUploadBean pageEvent, int limit) {
        // The limit is used only when this call creates the queue. Example: a first call with
        // limit 50 builds the queue with 50, and a later call with 100 adds to that same queue, so
        // the 100 is ignored. pageEventQueue is a separate queue with no limit argument.
        if (pageEventLimitedQueue == null) {
            pageEventLimitedQueue = new UploadQueue<>(PatternResolver.resolve(""), limit);
        }
        pageEventLimitedQueue.add(pageEvent);
    }
    
    /**
     * 入队行为上报任务
     */
    public void enqueueBehaviorDeferred(BehaviorUploadBean behavior) {
        if (behaviorDeferredQueue == null) {
            behaviorDeferredQueue = new UploadQueue<>(PatternResolver.resolve(""));
        }
        
        behaviorDeferredQueue.add(behavior);
    }
    
    /**
     * 入队LTV上报任务
     */
    public void enqueueLtv(LtvUploadBean ltv) {
        if (ltvQueue == null) {
            ltvQueue = new UploadQueue<>(PatternResolver.resolve(""));
        }
        ltvQueue.add(ltv);
    }
    
    /**
     * 入队URKL上报任务
     */
    public void enqueueUrkl(URKLUploadBean urkl) {
        if (urklQueue == null) {
            urklQueue = new UploadQueue<>(PatternResolver.resolve(""));
        }
        urklQueue.add(urkl);
    }
    
    // ==================== 刷新队列方法 ====================
    
    /**
     * 刷新所有已创建的队列
     */
    public void flushAll() {
        // Null checks skip queues that have never received an item, so calling this before any
        // enqueue does nothing. The queues are flushed one at a time in the fixed order below.
        if (null != logicRequestQueue) {
            logicRequestQueue.flush(true);
        }
        
        if (null != requestQueue) {
            requestQueue.flush(true);
        }
        
        if (null != fillQueue) {
            fillQueue.flush(true);
        }
        
        if (null != showQueue) {
            showQueue.flush(true);
        }
        
        if (null != clickQueue) {
            clickQueue.flush(true);
        }
        
        if (null != downloadQueue) {
            downloadQueue.flush(true);
        }
        
        if (null != installQueue) {
            installQueue.flush(true);
        }
        
        if (null != pageEventQueue) {
            pageEventQueue.flush(true);
        }
        
        if (null != pageEventLimitedQueue) {
            pageEventLimitedQueue.flush(true);
        }
        
        // The deferred, retry and fail behavior queues are flushed before the main behaviorQueue.
        if (null != behaviorDeferredQueue) {
            behaviorDeferredQueue.flush(true);
        }
        
        if (null != behaviorRetryQueue) {
            behaviorRetryQueue.flush(true);
        }
        
        if (null != behaviorFailQueue) {
            behaviorFailQueue.flush(true);
        }
        
        if (null != behaviorQueue) {
            behaviorQueue.flush(true);
        }
        
        // ltvQueue and urklQueue are flushed last.
        if (null != ltvQueue) {
            ltvQueue.flush(true);
        }
        
        if (null != urklQueue) {
            urklQueue.flush(true);
        }
    }
}
